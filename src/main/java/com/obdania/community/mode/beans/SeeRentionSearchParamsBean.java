/*
 * Carries the filters for a rental search: area code, keyword, community id, rent bounds, rent
 * type and house type, plus deposit type, layout and sort order as strings. The explicit
 * no-argument constructor sets nothing, so ints start at 0 and strings at null. Setters store
 * values as given.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

public class SeeRentionSearchParamsBean implements Serializable {
    public SeeRentionSearchParamsBean() {
    }

    private int adcode;
    private String keyword;
    private int communityId;
    /**
     * Nothing here checks that rentLow is at most rentUp. Both default to 0.
     */
    private int rentLow;
    private int rentUp;
    private int rentType;
    private int type;
    /**
     * A String here but an int in SeeRentionHouseBean.
     */
    private String depositType;
    private String layout;
    /**
     * A free-form string. No allowed sort values are defined in this class.
     */
    private String sort;

    public int getAdcode() {
        return adcode;
    }

    public void setAdcode(int adcode) {
        this.adcode = adcode;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public int getRentLow() {
        return rentLow;
    }

    public void setRentLow(int rentLow) {
        this.rentLow = rentLow;
    }

    public int getRentUp() {
        return rentUp;
    }

    public void setRentUp(int rentUp) {
        this.rentUp = rentUp;
    }

    public int getRentType() {
        return rentType;
    }

    public void setRentType(int rentType) {
        this.rentType = rentType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDepositType() {
        return depositType;
    }

    public void setDepositType(String depositType) {
        this.depositType = depositType;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}

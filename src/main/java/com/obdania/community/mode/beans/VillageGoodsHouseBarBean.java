/*
 * Wraps one list of CommunityBean items; the setter stores the given list reference and the getter
 * returns it, so callers share that list.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;
import java.util.List;

public class VillageGoodsHouseBarBean implements Serializable {

    private List<CommunityBean> itemListCommunityBean;

    public List<CommunityBean> getItemListCommunityBean() {
        return itemListCommunityBean;
    }

    public void setItemListCommunityBean(List<CommunityBean> itemListCommunityBean) {
        this.itemListCommunityBean = itemListCommunityBean;
    }
}

/*
 * Holds one parent entry, with its name, int code and list of child beans, together with selection
 * state: a parent position, a child position and a selected child bean. Each setter assigns its
 * own field only. Nothing here checks that selectChildPos indexes into list or that
 * seeRentingAddressChildBean is one of its elements, so callers that change the selection update
 * these fields together.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;
import java.util.List;

public class SeeRentingAddressBaseBean implements Serializable {

    /**
     * Both positions default to 0, so an unset selection reads the same as choosing index 0.
     */
    private int selectParentPos;
    private int selectChildPos;
    private int code;
    private String name;
    private List<SeeRentingAddressChildBean> list;
    private SeeRentingAddressChildBean seeRentingAddressChildBean;

    public SeeRentingAddressChildBean getSeeRentingAddressChildBean() {
        return seeRentingAddressChildBean;
    }

    public void setSeeRentingAddressChildBean(SeeRentingAddressChildBean seeRentingAddressChildBean) {
        this.seeRentingAddressChildBean = seeRentingAddressChildBean;
    }

    public int getSelectParentPos() {
        return selectParentPos;
    }

    public void setSelectParentPos(int selectParentPos) {
        this.selectParentPos = selectParentPos;
    }

    public int getSelectChildPos() {
        return selectChildPos;
    }

    public void setSelectChildPos(int selectChildPos) {
        this.selectChildPos = selectChildPos;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<SeeRentingAddressChildBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getList.
     */
    public void setList(List<SeeRentingAddressChildBean> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

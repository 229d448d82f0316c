/*
 * Wraps one list of HomeCommunityRvItemBean items; the setter stores the given list reference as
 * is.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;
import java.util.List;

public class VillageGoodsBarBean implements Serializable {

    private List<HomeCommunityRvItemBean> list;

    public List<HomeCommunityRvItemBean> getList() {
        return list;
    }

    public void setList(List<HomeCommunityRvItemBean> list) {
        this.list = list;
    }
}

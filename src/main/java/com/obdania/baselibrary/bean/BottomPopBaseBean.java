/*
 * Serializable bean grouping a list of BottomPopPaneBean items under an integer group id, with
 * getters and setters for both.
 */
package com.obdania.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

public class BottomPopBaseBean implements Serializable {
    private List<BottomPopPaneBean> items;

    public int getGourpId() {
        return gourpId;
    }

    public void setGourpId(int gourpId) {
        this.gourpId = gourpId;
    }

    private int gourpId;

    public List<BottomPopPaneBean> getItems() {
        return items;
    }

    public void setItems(List<BottomPopPaneBean> items) {
        this.items = items;
    }
}

package com.obdania.baselibrary.bean;

import java.io.Serializable;

/**
 * One cell of BottomPopPanelWindow. line marks a full-width divider row instead of an item.
 * icon is a drawable resource id. The window passes taps on to its listener only while
 * clickable is false, so a new bean (clickable false) reacts to taps.
 */
public class BottomPopPaneBean implements Serializable {
    private String title;
    private String des;
    private int icon;
    private boolean line;
    private boolean clickable;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isLine() {
        return line;
    }

    public void setLine(boolean line) {
        this.line = line;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}

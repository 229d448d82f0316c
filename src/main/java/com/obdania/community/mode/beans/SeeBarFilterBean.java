package com.obdania.community.mode.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the filter bar (e.g. 户型) with its options.
 */
public class SeeBarFilterBean implements Serializable {
    //标题
    private String title;
    //位置
    private int pos;
    //选项
    private List<String> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}

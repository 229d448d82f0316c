package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A row of the alphabetical community picker. index rows are letter headers that only carry
 * firstWord; the other rows carry the community's name and its SeeRentingAddressChildBean.
 */
public class Entity implements Serializable {
    private String firstWord;
    private String name;
    private boolean index;
    private SeeRentingAddressChildBean meeRentingAddressChildBean;

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIndex() {
        return index;
    }

    public void setIndex(boolean index) {
        this.index = index;
    }

    public SeeRentingAddressChildBean getMeeRentingAddressChildBean() {
        return meeRentingAddressChildBean;
    }

    public void setMeeRentingAddressChildBean(SeeRentingAddressChildBean meeRentingAddressChildBean) {
        this.meeRentingAddressChildBean = meeRentingAddressChildBean;
    }
}

/*
 * Serializable bean holding a type code, an int icon and a title. The string constants are type
 * codes, each equal to its constant name without the TYPE_ prefix. Nothing in this class checks
 * that the type field holds one of them.
 */
package com.obdania.baselibrary.bean;

import java.io.Serializable;

public class BatchTypeBean implements Serializable {
    /**
     * The first six codes cover electricity, gas, hot water, water, rent and deposit.
     */
    public static final String TYPE_ELECTRIC = "ELECTRIC";//电
    public static final String TYPE_GAS = "GAS";//天然气
    public static final String TYPE_HOT_WATER = "HOT_WATER";//热水
    public static final String TYPE_WATER = "WATER";//水
    public static final String TYPE_RENT = "RENT";//房租
    public static final String TYPE_DEPOSIT = "DEPOSIT";//押金
    /**
     * The COST_ codes cover property management, electricity, gas, water, hot water, internet, TV,
     * parking and other.
     */
    public static final String TYPE_COST_PM = "COST_PM";//物管费
    public static final String TYPE_COST_ELECTRIC = "COST_ELECTRIC";//电
    public static final String TYPE_COST_GAS = "COST_GAS";//气
    public static final String TYPE_COST_WATER = "COST_WATER";//水
    public static final String TYPE_COST_HOT_WATER = "COST_HOT_WATER";//热水
    public static final String TYPE_COST_INTERNET = "COST_INTERNET";//宽带
    public static final String TYPE_COST_TV = "COST_TV";//电视
    public static final String TYPE_COST_PARKING = "COST_PARKING";//车位
    public static final String TYPE_COST_OTHER = "COST_OTHER";//其他
    /**
     * The MIN_COST_ codes repeat the four metered utilities.
     */
    public static final String TYPE_MIN_COST_ELECTRIC = "MIN_COST_ELECTRIC";//电
    public static final String TYPE_MIN_COST_GAS = "MIN_COST_GAS";//气
    public static final String TYPE_MIN_COST_WATER = "MIN_COST_WATER";//水
    public static final String TYPE_MIN_COST_HOT_WATER = "MIN_COST_HOT_WATER";//热水
    private String type;
    private int icon;
    private String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

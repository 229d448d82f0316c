/*
 * Holds a checkout record: its id, vacate date, mode and deduction, as plain serializable fields
 * with getters and setters.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

public class CheckoutBean implements Serializable {
    private int checkoutId;
    private String vacateDate;
    /**
     * mode is an int here, while BillManageBean keeps mode as a String; deduction is text, not a
     * number.
     */
    private int mode;
    private String deduction;

    public int getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(int checkoutId) {
        this.checkoutId = checkoutId;
    }

    public String getVacateDate() {
        return vacateDate;
    }

    public void setVacateDate(String vacateDate) {
        this.vacateDate = vacateDate;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }
}

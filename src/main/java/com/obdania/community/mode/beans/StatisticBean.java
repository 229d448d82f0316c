/*
 * Serializable counts of rental, vacant and total, each set on its own. Total is stored, not
 * derived from rental and vacant, so the three agree only if callers set them to agree.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

public class StatisticBean implements Serializable{

    private int rental;
    private int vacant;
    private int total;

    public int getRental() {
        return rental;
    }

    public void setRental(int rental) {
        this.rental = rental;
    }

    public int getVacant() {
        return vacant;
    }

    public void setVacant(int vacant) {
        this.vacant = vacant;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}

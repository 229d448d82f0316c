/*
 * Holds the id the server returns for a newly created service rating.
 */
package com.obdania.community.Joker.model.entiy;

/**
 * 服务评价的返回：新建评价的 id。
 */
public class evaluate {

    private int rateId;

    public int getRateId() {
        return rateId;
    }

    public void setRateId(int rateId) {
        this.rateId = rateId;
    }
}

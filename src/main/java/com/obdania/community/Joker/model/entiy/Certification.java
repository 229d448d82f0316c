package com.obdania.community.Joker.model.entiy;

/**
 * 身份认证审核状态。state 1 means the real-name review is still pending.
 */
public class Certification {

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

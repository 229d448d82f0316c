package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A rating received in a message. score is 0 to 5 in half steps; tags is a comma-joined list.
 * createTime is in seconds and is null when the server leaves it out.
 */
public class EvaluateBean implements Serializable {
    private float score;
    private String tags;
    private Long createTime;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}

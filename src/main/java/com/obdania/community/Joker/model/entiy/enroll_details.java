/*
 * One enrollment as read from JSON: the enrollee's uid and state, their rating, tags and intro,
 * the enrollee's user record and the job enrolled for. Primitive fields fall back to 0 or 0.0 when
 * a key is missing, so a missing state reads the same as a cancelled enroll. user and parttime
 * stay null when absent.
 */
package com.obdania.community.Joker.model.entiy;

import com.obdania.community.mode.beans.UserBean;

/**
 * 报名详情。enrollTime is null or empty until the enrollee is hired; state 0 means the enroll was
 * cancelled. score is the enrollee's average rating and tags its rating tags joined by ",".
 */
public class enroll_details {

    private int uid;
    private int state;
    private String enrollTime;
    /**
     * A missing score reads as 0.0, the same as a real rating of zero.
     */
    private double score;
    /**
     * For example, "a,b" split on "," gives two tags. The field is null when the key is absent, so
     * check for null before splitting.
     */
    private String tags;
    /**
     * 报名者自我介绍。
     */
    private String intro;
    private UserBean user;
    /**
     * The job enrolled for, parsed into the same class as a job-list entry.
     */
    private simple_list parttime;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getEnrollTime() {
        return enrollTime;
    }

    public void setEnrollTime(String enrollTime) {
        this.enrollTime = enrollTime;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public simple_list getParttime() {
        return parttime;
    }

    public void setParttime(simple_list parttime) {
        this.parttime = parttime;
    }
}

/*
 * Mutable data holder with two matching sets of figures, one for enrolls and one for publishes,
 * each with a count, a rank, a rank step, accepts and promotes, plus a create time and an update
 * time. Every field is private and is reached only through its own getter and setter, which store
 * and return the value unchanged, with no checks, conversions or derived values. Numeric fields
 * that were never set read as 0, and the two time fields read as null.
 */
package com.obdania.community.Joker.model.entiy;

public class count {

    /**
     * Stored as a double, unlike the int publish fields below, so fractional values are kept
     * rather than truncated.
     */
    private double publishEnrolls;
    /**
     * Also a double, while the enroll rank, step, accepts and promotes are ints.
     */
    private double enrollCount;
    private int enrollRank;
    private int enrollRankStep;
    private int enrollAccepts;
    private int enrollPromotes;
    private int publishCount;
    private int publishRank;
    private int publishRankStep;
    private int publishAccepts;
    private int publishPromotes;
    /**
     * Both times are plain strings: no format is parsed or enforced here, so callers must agree on
     * one.
     */
    private String createTime;
    private String updateTime;

    public double getPublishEnrolls() {
        return publishEnrolls;
    }

    public void setPublishEnrolls(double publishEnrolls) {
        this.publishEnrolls = publishEnrolls;
    }

    public double getEnrollCount() {
        return enrollCount;
    }

    public void setEnrollCount(double enrollCount) {
        this.enrollCount = enrollCount;
    }

    public int getEnrollRank() {
        return enrollRank;
    }

    public void setEnrollRank(int enrollRank) {
        this.enrollRank = enrollRank;
    }

    public int getEnrollRankStep() {
        return enrollRankStep;
    }

    public void setEnrollRankStep(int enrollRankStep) {
        this.enrollRankStep = enrollRankStep;
    }

    public int getEnrollAccepts() {
        return enrollAccepts;
    }

    public void setEnrollAccepts(int enrollAccepts) {
        this.enrollAccepts = enrollAccepts;
    }

    public int getEnrollPromotes() {
        return enrollPromotes;
    }

    public void setEnrollPromotes(int enrollPromotes) {
        this.enrollPromotes = enrollPromotes;
    }

    public int getPublishCount() {
        return publishCount;
    }

    public void setPublishCount(int publishCount) {
        this.publishCount = publishCount;
    }

    public int getPublishRank() {
        return publishRank;
    }

    public void setPublishRank(int publishRank) {
        this.publishRank = publishRank;
    }

    public int getPublishRankStep() {
        return publishRankStep;
    }

    public void setPublishRankStep(int publishRankStep) {
        this.publishRankStep = publishRankStep;
    }

    public int getPublishAccepts() {
        return publishAccepts;
    }

    public void setPublishAccepts(int publishAccepts) {
        this.publishAccepts = publishAccepts;
    }

    public int getPublishPromotes() {
        return publishPromotes;
    }

    public void setPublishPromotes(int publishPromotes) {
        this.publishPromotes = publishPromotes;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

/*
 * Holds a part-timer's rating summary: how many ratings, the average score, and two lists counting
 * how often each tag was given, one from the enrolling side and one from the publishing side. It
 * is a plain bean filled and read through setters and getters, and the setters keep the very list
 * passed in rather than a copy.
 */
package com.obdania.community.Joker.model.entiy;

import java.util.List;

/**
 * 兼职客收到的评价汇总：评价数、平均分，以及报名方/发布方评价标签的次数。
 * The tag lists may be null when there are no ratings.
 */
public class per_evaluate {

    private int rateCount;
    /**
     * The average is a double, so it can carry a fraction.
     */
    private double score;
    /**
     * Each entry pairs one tag text with its count.
     */
    private List<RatesBean> enrollRates;
    private List<RatesBean> publisherRates;

    public int getRateCount() {
        return rateCount;
    }

    public void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public List<RatesBean> getEnrollRates() {
        return enrollRates;
    }

    public void setEnrollRates(List<RatesBean> enrollRates) {
        this.enrollRates = enrollRates;
    }

    public List<RatesBean> getPublisherRates() {
        return publisherRates;
    }

    public void setPublisherRates(List<RatesBean> publisherRates) {
        this.publisherRates = publisherRates;
    }

    /**
     * One rating tag and how many times it was given.
     */
    public static class RatesBean {

        /**
         * The tag text as received.
         */
        private String rate;
        private int count;

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}

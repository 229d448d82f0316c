package com.obdania.community.Joker.model.entiy;

/**
 * 兼职详情。state 0 已下架，1 发布中; times are seconds since the epoch. The fields are those of
 * the list entry.
 */
public class Partdetails extends simple_list {
}

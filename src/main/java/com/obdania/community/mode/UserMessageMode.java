package com.obdania.community.mode;

import java.util.List;

/**
 * Message list paging, deletion and read marking. Every call answers through CallBackListener.
 */
public interface UserMessageMode {
    /**
     *
     * @param category 消息类型
     * @param index 页码
     * @param count 每页条数
     * @param unreads 未读数，为0时不传
     */
    void getRefreshDates(int category,
                         int index,
                         int count,
                         int unreads,
                         final CallBackListener callBackListener);
    /**
     * Takes the same parameters as getRefreshDates, including skipping unreads when it is 0.
     */
    void getLoadMoreDates(int category,
                         int index,
                         int count,
                         int unreads,
                         final CallBackListener callBackListener);


    /**
     * 删除消息
     */
    void deleteMessages(List<Integer> integers, final CallBackListener callBackListener);

    /**
     * 消息设为已读
     *
     * @param scope  消息范围，为空时取 list
     * @param category 消息类型
     * @param integers 要标记的消息Ids
     */
    void setReadMessages(String scope, String category, List<Integer> integers, final CallBackListener callBackListener);
}

package com.obdania.community.Joker.model.entiyimpl;

import com.obdania.community.Joker.model.entiy.simple_list;
import com.obdania.community.netData.HttpData.HttpData;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observer;

/**
 * 兼职首页数据：请求兼职列表并把结果交给监听者
 */

public class Jobhome_Model {

    /**
     * Requests the part-time list with the given JSON body. The listener is called on the main
     * thread: onSuccess with the list, or onFailure with the error (including a non-100 status).
     *
     * @param requestBody 列表查询条件（JSON）
     * @param listener    结果回调
     */
    public void JobHome(RequestBody requestBody, final OnLoadDataListListener<List<simple_list>> listener) {
        HttpData.getInstance().Getsimple_(requestBody, new Observer<List<simple_list>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(List<simple_list> simpleLists) {
                listener.onSuccess(simpleLists);
            }
        });
    }
}

/*
 * Posts a community id to the community-detail endpoint through xUtils and relays the outcome to a
 * CallBackListener.
 */
package com.obdania.community.mode;

import com.obdania.community.config.ApiConfig;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 社区详情
 */
public class CommunityInfoModeImpl implements CommunityInfoMode {

    @Override
    public void getCommunityInfos(int communityId, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        // The id is sent as given with no range check, so 0 or a negative id reaches the server
        // unchanged.
        params.put("communityId", communityId);
        RequestParams requestParams = BaseRequestParams.getHttpRequestParams(ApiConfig.getCommunityDetail, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String response) {
                KLog.d("getCommunityInfos", "-->" + response);
                callBackListener.onSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, boolean arg1) {
                callBackListener.onFailure(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                // Cancellation is only logged and neither listener callback runs, so a caller
                // waiting on one keeps waiting.
                KLog.d("dlh", e.getMessage());
            }

            @Override
            //完成
            public void onFinished() {

            }
        });
    }
}

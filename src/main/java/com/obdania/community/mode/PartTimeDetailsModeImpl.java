package com.obdania.community.mode;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.PartTimeParameter;

import java.util.HashMap;

/**
 * 兼职: job detail, job list and signing up for a job.
 */
public class PartTimeDetailsModeImpl implements PartTimeDetailsMode {

    /**
     * 兼职详情, answered with a PartTimeDetailsBean.
     */
    @Override
    public void getParttimeDetail(int partTimeId, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parttimeId", partTimeId);
        BaseRequestParams.post(ApiConfig.ParttimeGetDetail, map, callBackListener);
    }

    /**
     * 兼职列表, answered with a list of PartTimeDetailsBean. The parameter bean's properties are
     * sent as they are (null ones left out); a null bean sends no filter.
     */
    @Override
    public void getParttimeList(PartTimeParameter parameter, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (parameter != null) {
            Object json = JSON.toJSON(parameter);
            if (json instanceof JSONObject) {
                map.putAll((JSONObject) json);
            }
        }
        BaseRequestParams.post(ApiConfig.ParttimeGetList, map, callBackListener);
    }

    /**
     * 兼职报名, answered with an EnrollsBean. The caller (PartTimeSignUpActivityPresenter) passes
     * (parttimeId, tags, intro, phone), although the interface names them (realname, mobile2,
     * extra): the chosen skill tags joined with ",", the self-introduction and a contact phone.
     * Empty ones are left out.
     */
    @Override
    public void enrollParttime(int partTimeId, String tags, String intro, String mobile, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parttimeId", partTimeId);
        if (!TextUtils.isEmpty(tags)) {
            map.put("tags", tags);
        }
        if (!TextUtils.isEmpty(intro)) {
            map.put("intro", intro);
        }
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        BaseRequestParams.post(ApiConfig.ParttimeEnroll, map, callBackListener);
    }
}

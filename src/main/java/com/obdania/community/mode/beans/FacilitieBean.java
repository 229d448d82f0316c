/*
 * Serializable facilities record for fastjson: a string under the JSON key extends, a list of
 * facility strings, and the latest water and electricity meter readings.
 */
package com.obdania.community.mode.beans;

import android.support.annotation.RequiresApi;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 *   "extends": 扩展信息
 *   "list": 设施列表
 */

public class FacilitieBean implements Serializable {
    public float getRecordWater() {
        return recordWater;
    }

    public void setRecordWater(float recordWater) {
        this.recordWater = recordWater;
    }

    public float getRecordElectric() {
        return recordElectric;
    }

    public void setRecordElectric(float recordElectric) {
        this.recordElectric = recordElectric;
    }

    //extends
    @JSONField(name = "extends")
    private String extend;

    //list
    @JSONField(name = "list")
    private List<String> list;
    //水最近一次抄表录数
    private float recordWater;
    //电量 最近一次抄表录数
    private float recordElectric;

    public String getExtends() {
        return extend;
    }

    public void setExtends(String extend) {
        this.extend = extend;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    @RequiresApi(api = 19)
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass())
            return false;
        FacilitieBean transport = (FacilitieBean) o;
        // With either list null, only extend is compared; otherwise every entry of the other list
        // must appear in this one, ignoring order and count. This list [a,b] against the other [a]
        // gives true, and swapped gives false. The meter readings are never compared.
        if (list == null || transport.getList() == null) {
            return Objects.equals(extend, transport.extend);
        } else {
            return Objects.equals(extend, transport.extend) && list.containsAll(transport.getList());
        }
    }
}

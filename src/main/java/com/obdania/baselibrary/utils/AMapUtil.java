/*
 * Converts a search-service LatLonPoint into the map's LatLng by copying its latitude and
 * longitude.
 */
package com.obdania.baselibrary.utils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德地图坐标转换
 */
public class AMapUtil {

    private AMapUtil() {
    }

    /**
     * 把搜索服务的LatLonPoint对象转化为地图的LatLng对象; null gives null.
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        if (latLonPoint == null) {
            return null;
        }
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}

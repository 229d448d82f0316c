/*
 * Declares a geographic search that takes type filters, a community int, a keyword, a BaseGeoBean
 * and paging, together with a CallBackListener.
 */
package com.obdania.community.mode;

import com.obdania.baselibrary.bean.BaseGeoBean;
import com.obdania.baselibrary.bean.PagingBean;

import java.util.List;

public interface GeoSearchMode {
    void getGeoSearchResult(List<String> types, int communityAdcode, String keyword, BaseGeoBean geo, PagingBean pagingBean, CallBackListener callBackListener);
}

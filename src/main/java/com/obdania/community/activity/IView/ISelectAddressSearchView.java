/*
 * Address search screens implement this to receive a search's result code, message and matching
 * geo entries.
 */
package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.GeoSearchBean;

import java.util.List;

/**
 * Callback for the address search.
 */
public interface ISelectAddressSearchView extends IBaseView {

    void setSearchResult(int code, String msg, List<GeoSearchBean> geoSearchBeanList);
}

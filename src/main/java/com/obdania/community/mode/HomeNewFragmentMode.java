/*
 * Declares a request for the full advertisement list, driven by an AdvertisementFullParamBean and
 * paired with a CallBackListener.
 */
package com.obdania.community.mode;

import com.obdania.baselibrary.bean.AdvertisementFullParamBean;

public interface HomeNewFragmentMode {
    void getAdvertisementFullList(AdvertisementFullParamBean mAdvertisementFullParamBean, CallBackListener callBackListener);
}

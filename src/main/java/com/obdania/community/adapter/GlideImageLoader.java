/*
 * Loads each banner slide by casting the path object to an AdvertisementBean and handing its
 * resolved cover path to Glide with centre crop and cross-fade.
 */
package com.obdania.community.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.AdvertisementBean;
import com.youth.banner.loader.ImageLoader;

/**
 * 用Glide加载轮播广告图片
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner must be given AdvertisementBean items; any other type fails this cast with a
        // ClassCastException.
        AdvertisementBean advertisementBean = (AdvertisementBean) path;
        // The application context keeps the Glide request independent of the hosting screen's
        // lifecycle.
        Glide.with(context.getApplicationContext())
                .load(ApiConfig.getFile(advertisementBean.getFaceFile(), true,0,0))
                .centerCrop().crossFade().into(imageView);
    }
}

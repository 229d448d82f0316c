/*
 * Binds one banner page of an advertisement. createView inflates the page layout and keeps its
 * image view and two text views in fields, and UpdateUI then fills them from an AdvertisementBean.
 * The banner framework must call createView before UpdateUI on the same instance, because UpdateUI
 * writes into the fields that createView sets.
 */
package com.obdania.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdania.community.R;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.AdvertisementBean;
import com.obdania.community.utils.DensityUtil;

public class NetworkImageHolderView implements Holder<AdvertisementBean> {
    private ImageView imageview;
    private TextView titleTv;
    private TextView subTitleTv;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.network_image_holder_view_item_layout, null);
        imageview = (ImageView) view.findViewById(R.id.imageview);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        subTitleTv = (TextView) view.findViewById(R.id.sub_title_tv);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, AdvertisementBean data) {
        AdvertisementBean advertisementBean = data;

        // The requested image height is the screen width times a fixed factor, cast to int in the
        // next call; a 1080-pixel-wide screen gives 1557.69, so 1557.
        float height = DensityUtil.getScreenWidth() * 1.4423077F;
        // Loads through the application context, so the request follows the application's
        // lifecycle rather than the caller's; SOURCE caches the original downloaded data, and
        // centerCrop fills the view and crops any excess.
        Glide.with(context.getApplicationContext())
                .load(ApiConfig.getFile(advertisementBean.getFaceFile(), true, DensityUtil.getScreenWidth(), (int) height))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .crossFade()
                .into(imageview);
        titleTv.setText(advertisementBean.getTitle());
        subTitleTv.setText(advertisementBean.getDescription());
    }
}

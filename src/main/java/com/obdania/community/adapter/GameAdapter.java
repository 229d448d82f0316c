/*
 * Pages through picked games, each shown as a rounded-corner cover image that opens the ad web
 * view when tapped. The web view entry point takes an AdvertisementBean, so the click handler
 * copies the game's id, cover, description and title into a new bean and sets its mode to 1. Page
 * views are added in instantiateItem, removed in destroyItem and matched by identity in
 * isViewFromObject.
 */
package com.obdania.community.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdania.community.R;
import com.obdania.community.activity.AdvertisementWebViewActivity;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.AdvertisementBean;
import com.obdania.community.mode.beans.GamePickBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GameAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Holds the GamePickBean entries by reference, so getCount follows the caller's list.
     */
    private List<GamePickBean> advertisementBeanList;
    public GameAdapter(Context context, List<GamePickBean> beanList) {
        this.mContext = context;
        this.advertisementBeanList = beanList;
    }
    @Override
    public int getCount() {
        return advertisementBeanList.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final GamePickBean  gamePickBean = advertisementBeanList.get(position);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mContext).load(ApiConfig.getFile(gamePickBean.getFaceFile(),true))
                .placeholder(R.drawable.home_news_emty).error(R.drawable.home_news_emty).centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(mContext, 10, 0))
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new bean is built on every tap, so no state carries over between clicks; the
                // game id is stored as the ad id.
                AdvertisementBean advertisementBean = new AdvertisementBean();
                advertisementBean.setAdId(gamePickBean.getGameId());
                advertisementBean.setFaceFile(gamePickBean.getFaceFile());
                advertisementBean.setDescription(gamePickBean.getDescription());
                advertisementBean.setTitle(gamePickBean.getTitle());
                advertisementBean.setMode(1);
                AdvertisementWebViewActivity.toAdvertisementWebViewActivity(mContext, advertisementBean);
            }
        });
        container.addView(imageView);

        return imageView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}

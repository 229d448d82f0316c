/*
 * Pages through a list of advertisements, building a new item view for each page with a title, a
 * description and a cover image. When an ad of type URL that has a non-empty source is tapped, it
 * opens a web view. The list is held by reference, so getCount follows the caller's list. Page
 * views are added to the container in instantiateItem and removed in destroyItem, and the view
 * itself is the page key that isViewFromObject checks.
 */
package com.obdania.community.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.obdania.community.R;
import com.obdania.community.activity.AdvertisementWebViewActivity;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.AdvertisementBean;
import com.obdania.community.widget.AdvertisementAdapterItemView;

import java.util.List;

public class AdvertisementAdapter extends PagerAdapter {
    private Context mContext;
    private List<AdvertisementBean> advertisementBeanList;
    public AdvertisementAdapter(Context context, List<AdvertisementBean> beanList) {
        this.mContext = context;
        this.advertisementBeanList = beanList;
    }
    @Override
    public int getCount() {
        return advertisementBeanList.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final AdvertisementBean advertisementBean = advertisementBeanList.get(position);
        AdvertisementAdapterItemView view = new AdvertisementAdapterItemView(mContext);
        view.getTitle().setText(advertisementBean.getTitle());
        view.getDescription().setText(advertisementBean.getDescription());
        // The cover path is resolved through ApiConfig.getFile, and the same placeholder image is
        // shown while loading and when loading fails.
        Glide.with(mContext).load( ApiConfig.getFile(advertisementBean.getFaceFile(), true))
                .placeholder(R.drawable.home_news_emty).error(R.drawable.home_news_emty).centerCrop().into(view.getImageview());
        // Taps on ads of any other type, or with an empty source, do nothing; getType() must be
        // non-null for the equals check to run.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
          //      如果是URL类型，且source不为空，则跳转webview
                if (advertisementBean.getType().equals("URL")&&!TextUtils.isEmpty(advertisementBean.getSource())){
                    AdvertisementWebViewActivity.toAdvertisementWebViewActivity(mContext, advertisementBean);
                }

            }
        });
        container.addView(view);

        return view;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison is enough to
        // match a view to its page.
        return view == object;
    }


}

/*
 * Supplies pages for a pager of text cards, each showing a FullBean's category as its title and
 * the bean's title as its content. Pages at positions 0, 1 and 2 each get their own background and
 * title colour, and later pages keep the item view's default styling. Each page view is created
 * fresh in instantiateItem, added to the container, and removed again in destroyItem.
 */
package com.obdania.community.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.obdania.community.R;
import com.obdania.community.mode.beans.FullBean;
import com.obdania.community.widget.DingdangVerticalViewpagerItemView;

import java.util.ArrayList;
import java.util.List;

public class DingdangVerticalViewpagerAdapter extends PagerAdapter {
    private List<FullBean> fullBeanList = new ArrayList<FullBean>();
    private Context mContext;
    private List<DingdangVerticalViewpagerItemView> viewpagerItemViews;

    /**
     * With this constructor fullBeanList stays an empty list and mContext stays null, so getCount
     * returns 0 and no page is built.
     */
    public DingdangVerticalViewpagerAdapter() {
    }

    public DingdangVerticalViewpagerAdapter(Context mContext, List<FullBean> data) {
        this.mContext = mContext;
        this.viewpagerItemViews = new ArrayList<DingdangVerticalViewpagerItemView>(data.size());
        // The caller's list is kept by reference rather than copied, so later changes to it change
        // what getCount reports.
        this.fullBeanList = data;
    }

    @Override
    public int getCount() {
        return fullBeanList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new item view is built on every call; no view is reused between positions.
        DingdangVerticalViewpagerItemView dingdangVerticalViewpagerItemView = new DingdangVerticalViewpagerItemView(mContext);
        FullBean fullBean = fullBeanList.get(position);
         //前三个页面各用不同的背景色和标题颜色
        if (position == 0) {
            dingdangVerticalViewpagerItemView.getContentAutoRelativeLayout().
                    setBackgroundColor(mContext.getResources().getColor(R.color.color_fcf9f7));
            dingdangVerticalViewpagerItemView.getTitleTv().setTextColor(mContext.getResources().getColor(R.color.color_fc6923));
        } else if (position == 1) {
            dingdangVerticalViewpagerItemView.getContentAutoRelativeLayout().
                    setBackgroundColor(mContext.getResources().getColor(R.color.color_f5f8fa));
            dingdangVerticalViewpagerItemView.getTitleTv().setTextColor(mContext.getResources().getColor(R.color.color_2599fa));
        } else if (position == 2){
            dingdangVerticalViewpagerItemView.getContentAutoRelativeLayout().
                    setBackgroundColor(mContext.getResources().getColor(R.color.color_fafcf7));
            dingdangVerticalViewpagerItemView.getTitleTv().setTextColor(mContext.getResources().getColor(R.color.color_90d03e));
        }
        // The category goes to the title line and the bean's title goes to the content line.
        dingdangVerticalViewpagerItemView.getTitleTv().setText(fullBean.getCategory());
        dingdangVerticalViewpagerItemView.getContentTv().setText(fullBean.getTitle());
        container.addView(dingdangVerticalViewpagerItemView);
        return dingdangVerticalViewpagerItemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

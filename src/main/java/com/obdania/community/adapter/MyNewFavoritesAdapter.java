/*
 * Creates one MyFavoritesFragment per parameter bean and uses each bean's title as the page title.
 * The bean list is kept by reference from the constructor.
 */
package com.obdania.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdania.community.activity.fragment.MyFavoritesFragment;
import com.obdania.community.mode.beans.MyFavoritesParameterBean;

import java.util.ArrayList;
import java.util.List;

public class MyNewFavoritesAdapter extends FragmentPagerAdapter{
    protected List<MyFavoritesParameterBean> articleBeanList = new ArrayList<>();


    public MyNewFavoritesAdapter(FragmentManager fm, List<MyFavoritesParameterBean> fragments) {
        super(fm);
        this.articleBeanList = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MyFavoritesParameterBean articleBean = articleBeanList.get(position);
        return articleBean.getTitle();
    }

    @Override
    public int getCount() {
        return articleBeanList.size();
    }

    @Override
    public Fragment getItem(int position) {
        MyFavoritesParameterBean myFavoritesParameterBean = articleBeanList.get(position);
        // The page index is written into the bean itself before the fragment is created, so the
        // shared bean is modified.
        myFavoritesParameterBean.setmPagerAdapterPosition(position);
        return MyFavoritesFragment.newInstance(myFavoritesParameterBean);
    }
}

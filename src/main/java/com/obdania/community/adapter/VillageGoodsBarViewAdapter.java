/*
 * Pages a list of goods-bar beans, creating one new VillageVGoodsBarItemFragment per page. Each
 * fragment gets its bean as a Serializable argument. getCount and getItem both read mList, so the
 * page count follows the list size.
 */
package com.obdania.community.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obdania.community.activity.fragment.VillageVGoodsBarItemFragment;
import com.obdania.community.mode.beans.VillageGoodsBarBean;

import java.util.ArrayList;
import java.util.List;

public class VillageGoodsBarViewAdapter extends FragmentStatePagerAdapter
{

    /**
     * Starts empty, so the one-argument constructor gives zero pages; the other constructor keeps
     * the caller's list by reference.
     */
    private List<VillageGoodsBarBean> mList = new ArrayList<>();
    public VillageGoodsBarViewAdapter(FragmentManager fm)
    {
        super(fm);
    }

    public VillageGoodsBarViewAdapter(FragmentManager fm, List<VillageGoodsBarBean> lists)
    {
        super(fm);
        mList = lists;
    }

    @Override
    public Fragment getItem(int position)
    {
        VillageVGoodsBarItemFragment fragment = new VillageVGoodsBarItemFragment();
        Bundle bundle = new Bundle();
        // The fragment has to read the bean back under this exact key.
        bundle.putSerializable("VillageGoodsBarBeanKey", mList.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount()
    {
        return mList.size();
    }
}

/*
 * Pages a list of house-bar beans, creating one VillageGoodsHouseRvFragment per position with that
 * bean attached as its Serializable argument. The page count is the size of mList, which starts
 * empty and is replaced by reference when the list constructor is used.
 */
package com.obdania.community.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obdania.community.activity.fragment.VillageGoodsHouseRvFragment;
import com.obdania.community.mode.beans.VillageGoodsHouseBarBean;

import java.util.ArrayList;
import java.util.List;

public class VillageGoodsHouseBarViewAdapter extends FragmentStatePagerAdapter
{

    private List<VillageGoodsHouseBarBean> mList = new ArrayList<>();

    public VillageGoodsHouseBarViewAdapter(FragmentManager fm)
    {
        super(fm);
    }

    public VillageGoodsHouseBarViewAdapter(FragmentManager fm, List<VillageGoodsHouseBarBean> lists)
    {
        super(fm);
        mList = lists;
    }

    @Override
    public Fragment getItem(int position)
    {
        VillageGoodsHouseRvFragment villageGoodsHouseRvFragment = new VillageGoodsHouseRvFragment();
        Bundle bundle = new Bundle();
        // The argument key is the fragment's fully qualified class name, so the fragment has to
        // look the bean up under that same name. Renaming or moving the class changes the key on
        // both sides at once.
        bundle.putSerializable(VillageGoodsHouseRvFragment.class.getName(), mList.get(position));
        villageGoodsHouseRvFragment.setArguments(bundle);
        return villageGoodsHouseRvFragment;
    }

    @Override
    public int getCount()
    {
        return mList.size();
    }
}

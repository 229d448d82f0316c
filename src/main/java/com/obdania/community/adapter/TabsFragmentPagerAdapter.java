/*
 * Supplies the four tab pages of a ViewPager, mapping positions 0 to 3 to HomePageFragment2,
 * LifeiCrcleFragment, FamilyFragment and UserFragment.
 */
package com.obdania.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdania.community.activity.fragment.FamilyFragment;
import com.obdania.community.activity.fragment.HomePageFragment2;
import com.obdania.community.activity.fragment.LifeiCrcleFragment;
import com.obdania.community.activity.fragment.UserFragment;

/**
 * 切换Fragment的适配器
 */
public class TabsFragmentPagerAdapter extends FragmentPagerAdapter {

    public TabsFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for that position yet,
        // and each call builds a fresh instance. An index outside 0 to 3 returns null; a count of
        // 4 keeps the pager from requesting one.
        if (index == 0) {
            return HomePageFragment2.newInstance();
        } else if (index == 1) {
            return LifeiCrcleFragment.newInstance();
        } else if (index == 2) {
            return FamilyFragment.newInstance();
        } else if (index == 3) {
            return UserFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }
}

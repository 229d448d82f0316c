/*
 * Keeps the parent tab adapter's FragmentManager setup but replaces its pages with two: position 0
 * gives LifeiCrcleNearbyFragment and position 1 gives LifeiCrcleHotFragment.
 */
package com.obdania.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obdania.community.activity.fragment.LifeiCrcleHotFragment;
import com.obdania.community.activity.fragment.LifeiCrcleNearbyFragment;

/**
 * 切换邻友圈Fragment的适配器
 */
public class TabsLifeiFragmentPagerAdapter extends TabsFragmentPagerAdapter {

	public TabsLifeiFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		if (index == 0) {
			return LifeiCrcleNearbyFragment.newInstance();
		} else if (index == 1) {
			return LifeiCrcleHotFragment.newInstance();
		}
		return null;
	}

	@Override
	public int getCount() {
		// Must match the indexes that getItem handles; a count above 2 would let the pager request
		// a null page.
		return 2;
	}
}

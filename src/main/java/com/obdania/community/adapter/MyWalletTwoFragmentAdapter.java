/*
 * Pages between the second income and expenditure record fragments, taking each page title from a
 * two-entry array.
 */
package com.obdania.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdania.community.activity.fragment.ExpenditureRecordTwoFragment;
import com.obdania.community.activity.fragment.IncomeRecordTwoFragment;

public class MyWalletTwoFragmentAdapter extends FragmentPagerAdapter {
    String[] titles = {"收入纪录", "支出纪录"};

    public MyWalletTwoFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new IncomeRecordTwoFragment() : position == 1 ? new ExpenditureRecordTwoFragment() : null;
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, so the pager only asks for positions 0 and 1,
        // which match the two fragments in getItem.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

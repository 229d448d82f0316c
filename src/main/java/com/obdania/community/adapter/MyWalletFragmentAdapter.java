/*
 * Pages between an income record list at index 0 and an expenditure record list at index 1.
 */
package com.obdania.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdania.community.activity.fragment.ExpenditureRecordFragment;
import com.obdania.community.activity.fragment.IncomeRecordFragment;

public class MyWalletFragmentAdapter extends FragmentPagerAdapter{
    public MyWalletFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // getCount is fixed at 2, so the pager only asks for positions 0 and 1 and never reaches
        // the null branch.
        return position ==0 ? new IncomeRecordFragment() : position==1 ? new ExpenditureRecordFragment() : null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}

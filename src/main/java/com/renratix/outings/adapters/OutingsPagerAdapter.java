/*
 * Supplies the pages of the outings pager: all outings at position 0 and the user's own outings at
 * position 1. It also lets the caller forward a date filter to the all-outings page. getItem
 * builds a new fragment on each call and remembers the latest page 0 instance, which
 * refreshListByDate uses.
 */
package com.renratix.outings.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renratix.outings.fragments.AllOutingsFragment;
import com.renratix.outings.fragments.MyOutingsFragment;

import java.util.Date;

public class OutingsPagerAdapter extends FragmentStatePagerAdapter {
    int tabCount;
    AllOutingsFragment allOutingsFragment = null;


    public OutingsPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;

    }

    @Override
    public Fragment getItem(int position) {

        // Only positions 0 and 1 have pages, so a tabCount above 2 gives the pager a null fragment
        // for the extra positions.
        switch (position) {
            case 0:
                allOutingsFragment = new AllOutingsFragment();
                return allOutingsFragment;
            case 1:
                MyOutingsFragment myOutingsFragment = new MyOutingsFragment();
                return myOutingsFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    public void refreshListByDate(Date date) {
        // Does nothing until page 0 has been created at least once.
        if (allOutingsFragment != null) allOutingsFragment.refreshEventsByDate(date);
    }

}

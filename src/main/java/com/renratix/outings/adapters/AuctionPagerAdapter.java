/*
 * Gives the auction pager a new fragment for each page: position 0 gets AllAuctionsFragment and
 * every other position gets MyBidsFragment. The page count is the tab count the caller passed in.
 */
package com.renratix.outings.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renratix.outings.fragments.AllAuctionsFragment;
import com.renratix.outings.fragments.MyBidsFragment;

/**
 * The pages of AuctionsActivity in its tab order: 0 all items, 1 the member's bids.
 */
public class AuctionPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public AuctionPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0, including 2 or higher, yields a new MyBidsFragment.
        return position == 0 ? new AllAuctionsFragment() : new MyBidsFragment();
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}

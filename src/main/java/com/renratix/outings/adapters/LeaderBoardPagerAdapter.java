/*
 * Supplies the net and gross leaderboard fragments to a ViewPager with one or two tabs and
 * forwards new leaderboard data to them. With two tabs, position 0 is net and position 1 is gross.
 * With one tab, the first entry of the names array, "Net" or "Gross", picks both the fragment and
 * its title. Fragment references are recorded in getItem and again in instantiateItem, and setData
 * pushes the response to each page recorded so far.
 */
package com.renratix.outings.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.renratix.outings.fragments.LeaderBoardGrossFragment;
import com.renratix.outings.fragments.LeaderBoardNetFragment;
import com.renratix.outings.interfaces.LeaderBoardDataCallBack;
import com.renratix.outings.objects.NewLeaderBoardResponseObject;

public class LeaderBoardPagerAdapter extends FragmentStatePagerAdapter implements LeaderBoardDataCallBack {
    int tabCount;
    /**
     * Kept so setData can reach the pages. Each stays null until its page is created or restored.
     */
    Fragment net    = null;
    Fragment gross  = null;

    String[] fragmentNames;

    public LeaderBoardPagerAdapter(FragmentManager fm, int tabCount, String[] names) {
        super(fm);
        this.tabCount = tabCount;
        fragmentNames = names;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past 1, or a single-tab name other than "Net" or "Gross", fall through and
        // return null.
        if (tabCount > 1) {
            switch (position) {
                case 0:
                    net = LeaderBoardNetFragment.newInstance(position);
                    return net;
                case 1:
                    gross = LeaderBoardGrossFragment.newInstance(position);
                    return gross;
            }
        } else {
            switch (fragmentNames[0]) {
                case "Net":
                    net = LeaderBoardNetFragment.newInstance(position);
                    return net;
                case "Gross":
                    gross = LeaderBoardGrossFragment.newInstance(position);
                    return gross;
            }
        }

        return null;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The state pager may hand back a fragment restored from saved state without calling
        // getItem, so the references are refreshed here.
        Object item = super.instantiateItem(container, position);
        if (item instanceof LeaderBoardNetFragment) {
            net = (Fragment) item;
        } else if (item instanceof LeaderBoardGrossFragment) {
            gross = (Fragment) item;
        }
        return item;
    }

    /**
     * Pages not yet created are skipped and receive nothing from this call.
     */
    @Override public void setData(NewLeaderBoardResponseObject data) {
        if (net != null) {
            LeaderBoardNetFragment frag = (LeaderBoardNetFragment)net;
            frag.setData(data);
        }

        if (gross != null) {
            LeaderBoardGrossFragment frag = (LeaderBoardGrossFragment)gross;
            frag.setData(data);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (tabCount <= 1) {
            return fragmentNames[0];
        }
        // With two tabs the titles are fixed and the names array is not read.
        switch (position) {
            case 0:
                return "Net";
            case 1:
                return "Gross";

        }
        return null;
    }
}

/*
 * Pages through itinerary days, building an ItineraryTimesFragment for the itinerary at each
 * position. getCount returns the tab count given to the constructor, so that count must not exceed
 * the itinerary list's size or getItem fails on a missing index.
 */
package com.renratix.outings.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renratix.outings.fragments.ItineraryTimesFragment;
import com.renratix.outings.objects.ItineraryObject;

import java.util.ArrayList;

public class ItineraryDaysPagerAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;
    ArrayList<ItineraryObject> itineraries;
    /**
     * Holds only the fragment created by the latest getItem call.
     */
    Fragment fragment = null;

    public ItineraryDaysPagerAdapter(FragmentManager fm, int NumOfTabs, ArrayList<ItineraryObject> itineraries) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.itineraries = itineraries;

    }

    @Override
    public Fragment getItem(int position) {
        fragment = ItineraryTimesFragment.newInstance(itineraries.get(position));
        return fragment;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }
}

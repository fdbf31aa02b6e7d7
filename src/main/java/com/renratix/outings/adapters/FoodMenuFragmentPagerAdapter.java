/*
 * Pages through a list of menu items, building one FoodItemDetailFragmant per item and titling
 * each page with that item's name. After setmData swaps the list, notifyDataSetChanged makes the
 * pager re-query the adapter. Because getItemPosition always returns POSITION_NONE and getItemId
 * mixes in the bumped version, every existing page is dropped and rebuilt through getItem from the
 * new list, so no fragment bound to the old list is reused.
 */
package com.renratix.outings.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.renratix.outings.fragments.FoodItemDetailFragmant;
import com.renratix.outings.objects.FoodMenuObject;

import java.util.ArrayList;

public class FoodMenuFragmentPagerAdapter extends FragmentPagerAdapter {
	
	private ArrayList<FoodMenuObject> foodMenuObject = new ArrayList<>();
	
	// Bumped on every setmData so pages built from an older list get different item ids.
	private int dataVersion = 0;
	
	
	public FoodMenuFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public FoodMenuFragmentPagerAdapter(FragmentManager fm, ArrayList<FoodMenuObject> mFoodMenuObject) {
		super(fm);
		this.foodMenuObject = mFoodMenuObject;
	}

	@Override
	public Fragment getItem(int position) {
		return FoodItemDetailFragmant.newInstance(foodMenuObject.get(position),position);
	}

	@Override
	public int getCount() {
		return foodMenuObject.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return foodMenuObject.get(position).getName();
	}
	
	public void setmData(ArrayList<FoodMenuObject> mData){
		Log.v("a", "a");
		foodMenuObject = mData;
		dataVersion++;
		notifyDataSetChanged();
	}
	
	@Override
	public long getItemId(int position) {
		// The version goes in the high 32 bits and the position in the low bits, so ids never
		// collide across versions; for example, version 2 at position 3 gives 2·2^32 + 3 =
		// 8589934595.
		return ((long) dataVersion << 32) + position;
	}
	
	@Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
	

}

/*
 * Binds ItineraryTimesFragment's list and empty-text views by id through ButterKnife's Finder,
 * after the fragment inflates its layout, and reset nulls both again.
 */
package com.renratix.outings.fragments;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ItineraryTimesFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ItineraryTimesFragment fragment, Object source)
  {
    fragment.itineraryTimesList = ((RecyclerView)finder.findRequiredView(source, R.id.itineraryTimesList, "field 'itineraryTimesList'"));
    fragment.emptyTextView = ((TextView)finder.findRequiredView(source, R.id.emptyTextView, "field 'emptyTextView'"));
  }

  /**
   * Clears both fields that inject set.
   */
  public static void reset(ItineraryTimesFragment fragment)
  {
    fragment.itineraryTimesList = null;
    fragment.emptyTextView = null;
  }
}

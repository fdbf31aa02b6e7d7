/*
 * Binds the seven view fields of HomeFragment to views found by id in a source layout, and clears
 * them again. inject looks up each id through ButterKnife's Finder as a required view, casts it to
 * the field's type and stores it. reset sets the same seven fields back to null. HomeFragment
 * calls inject right after inflating its layout and reset when its view is destroyed, so the
 * fields hold views only between those calls.
 */
package com.renratix.outings.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class HomeFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, HomeFragment fragment, Object source)
  {
    // A required lookup fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure.
    fragment.logoImageView = ((ImageView)finder.findRequiredView(source, R.id.logoImageView, "field 'logoImageView'"));
    fragment.nestedScroll = ((NestedScrollView)finder.findRequiredView(source, R.id.nestedScroll, "field 'nestedScroll'"));
    // The id main_image, not the field name, decides which view ends up in homeMainBg.
    fragment.homeMainBg = ((ImageView)finder.findRequiredView(source, R.id.main_image, "field 'homeMainBg'"));
    fragment.clubOrOutingTv = ((TextView)finder.findRequiredView(source, R.id.club_outing_tv, "field 'clubOrOutingTv'"));
    fragment.mainClubLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.mainClubLayout, "field 'mainClubLayout'"));
    fragment.changeClubOuting = ((TextView)finder.findRequiredView(source, R.id.change_club_outing, "field 'changeClubOuting'"));
    fragment.actionsRecyclerView = ((RecyclerView)finder.findRequiredView(source, R.id.actionButtonsRecyclerView, "field 'actionsRecyclerView'"));
  }

  /**
   * Drops every view set by inject, so the fragment keeps no views from a destroyed layout.
   */
  public static void reset(HomeFragment fragment)
  {
    fragment.logoImageView = null;
    fragment.nestedScroll = null;
    fragment.homeMainBg = null;
    fragment.clubOrOutingTv = null;
    fragment.mainClubLayout = null;
    fragment.changeClubOuting = null;
    fragment.actionsRecyclerView = null;
  }
}

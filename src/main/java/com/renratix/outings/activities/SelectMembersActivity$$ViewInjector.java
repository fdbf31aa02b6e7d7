/*
 * Binds the four view fields of SelectMembersActivity to their layout views and clears them again.
 * inject looks up each id through the given ButterKnife finder and casts the view to its field
 * type. reset sets every field back to null.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.renratix.outings.R;

public class SelectMembersActivity$$ViewInjector
{
	/**
	 * findRequiredView throws when source has no view with the id, so the layout must already be
	 * set and hold all four ids before this runs.
	 */
	public static void inject(ButterKnife.Finder finder, final SelectMembersActivity target, Object source)
	{
		target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.searchEditText = (AppCompatEditText) finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
		target.actionButtonsRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'actionButtonsRecyclerView'");
		target.fastScroller = (FastScroller) finder.findRequiredView(source, R.id.fastscroll, "field 'fastScroller'");
	}

	/**
	 * The activity's members callback checks these fields for null, so clearing them makes it
	 * ignore responses that arrive after onDestroy.
	 */
	public static void reset(SelectMembersActivity target)
	{
		target.toolbar = null;
		target.searchEditText = null;
		target.actionButtonsRecyclerView = null;
		target.fastScroller = null;
	}
}

/*
 * Binds the seven view fields of SelectProLessonsActivity to their layout views and clears them
 * again. inject finds each id through the given ButterKnife finder and casts the view to its field
 * type. reset sets each field back to null.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class SelectProLessonsActivity$$ViewInjector
{
	/**
	 * findRequiredView throws if source has no view with one of these ids, so this must run after
	 * a layout holding all seven has been set.
	 */
	public static void inject(ButterKnife.Finder finder, final SelectProLessonsActivity target, Object source)
	{
		target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.horizontalCalendarView = (HorizontalCalendarView) finder.findRequiredView(source, R.id.calendarView, "field 'horizontalCalendarView'");
		target.playerLayout = (RelativeLayout) finder.findRequiredView(source, R.id.player_layout, "field 'playerLayout'");
		target.playerName = (TextView) finder.findRequiredView(source, R.id.player_name, "field 'playerName'");
		target.slotsListView = (RecyclerView) finder.findRequiredView(source, R.id.slotsList, "field 'slotsListView'");
		target.noSlotsTv = (TextView) finder.findRequiredView(source, R.id.no_slots_tv, "field 'noSlotsTv'");
		target.noSlotsLayout = (LinearLayout) finder.findRequiredView(source, R.id.no_slots_layout, "field 'noSlotsLayout'");
	}

	/**
	 * Clears every bound view. After this, callbacks that touch them, such as showing the no-slots
	 * layout, would hit null fields.
	 */
	public static void reset(SelectProLessonsActivity target)
	{
		target.toolbar = null;
		target.horizontalCalendarView = null;
		target.playerLayout = null;
		target.playerName = null;
		target.slotsListView = null;
		target.noSlotsTv = null;
		target.noSlotsLayout = null;
	}
}

/*
 * Binds the three views MembershipCardActivity uses to its fields by resource id. reset sets the
 * same three fields back to null; inject needs the layout already set on source.
 */
package com.renratix.outings.activities;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class MembershipCardActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.MembershipCardActivity target, Object source)
	{
		// crossBtn is looked up under the backBtn id; findRequiredView fails with a message
		// quoting the field name when that id is missing.
		target.crossBtn = (android.widget.ImageView) finder.findRequiredView(source, R.id.backBtn, "field 'crossBtn'");
		target.thumbnail = (android.widget.ImageView) finder.findRequiredView(source, R.id.thumbnail, "field 'thumbnail'");
		target.membersInfoListView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.membersInfoListView, "field 'membersInfoListView'");
	}

	public static void reset(com.renratix.outings.activities.MembershipCardActivity target)
	{
		target.crossBtn=null;
		target.thumbnail=null;
		target.membersInfoListView=null;
	}
}

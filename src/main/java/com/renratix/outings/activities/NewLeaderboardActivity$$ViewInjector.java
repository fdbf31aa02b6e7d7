/*
 * Binds the ten views NewLeaderboardActivity uses to its fields by resource id. reset sets each of
 * them back to null. Every lookup is required, so inject expects the full layout to be set on
 * source already.
 */
package com.renratix.outings.activities;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class NewLeaderboardActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.NewLeaderboardActivity target, Object source)
	{
		target.toolbar = (android.support.v7.widget.Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.spinnerTabLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.spinnerTabLayout, "field 'spinnerTabLayout'");
		// spinnerLay uses the spinner_lay id, while spinnerLayout uses the spinnerLayout id. Both
		// are LinearLayouts, so swapped ids would still cast but would hit the other container.
		target.spinnerLay = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.spinner_lay, "field 'spinnerLay'");
		target.formatSpinner = (android.support.v7.widget.AppCompatSpinner) finder.findRequiredView(source, R.id.format_spinner, "field 'formatSpinner'");
		target.spinnerLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.spinnerLayout, "field 'spinnerLayout'");
		target.flightSpinner = (android.widget.Spinner) finder.findRequiredView(source, R.id.flightSpinner, "field 'flightSpinner'");
		// The cast requires the layout to use the app's LabelTextView2 under this id.
		target.flightTextView = (com.renratix.outings.customviews.LabelTextView2) finder.findRequiredView(source, R.id.flightTextView, "field 'flightTextView'");
		target.mTableView = (com.evrencoskun.tableview.TableView) finder.findRequiredView(source, R.id.tableView, "field 'mTableView'");
		target.tabLayout = (android.support.design.widget.TabLayout) finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
		target.viewPager = (android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
	}

	public static void reset(com.renratix.outings.activities.NewLeaderboardActivity target)
	{
		target.toolbar=null;
		target.spinnerTabLayout=null;
		target.spinnerLay=null;
		target.formatSpinner=null;
		target.spinnerLayout=null;
		target.flightSpinner=null;
		target.flightTextView=null;
		target.mTableView=null;
		target.tabLayout=null;
		target.viewPager=null;
	}
}

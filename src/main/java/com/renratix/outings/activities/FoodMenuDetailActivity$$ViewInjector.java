/*
 * Binds each of FoodMenuDetailActivity's nine view fields to the view with the matching resource
 * id, and clears them again in reset. The activity's ButterKnife.inject(this) call in onCreate
 * depends on this lookup, so its fields are set before initViews reads them. The fields in inject
 * and in reset must stay the same list, or a view reference is either never set or kept after
 * reset.
 */
package com.renratix.outings.activities;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.CustomTabLayout;
import com.renratix.outings.customviews.LabelEditTextV2;

public class FoodMenuDetailActivity$$ViewInjector {
    /**
     * findRequiredView throws when no view with the id exists in source, and the quoted string
     * names the field in that error. Each cast throws ClassCastException if the layout declares a
     * different view type for the id.
     */
    public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.FoodMenuDetailActivity target, Object source) {
        target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.tabLayout = (CustomTabLayout) finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.noItems = (TextView) finder.findRequiredView(source, R.id.no_items, "field 'noItems'");
        target.memberNameLabelEditText = (LabelEditTextV2) finder.findRequiredView(source, R.id.memberNameLabelEditText, "field 'memberNameLabelEditText'");
        target.tableNumberLabelEditText = (LabelEditTextV2) finder.findRequiredView(source, R.id.tableNumberLabelEditText, "field 'tableNumberLabelEditText'");
        target.notesLabelEditText = (LabelEditTextV2) finder.findRequiredView(source, R.id.notesLabelEditText, "field 'notesLabelEditText'");
        target.collapsingToolbarLayout = (CollapsingToolbarLayout) finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayout'");
    }

    /**
     * Nulls exactly the fields that inject set, so the activity no longer holds references to its
     * views.
     */
    public static void reset(FoodMenuDetailActivity target) {
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.listView = null;
        target.noItems = null;
        target.memberNameLabelEditText = null;
        target.tableNumberLabelEditText = null;
        target.notesLabelEditText = null;
        target.collapsingToolbarLayout = null;
    }
}

/*
 * Binds each view field of the outing detail screen to the view with its layout id, and clears
 * those fields again. inject asks the ButterKnife Finder for each id under the given source, casts
 * the found view to the field's declared type and stores it on the target. The string argument
 * names the field in the error that findRequiredView raises when the id is missing, so a layout
 * without any one of these ids fails at inject time rather than later with a null. reset sets the
 * same fields back to null so the target stops holding its views. ButterKnife.inject(this) in the
 * activity's onCreate leads here, after setContentView has inflated the layout.
 */
package com.renratix.outings.activities;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class OutingsDetailActivity$$ViewInjector {
  /**
   * Looks up every view before the activity's own code reads the fields, so each field below is
   * non-null once this returns. The source is what the Finder searches, which is the activity
   * itself in the shown call.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.OutingsDetailActivity target, Object source) {
    // Each cast must match the layout's actual view class; a different class for the same id fails
    // here with a ClassCastException.
    target.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayout'");
    target.appBarLayout = (android.support.design.widget.AppBarLayout) finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.mainImage = (android.widget.ImageView) finder.findRequiredView(source, R.id.mainImage, "field 'mainImage'");
    target.mPager = (android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    // The indicator is the app's own CirclePageIndicator class, so the layout must use that class
    // for this id.
    target.circlePageIndicator = (com.renratix.outings.support.CirclePageIndicator) finder.findRequiredView(source, R.id.indicator, "field 'circlePageIndicator'");
    target.registrantsCountTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.registrantsCountTextView, "field 'registrantsCountTextView'");
    target.viewListTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.viewListTextView, "field 'viewListTextView'");
    target.titleTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.registrantsLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.registrantsLayout, "field 'registrantsLayout'");
    target.backBtn = (android.widget.ImageView) finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.addressTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.addressTextView, "field 'addressTextView'");
    target.startDateTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.startDateTextView, "field 'startDateTextView'");
    target.startTime = (android.widget.TextView) finder.findRequiredView(source, R.id.startTime, "field 'startTime'");
    target.startTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.starting_title, "field 'startTitle'");
    target.endDateLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.endDateLayout, "field 'endDateLayout'");
    target.endDateTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.endDateTextView, "field 'endDateTextView'");
    target.endTime = (android.widget.TextView) finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
    target.endTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.ending_title, "field 'endTitle'");
    target.bookingInfoLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.bookingInfoLayout, "field 'bookingInfoLayout'");
    target.bookingInfoTV = (android.widget.TextView) finder.findRequiredView(source, R.id.bookingInfoTV, "field 'bookingInfoTV'");
    target.description = (android.widget.TextView) finder.findRequiredView(source, R.id.descriptionTextView, "field 'description'");
    // The four round buttons use the app's GoClubRoundButton class, so their layout ids must map
    // to that class and not to a plain Button.
    target.viewItineraryBtn = (com.renratix.outings.customviews.GoClubRoundButton) finder.findRequiredView(source, R.id.view_itinerary_button, "field 'viewItineraryBtn'");
    target.pairIdBtn = (com.renratix.outings.customviews.GoClubRoundButton) finder.findRequiredView(source, R.id.pairing_id_button, "field 'pairIdBtn'");
    target.alreadyRegisteredBtn = (com.renratix.outings.customviews.GoClubRoundButton) finder.findRequiredView(source, R.id.already_registered_btn, "field 'alreadyRegisteredBtn'");
    target.activeOuting = (android.widget.TextView) finder.findRequiredView(source, R.id.active_outing, "field 'activeOuting'");
    target.registerForOuting = (com.renratix.outings.customviews.GoClubRoundButton) finder.findRequiredView(source, R.id.register_outing_button, "field 'registerForOuting'");
  }

  /**
   * Nulls exactly the fields that inject sets, in the same order, leaving the target's other
   * fields untouched.
   */
  public static void reset(com.renratix.outings.activities.OutingsDetailActivity target) {
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.mainImage = null;
    target.mPager = null;
    target.circlePageIndicator = null;
    target.registrantsCountTextView = null;
    target.viewListTextView = null;
    target.titleTextView = null;
    target.registrantsLayout = null;
    target.backBtn = null;
    target.addressTextView = null;
    target.startDateTextView = null;
    target.startTime = null;
    target.startTitle = null;
    target.endDateLayout = null;
    target.endDateTextView = null;
    target.endTime = null;
    target.endTitle = null;
    target.bookingInfoLayout = null;
    target.bookingInfoTV = null;
    target.description = null;
    target.viewItineraryBtn = null;
    target.pairIdBtn = null;
    target.alreadyRegisteredBtn = null;
    target.activeOuting = null;
    target.registerForOuting = null;
  }
}

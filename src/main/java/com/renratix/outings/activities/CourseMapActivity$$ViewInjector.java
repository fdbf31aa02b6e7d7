/*
 * Binds the course map screen's views for CourseMapActivity: inject looks up each required child
 * view in the source by resource id, casts it, and stores it in the matching field of the target.
 * reset sets the same fields back to null so the activity no longer holds the views. inject must
 * run after the layout is set and before any of these fields are read.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

/**
 * Each field here has a matching lookup in inject and a matching null assignment in reset, so
 * adding or removing a bound view means changing both methods.
 */
public class CourseMapActivity$$ViewInjector {
  /**
   * The Finder decides how source is searched for ids. ButterKnife's required lookup fails when an
   * id is absent, and the quoted field text names the field in that failure. The casts assume each
   * id's view type in the layout matches the declared field type.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.CourseMapActivity target, Object source) {
    target.noGPSImageView = (ImageView) finder.findRequiredView(source, R.id.noGPSImageView, "field 'noGPSImageView'");
    target.centerHoleValueTextView = (TextView) finder.findRequiredView(source, R.id.centerHoleValueTextView, "field 'centerHoleValueTextView'");
    target.centerHoleLabelTextView = (TextView) finder.findRequiredView(source, R.id.centerHoleLabelTextView, "field 'centerHoleLabelTextView'");
    target.backHoleValueTextView = (TextView) finder.findRequiredView(source, R.id.backHoleValueTextView, "field 'backHoleValueTextView'");
    target.backHoleLabelTextView = (TextView) finder.findRequiredView(source, R.id.backHoleLabelTextView, "field 'backHoleLabelTextView'");
    target.frontHoleValueTextView = (TextView) finder.findRequiredView(source, R.id.frontHoleValueTextView, "field 'frontHoleValueTextView'");
    target.frontHoleLabelTextView = (TextView) finder.findRequiredView(source, R.id.frontHoleLabelTextView, "field 'frontHoleLabelTextView'");
    target.mapFrameLayout = (FrameLayout) finder.findRequiredView(source, R.id.mapFrameLayout, "field 'mapFrameLayout'");
    target.overlayImageView = (ImageView) finder.findRequiredView(source, R.id.overlayImageView, "field 'overlayImageView'");
    target.previousHoleButton = (ImageButton) finder.findRequiredView(source, R.id.previousHoleButton, "field 'previousHoleButton'");
    target.holeTextView = (TextView) finder.findRequiredView(source, R.id.holeTextView, "field 'holeTextView'");
    target.nextHoleButton = (ImageButton) finder.findRequiredView(source, R.id.nextHoleButton, "field 'nextHoleButton'");
    target.backImageButton = (ImageButton) finder.findRequiredView(source, R.id.backImageButton, "field 'backImageButton'");
    // The resource id differs from the field name, so renaming either side must keep this pairing.
    target.distanceMeasureLayout = (LinearLayout) finder.findRequiredView(source, R.id.distance_measures_layout, "field 'distanceMeasureLayout'");
    target.noGPSView = (LinearLayout) finder.findRequiredView(source, R.id.noGPSView, "field 'noGPSView'");
    target.slowPlayButton = (Button) finder.findRequiredView(source, R.id.slowPlayButton, "field 'slowPlayButton'");
    target.gameSettingsLinearLayout = (LinearLayout) finder.findRequiredView(source, R.id.gameSettingsLinearLayout, "field 'gameSettingsLinearLayout'");
    target.holeNavigationLinearLayout = (LinearLayout) finder.findRequiredView(source, R.id.holeNavigationLinearLayout, "field 'holeNavigationLinearLayout'");
    // The generic recyclerView id feeds the handicap and par list field, so a second RecyclerView
    // with this id in the layout would be ambiguous.
    target.hdcpParRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'hdcpParRecyclerView'");
  }

  /**
   * Only clears references; views are not removed or detached, and fields not listed here stay
   * set.
   */
  public static void reset(com.renratix.outings.activities.CourseMapActivity target) {
    target.noGPSImageView = null;
    target.centerHoleValueTextView = null;
    target.centerHoleLabelTextView = null;
    target.backHoleValueTextView = null;
    target.backHoleLabelTextView = null;
    target.frontHoleValueTextView = null;
    target.frontHoleLabelTextView = null;
    target.mapFrameLayout = null;
    target.overlayImageView = null;
    target.previousHoleButton = null;
    target.holeTextView = null;
    target.nextHoleButton = null;
    target.backImageButton = null;
    target.distanceMeasureLayout = null;
    target.noGPSView = null;
    target.slowPlayButton = null;
    target.gameSettingsLinearLayout = null;
    target.holeNavigationLinearLayout = null;
    target.hdcpParRecyclerView = null;
  }
}

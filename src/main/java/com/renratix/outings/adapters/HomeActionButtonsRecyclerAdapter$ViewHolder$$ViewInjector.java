/*
 * Finds the action button holder's image button, title text and container layout by id and assigns
 * them to its fields; reset nulls all three so the holder drops its view references.
 */
package com.renratix.outings.adapters;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class HomeActionButtonsRecyclerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeActionButtonsRecyclerAdapter.ViewHolder target, Object source) {
    // The description string only names the field in the error raised if the view is missing.
    target.imageButton = (ImageButton) finder.findRequiredView(source, R.id.imageButton, "field 'imageButton'");
    target.titleTextView = (TextView) finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.containerLinearLayout = (LinearLayout) finder.findRequiredView(source, R.id.containerLinearLayout, "field 'containerLinearLayout'");
  }

  public static void reset(HomeActionButtonsRecyclerAdapter.ViewHolder target) {
    target.imageButton = null;
    target.titleTextView = null;
    target.containerLinearLayout = null;
  }
}

/*
 * Assigns the course card holder's title, two arrow images and nested tee box list from its
 * layout, casting each found view to its field's type; reset nulls every field.
 */
package com.renratix.outings.adapters;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class HdcpCourseRecyclerAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HdcpCourseRecyclerAdapter.ItemViewHolder target, Object source) {
    target.courseTitle = (TextView) finder.findRequiredView(source, R.id.course_title, "field 'courseTitle'");
    target.arrowLeft = (ImageView) finder.findRequiredView(source, R.id.arrowLeft, "field 'arrowLeft'");
    target.arrowRight = (ImageView) finder.findRequiredView(source, R.id.arrowRight, "field 'arrowRight'");
    // Each cast assumes the layout declares this id with the matching widget class; a different
    // widget throws ClassCastException here.
    target.slopesRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.slopesRecyclerView, "field 'slopesRecyclerView'");
  }

  public static void reset(HdcpCourseRecyclerAdapter.ItemViewHolder target) {
    target.courseTitle = null;
    target.arrowLeft = null;
    target.arrowRight = null;
    target.slopesRecyclerView = null;
  }
}

/*
 * Binds the three views of the course list screen (toolbar, search box, course list) to the
 * activity's fields by resource id, and clears them again. inject must run after the layout is
 * inflated because each lookup is required. reset nulls the same three fields.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class CoursesListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.CoursesListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar)view;
    view = finder.findRequiredView(source, R.id.searchCourseEditText, "field 'searchEditText'");
    target.searchEditText = (AppCompatEditText)view;
    view = finder.findRequiredView(source, R.id.courseRecyclerView, "field 'courseRecyclerView'");
    target.courseRecyclerView = (RecyclerView)view;
  }
  /**
   * Called on destroy so the activity drops its view references; code that touches these fields
   * afterwards has to allow for null.
   */
  public static void reset(com.renratix.outings.activities.CoursesListActivity target) {
    target.toolbar = null;
    target.searchEditText = null;
    target.courseRecyclerView = null;
  }
}

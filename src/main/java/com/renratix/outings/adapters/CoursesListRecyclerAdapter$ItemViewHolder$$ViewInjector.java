/*
 * Binds the club title and course name views of a course row holder by id; findRequiredView throws
 * if either id is missing. reset sets both fields back to null.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class CoursesListRecyclerAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CoursesListRecyclerAdapter.ItemViewHolder target, Object source) {
    target.clubTitle = (TextView) finder.findRequiredView(source, R.id.club_title, "field 'clubTitle'");
    target.courseName = (TextView) finder.findRequiredView(source, R.id.course_name, "field 'courseName'");
  }

  public static void reset(CoursesListRecyclerAdapter.ItemViewHolder target) {
    target.clubTitle = null;
    target.courseName = null;
  }
}

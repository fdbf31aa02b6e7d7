/*
 * Fills the net leaderboard holder's rank, team, total and hole text fields and its bottom line
 * from views found by id in the source, each lookup required. reset nulls those five fields so the
 * holder drops its view references.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class LeaderBoardNetListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LeaderBoardNetListAdapter.ViewHolder target, Object source) {
    target.counter = (TextView) finder.findRequiredView(source, R.id.counter, "field 'counter'");
    target.teamName = (TextView) finder.findRequiredView(source, R.id.team_name, "field 'teamName'");
    target.grossNet = (TextView) finder.findRequiredView(source, R.id.gross_net, "field 'grossNet'");
    target.holeNumber = (TextView) finder.findRequiredView(source, R.id.hole_number, "field 'holeNumber'");
    // bottomLine is kept as a plain View; no cast is applied.
    target.bottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  public static void reset(LeaderBoardNetListAdapter.ViewHolder target) {
    target.counter = null;
    target.teamName = null;
    target.grossNet = null;
    target.holeNumber = null;
    target.bottomLine = null;
  }
}

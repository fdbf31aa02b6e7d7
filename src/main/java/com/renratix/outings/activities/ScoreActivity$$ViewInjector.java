/*
 * Binds the view fields of ScoreActivity to views found in a layout through required lookups, and
 * later clears them again. inject must run before the activity touches any of these fields. Each
 * lookup goes through the finder with a description that names the field, which the finder uses
 * when a required view is absent. reset sets every bound field back to null.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.IconButton;

public class ScoreActivity$$ViewInjector {
  /**
   * Fills each field of target from source by resource id and casts the view to the field's
   * declared type, so a layout view of another type fails the cast here rather than at first use.
   */
  public static void inject(ButterKnife.Finder finder, ScoreActivity target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.btnShowScoreCard = (IconButton) finder.findRequiredView(source, R.id.btn_show_score_card, "field 'btnShowScoreCard'");
    target.btnShowLeaderboard = (IconButton) finder.findRequiredView(source, R.id.btn_show_leaderboard, "field 'btnShowLeaderboard'");
    target.btnSaveScore = (Button) finder.findRequiredView(source, R.id.btn_save_score, "field 'btnSaveScore'");
    target.scoreList = (RecyclerView) finder.findRequiredView(source, R.id.score_list, "field 'scoreList'");
    target.teamsList = (RecyclerView) finder.findRequiredView(source, R.id.team_list, "field 'teamsList'");
    target.nextHoleButton = (ImageButton) finder.findRequiredView(source, R.id.nextHoleButton, "field 'nextHoleButton'");
    target.previousHoleButton = (ImageButton) finder.findRequiredView(source, R.id.previousHoleButton, "field 'previousHoleButton'");
    target.holeTextView = (TextView) finder.findRequiredView(source, R.id.holeTextView, "field 'holeTextView'");
    target.yardsValue = (TextView) finder.findRequiredView(source, R.id.yards_value, "field 'yardsValue'");
    target.yardsTv = (TextView) finder.findRequiredView(source, R.id.yards_tv, "field 'yardsTv'");
    // handicapValue and handicapTv carry the same id, so one lookup serves both. The next line
    // copies that view into handicapValue, and both fields then refer to the same TextView.
    target.handicapTv = (TextView) finder.findRequiredView(source, R.id.handicap_value, "field 'handicapValue' and field 'handicapTv'");
    target.handicapValue = (TextView) target.handicapTv;
    target.parValue = (TextView) finder.findRequiredView(source, R.id.par_value, "field 'parValue'");
    target.parTv = (TextView) finder.findRequiredView(source, R.id.par_tv, "field 'parTv'");
  }

  /**
   * Drops every view reference, including both handicap fields, so the activity no longer holds
   * these views after this call.
   */
  public static void reset(ScoreActivity target) {
    target.toolbar = null;
    target.btnShowScoreCard = null;
    target.btnShowLeaderboard = null;
    target.btnSaveScore = null;
    target.scoreList = null;
    target.teamsList = null;
    target.nextHoleButton = null;
    target.previousHoleButton = null;
    target.holeTextView = null;
    target.yardsValue = null;
    target.yardsTv = null;
    target.handicapValue = null;
    target.handicapTv = null;
    target.parValue = null;
    target.parTv = null;
  }
}

/*
 * Renders a player's header cell: a name and two extra values that come from the ScoreCardHeader
 * attributes and can be replaced through setters. Each setter reapplies all three texts.
 * upDateGrossOrNetView then reveals and labels title views for the round's scoring type. Except
 * for the Scramble, BestBall and Individual formats, it also reveals a second row of point titles
 * whose text comes from the round object's display names.
 */
package com.renratix.outings.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.ScoreCardObject;

public class ScoreCardPlayerHeaderTextView extends RelativeLayout {

  /**
   * These child views are looked up once in initView and stay null when the view is built in edit
   * mode.
   */
  TextView nameTextView;
  TextView xValueTextView;
  TextView yValueTextView;
  TextView emptyTitleTextView;
  TextView grossTitleTextView;
  TextView netTitleTextView;
  TextView grossPointTitleTextView;
  TextView netPointTitleTextView;

  private String name;
  private String xValue;
  private String yValue;

  public ScoreCardPlayerHeaderTextView(Context context) {
    super(context);
    initView(context, null, 0, 0);
  }

  public ScoreCardPlayerHeaderTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs, 0, 0);
  }

  public ScoreCardPlayerHeaderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs, defStyleAttr, 0);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public ScoreCardPlayerHeaderTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context, attrs, defStyleAttr, defStyleRes);
  }

  private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // In the layout editor preview nothing is inflated, so the view fields stay null.
    if (isInEditMode()) return;

    LayoutInflater.from(context).inflate(R.layout.view_score_card_header_player, this, true);
    nameTextView = findViewById(R.id.nameTextView);
    xValueTextView = findViewById(R.id.xValueTextView);
    yValueTextView = findViewById(R.id.yValueTextView);
    grossTitleTextView = findViewById(R.id.grossTitleTextView);
    netTitleTextView = findViewById(R.id.netTitleTextView);
    emptyTitleTextView = findViewById(R.id.emptyTitleView);
    grossPointTitleTextView = findViewById(R.id.grossPointTitleTextView);
    netPointTitleTextView = findViewById(R.id.netPointTitleTextView);

    // Indices 0, 1 and 2 are the first three attributes of the ScoreCardHeader styleable, read as
    // name, xValue and yValue. Any attribute left unset comes back null. The array is recycled
    // only after all three reads.
    TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ScoreCardHeader, defStyleAttr, defStyleRes);
    name = t.getString(0);
    xValue = t.getString(1);
    yValue = t.getString(2);
    t.recycle();
    updateView();
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
    updateView();
  }

  public void setxValue(String xValue) {
    this.xValue = xValue;
    updateView();
  }

  public void setyValue(String yValue) {
    this.yValue = yValue;
    updateView();
  }

  public void setNameTextViewColor(String color) {
    // The colour must be a string that Color.parseColor accepts, such as #RRGGBB; anything else
    // throws IllegalArgumentException.
    int col = Color.parseColor(color);
    nameTextView.setTextColor(col);
  }

  private void updateView() {
    // Null values are skipped, so passing null to a setter keeps the text shown before rather than
    // clearing it.
    if (name != null) {
      nameTextView.setText(name);
    }
    if (xValue != null) {
      xValueTextView.setText(xValue);
    }
    if (yValue != null) {
      yValueTextView.setText(yValue);
    }
  }

  /**
   * Show Gross/Net or Both Views
   * @param cScoreCardObject
   */
  public void upDateGrossOrNetView(ScoreCardObject cScoreCardObject) {
    // This method only turns views VISIBLE. For Gross or Net, the scoring type string itself
    // becomes the title text. For Gross And Net, the title is split into the two literal titles
    // Gross and Net. A null scoring type throws NullPointerException in the String switch.
    String scoringType = cScoreCardObject.getRoundObject().getScoringType();
    // State Markers for scoring types
    switch (scoringType) {
      case "Gross" :
        grossTitleTextView.setText(scoringType);
        grossTitleTextView.setVisibility(View.VISIBLE);
        break;
      case "Net" :
        netTitleTextView.setText(scoringType);
        netTitleTextView.setVisibility(View.VISIBLE);
        break;
      case "Gross And Net" :
        netTitleTextView.setText("Net");
        grossTitleTextView.setText("Gross");
        grossTitleTextView.setVisibility(View.VISIBLE);
        netTitleTextView.setVisibility(View.VISIBLE);
        break;
    }
    // Show Gross or Net or both or neither
    String format = cScoreCardObject.getRoundObject().getScoringFormat().getName();
    // These formats get no point titles, so only the title row above is revealed.
    if (format.equals("Scramble") ||
            format.equals("BestBall") ||
            format.equals("Individual")) {
      return;
    }
    switch (scoringType) {
      case "Gross" :
        emptyTitleTextView.setVisibility(View.VISIBLE);
        grossPointTitleTextView.setVisibility(View.VISIBLE);
        // The point title text comes from the round object's displayGrossName rather than a fixed
        // string; the net case uses displayNetName in the same way.
        grossPointTitleTextView.setText(cScoreCardObject.getRoundObject().displayGrossName());
        break;
      case "Net" :
        emptyTitleTextView.setVisibility(View.VISIBLE);
        netPointTitleTextView.setVisibility(View.VISIBLE);
        netPointTitleTextView.setText(cScoreCardObject.getRoundObject().displayNetName());
        break;
      case "Gross And Net" :
        // Gross And Net reveals both point titles beside a single shared empty spacer cell.
        emptyTitleTextView.setVisibility(View.VISIBLE);
        grossPointTitleTextView.setVisibility(View.VISIBLE);
        grossPointTitleTextView.setText(cScoreCardObject.getRoundObject().displayGrossName());
        netPointTitleTextView.setVisibility(View.VISIBLE);
        netPointTitleTextView.setText(cScoreCardObject.getRoundObject().displayNetName());
        break;
    }
  }
}

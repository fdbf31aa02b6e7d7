/*
 * Renders one score cell by inflating a layout into itself and filling the main score from the
 * first ScoreCardScore attribute or from setScore. Each time the score changes, it paints the
 * background of its six TextViews with the colour from the shared settings. Callers then use
 * upDateGrossOrNetView to reveal the gross and net labels that match the round's scoring type. A
 * second row of labels is shown only for formats other than Scramble, BestBall and Individual, and
 * updateGrossOrNetScores fills these labels from a string array.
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
import com.renratix.outings.support.Utils;

public class ScoreCardInTextView extends RelativeLayout {

  /**
   * These child views are looked up once in initView and stay null when the view is built in edit
   * mode.
   */
  TextView scoreTextView;
  TextView grossScoreTextLabel;
  TextView netScoreTextLabel;
  TextView emptyTextView;
  TextView grossTextLabel;
  TextView netTextLabel;

  private String score;

  public ScoreCardInTextView(Context context) {
    super(context);
    initView(context, null, 0, 0);
  }

  public ScoreCardInTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs, 0, 0);
  }

  public ScoreCardInTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs, defStyleAttr, 0);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public ScoreCardInTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context, attrs, defStyleAttr, defStyleRes);
  }

  private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // In the layout editor preview nothing is inflated or looked up, so every view field stays
    // null.
    if (isInEditMode()) return;

    LayoutInflater.from(context).inflate(R.layout.view_score_card_in_score, this, true);
    scoreTextView = findViewById(R.id.scoreTextView);
    grossScoreTextLabel = findViewById(R.id.grossScore);
    netScoreTextLabel = findViewById(R.id.netScore);
    emptyTextView = findViewById(R.id.empty_cell_view);
    grossTextLabel = findViewById(R.id.grossTv);
    netTextLabel = findViewById(R.id.netTv);

    // Index 0 is the first attribute of the ScoreCardScore styleable and is read as the starting
    // score, which is null when unset. The TypedArray is recycled only after that read, because it
    // can't be read once recycled.
    TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ScoreCardScore, defStyleAttr, defStyleRes);
    score = t.getString(0);
    t.recycle();
    updateView();
  }

  public void setScore(String score) {
    this.score = score;
    updateView();
  }

  public void setScoreTextViewColor(int color) {
    scoreTextView.setTextColor(color);
  }

  private void updateView() {
    // A null score leaves whatever text the view already shows.
    if (score != null) {
      scoreTextView.setText(score);
    }
    // Set Colors
    String color = Utils.getSettings(getContext()).getColors().getAColor4();
    // Color.parseColor throws IllegalArgumentException for a string it can't parse. The settings
    // are read again on every update, so a changed colour shows up on the next setScore.
    int colorInt = Color.parseColor(color);
    emptyTextView.setBackgroundColor(colorInt);
    scoreTextView.setBackgroundColor(colorInt);
    grossScoreTextLabel.setBackgroundColor(colorInt);
    netScoreTextLabel.setBackgroundColor(colorInt);
    grossTextLabel.setBackgroundColor(colorInt);
    netTextLabel.setBackgroundColor(colorInt);
  }

  /**
   * Show Gross/Net or Both Views
   * @param cScoreCardObject
   */
  public void upDateGrossOrNetView(ScoreCardObject cScoreCardObject) {
    // This method only switches views to VISIBLE and never hides one. A scoring type that matches
    // no case shows nothing, and a null one makes the String switch throw NullPointerException.
    String scoringType = cScoreCardObject.getRoundObject().getScoringType();
    // Show  Gross or Net or both
    switch (scoringType) {
      case "Gross" :
        grossScoreTextLabel.setVisibility(View.VISIBLE);
        break;
      case "Net" :
        netScoreTextLabel.setVisibility(View.VISIBLE);
        break;
      case "Gross And Net" :
        grossScoreTextLabel.setVisibility(View.VISIBLE);
        netScoreTextLabel.setVisibility(View.VISIBLE);
        break;
    }

    // Show Gross or Net or both
    String format = cScoreCardObject.getRoundObject().getScoringFormat().getName();
    // For these three formats only the score labels above are revealed, and the empty cell and
    // second gross/net labels are left as they were.
    if (format.equals("Scramble") ||
            format.equals("BestBall") ||
            format.equals("Individual")) {
      return;
    }

    switch (scoringType) {
      case "Gross" :
        emptyTextView.setVisibility(View.VISIBLE);
        grossTextLabel.setVisibility(View.VISIBLE);
        break;
      case "Net" :
        emptyTextView.setVisibility(View.VISIBLE);
        netTextLabel.setVisibility(View.VISIBLE);
        break;
      case "Gross And Net" :
        emptyTextView.setVisibility(View.VISIBLE);
        grossTextLabel.setVisibility(View.VISIBLE);
        netTextLabel.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Update the gross or Net or both
   * @param cScoreCardObject
   * @param scoreArray
   */
  public void updateGrossOrNetScores(ScoreCardObject cScoreCardObject, String[] scoreArray) {
    // The array layout depends on the scoring type. Gross and Net each read two entries: the score
    // label first, then the second label. Gross And Net reads four entries, so {a,b,c,d} puts a
    // and b into the gross and net score labels and c and d into the gross and net labels. A
    // shorter array throws ArrayIndexOutOfBoundsException.
    if (scoreArray == null) {
      return;
    }
    switch (cScoreCardObject.getRoundObject().getScoringType()) {
      case "Gross" :
        grossScoreTextLabel.setText(scoreArray[0]);
        grossTextLabel.setText(scoreArray[1]);
        break;
      case "Net" :
        netScoreTextLabel.setText(scoreArray[0]);
        netTextLabel.setText(scoreArray[1]);
        break;
      case "Gross And Net" :
        grossScoreTextLabel.setText(scoreArray[0]);
        netScoreTextLabel.setText(scoreArray[1]);
        grossTextLabel.setText(scoreArray[2]);
        netTextLabel.setText(scoreArray[3]);
        break;
    }
  }
}

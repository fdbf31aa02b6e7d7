/*
 * Renders one hole's score cell: a score text, a marks text, a row of stroke icons built from a
 * possibly fractional stroke count, and gross/net value labels. Score and marks start from
 * ScoreCardScore attributes. Score, marks and strokes can each be replaced through a setter that
 * rebuilds the view through updateView. upDateGrossOrNetView chooses which gross/net labels are
 * visible for the round. updateGrossOrNetScores fills them with values that a team object computes
 * for the hole at a given list position, formatted with at most one decimal by getFormattedValue.
 */
package com.renratix.outings.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.SectionType;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.objects.ScorecardTeamObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class ScoreCardScoreTextView extends RelativeLayout {

  TextView scoreTextView;
  TextView xValueTextView;
  TextView grossScoreTextLabel;
  TextView netScoreTextLabel;
  TextView emptyCellTv;
  TextView grossTextLabel;
  TextView netTextLabel;
  /**
   * Holds one StrokesImageView per whole stroke plus an optional partial one, and updateView
   * clears it before each rebuild.
   */
  LinearLayout strokesLayout;

  /**
   * US symbols force '.' as the decimal separator whatever the device locale. df prints at most
   * one fractional digit and drops a zero fraction. dfLessThanZero has no required integer digit
   * and is used only for values strictly between -1 and 1, so 0.5 prints as .5.
   */
  DecimalFormatSymbols otherSymbols =  new DecimalFormatSymbols(Locale.US);
  DecimalFormat df = new DecimalFormat("#.#", otherSymbols);
  DecimalFormat dfLessThanZero = new DecimalFormat(".#", otherSymbols);

  private String score;
  private String marks;
  /**
   * The stroke count may be fractional or negative. It is never read from attributes, only set
   * through setStrokes, and null leaves the stroke row untouched.
   */
  private Float strokes;

  public ScoreCardScoreTextView(Context context) {
    super(context);
    initView(context, null, 0, 0);
  }

  public ScoreCardScoreTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs, 0, 0);
  }

  public ScoreCardScoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs, defStyleAttr, 0);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public ScoreCardScoreTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context, attrs, defStyleAttr, defStyleRes);
  }

  private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    if (isInEditMode()) return;

    LayoutInflater.from(context).inflate(R.layout.view_score_card_score, this, true);
    scoreTextView = findViewById(R.id.scoreTextView);
    xValueTextView = findViewById(R.id.xValueTextView);
    strokesLayout = findViewById(R.id.strokesLayout);
    grossScoreTextLabel = findViewById(R.id.gross_score);
    netScoreTextLabel = findViewById(R.id.net_score);
    emptyCellTv = findViewById(R.id.empty_cell_view);
    grossTextLabel = findViewById(R.id.gross_tv);
    netTextLabel = findViewById(R.id.net_tv);

    TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ScoreCardScore, defStyleAttr, defStyleRes);
    score = t.getString(0);
    // Index 0 is read as the score and index 2 as the marks; index 1 of the styleable isn't read
    // here.
    marks = t.getString(2);
    t.recycle();
    updateView();
  }

  public void setScore(String score) {
    this.score = score;
    updateView();
  }

  public void setMarks(String marks) {
    this.marks = marks;
    updateView();
  }

  public void setStrokes(Float strokes) {
    this.strokes = strokes;
    updateView();
  }

  public void setScoreTextViewColor(int color) {
    scoreTextView.setTextColor(color);
  }

  private void updateView() {
    if (score != null) {
      scoreTextView.setText(score);
    }
    if (marks != null) {
      xValueTextView.setText(marks);
    }
    // Strokes Layout View
    if (strokes != null) {
      // The layout is cleared first so that repeated updates don't append to icons from an earlier
      // call.
      strokesLayout.removeAllViews();
      // Each whole stroke adds one icon, numbered from 1. For example, 2.5 adds icons 1 and 2 (3 >
      // 2.5 ends the loop), and setHalfCircle then adds the 0.5 part. A count of 0.5 adds no whole
      // icon, only the partial one.
      if (strokes > 0) {
        for (int i =1; i <= strokes; i++) {
          StrokesImageView strokesImageView = new StrokesImageView(getContext());
          strokesImageView.setBackGround(i);
          strokesLayout.addView(strokesImageView);
        }
      } else {
        // negative Strokes
        for (int i =-1; i >= strokes; i--) {
          StrokesImageView strokesImageView = new StrokesImageView(getContext());
          strokesImageView.setBackGround(i);
          strokesLayout.addView(strokesImageView);
        }
      }
      // Hole Circle Stokes
      setHalfCircle();
    }
  }

  /**
   * Hole half circle view for Strokes
   */
  private void setHalfCircle() {
    // intValue truncates toward zero, so the remainder keeps the sign of strokes: 2.5 gives 0.5
    // and -1.5 gives -0.5. This method is only called after strokes is known to be non-null.
    float decimal = strokes - strokes.intValue();
    // no value
    if (decimal == 0) {
      return;
    }
    StrokesImageView strokesImageView = new StrokesImageView(getContext());
    strokesImageView.setHalfCircle(decimal);
    strokesLayout.addView(strokesImageView);
  }

  /**
   * Show Gross/Net or Both Views
   * @param cScoreCardObject
   */
  public void upDateGrossOrNetView(ScoreCardObject cScoreCardObject) {
    // The visibility rules match the other score cells. Views are only switched to VISIBLE, a
    // scoring type that matches no case changes nothing, and a null one throws in the String
    // switch.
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
    // For these formats only the score labels above are revealed, and the empty cell and the
    // gross/net labels are left unchanged.
    if (format.equals("Scramble") ||
            format.equals("BestBall") ||
            format.equals("Individual")) {
      return;
    }

    switch (scoringType) {
      case "Gross" :
        emptyCellTv.setVisibility(View.VISIBLE);
        grossTextLabel.setVisibility(View.VISIBLE);
        break;
      case "Net" :
        emptyCellTv.setVisibility(View.VISIBLE);
        netTextLabel.setVisibility(View.VISIBLE);
        break;
      case "Gross And Net" :
        emptyCellTv.setVisibility(View.VISIBLE);
        grossTextLabel.setVisibility(View.VISIBLE);
        netTextLabel.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Update the gross or Net or both
   * @param context
   * @param holeObjects
   * @param cScoreCardObject
   * @param cScorecardTeamObject
   * @param sectionType
   * @param indexPath
   */
  // Format the Selected Round Scores
  public void updateGrossOrNetScores(Context context,
                             ArrayList<HoleObject> holeObjects,
                             ScoreCardObject cScoreCardObject,
                             ScorecardTeamObject cScorecardTeamObject,
                             final SectionType sectionType,
                             final int indexPath) {
    // indexPath is a position in holeObjects, not a hole number. The hole number at that position
    // decides whether a score exists, and nothing is filled for a hole with no entered score.
    if (!cScoreCardObject.scoreEnteredForRound((int)holeObjects.get(indexPath).getHoleNumber())) {
      return;
    }
    boolean grossNet = cScoreCardObject.getRoundObject().isGrossNet();
    ScorecardTeamObject scorecardTeamObject = cScorecardTeamObject;
    // When no team is passed, the section's attached object is used instead, and the cast throws
    // ClassCastException if it isn't a ScorecardTeamObject.
    if (scorecardTeamObject == null) {
      scorecardTeamObject = (ScorecardTeamObject)sectionType.object;
    }

    // A gross-and-net round fills all four labels. Otherwise only the pair matching the section is
    // filled, and the other pair keeps its earlier text.
    if (grossNet == true) {
      String netScoreValue = getFormattedValue(scorecardTeamObject.netScoreForRoundNumber(context, (int) holeObjects.get(indexPath).getHoleNumber()));
      netScoreTextLabel.setText(netScoreValue);

      String grossScoreValue = getFormattedValue(scorecardTeamObject.grossScoreForRoundNumber(context, (int) holeObjects.get(indexPath).getHoleNumber()));
      grossScoreTextLabel.setText(grossScoreValue);

      String netValue = getFormattedValue(scorecardTeamObject.netForRoundNumber(context, (int) holeObjects.get(indexPath).getHoleNumber()));
      netTextLabel.setText(netValue);

      String grossValue = getFormattedValue(scorecardTeamObject.grossForRoundNumber(context, (int) holeObjects.get(indexPath).getHoleNumber()));
      grossTextLabel.setText(grossValue);

    } else {
      // Any section type other than SectionTypesGross is treated as net.
      if (sectionType.type.equals(SectionType.sectionTypes.SectionTypesGross)) {
        String grossScoreValue = getFormattedValue(scorecardTeamObject.grossScoreForRoundNumber(context, (int) holeObjects.get(indexPath).getHoleNumber()));
        grossScoreTextLabel.setText(grossScoreValue);

        String grossValue = getFormattedValue(scorecardTeamObject.grossForRoundNumber(context, (int) holeObjects.get(indexPath).getHoleNumber()));
        grossTextLabel.setText(grossValue);

      } else {
        String netScoreValue = getFormattedValue(scorecardTeamObject.netScoreForRoundNumber(context, (int) holeObjects.get(indexPath).getHoleNumber()));
        netScoreTextLabel.setText(netScoreValue);

        String netValue = getFormattedValue(scorecardTeamObject.netForRoundNumber(context, (int) holeObjects.get(indexPath).getHoleNumber()));
        netTextLabel.setText(netValue);
      }
    }
  }

  private String getFormattedValue(float value) {
    // Zero returns "0" directly. Values strictly between -1 and 1 drop the leading zero, so 0.5
    // gives .5 and -0.5 gives -.5.
    if (value == 0.0) {
      return "0";
    } else if (value < 1 && value > -1) {
      return dfLessThanZero.format(value);
    } else {
      // Other values round to one decimal, so 4.56 gives 4.6 and 3.0 gives 3. The result is parsed
      // back into a BigDecimal and printed with toPlainString, so a value such as 10 stays 10
      // instead of taking exponent form after stripTrailingZeros.
      return new BigDecimal(df.format(value)).stripTrailingZeros().toPlainString();
    }
  }
}

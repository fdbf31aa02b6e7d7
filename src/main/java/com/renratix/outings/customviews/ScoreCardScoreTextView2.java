/*
 * A scorecard cell that inflates a layout with a score text, a marks text, two stroke-mark images
 * and several gross/net labels, then keeps them in step with three fields. Score, marks and
 * strokes are first read from XML attributes, and later set through setters; each setter stores
 * its value and calls updateView, which pushes all three into the child views. Callers use
 * upDateGrossOrNetView to decide which gross/net labels appear for a round, and then
 * updateGrossOrNetScores to fill those labels with one hole's figures from a team object.
 */
package com.renratix.outings.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.SectionType;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.objects.ScorecardTeamObject;

import java.util.ArrayList;

public class ScoreCardScoreTextView2 extends RelativeLayout {

    TextView scoreTextView, xValueTextView, grossScoreTextLabel, netScoreTextLabel;
    TextView emptyCellTv, grossTextLabel, netTextLabel;
    ImageView markOneImageView, markTwoImageView;
    private String score;
    private String marks;
    /**
     * Boxed, but updateView unboxes it for its comparisons, so passing null to setStrokes throws a
     * NullPointerException.
     */
    private Integer strokes;


    public ScoreCardScoreTextView2(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public ScoreCardScoreTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public ScoreCardScoreTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScoreCardScoreTextView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Returning here skips inflation, so every child view field stays null in edit mode, and
        // any setter or update method called then would throw.
        if (isInEditMode()) {
            return;
        }
        // Attaching to this view as root makes the inflated children its own children, which is
        // what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_score_card_score_2, this, true);

        scoreTextView = (TextView) findViewById(R.id.scoreTextView);
        xValueTextView = (TextView) findViewById(R.id.xValueTextView);

        markOneImageView = (ImageView) findViewById(R.id.markOneImageView);
        markTwoImageView = (ImageView) findViewById(R.id.markTwoImageView);

        grossScoreTextLabel = (TextView) findViewById(R.id.gross_score);
        netScoreTextLabel = (TextView) findViewById(R.id.net_score);
        emptyCellTv = (TextView) findViewById(R.id.empty_cell_view);
        grossTextLabel = (TextView) findViewById(R.id.gross_tv);
        netTextLabel = (TextView) findViewById(R.id.net_tv);

        // The values are read by position in the ScoreCardScore styleable array: 0 is score, 1 is
        // strokes (default 0), and 2 is marks.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScoreCardScore, defStyleAttr, defStyleRes);
        score = a.getString(0);
        marks = a.getString(2);
        strokes = a.getInteger(1, 0);
        // Recycling must come after the last read, because a recycled TypedArray can't be read
        // again.
        a.recycle();
        updateView();
    }



    public void setScore(String value) {
        score = value;
        updateView();
    }

    public void setMarks(String value) {
        marks = value;
        updateView();
    }

    public void setStrokes(Integer value) {
        strokes = value;
        updateView();
    }

    public void setScoreTextViewColor(int color){
        scoreTextView.setTextColor(color);
    }

    /**
     * A null score or marks leaves the old text in place. Strokes of 0 hide both marks, 1 shows
     * only the first, and 2 or more show both; INVISIBLE still keeps their space in the layout.
     */
    private void updateView() {
        if (score != null) {
            scoreTextView.setText(score);
        }

        if (marks != null) {
            xValueTextView.setText(marks);
        }

        markOneImageView.setVisibility(strokes > 0 ? VISIBLE : INVISIBLE);
        markTwoImageView.setVisibility(strokes > 1 ? VISIBLE : INVISIBLE);
    }

    /**
     * Only exact matches of the scoring-type strings have an effect, and any other value changes
     * nothing. The method only ever makes labels visible and never hides them.
     */
    public void upDateGrossOrNetView(ScoreCardObject scorecardObject){
        String scoringType = scorecardObject.getRoundObject().getScoringType();
        switch (scoringType){
            case "Gross":
                grossScoreTextLabel.setVisibility(VISIBLE);
                break;
            case "Net":
                netScoreTextLabel.setVisibility(VISIBLE);
                break;
            case "Gross And Net":
                grossScoreTextLabel.setVisibility(VISIBLE);
                netScoreTextLabel.setVisibility(VISIBLE);
                break;
        }
        String scoringFormat = scorecardObject.getRoundObject().getScoringFormat().getName();
        // Any format other than these three counts as a team game and also reveals the empty cell
        // and the total labels.
        if(!scoringFormat.equals("Scramble") && !scoringFormat.equals("BestBall") &&
                !scoringFormat.equals("Individual")){
            /**
             * If it is a team game then we have a extra gross/net labels along with empty
             * cell to show the totals.
             */
            switch (scoringType){
                case "Gross":
                    emptyCellTv.setVisibility(VISIBLE);
                    grossTextLabel.setVisibility(VISIBLE);
                    break;
                case "Net":
                    emptyCellTv.setVisibility(VISIBLE);
                    netTextLabel.setVisibility(VISIBLE);
                    break;
                case "Gross And Net":
                    emptyCellTv.setVisibility(VISIBLE);
                     grossTextLabel.setVisibility(VISIBLE);
                    netTextLabel.setVisibility(VISIBLE);
                    break;
            }
        }
    }

    /**
     * Labels are only written when a score exists for the hole at position; otherwise they keep
     * their earlier text. position must be a valid index into holeObjects, and type.object must be
     * a ScorecardTeamObject, or the cast fails.
     */
    public void updateGrossOrNetScores(Context context, ArrayList<HoleObject> holeObjects,
                                       ScoreCardObject scorecardObject,
                                       SectionType type, int position){

        if(scorecardObject.scoreEnteredForRound((int) holeObjects.get(position).getHoleNumber())){
            // With gross-and-net scoring all four labels are filled, whatever the section type is.
            // Otherwise the section type picks either the gross pair or the net pair.
            if(scorecardObject.getRoundObject().isGrossNet()){
                /**
                 * If there is gross and net scoring then we fill all labels with the
                 * figures from the respective types.
                 */
                ScorecardTeamObject scorecardTeamObject = (ScorecardTeamObject) type.object;
                String text = String.format("%d",(int) scorecardTeamObject.netScoreForRoundNumber(context,
                        (int) holeObjects.get(position).getHoleNumber()));
                netScoreTextLabel.setText(text);
                text = String.format("%d",(int) scorecardTeamObject.grossScoreForRoundNumber(context,
                        (int) holeObjects.get(position).getHoleNumber()));
                grossScoreTextLabel.setText(text);
                text = String.format("%d",(int) scorecardTeamObject.netForRoundNumber(context,
                        (int) holeObjects.get(position).getHoleNumber()));
                netTextLabel.setText(text);
                text = String.format("%d",(int) scorecardTeamObject.grossForRoundNumber(context,
                        (int) holeObjects.get(position).getHoleNumber()));
                grossTextLabel.setText(text);

            }else{
                // Every section type other than SectionTypesGross falls through to the net branch.
                if(type.type.equals(SectionType.sectionTypes.SectionTypesGross)){
                    ScorecardTeamObject scorecardTeamObject = (ScorecardTeamObject) type.object;
                    String text = String.format("%d",(int) scorecardTeamObject.grossScoreForRoundNumber(context,
                            (int) holeObjects.get(position).getHoleNumber()));
                    grossScoreTextLabel.setText(text);
                    text = String.format("%d",(int) scorecardTeamObject.grossForRoundNumber(context,
                            (int) holeObjects.get(position).getHoleNumber()));
                    grossTextLabel.setText(text);
                }else{
                    ScorecardTeamObject scorecardTeamObject = (ScorecardTeamObject) type.object;
                    String text = String.format("%d",(int) scorecardTeamObject.netScoreForRoundNumber(context,
                            (int) holeObjects.get(position).getHoleNumber()));
                    netScoreTextLabel.setText(text);
                    text = String.format("%d",(int) scorecardTeamObject.netForRoundNumber(context,
                            (int) holeObjects.get(position).getHoleNumber()));
                    netTextLabel.setText(text);
                }
            }
        }



    }

}

/*
 * Lists one scoring row per player for the selected hole, pairing each player with the ScoreObject
 * in a shared list that has the same email. Binding shows the stored score, prefills the hole's
 * par for the player's tee box when an unsubmitted score is still 0, and draws the player's
 * strokes as images. Plus and minus buttons change the score text, and each holder's TextWatcher
 * turns a text change into a ScoreObject write, a dirty flag and a scoreAdded callback. The
 * watcher reaches rows through the RecyclerView captured in onCreateViewHolder, which always runs
 * before any watcher exists.
 */
package com.renratix.outings.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.StrokesImageView;
import com.renratix.outings.interfaces.ScoreAddedCallBack;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.ScoreObject;
import com.renratix.outings.objects.TeeBoxObject;

import java.util.ArrayList;

public class PlayersScoreRecyclerAdapter extends RecyclerView.Adapter<PlayersScoreRecyclerAdapter.ViewHolder> {

    private ArrayList<PlayerObject> playersList;
    private ArrayList<ScoreObject> scoresArray;
    private String holeNumber;
    ScoreAddedCallBack mListener;
    /**
     * Set to true by any recorded text change, including button presses. The owner reads it
     * through getScoreStatus and clears it through setScoreStatus.
     */
    boolean scoreDirty = false;
    HoleObject currentSelectedHole;
    /**
     * Taken from the parent passed to onCreateViewHolder; the watcher uses its layout manager to
     * find a row's view by position.
     */
    RecyclerView mRecyclerView;

    /*
    * if scoring option for the team is on
    * make the score view and its buttons invisible
    *
    * */

    boolean teamScoringOn = true;

    public PlayersScoreRecyclerAdapter(ArrayList<PlayerObject> playersList, ArrayList<ScoreObject> scoresArray, String holeNumber, ScoreAddedCallBack mListener, boolean teamScoringOn, HoleObject hole) {
        this.playersList = playersList;
        this.scoresArray = scoresArray;
        this.holeNumber = holeNumber;
        this.mListener = mListener;
        this.teamScoringOn = teamScoringOn;
        this.currentSelectedHole = hole;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_add_score_row, parent, false);

        ScoreEditTextListener scoreEditTextListener = new ScoreEditTextListener();

        ViewHolder vh = new ViewHolder(v, scoreEditTextListener);
        mRecyclerView = (RecyclerView) parent;
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.nameTextView.setText(playersList.get(position).getName());
        ScoreObject playerScore = getScore(playersList.get(position));

        // Detached first so that a recycled holder's watcher, still aimed at its previous
        // position, does not receive the text set for this row.
        holder.scoreTextView.removeTextChangedListener(holder.scoreEditTextListener);
        if(playerScore!=null){
            holder.scoreTextView.setText(playerScore.getScoreAsString());
        } else {
            holder.scoreTextView.setText("");
        }

        // Par is prefilled only when the score is not yet submitted and still reads 0. For
        // example, if the hole is par 4 for the player's tee box, the field shows 4 and the
        // ScoreObject's score becomes 4. A submitted 0 stays 0.
        if(playerScore!=null && !playerScore.getIsScoreSubmitted()){

            if(playerScore.getScoreAsString().equals("0")) {
                holder.scoreTextView.setText(getHoleParForPlayer(playersList.get(position)));
                // The text just set is always an integer string from getHoleParForPlayer, so the
                // parse succeeds. The ScoreObject it goes to is the one found above, so it is not
                // null here.
                setInitialParValue(Integer.valueOf(holder.scoreTextView.getText().toString()), position);
            }
        }

        holder.scoreEditTextListener.updatePosition(holder.getAdapterPosition());
        holder.strokesLayout.removeAllViews();
        if(playerScore!=null){
            holder.setStrokes(playerScore.getStrokes());
        }

        if(teamScoringOn){
            holder.scoreTextView.setVisibility(View.INVISIBLE);
            holder.incrementScore.setVisibility(View.INVISIBLE);
            holder.decrementScore.setVisibility(View.INVISIBLE);
        }

        // Added after the text is set, so the text set during bind,
        // including the par prefill, does not mark the score dirty.
        holder.scoreTextView.addTextChangedListener(holder.scoreEditTextListener);
    }

    @Override
    public int getItemCount() {
        return playersList.size();
    }

    /**
     * Returns the first entry whose player email equals the player's, or null when none matches.
     * This linear scan runs on every bind and every recorded text change.
     */
    private ScoreObject getScore(PlayerObject player) {
        for(ScoreObject scoreObject : scoresArray){
            if(scoreObject.getPlayerEmail().equals(player.getEmail())){
                return scoreObject;
            }
        }

        return null;
    }

    public boolean getScoreStatus() {
        return scoreDirty;
    }

    public void setScoreStatus(boolean scoreStatus) {
        this.scoreDirty = scoreStatus;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ScoreEditTextListener scoreEditTextListener;
        @InjectView(R.id.mainLinearLayout)
        RelativeLayout mainLinearLayout;

        @InjectView(R.id.nameTextView)
        TextView nameTextView;

        @InjectView(R.id.score_value)
        TextView scoreTextView;

        @InjectView(R.id.increment_score)
        ImageButton incrementScore;

        @InjectView(R.id.decrement_score)
        ImageButton decrementScore;

        @InjectView(R.id.strokesLayout)
        LinearLayout strokesLayout;

        public ViewHolder(View v, ScoreEditTextListener scoreEditTextListener) {
            super(v);
            ButterKnife.inject(this, v);
            this.scoreEditTextListener = scoreEditTextListener;

            // An empty field counts as 0, so the first press shows 1. The new text reaches the
            // row's watcher just like typed text, which records it and marks the score dirty.
            incrementScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String score = scoreTextView.getText().toString();
                    if(score.equals(""))
                        score = "0";

                    int mScore = Integer.valueOf(score)+1;
                    scoreTextView.setText(""+mScore);
                    scoreTextView.setVisibility(View.VISIBLE);
                }
            });

            decrementScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String score = scoreTextView.getText().toString();
                    if(score.equals(""))
                        score = "0";

                    int mScore = Integer.valueOf(score)-1;
                    // The score never goes below 0 through this button: at 0, or on an empty
                    // field, the press leaves the text unchanged.
                    if(mScore >= 0)
                        scoreTextView.setText(""+mScore);

                    scoreTextView.setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * Adds one image per whole stroke, numbered 1, 2, ... for positive counts and -1, -2, ...
         * for negative ones, then a half circle for any fraction. For 2.5 that gives images 1 and
         * 2 plus a 0.5 half circle; for -1.5, image -1 plus a -0.5 half circle; for 0, nothing.
         */
        public void setStrokes(Float strokes) {
            if(strokes==null)
                return;

            if(strokes>0) {
                for (int i = 1; i <= strokes; i++) {
                    StrokesImageView strokesImageView = new StrokesImageView(GoClub.getAppContext());
                    strokesImageView.setBackGround(i);
                    strokesLayout.addView(strokesImageView);
                }
            }
            else{
                for (int i = -1; i >= strokes; i--) {
                    StrokesImageView strokesImageView = new StrokesImageView(GoClub.getAppContext());
                    strokesImageView.setBackGround(i);
                    strokesLayout.addView(strokesImageView);
                }
            }

            setHalfCircle(strokes);

        }

        private void setHalfCircle(Float s) {
            float stokes = s - s.intValue();
            if(stokes!=0){
                StrokesImageView strokesImageView = new StrokesImageView(GoClub.getAppContext());
                strokesImageView.setHalfCircle(stokes);
                strokesLayout.addView(strokesImageView);
            }
        }
    }

    private class ScoreEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The row is looked up by adapter position through the layout manager. When no view is
            // laid out at that position, the edit is not recorded at all.
            View view = mRecyclerView.getLayoutManager().findViewByPosition(position);
            if(view!=null) {
                TextView scoreTextView = (TextView) view.findViewById(R.id.score_value);
                scoreTextView.setTextColor(Color.parseColor("#2F4294"));
                scoreDirty = true;
                // The callback runs before the new score is written below, so code reading the
                // ScoreObject inside scoreAdded still sees the previous value.
                mListener.scoreAdded();
                ScoreObject scoreObject = getScore(playersList.get(position));
                if(scoreObject == null)
                    return;
                try {
                    scoreObject.setScore(Integer.parseInt(s.toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    scoreObject.setScore(0);
                }

            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Reads the selected hole's par for the player's tee box id. Any exception, such as a player
     * without a tee box or no selected hole, yields 0.
     */
    private String getHoleParForPlayer(PlayerObject playerObject) {
        String scoreText = "0";
        try {
            TeeBoxObject box = new TeeBoxObject();
            box = playerObject.getTeeBox();
            int tmpScore = currentSelectedHole.parForTeeBox(box.getId());
            scoreText = tmpScore + "";

        } catch (Exception e) {
            scoreText = "0";
        }
        return scoreText;
    }

    /**
     * Writes the prefilled par into the player's ScoreObject without going through the watcher, so
     * it neither sets the dirty flag nor calls scoreAdded.
     */
    private void setInitialParValue(Integer initialPar, int position) {
        ScoreObject scoreObject = getScore(playersList.get(position));
        try {
            scoreObject.setScore(initialPar);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            scoreObject.setScore(0);
        }
    }

}

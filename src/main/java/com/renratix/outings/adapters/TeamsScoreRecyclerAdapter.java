/*
 * Shows one row per scorecard team on the current hole, with the team name, an editable score with
 * plus and minus buttons, and stroke markers. A team's score is read from its first player's
 * ScoreObject, found by email in scoresArray. Any change to the score text is written to every
 * team member's ScoreObject, and then the PlayersScoreRecyclerAdapter passed in is refreshed.
 * onBindViewHolder detaches each holder's ScoreEditTextListener while it sets text, so only typed
 * edits and button presses set scoreDirty.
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
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.ScoreObject;
import com.renratix.outings.objects.ScorecardTeamObject;
import com.renratix.outings.objects.TeeBoxObject;

import java.util.ArrayList;

public class TeamsScoreRecyclerAdapter extends RecyclerView.Adapter<TeamsScoreRecyclerAdapter.ViewHolder> {

    private ArrayList<ScorecardTeamObject> teamsList;
    /**
     * Shared with the caller; its ScoreObjects are changed in place when scores are edited or
     * defaulted to par.
     */
    private ArrayList<ScoreObject> scoresArray;
    HoleObject currentSelectedHole;
    /**
     * Taken from the parent in onCreateViewHolder; the text watcher needs it to find the edited
     * row's view.
     */
    RecyclerView mRecyclerView;

    /**
     * Told to notifyDataSetChanged after each score text change so it redraws the updated
     * ScoreObjects.
     */
    PlayersScoreRecyclerAdapter mListener;

    /**
     * Becomes true on any score text change made while a watcher is attached; only setScoreStatus
     * clears it.
     */
    boolean scoreDirty = false;

    public static class ViewHolder extends RecyclerView.ViewHolder {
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
        public ScoreEditTextListener scoreEditTextListener;

        public ViewHolder(View itemView, ScoreEditTextListener listener) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            this.scoreEditTextListener = listener;

            // Empty text counts as 0, so a tap turns "" into "1" and "4" into "5"; the new text
            // fires the attached watcher like a typed edit.
            incrementScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String number = scoreTextView.getText().toString();
                    if (number.equals("")) {
                        number = "0";
                    }
                    int score = Integer.valueOf(number);
                    score++;
                    scoreTextView.setText(score + "");

                }
            });

            decrementScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String number = scoreTextView.getText().toString();
                    if (number.equals("")) {
                        number = "0";
                    }
                    int score = Integer.valueOf(number);

                    // Scores stop at zero: "1" becomes "0", and a tap at "0" leaves the text and
                    // the scores unchanged.
                    if (score - 1 >= 0) {
                        score--;
                        scoreTextView.setText(score + "");
                    }
                }
            });
        }

        /**
         * Rebuilds the stroke markers: one marker per whole stroke, numbered 1, 2, … for positive
         * values or -1, -2, … for negative ones, then a half marker for any fraction. For 2.5 it
         * adds markers 1 and 2, then 0.5; for -1.5 it adds -1, then -0.5. Zero adds nothing, and
         * null only clears the layout.
         */
        public void setStrokes(Float strokes) {
            strokesLayout.removeAllViews();
            if (strokes != null) {
                if (strokes > 0) {
                    for (int i = 1; i <= strokes; i++) {
                        StrokesImageView strokesImageView = new StrokesImageView(GoClub.getAppContext());
                        strokesImageView.setBackGround(i);
                        strokesLayout.addView(strokesImageView);
                    }
                } else {
                    for (int i = -1; i >= strokes; i--) {
                        StrokesImageView strokesImageView = new StrokesImageView(GoClub.getAppContext());
                        strokesImageView.setBackGround(i);
                        strokesLayout.addView(strokesImageView);
                    }
                }
                setHalfCircle(strokes);
            }
        }

        private void setHalfCircle(Float strokes) {
            // intValue truncates toward zero, so the fraction keeps the sign of strokes: 2.5 gives
            // 0.5 and -1.5 gives -0.5.
            float pointFive = strokes - strokes.intValue();
            if (pointFive != 0) {
                StrokesImageView halfCircleImageView = new StrokesImageView(GoClub.getAppContext());
                halfCircleImageView.setHalfCircle(pointFive);
                strokesLayout.addView(halfCircleImageView);
            }

        }
    }

    public TeamsScoreRecyclerAdapter(ArrayList<ScorecardTeamObject> teamsList, ArrayList<ScoreObject> scoresArray, PlayersScoreRecyclerAdapter mListener, HoleObject currentSelectedHole) {
        this.teamsList = teamsList;
        this.scoresArray = scoresArray;
        this.mListener = mListener;
        this.currentSelectedHole = currentSelectedHole;
    }

    @Override
    public TeamsScoreRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_add_score_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView, new ScoreEditTextListener());
        mRecyclerView = (RecyclerView) parent;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TeamsScoreRecyclerAdapter.ViewHolder holder, int position) {
        holder.nameTextView.setText(teamsList.get(position).getName());
        // Detached before any setText here, so binding neither marks the score dirty nor writes
        // the displayed value to every member's score.
        holder.scoreTextView.removeTextChangedListener(holder.scoreEditTextListener);

        // The first player's score stands for the whole team, so each team needs at least one
        // player.
        ScoreObject score = getScore(teamsList.get(position).getPlayers().get(0));
        if (score != null) {
            holder.scoreTextView.setText(score.getScoreAsString());
        }

        // Until the score is submitted, an unscored (0) field shows the hole par for the first
        // player's tee box, and that par is stored as every team member's score.
        if (score != null && !score.getIsScoreSubmitted() && score.getScoreAsString().equals("0")) {
            holder.scoreTextView.setText(getHoleParForPlayer(teamsList.get(position).getPlayers().get(0)));
            // The par text is parsed back and stored for each team member; a failed par lookup
            // yields "0", which still parses.
            this.setInitialParValue(Integer.valueOf(holder.scoreTextView.getText().toString()), position);
        }

        holder.scoreTextView.addTextChangedListener(holder.scoreEditTextListener);
        // Points the reattached watcher at this row, so its edits go to this team.
        holder.scoreEditTextListener.updatePosition(holder.getAdapterPosition());

        if (score!=null){
            holder.setStrokes(score.getStrokes());
        }
    }

    /**
     * Linear scan that returns the first score whose player email equals the player's, or null
     * when none matches.
     */
    private ScoreObject getScore(PlayerObject player) {
        for (ScoreObject score: scoresArray) {
            if (score.getPlayerEmail().equals(player.getEmail())) {
                return score;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return teamsList.size();
    }

    private class ScoreEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //Changing the color
            View view = mRecyclerView.getLayoutManager().findViewByPosition(position);
            TextView score_value = (TextView) view.findViewById(R.id.score_value);
            score_value.setTextColor(Color.parseColor("#2F4294"));
            scoreDirty = true;

            for (int i = 0; i < 1; i++) {

                ScoreObject score = null;
                ArrayList<PlayerObject> teamPlayers = teamsList.get(position).getPlayers();

                for (int j = 0; j < teamPlayers.size(); j++) {
                    score = getScore(teamPlayers.get(j));
                    try {
                        // Text that is not a whole number, such as the empty text left after
                        // clearing the field, is stored as 0 for every team member.
                        score.setScore(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        score.setScore(0);
                    }
                }
            }
            mListener.notifyDataSetChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public boolean getScoreStatus() {
        return scoreDirty;
    }

    public void setScoreStatus(boolean isDirty) {
        this.scoreDirty = isDirty;
    }

    /**
     * Looks up the hole par for the player's tee box id; any exception during the lookup returns
     * "0" instead, which the caller then stores as the score.
     */
    private String getHoleParForPlayer(PlayerObject player) {
        try {
            TeeBoxObject teeBox = new TeeBoxObject();
            teeBox = player.getTeeBox();
            return currentSelectedHole.parForTeeBox(teeBox.getId()) + "";
        } catch (Exception e) {
            return "0";
        }
    }

    private void setInitialParValue(Integer score, int position) {
        // The outer loop runs once; it writes the same par value to each team player's score, as
        // the watcher does for edits.
        for (int i = 0; i < 1; i++) {
            ScoreObject scoreObject = null;
            ArrayList<PlayerObject> teamPlayers = teamsList.get(position).getPlayers();

            for (int j = 0; j < teamPlayers.size(); j++) {
                scoreObject = getScore(teamPlayers.get(j));
                try {
                    scoreObject.setScore(score);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    scoreObject.setScore(0);
                }
            }
        }
    }
}

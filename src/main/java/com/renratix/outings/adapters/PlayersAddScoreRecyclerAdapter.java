/*
 * Shows one editable row per player for a single hole, with the player's name and two fields
 * filled from a ScoreObject. That ScoreObject comes from a shared map, keyed by email plus "_"
 * plus the hole number. onCreateViewHolder gives each holder its own pair of TextWatchers, and
 * onBindViewHolder detaches them, fills the fields, reattaches them and points them at the bound
 * position. Typing in the score field then parses the text and writes it straight into the mapped
 * ScoreObject, so the caller sees each edit through the map it passed in.
 */
package com.renratix.outings.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.ScoreObject;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayersAddScoreRecyclerAdapter extends RecyclerView.Adapter<PlayersAddScoreRecyclerAdapter.ViewHolder> {

    private ArrayList<PlayerObject> playersList;
    /**
     * Shared with the caller and written in place by the score listener. It must hold an entry for
     * every listed player on this hole, since bind and the listener use the lookup result without
     * a null check.
     */
    private HashMap<String, ScoreObject> playersScoreHash;
    private String holeNumber;
    public PlayersAddScoreRecyclerAdapter(ArrayList<PlayerObject> playersList, HashMap<String, ScoreObject> playersScoreHash, String holeNumber){
        this.playersList = playersList;
        this.playersScoreHash = playersScoreHash;
        this.holeNumber = holeNumber;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_score_dialog_player, parent, false);

        // Fresh listeners per holder, so each row's watchers carry their own position instead of
        // sharing one.
        ScoreEditTextListener scoreEditTextListener = new ScoreEditTextListener();
        MarksEditTextListener marksEditTextListener = new MarksEditTextListener();

        ViewHolder vh = new ViewHolder(v,scoreEditTextListener,marksEditTextListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.nameTextView.setText(playersList.get(position).getName());
        // A recycled holder still has its listeners, pointed at the row it showed before; they are
        // taken off so the text set below does not overwrite that row's score.
        holder.marksTextView.removeTextChangedListener(holder.marksEditTextListener);
        holder.scoreTextView.removeTextChangedListener(holder.scoreEditTextListener);
        holder.marksTextView.setText(getScoreHash(playersList.get(position)).toString());
        holder.scoreTextView.setText(getScoreHash(playersList.get(position)).getScoreAsString());
        // Added after the text is set, so the text set during bind does not reach the listeners.
        holder.marksTextView.addTextChangedListener(holder.marksEditTextListener);
        holder.scoreTextView.addTextChangedListener(holder.scoreEditTextListener);
        // Positions are set once the listeners are back on, before any user edit can arrive, so
        // the next keystroke writes to the player this row now shows.
        holder.scoreEditTextListener.updatePosition(holder.getAdapterPosition());
        holder.marksEditTextListener.updatePosition(holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return playersList.size();
    }

    /**
     * Builds the key from the player's email and the hole number, so a player with email E on hole
     * 7 gives the key E_7. Returns null when the map has no such key.
     */
    private ScoreObject getScoreHash(PlayerObject player){

        String key = player.getEmail() + "_" + holeNumber;
        ScoreObject scoreObject = playersScoreHash.get(key);
        return scoreObject;
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {

        public MarksEditTextListener marksEditTextListener;
        public ScoreEditTextListener scoreEditTextListener;
        @InjectView(R.id.mainLinearLayout)
        RelativeLayout mainLinearLayout;
        @InjectView(R.id.nameTextView)
        TextView nameTextView;
        @InjectView(R.id.scoreTextView)
        EditText scoreTextView;
        @InjectView(R.id.marksTextView)
        EditText marksTextView;
        public ViewHolder(View v, ScoreEditTextListener scoreEditTextListener, MarksEditTextListener marksEditTextListener) {
            super(v);
            ButterKnife.inject(this, v);
            this.scoreEditTextListener = scoreEditTextListener;
            this.marksEditTextListener = marksEditTextListener;
        }


    }
    private class ScoreEditTextListener implements TextWatcher{
        private int position;

        public void updatePosition(int position){
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
                ScoreObject scoreObject = getScoreHash(playersList.get(position));
                try {
                    // Text that is not a whole number, including a field emptied by deleting every
                    // digit, is stored as score 0. For example, typing 5 stores 5 and clearing the
                    // field stores 0.
                    scoreObject.setScore(Integer.parseInt(s.toString()));
                }catch (NumberFormatException e){
                    e.printStackTrace();
                    scoreObject.setScore(0);
                }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class MarksEditTextListener implements TextWatcher{
        private int position;

        public void updatePosition(int position){
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ScoreObject scoreObject = getScoreHash(playersList.get(position));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}

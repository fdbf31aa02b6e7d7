/*
 * Fills a list with one row per player of a score card, showing the player's name and total score.
 * The constructor hands the card's player list both to ArrayAdapter, which takes its row count
 * from it, and to the items field that getView reads. getView inflates a row only when no recycled
 * view is given and otherwise reuses the holder stored in the view's tag, then rebinds name and
 * score for the position.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.renratix.outings.R;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.ScoreCardObject;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public class PlayersWinnerAdapter extends ArrayAdapter {


    private Activity activity;
    private int heighestScore;
    private ScoreCardObject currentScore;
    private int holeNumber;
    private ArrayList<PlayerObject> items;

    public PlayersWinnerAdapter(Activity concreteActivity, ScoreCardObject card) {
        super(concreteActivity, R.layout.players_winner_list_topcell, card.getPlayersArray());
        this.activity = concreteActivity;
        this.currentScore = card;
        this.items = card.getPlayersArray();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are cached in a holder kept as the view's tag; a reused row gets them back from
        // that tag instead of searching the layout again.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.players_winner_list_topcell, parent, false);
            holder = new ViewHolder();
            holder.playerName = (AutofitTextView) convertView
                    .findViewById(R.id.player_name);
            holder.score = (EditText) convertView
                    .findViewById(R.id.player_score);
            holder.lineView = convertView.findViewById(R.id.view3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String name = items.get(position).getMember().getName();
        String local = items.get(position).getMember().getLocal();
        String displayText = "";

        // The name is shown only if it is non-empty and local is neither null nor the text "null"
        // in any case; otherwise displayText stays empty and the name field is blanked, which also
        // clears text left over from a recycled row.
        if ((name.length() > 0) && (local != null)
                && !local.equalsIgnoreCase("null")) {
            displayText = "<font color=#000000>" + name + "</font> <font color=#C3C3C5></font>";
        }
        holder.playerName.setText(Html.fromHtml(displayText));
        // The score card computes the player's total, and concatenating it with "" turns the
        // number into text for the field.
        String score = "" +  currentScore.totalScoreForPlayer((PlayerObject) currentScore.getPlayers().get(position));
        holder.score.setText(score);

        // Only rows before the last set the divider visible. The last row hides it.
        if (position != (items.size() - 1))
            holder.lineView.setVisibility(View.VISIBLE);
        else
            holder.lineView.setVisibility(View.GONE);

        return convertView;
    }

    private class ViewHolder {
        AutofitTextView playerName;
        EditText score;
        View lineView;

    }

}

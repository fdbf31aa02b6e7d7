/*
 * Shows a read-only row per player, in list order, with the name, local and ghin values from the
 * player's member record. Holders only cache their views, so binding is three setText calls and
 * nothing is written back.
 */
package com.renratix.outings.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.objects.PlayerObject;

import java.util.ArrayList;

public class PlayersSettingsRecyclerAdapter extends RecyclerView.Adapter<PlayersSettingsRecyclerAdapter.ViewHolder> {

    /**
     * Read at bind time and for the item count. Each entry must have a non-null member, since bind
     * calls getMember on it without a check.
     */
    private ArrayList<PlayerObject> playersList;

    public PlayersSettingsRecyclerAdapter(ArrayList<PlayerObject> playersList){
        this.playersList = playersList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_settings_dialog_player, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The name comes from the member record, while the other player adapters here call getName
        // on the player itself.
        holder.nameTextView.setText(playersList.get(position).getMember().getName());
        holder.localTextView.setText(playersList.get(position).getMember().getLocal());
        holder.ghinTextView.setText(playersList.get(position).getMember().getGhin());


    }

    @Override
    public int getItemCount() {
        return playersList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.mainLinearLayout)
        RelativeLayout mainLinearLayout;
        @InjectView(R.id.nameTextView)
        TextView nameTextView;
        @InjectView(R.id.ghinTextView)
        TextView ghinTextView;
        @InjectView(R.id.localTextView)
        TextView localTextView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }

    }
}

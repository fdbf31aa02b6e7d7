/*
 * Shows a RecyclerView list of player names with one extra footer row after the last entry, and a
 * tap on that footer calls the listener's addMorePlayers. getItemCount adds one row for the
 * footer, and getItemViewType marks the position equal to the data size as FOOTER_VIEW.
 * onCreateViewHolder inflates the footer or the name layout for that type, and onBindViewHolder
 * writes a name only into name rows. The data list and the listener come from the constructor and
 * are shared by all rows.
 */
package com.renratix.outings.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.AddMorePlayersOnClickListener;
import com.renratix.outings.objects.GuestObject;
import com.renratix.outings.objects.TeeTimesMemberObject;

import java.util.ArrayList;

public class KonnectSelectedBookingMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    AddMorePlayersOnClickListener mListener;
    /**
     * Entries are TeeTimesMemberObject or GuestObject. The constructor replaces this empty list
     * with the caller's list without copying it.
     */
    ArrayList<Object> data = new ArrayList<>();

    public KonnectSelectedBookingMembersAdapter(ArrayList<Object> data, AddMorePlayersOnClickListener listener) {
        this.data = data;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == FOOTER_VIEW) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.list_item_footer, viewGroup, false);
            return new FooterViewHolder(itemView);
        }

        View itemView = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.list_item_normal, viewGroup, false);
        return new NormalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {
            if (holder instanceof NormalViewHolder) {
                NormalViewHolder mHolder = (NormalViewHolder)holder;
                // Anything that is not a TeeTimesMemberObject is cast to GuestObject. An exception
                // while binding is printed and not rethrown.
                if (data.get(position) instanceof TeeTimesMemberObject) {
                    TeeTimesMemberObject object = (TeeTimesMemberObject)data.get(position);
                    mHolder.playerNames.setText(object.getName());
                } else {
                    GuestObject object = (GuestObject)data.get(position);
                    mHolder.playerNames.setText(object.getName());
                }
            } else if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder)holder;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Three entries give four rows: positions 0 to 2 hold names and 3 holds the footer. An
        // empty list still gives one row, the footer alone.
        if (data == null) return 0;
        else if (data.size() == 0) return 1;

        return data.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == data.size())  return FOOTER_VIEW;

        // Other positions get the default type 0, which differs from FOOTER_VIEW.
        return super.getItemViewType(position);
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.playerNames) TextView playerNames;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindView(int pos) {

        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.addMorePlayers) TextView addMorePlayers;

        public FooterViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // The whole footer row is clickable. This inner class reaches the adapter's mListener
            // when the click happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.addMorePlayers();
                }
            });

        }
    }

    private static final int FOOTER_VIEW = 1;
}

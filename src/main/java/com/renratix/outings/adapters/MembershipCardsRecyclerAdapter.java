/*
 * Shows a RecyclerView of MemberShipExtraFields, each row pairing a title label with its value.
 * onCreateViewHolder inflates a row and binds its views once through the holder. onBindViewHolder
 * then writes the item at the given position into that holder, so a row the RecyclerView recycles
 * only has its two texts replaced.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.objects.MemberShipExtraFields;

import java.util.ArrayList;

public class MembershipCardsRecyclerAdapter extends RecyclerView.Adapter<MembershipCardsRecyclerAdapter.ViewHolder>{

    private Context mContext ;
    private ArrayList<MemberShipExtraFields> extraFields;

    public MembershipCardsRecyclerAdapter(Context context, ArrayList<MemberShipExtraFields> extraFields){
        this.mContext = context;
        this.extraFields = extraFields ;
    }

    @Override
    public int getItemCount() {
        return extraFields.size();
    }

    @Override
    public MembershipCardsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with the parent's context and attachToRoot false, because the
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_membership_card_view,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MembershipCardsRecyclerAdapter.ViewHolder viewHolder, int i) {
        MemberShipExtraFields extraField = extraFields.get(i);
        viewHolder.titleLable.setText(extraField.getTitle());
        viewHolder.titleValue.setText(extraField.getExtraFieldValue());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.titleLable)
        TextView titleLable;
        @InjectView(R.id.titleValue) TextView titleValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Returns the position as the id. RecyclerView only uses this when stable ids are turned on
     * with setHasStableIds.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}

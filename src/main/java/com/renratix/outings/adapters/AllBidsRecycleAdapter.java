/*
 * Binds each AuctionBidObject in the given list, in list order, to an item_auction_bid row showing
 * the bidder's name and the bid as a whole-dollar amount.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.AuctionBidObject;

import java.util.ArrayList;

/**
 * The recent bids of an auction item, newest first: who bid and how much.
 */
public class AllBidsRecycleAdapter extends RecyclerView.Adapter<AllBidsRecycleAdapter.BidViewHolder> {

    private final LayoutInflater inflater;
    private final ArrayList<AuctionBidObject> bids;

    public AllBidsRecycleAdapter(Context context, ArrayList<AuctionBidObject> bids) {
        inflater = LayoutInflater.from(context);
        this.bids = bids;
    }

    @Override
    public BidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BidViewHolder(inflater.inflate(R.layout.item_auction_bid, parent, false));
    }

    @Override
    public void onBindViewHolder(BidViewHolder holder, int position) {
        AuctionBidObject bid = bids.get(position);
        // Each bid needs a member; its name is read without a null check.
        holder.bidderName.setText(bid.getMember().getName());
        // intValue() drops any fraction, so a price of 25.75 shows as "$25".
        holder.bidPrice.setText("$" + bid.getPrice().intValue());
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, so later changes to it appear only after the owner
        // notifies the adapter.
        return bids.size();
    }

    /**
     * Looks up the two text views once per inflated row, so rebinding only sets text.
     */
    static class BidViewHolder extends RecyclerView.ViewHolder {
        final TextView bidderName;
        final TextView bidPrice;

        BidViewHolder(View itemView) {
            super(itemView);
            bidderName = (TextView) itemView.findViewById(R.id.bidderName);
            bidPrice = (TextView) itemView.findViewById(R.id.bidPrice);
        }
    }
}

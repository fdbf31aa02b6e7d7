/*
 * Holds the bid list in mData, which the adapter is built over and which is only ever cleared and
 * refilled, never replaced. Each fetch asks ServerCom.getAllAuctions for the current outing and
 * member, and the callback swaps in the reply, redraws and shows the empty text when nothing came
 * back. A row tap opens AuctionDetailActivity for that item through this fragment's
 * AuctionItemEventListener role.
 */
package com.renratix.outings.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.activities.AuctionDetailActivity;
import com.renratix.outings.adapters.AuctionsRecycleListAdapter;
import com.renratix.outings.interfaces.AuctionItemEventListener;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionObject;
import com.renratix.outings.objects.AuctionRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Global;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Page 1 of AuctionsActivity: the outing's items the member has bid on, with price, bid count and
 * time left (rows where the member leads say so). Reloaded on resume and on every live bid that
 * AuctionsActivity passes in, since any bid may change the member's standing.
 */
public class MyBidsFragment extends Fragment implements AuctionItemEventListener {

    private final ArrayList<AuctionObject> mData = new ArrayList<>();
    private AuctionsRecycleListAdapter adapter;
    private TextView emptyTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_auctions_fragment, container, false);
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.auctionsListView);
        emptyTextView = (TextView) view.findViewById(R.id.emptyTextView);
        // The layout is shared under the name all_auctions_fragment, so its empty text is replaced
        // with the no-bids wording.
        emptyTextView.setText(R.string.no_bids_text);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AuctionsRecycleListAdapter(getActivity(), mData, this);
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchMyBids();
    }

    private void fetchMyBids() {
        AuctionRequestObject request = new AuctionRequestObject();
        // Reads the stored outing and user through the activity, so it needs the fragment to be
        // attached.
        request.setOutingId(Utils.getOuting(getActivity()).getId());
        request.setMemberId(Utils.getUser(getActivity()).getId());
        ServerCom.getInstance().getAllAuctions(request, myBidsCallBack);
    }

    /**
     * A field, not a local, so every fetch reuses one callback object.
     */
    Callback<List<AuctionObject>> myBidsCallBack = new Callback<List<AuctionObject>>() {
        @Override
        public void onResponse(Call<List<AuctionObject>> call, Response<List<AuctionObject>> response) {
            // A reply without a body leaves the list and the empty text as they were.
            if (response.body() != null) {
                mData.clear();
                mData.addAll(response.body());
                adapter.notifyDataSetChanged();
                emptyTextView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onFailure(Call<List<AuctionObject>> call, Throwable t) {
        }
    };

    /** Live bid_placed events arrive off the main thread. */
    public void itemUpdated(AuctionBidObject itemUpdated) {
        Global.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The task can run after the fragment is detached; this check skips the fetch
                // then, since fetchMyBids needs getActivity.
                if (isAdded()) {
                    fetchMyBids();
                }
            }
        });
    }

    @Override
    public void AuctionItemClicked(AuctionObject item) {
        Intent intent = new Intent(getActivity(), AuctionDetailActivity.class);
        // Extras are looked up by these string keys, so renaming one here needs the same change
        // wherever it is read.
        intent.putExtra("extra_auction_id", item.getId());
        intent.putExtra("extra_auction_item", item);
        startActivity(intent);
    }
}

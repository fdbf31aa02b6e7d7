/*
 * Lists the current outing's auctions and keeps that list in step with the server and with live
 * events. onCreateView binds the views, then fetchItems requests the outing's auctions behind a
 * blocking progress dialog. The response is sorted by id and placed in a new adapter; if nothing
 * comes back, the empty message shows instead. Refreshes on resume use a second callback that only
 * swaps the adapter's data. Live add, delete, update and finish events are moved to the UI thread
 * and applied to mData and the adapter, and a finished item triggers a full reload.
 */
package com.renratix.outings.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.activities.AuctionDetailActivity;
import com.renratix.outings.adapters.AuctionsRecycleListAdapter;
import com.renratix.outings.interfaces.AuctionItemEventListener;
import com.renratix.outings.interfaces.PusherCallBacks;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionObject;
import com.renratix.outings.objects.AuctionRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Global;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllAuctionsFragment extends Fragment implements AuctionItemEventListener, PusherCallBacks {
    /**
     * Created in onCreateView before the first fetch; showProgress relies on it already existing.
     */
    public ProgressDialog progressDialog;
    LayoutInflater layoutInflater;
    private AuctionsRecycleListAdapter auctionsListAdapter;
    @InjectView(R.id.auctionsListView)
    RecyclerView auctionsListView;
    private boolean isVisible = false;
    @InjectView(R.id.emptyTextView)
    TextView emptyTextView;
    /**
     * Holds the sorted list from the last full load. itemAdded appends to it and itemFinished
     * clears it. It stays null until one of those paths runs.
     */
    private ArrayList<AuctionObject> mData;
    /**
     * Kept from onAttach so the live-event callbacks can post to the UI thread without calling
     * getActivity().
     */
    private Activity mActivity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        layoutInflater = inflater;
        View view = layoutInflater.inflate(R.layout.all_auctions_fragment, container, false);
        ButterKnife.inject(this, view);
        progressDialog = new ProgressDialog(getActivity());
        fetchItems();
        return view;
    }

    private void fetchItems() {
        showProgress(getString(R.string.progress_message_load));
        AuctionRequestObject auctionRequestObject = new AuctionRequestObject();
        // Utils.getOuting supplies the outing whose auctions are requested; only its id goes into
        // the request.
        auctionRequestObject.setOutingId(Utils.getOuting(getActivity()).getId());
        ServerCom.getInstance().getAllAuctions(auctionRequestObject, allOutingsCallBack);
    }

    public void showProgress(String msg) {
        progressDialog.setMessage(msg);
        // The dialog is not cancelable, so the user cannot dismiss it; only hideProgress, called
        // from a callback, closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    Callback<List<AuctionObject>> allOutingsCallBack = new Callback<List<AuctionObject>>() {

        @Override
        public void onResponse(Call<List<AuctionObject>> call, Response<List<AuctionObject>> response) {
            hideProgress();
            List<AuctionObject> auctionList = response.body();
            Log.v("Auctions Callback", "Response:" + String.valueOf(response.body()));
            // A null body and an empty list both fall to the empty-state branch, and so does a
            // failed call below.
            if (auctionList != null && auctionList.size() > 0) {
                Log.v("Auctions Callback", "Auctions List:" + auctionList.size());
                // The body is cast to ArrayList and sorted in place before it becomes the
                // adapter's data.
                mData = (ArrayList<AuctionObject>) auctionList;
                Collections.sort(mData, comparator);
                setAuctionsList(mData);
            } else {
                auctionsListView.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<List<AuctionObject>> call, Throwable t) {
            hideProgress();
            Log.e("Auctions Callback", "Failed to load auctions", t);
            auctionsListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }


    };

    /**
     * Orders auctions by ascending numeric id; ids 10, 2 and 7 come out as 2, 7, 10.
     */
    Comparator<AuctionObject> comparator = new Comparator<AuctionObject>() {
        @Override
        public int compare(AuctionObject outingObject, AuctionObject t1) {
            Integer start1 = Integer.valueOf(outingObject.getId());
            Integer start2 = Integer.valueOf(t1.getId());
            return start1.compareTo(start2);
        }

    };

    /**
     * Used only for refreshes from onResume. On success it updates the existing adapter instead of
     * rebuilding the list. An empty or failed response leaves the current list as it is.
     */
    Callback<List<AuctionObject>> fetchItemsInBgCallBack = new Callback<List<AuctionObject>>() {
        @Override
        public void onResponse(Call<List<AuctionObject>> call, Response<List<AuctionObject>> response) {
            hideProgress();
            List<AuctionObject> auctionList = response.body();
            Log.v("Auctions Callback", "Response:" + String.valueOf(response.body()));
            if (auctionList != null && auctionList.size() > 0) {
                Log.v("Auctions Callback", "Auctions List:" + auctionList.size());
                final ArrayList<AuctionObject> mList = (ArrayList<AuctionObject>) auctionList;
                Activity activity = getActivity();
                // The response can arrive after the fragment is detached, when getActivity()
                // returns null; in that case the update is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        auctionsListAdapter.updateAuctionsList(mList);
                    }
                });
            }
        }

        @Override
        public void onFailure(Call<List<AuctionObject>> call, Throwable t) {
            hideProgress();
        }


    };


    /**
     * Each call with a non-empty list builds a new layout manager and adapter, replacing any
     * earlier ones. This fragment is passed as the adapter's item listener.
     */
    public void setAuctionsList(ArrayList<AuctionObject> auctionList) {
        if (auctionList.isEmpty()) {
            auctionsListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            auctionsListView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            auctionsListView.setLayoutManager(linearLayoutManager);
            auctionsListAdapter = new AuctionsRecycleListAdapter(getActivity(), auctionList, this);
            auctionsListView.setAdapter(auctionsListAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load already runs from onCreateView, so a background refresh happens only once
        // an adapter holding items exists. This skips the resume that follows view creation while
        // the first load is still pending.
        if (auctionsListAdapter != null && auctionsListAdapter.getItemCount() > 0) {
            fetchItemsInBackGround();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void updateListView() {


    }

    @Override
    public void AuctionItemClicked(AuctionObject item) {
        Intent intent = new Intent(getActivity(), AuctionDetailActivity.class);
        intent.putExtra("extra_auction_id", item.getId());
        intent.putExtra("extra_auction_item", item);
        startActivity(intent);
    }

    @Override
    public void itemAdded(final AuctionObject itemAdded) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An add event can arrive before any load has filled mData.
                if (null == mData) {
                    mData = new ArrayList<>();
                }
                mData.add(itemAdded);
                // With no adapter yet (nothing loaded, or the list was empty), the list is built
                // from mData so the new item shows.
                if (null != auctionsListAdapter) {
                    auctionsListAdapter.itemAdded(itemAdded);
                } else {
                    setAuctionsList(mData);
                }
            }
        });
    }

    @Override
    public void itemDeleted(final AuctionObject itemDeleted) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null deletion is ignored, and so is any deletion that arrives before an
                // adapter exists; mData is not changed here.
                if (itemDeleted != null) {
                    if (null != auctionsListAdapter) {
                        auctionsListAdapter.itemDeleted(itemDeleted);
                    }
                }

            }

        });
    }

    @Override
    public void itemUpdated(AuctionBidObject itemUpdated) {
        runUIThread(itemUpdated);
    }

    @Override
    public void itemFinished(AuctionObject itemFinsihed) {
        // A finished auction clears the local copy and reloads everything behind the progress
        // dialog, so the list is rebuilt from a fresh, sorted server response.
        if (itemFinsihed != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mData != null) {
                        mData.clear();
                    }
                    if (null != auctionsListAdapter) {
                        auctionsListAdapter.notifyDataSetChanged();
                    }
                    fetchItems();
                }
            });
        }
    }

    private void runUIThread(final AuctionBidObject itemUpdated) {

        // Bid updates are posted through Global.runOnUiThread rather than mActivity, and they
        // change only the adapter, not mData.
        Global.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (null != auctionsListAdapter) {
                    auctionsListAdapter.itemUpdated(itemUpdated);
                }
            }
        });
    }


    /**
     * Sends the same request as fetchItems, but without the progress dialog and with the
     * background callback.
     */
    private void fetchItemsInBackGround() {
        AuctionRequestObject auctionRequestObject = new AuctionRequestObject();
        auctionRequestObject.setOutingId(Utils.getOuting(getActivity()).getId());
        ServerCom.getInstance().getAllAuctions(auctionRequestObject, fetchItemsInBgCallBack);
    }


}

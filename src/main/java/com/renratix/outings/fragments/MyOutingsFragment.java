/*
 * Requests the member's outings from ServerCom each time the view is created, and the callback
 * fills the list or shows the empty text. ButterKnife binds the two views in onCreateView and
 * clears them in onDestroyView. The callback checks for those cleared views, so a reply that
 * arrives after the view is gone is dropped.
 */
package com.renratix.outings.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.OutingsListAdapter;
import com.renratix.outings.objects.MemberOutingsRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tab 1 of the outings screen: the outings the signed-in member takes part in, by start date.
 */
public class MyOutingsFragment extends Fragment {

    @InjectView(R.id.outingsListView)
    ListView outingsListView;

    @InjectView(R.id.emptyTextView)
    TextView emptyTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_outings_fragment, container, false);
        ButterKnife.inject(this, view);
        MemberOutingsRequestObject request = new MemberOutingsRequestObject();
        request.setMemberId(Utils.getUser(getContext()).getId());
        ServerCom.getInstance().getAllMemberOutings(request, myOutingsCallBack);
        return view;
    }

    Callback<List<OutingsResponseObject>> myOutingsCallBack = new Callback<List<OutingsResponseObject>>() {
        @Override
        public void onResponse(Call<List<OutingsResponseObject>> call, Response<List<OutingsResponseObject>> response) {
            List<OutingsResponseObject> outings = response.body();
            // outingsListView is null after onDestroyView's reset, and getActivity is null once
            // detached; in either case the reply is ignored.
            if (outingsListView == null || getActivity() == null) {
                return;
            }
            // A null body, as from an error status, is treated like an empty list.
            if (outings == null || outings.isEmpty()) {
                outingsListView.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
                return;
            }
            // Sorts the reply list in place, earliest start date first, using the start date's
            // natural order.
            Collections.sort(outings, new Comparator<OutingsResponseObject>() {
                @Override
                public int compare(OutingsResponseObject lhs, OutingsResponseObject rhs) {
                    return lhs.getStartDate().compareTo(rhs.getStartDate());
                }
            });
            // The adapter gets a copy of the sorted list.
            outingsListView.setAdapter(new OutingsListAdapter(getActivity(), new ArrayList<>(outings)));
        }

        @Override
        public void onFailure(Call<List<OutingsResponseObject>> call, Throwable t) {
            // Only the view is checked here; a failure after the view is gone is ignored.
            if (outingsListView != null) {
                outingsListView.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}

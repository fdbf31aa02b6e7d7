/*
 * Loads a member's outings from the server and shows them in a list grouped under month-and-year
 * headers. onCreateView injects the views, builds the progress dialog and starts fetchItems. Its
 * Retrofit callback either shows the empty-state text or sorts the results by start date, keeps
 * them in mData and hands them to setOutingsList. setOutingsList rebuilds a MergeAdapter that
 * interleaves one inflated header view with one OutingsListAdapter per month, with years ascending
 * and months ascending within each year. refreshEventsByDate reruns that build on a filtered copy
 * of mData, so it does nothing until a fetch has returned a non-empty list.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.commonsware.cwac.merge.MergeAdapter;
import com.renratix.outings.R;
import com.renratix.outings.activities.OutingsActivity;
import com.renratix.outings.adapters.OutingsListAdapter;
import com.renratix.outings.objects.AllOutingsRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllOutingsFragment extends Fragment implements Filterable {

    int id;

    @InjectView(R.id.outingsListView)
    ListView outingsListView;

    @InjectView(R.id.emptyTextView)
    TextView emptyTextView;


    private Filter mFilter;
    /**
     * Sorted full result of the last non-empty fetch; refreshEventsByDate filters a copy of it and
     * never replaces it.
     */
    private ArrayList<OutingsResponseObject> mData;

    /**
     * Kept from onCreateView so setOutingsList can inflate month header views later, from the
     * network callback.
     */
    LayoutInflater layoutInflater;

    public ProgressDialog progressDialog;
    private MergeAdapter mergeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        View view = inflater.inflate(R.layout.all_outings_fragment, container, false);
        ButterKnife.inject(this, view);
        // Created before fetchItems because fetchItems calls showProgress, which uses it at once.
        progressDialog = new ProgressDialog(getActivity());

        mergeAdapter = new MergeAdapter();

        fetchItems();

        return view;
    }




    private void fetchItems() {


        showProgress(getString(R.string.progress_message_load));
        AllOutingsRequestObject request = new AllOutingsRequestObject();
        try {
            // The list id is only read when the host is OutingsActivity; any exception here,
            // including a failed cast, is swallowed and the request goes out without an id.
            request.setId(((OutingsActivity) getActivity()).getOutlingListId());
        } catch (Exception e) {

        }
        request.setMemberId(Utils.getUser(getContext()).getId());
        // Asynchronous: the dialog stays up until allOutingsCallBack hides it on success or
        // failure.
        ServerCom.getInstance().getAllOutings(request, allOutingsCallBack);
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }


    public void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.cancel();
    }

    @Override
    public void onDestroyView() {
        // Dismisses a dialog left open by a fetch that has not finished before the view goes away.
        hideProgress();
        super.onDestroyView();
    }

    Callback<List<OutingsResponseObject>> allOutingsCallBack = new Callback<List<OutingsResponseObject>>() {
        @Override
        public void onResponse(Call<List<OutingsResponseObject>> call, Response<List<OutingsResponseObject>> response) {
            // Hidden before the detach check so the dialog never stays up, even when the response
            // arrives after the fragment has left its activity.
            hideProgress();
            // Header inflation and font loading in setOutingsList need a context, so a detached
            // fragment stops here.
            if (getContext() == null) {
                return;
            }
            List<OutingsResponseObject> outingsList = response.body();
            Log.v("Outings Callback", "Response:" + String.valueOf(response.body()));
            if (outingsList == null || outingsList.size() <= 0) {
                outingsListView.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            } else {
                Log.v("Outings Callback", "Outings List:" + outingsList.size());
                Collections.sort(outingsList, new OutingsComparator());
                // The cast needs the response body to be an ArrayList; mData then holds the sorted
                // list for later date filtering.
                mData = (ArrayList<OutingsResponseObject>) outingsList;
                setOutingsList(mData);
            }

        }

        @Override
        public void onFailure(Call<List<OutingsResponseObject>> call, Throwable t) {
            hideProgress();
            outingsListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
    };

    public void setOutingsList(ArrayList<OutingsResponseObject> outings) {
        // A fresh adapter on every call, so a refresh replaces the previous sections instead of
        // appending to them.
        mergeAdapter = new MergeAdapter();
        if (outings.isEmpty()) {
            outingsListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            outingsListView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            // Orders month keys numerically
            Comparator<String> comparator = new Comparator<String>() {
                @Override
                public int compare(String x, String y) {
                    // Parsing as integers puts key "10" after "9", where string order would put it
                    // first; a non-numeric key throws NumberFormatException here.
                    int firstInt = Integer.valueOf(x);
                    int secondInt = Integer.valueOf(y);
                    return firstInt - secondInt;
                }

            };

            // Orders year keys lexicographically
            Comparator<String> dateComparator = new Comparator<String>() {
                @Override
                public int compare(String x, String y) {
                    return Integer.valueOf(x.compareTo(y));
                }

            };
            HashMap<String, ArrayList<OutingsResponseObject>> eventMap = Utils.getYearlyEvents(outings);
            // Year keys come from a HashMap and are unordered; the TreeSet iterates them in
            // comparator order, e.g. "2019" before "2020".
            SortedSet<String> yearSortedSet = new TreeSet<String>(dateComparator);
            yearSortedSet.addAll(eventMap.keySet());

            for (String year : yearSortedSet) {

                HashMap<String, ArrayList<OutingsResponseObject>> monthlyOutingsMap = Utils.getMonthlyOutings(eventMap.get(year));
                // Month keys of one year, iterated in numeric order through the comparator above.
                SortedSet<String> monthSortedSet = new TreeSet<String>(comparator);
                monthSortedSet.addAll(monthlyOutingsMap.keySet());

                for (String month : monthSortedSet) {

                    ArrayList<OutingsResponseObject> outingsObjects = monthlyOutingsMap.get(month);
                    View titleView = layoutInflater.inflate(R.layout.view_list_group_title_new, null, false);
                    TextView titleTextView = (TextView) titleView.findViewById(R.id.titleTextView);
                    // getMonths() is zero-based and uses the default locale, so key "0" gives the
                    // first month name and "11" the last; a key above 12 throws
                    // ArrayIndexOutOfBoundsException.
                    String titleText = new DateFormatSymbols().getMonths()[Integer.parseInt(month)];
                    titleText = Utils.toCamelCase(titleText);
                    // The header year is read from the first outing of the month group, not from
                    // the year key.
                    titleText += (" " + Utils.getYearNumberFromOuting(outingsObjects.get(0)));
                    titleTextView.setText(titleText);
                    // The font is loaded from assets again for every header.
                    titleTextView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/JosefinSans_Regular.ttf"));
                    // Header first, then its adapter: MergeAdapter shows pieces in the order
                    // added, giving title, rows, title, rows.
                    mergeAdapter.addView(titleView);
                    OutingsListAdapter aptsAdapter = new OutingsListAdapter(getActivity(), outingsObjects);
                    mergeAdapter.addAdapter(aptsAdapter);
                }
            }
            outingsListView.setAdapter(mergeAdapter);
        }
    }

    public void refreshEventsByDate(Date date) {

        ArrayList<OutingsResponseObject> temp = new ArrayList<>();
        if (mData != null && mData.size() > 0) {
            // Iterates a shallow copy so mData itself stays intact for later calls with other
            // dates.
            ArrayList<OutingsResponseObject> clone = (ArrayList<OutingsResponseObject>) mData.clone();

            for (OutingsResponseObject obj : clone) {

                // Strictly before: an outing starting exactly at date is dropped, e.g. a start of
                // 10:00 against a date of 10:00.
                if (obj.getStartDate().before(date)) {

                    temp.add(obj);
                }
            }

            // An empty result shows the empty-state text instead of the list.
            setOutingsList(temp);
            mergeAdapter.notifyDataSetChanged();
        }


    }

    public class OutingsComparator implements java.util.Comparator<OutingsResponseObject> {

        @Override
        public int compare(OutingsResponseObject lhs, OutingsResponseObject rhs) {
            // Ascending by start date, earliest first; a null start date throws.
            return lhs.getStartDate().compareTo(rhs.getStartDate());
        }
    }
}

/*
 * Lets the user search the clubs downloaded from the server and shows the matches grouped into
 * sections. onCreate binds the views, wires the back arrow and search box, and requests every
 * club; the response becomes mCompleteData, the full set that filtering always reads from. Each
 * keystroke runs mFilter, which matches names on a worker thread and hands a fresh list to
 * publishResults on the UI thread, and that rebuilds the list through setClubsList. Results appear
 * only once the search box holds more than one character.
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.commonsware.cwac.merge.MergeAdapter;
import com.renratix.outings.R;
import com.renratix.outings.activities.adapters.ClubsListAdapter;
import com.renratix.outings.objects.ClubObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Response;

public class SelectClubActivity extends SuperActivity implements Filterable {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.clubsListView)
    ListView clubRecyclerList;
    @InjectView(R.id.searchEditText)
    AppCompatEditText searchEditText;
    @InjectView(R.id.emptyTextView)
    TextView emptyTextView;

    LayoutInflater layoutInflater;

    private MergeAdapter mergeAdapter;
    private ClubsListAdapter clubsListAdapter;
    /**
     * Full server result; filtering copies matches into new lists, so this one is never narrowed.
     */
    private ArrayList<ClubObject> mCompleteData = new ArrayList<>();

    /**
     * Club list currently shown; it starts as the same object as mCompleteData and is replaced,
     * not edited, by each filter result.
     */
    ArrayList<ClubObject> clubsArray = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_club);
        // Views must be injected before initViews, which uses toolbar and searchEditText.
        ButterKnife.inject(this);

        initViews();
        fetchClubs();

    }

    private void initViews() {

        this.layoutInflater = (LayoutInflater) SelectClubActivity.this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewUtils.initToolbar(SelectClubActivity.this, toolbar, R.drawable.icon_back, R.string.title_select_club, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        searchEditText.addTextChangedListener(onSearchTextWatcher);
        searchEditText.setOnEditorActionListener(onSearchEditorActionListener);
    }

    private void fetchClubs() {
        showProgress("Fetching clubs...");
        ServerCom.getInstance().getAllClubs(clubsResponseCallBack);
    }


    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    retrofit2.Callback<List<ClubObject>> clubsResponseCallBack = new retrofit2.Callback<List<ClubObject>>() {
        @Override
        public void onResponse(Call<List<ClubObject>> call, Response<List<ClubObject>> response) {
            // Progress ends first; the body becomes the complete set and clubsArray aliases it,
            // while a null or empty body only raises a toast and leaves the list untouched.
            hideProgress();
            mCompleteData = (ArrayList<ClubObject>) response.body();
            clubsArray = mCompleteData;
            if (clubsArray == null || clubsArray.size() <= 0) {
                Toast.makeText(SelectClubActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(Call<List<ClubObject>> call, Throwable t) {
            hideProgress();
            Toast.makeText(SelectClubActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    };

    private TextWatcher onSearchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            // Reads the box's whole current text rather than the s argument, and trims it before
            // filtering.
            filter(searchEditText.getText().toString().trim());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }
    };

    private TextView.OnEditorActionListener onSearchEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search key is consumed, hiding the keyboard; returning false
            // lets other actions run their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideOnScreenKeyBoard(getApplicationContext(), v);
                return true;
            }
            return false;
        }
    };

    /**
     * Rebuilds the list from scratch with a new MergeAdapter: an empty list hides the ListView and
     * shows emptyTextView, otherwise the clubs are grouped by Utils.getGroupedClubs and each group
     * gets its own ClubsListAdapter, stacked in key order.
     */
    public void setClubsList(ArrayList<ClubObject> categoryList) {


        mergeAdapter = new MergeAdapter();
        if (categoryList.isEmpty()) {
            clubRecyclerList.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            clubRecyclerList.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);

            // Reversing a descending comparator gives plain ascending string order, so keys "B",
            // "A", "C" are visited as "A", "B", "C".
            Comparator<String> reverseComparator = Collections.reverseOrder(new Comparator<String>() {
                public int compare(String left, String right) {
                    return right.compareTo(left);
                }
            });

            HashMap<String, ArrayList<ClubObject>> groupedClubs = Utils.getGroupedClubs(categoryList);

            // The TreeSet sorts the group keys; HashMap order alone would be arbitrary.
            SortedSet<String> keys = new TreeSet<>(reverseComparator);
            keys.addAll(groupedClubs.keySet());

            for (String key : keys) {
                ArrayList<ClubObject> cluobObjectList = groupedClubs.get(key);

                ClubsListAdapter adapter = new ClubsListAdapter(SelectClubActivity.this, cluobObjectList);
                // MergeAdapter shows its adapters one after another in the order added, so
                // sections follow the sorted keys.
                mergeAdapter.addAdapter(adapter);

            }


            clubRecyclerList.setAdapter(mergeAdapter);
        }
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private Filter mFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            ArrayList<ClubObject> filteredList = new ArrayList<>();
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;

            String query = constraint.toString().toLowerCase().trim();

            if (query.isEmpty()) {
                filteredList.addAll(mCompleteData);
            } else {
                for (ClubObject club : mCompleteData) {
                    if (matchItem(club.getName(), query)) {
                        filteredList.add(club);
                    }
                }
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (searchEditText.getText().length() > 1) {
                if (results.values != null) {
                    clubsArray = (ArrayList<ClubObject>) results.values;
                    setClubsList(clubsArray);
                }
            } else {
                clubRecyclerList.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);

            }


        }
    };


    /**
     * Starts an asynchronous filter pass and always reports true; results arrive later in
     * publishResults.
     */
    public boolean filter(String query) {
        mFilter.filter(query);
        return true;
    }

    /**
     * Case-insensitive substring test; the query is expected already lower-cased, as
     * performFiltering supplies it.
     */
    private boolean matchItem(String string, String query) {
        if (string.toLowerCase().toLowerCase().contains(query)) {
            return true;
        } else {
            return false;
        }
    }


}

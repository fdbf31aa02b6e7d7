/*
 * Shows the partner clubs of the region id passed in the intent, grouped into titled sections and
 * narrowed live by a search box. onCreate reads the id, wires the views and starts the request;
 * clubsResponseCallBack stores the server list in mCompleteData and renders it with setClubsList.
 * Each text change runs mFilter over mCompleteData, and publishResults passes the matches to
 * setClubsList, which rebuilds the whole MergeAdapter, so a search never alters the full list.
 * Each render path sets the list and emptyTextView to opposite visibilities.
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.graphics.Color;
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
import com.renratix.outings.adapters.PartnerClubsListAdapter;
import com.renratix.outings.objects.PartnerClubListObject;
import com.renratix.outings.objects.PartnerClubListRequestObject;
import com.renratix.outings.objects.PartnerClubObject;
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

public class PartnersClubListActivity extends SuperActivity implements Filterable {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.searchEditText)
    AppCompatEditText searchEditText;
    @InjectView(R.id.partnersclubListView)
    ListView clubRecyclerList;
    @InjectView(R.id.emptyTextView)
    TextView emptyTextView;

    /**
     * Replaced on every setClubsList call, holding one header view and one PartnerClubsListAdapter
     * per group, in group order.
     */
    private MergeAdapter mergeAdapter;
    /**
     * Region id for the request; stays 0 when the extras lack extra_club_list.
     */
    private int clubRegionObjectId;
    /**
     * Full unfiltered list that every filter pass reads; only a response with a non-null body
     * replaces it.
     */
    private ArrayList<PartnerClubObject> mCompleteData = new ArrayList<>();
    /**
     * List currently on screen: the full list after a fetch, then each filter result.
     */
    ArrayList<PartnerClubObject> clubsArray = new ArrayList<>();
    LayoutInflater layoutInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partners_club_list);
        // Initialize layout
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle.containsKey("extra_club_list")) {
            clubRegionObjectId = bundle.getInt("extra_club_list");
        }
        // Views and layoutInflater are ready before the request starts, so the response can render
        // at once.
        initViews();
        fetchPartnerClubs();
    }

    private void initViews() {

        layoutInflater = ((LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        ViewUtils.initToolbar(this,toolbar,R.drawable.icon_back,R.string.title_partners_club,-1,null);

        toolbar.setNavigationOnClickListener(navIconClick);
        searchEditText.addTextChangedListener(onSearchTextWatcher);
        searchEditText.setOnEditorActionListener(onSearchEditorActionListener);
    }

    private void fetchPartnerClubs(){
        showProgress("Fetching clubs...");
        PartnerClubListRequestObject partnerClubListRequestObject = new PartnerClubListRequestObject();
        partnerClubListRequestObject.setId(clubRegionObjectId);
        ServerCom.getInstance().getAllPartnerClubs(partnerClubListRequestObject,clubsResponseCallBack);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };


    /**
     * Empty input shows emptyTextView only; otherwise clubs are grouped by
     * Utils.getGroupedPartnerClubs, and each group key, in sorted order, gets a header row
     * followed by its clubs sorted by state and then club name.
     */
    public void setClubsList(ArrayList<PartnerClubObject> clubsArray){
        mergeAdapter = new MergeAdapter();

        if(clubsArray.isEmpty()){
            clubRecyclerList.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
        else {
            clubRecyclerList.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            // The two reversals cancel out, giving plain ascending String order: comparing "A"
            // with "B" calls the inner compare with ("B", "A"), which returns "A".compareTo("B"),
            // a negative number, so "A" is listed first.
            Comparator<String> comparator = Collections.reverseOrder(new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return rhs.compareTo(lhs);
                }
            });

            HashMap<String, ArrayList<PartnerClubObject>> groupedData =  Utils.getGroupedPartnerClubs(clubsArray);
            // The TreeSet orders the HashMap keys for output; since the comparator matches
            // String.compareTo, no two distinct keys collapse.
            SortedSet<String> groupSet = new TreeSet<String>(comparator);
            groupSet.addAll(groupedData.keySet());

            for(String groupKey : groupSet) {
                ArrayList<PartnerClubObject> groupData  = groupedData.get(groupKey);

                Collections.sort(groupData, new ClubStateComparator());

                View headerView = layoutInflater.inflate(R.layout.view_list_group_title_new, null, false);
                TextView titleTextView = (TextView) headerView.findViewById(R.id.titleTextView);
                titleTextView.setBackgroundColor(Color.parseColor("#e9eaf0"));
                titleTextView.setText(groupKey);
                mergeAdapter.addView(headerView);

                PartnerClubsListAdapter PartnerClubAdapter = new PartnerClubsListAdapter(this, groupData);
                mergeAdapter.addAdapter(PartnerClubAdapter);
            }
            clubRecyclerList.setAdapter(mergeAdapter);

        }
    }

    private TextWatcher onSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Reads the field and trims it, so surrounding spaces don't change the query.
            String SearchText = searchEditText.getText().toString().trim();
            filter(SearchText);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * The search key only hides the keyboard, since filtering already ran per keystroke; returning
     * true consumes IME_ACTION_SEARCH, while false leaves other actions to default handling.
     */
    private TextView.OnEditorActionListener onSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
            if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                // handle search
                Utils.hideOnScreenKeyBoard(getApplicationContext(), textView);
                return true;
            }
            return false;
        }
    };

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults later on the UI thread,
     * so true only means the request was queued.
     */
    public boolean filter(String query) {
        getFilter().filter(query);
        return true;
    }

    private Filter mFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence query) {
            // filteredList is attached to the results before it is filled, so the additions below
            // become the returned values.
            List<PartnerClubObject> filteredList = new ArrayList<>();
            final FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;

            // The query is lower-cased here and matchItem lower-cases the field, making each match
            // a case-insensitive substring test.
            String filterPattern = query.toString().toLowerCase().trim();

            if (filterPattern.isEmpty()) {
                filteredList.addAll(mCompleteData);
            } else {
                // Words are OR-ed: a club is kept when any one word appears in its state, name or
                // country. For "north park", a club whose state contains "north" matches even
                // without "park". A run of spaces counts as one separator, so no word is empty.
                String[] filteredPatterns = filterPattern.split(" +");

                for (PartnerClubObject clubObject : mCompleteData) {
                    for (String pattern : filteredPatterns) {
                        //check if the state/clubName/Country contains search text
                        if (matchItem(clubObject.getState(), pattern) || matchItem(clubObject.getClubName(), pattern) || matchItem(clubObject.getCountry(), pattern)){
                            // break stops at the first matching word, so each club is added once.
                            filteredList.add(clubObject);
                            break;
                        }
                    }
                }
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // performFiltering never returns null values, so each pass re-renders; a query with no
            // match yields an empty list and shows emptyTextView.
            if (results.values != null) {
                clubsArray = (ArrayList<PartnerClubObject>) results.values;
                setClubsList(clubsArray);
            }
        }
    };

    /**
     * Case-insensitive contains, as the pattern is already lower-case: "North Park" with "park"
     * gives "north park", which contains it. str must be non-null.
     */
    private boolean matchItem(String str, String pattern){
        if(str.toLowerCase().toLowerCase().contains(pattern))
            return true;
        else
            return  false;
    }

    retrofit2.Callback<PartnerClubListObject> clubsResponseCallBack = new retrofit2.Callback<PartnerClubListObject>() {

        @Override
        public void onResponse(Call<PartnerClubListObject> call, Response<PartnerClubListObject> response) {
            hideProgress();
            PartnerClubListObject partnerClubListObject = response.body();
            if (partnerClubListObject != null) {
                // A null body, as Retrofit gives on an error status, keeps the previous
                // mCompleteData, which on a first load is the initial empty list.
                mCompleteData = partnerClubListObject.getPartnerClubObjects();
            }
            // clubsArray and mCompleteData now share one list; the null check below covers a null
            // list from getPartnerClubObjects.
            clubsArray = mCompleteData;

            if (clubsArray != null && clubsArray.size() > 0) {
                setClubsList(clubsArray);
            } else {
                Toast.makeText(PartnersClubListActivity.this,"No clubs found", Toast.LENGTH_SHORT).show();
                clubRecyclerList.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onFailure(Call<PartnerClubListObject> call, Throwable t) {
            // Shows the empty state; mCompleteData is unchanged, so later searches still filter
            // whatever was loaded before.
            hideProgress();
            clubRecyclerList.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
            Toast.makeText(PartnersClubListActivity.this,"An error occured",Toast.LENGTH_SHORT).show();
        }
    };


    //SORT BY STATE, THEN BY CLUB NAME
    public class ClubStateComparator implements Comparator<PartnerClubObject>{
        @Override
        public int compare(PartnerClubObject p1, PartnerClubObject p2) {
            // Both keys compare ignoring case, so "ohio" and "Ohio" tie on state and the club name
            // decides; both getters must return non-null.
            int i = p1.getState().compareToIgnoreCase(p2.getState());
            if (i != 0) return i;
            return p1.getClubName().compareToIgnoreCase(p2.getClubName());
        }
    }

}

/*
 * Shows the members registered for one outing as a name-sorted list with sticky headers, a fast
 * scroller and a search box. onCreate reads the outing id from the intent, sets up the list and
 * listeners, and requests the registrants. registeredMembersCallback sorts them by last name and
 * then first name, and only then creates the adapter. The search watcher filters through that
 * adapter, so typing before the list arrives has no effect. onDestroy clears the view bindings.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.renratix.outings.R;
import com.renratix.outings.adapters.DirectoryRecyclerHeadersAdapter;
import com.renratix.outings.objects.RegistrantsRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.CustomScrollerViewProvider;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventRegistrantsActivity extends SuperActivity {
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.searchEditText)
    AppCompatEditText searchEditText;
    @InjectView(R.id.recyclerView)
    RecyclerView actionButtonsRecyclerView;
    @InjectView(R.id.fastscroll)
    FastScroller fastScroller;

    /**
     * Stays null until a non-empty registrant list has arrived.
     */
    DirectoryRecyclerHeadersAdapter directoryRecyclerHeadersAdapter;
    /**
     * Stays 0 if the intent lacks the extra, and that 0 is then sent as the request id.
     */
    int outingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_registrants);
        ButterKnife.inject(this);

        // The starting intent is expected to carry extras, because the bundle is used without a
        // null check.
        Bundle extras = getIntent().getExtras();

        if (extras.containsKey("extra_outing_item_id")) {
            // The extra must have been stored as an Integer for this cast to succeed.
            outingId = (Integer) extras.get("extra_outing_item_id");
        }

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_event_registrants, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        actionButtonsRecyclerView.setLayoutManager(linearLayoutManager);
        // The scroller is attached here and again in the callback once the adapter is set.
        fastScroller.setRecyclerView(actionButtonsRecyclerView);
        fastScroller.setViewProvider(new CustomScrollerViewProvider());
        searchEditText.addTextChangedListener(onSearchTextWatcher);
        searchEditText.setOnEditorActionListener(onSearchEditorActionListener);

        RegistrantsRequestObject requestObject = new RegistrantsRequestObject();
        requestObject.setId(outingId);

        showProgress();
        ServerCom.getInstance().getAllRegistrantsMembers(requestObject, registeredMembersCallback);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    Callback<List<UserObject>> registeredMembersCallback = new Callback<List<UserObject>>() {
        @Override
        public void onResponse(Call<List<UserObject>> call, Response<List<UserObject>> response) {
            hideProgress();
            // A response arriving after onDestroy finds the bindings reset to null, so it returns
            // before touching any views.
            if (actionButtonsRecyclerView == null) {
                return;
            }
            if (response != null) {
                List<UserObject> members = response.body();
                // A null or empty list leaves the screen without an adapter and shows no message.
                if (members != null && members.size() > 0) {
                    // Sorts the list in place before the adapter receives it, so members appear in
                    // name order.
                    Collections.sort(members, new LastNameComparator());
                    directoryRecyclerHeadersAdapter = new DirectoryRecyclerHeadersAdapter(EventRegistrantsActivity.this);
                    directoryRecyclerHeadersAdapter.addAll(members);

                    StickyRecyclerHeadersDecoration rviDecoration = new StickyRecyclerHeadersDecoration(directoryRecyclerHeadersAdapter);
                    actionButtonsRecyclerView.addItemDecoration(rviDecoration);
                    actionButtonsRecyclerView.setAdapter(directoryRecyclerHeadersAdapter);

                    // Reattaches the scroller now that the RecyclerView has an adapter.
                    fastScroller.setRecyclerView(actionButtonsRecyclerView);
                    fastScroller.setViewProvider(new CustomScrollerViewProvider());
                    directoryRecyclerHeadersAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(Call<List<UserObject>> call, Throwable t) {
            hideProgress();
            // A failure only logs; the list stays empty.
            Log.v("User Search Callback", "Failed");
        }
    };

    /**
     * Text watcher for search box.
     */
    private TextWatcher onSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // the adapter only exists once registrants have been loaded
            if (directoryRecyclerHeadersAdapter == null) {
                return;
            }
            // Filters on the trimmed field text, so "  smi " filters as "smi".
            directoryRecyclerHeadersAdapter.filter(searchEditText.getText().toString().trim());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextView.OnEditorActionListener onSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // The search key only hides the keyboard, since filtering already happens while
            // typing. Returning true consumes the action; other actions return false and keep
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideOnScreenKeyBoard(getApplicationContext(), textView);
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    /**
     * Compares last names ignoring case and falls back to first names on a tie. For example,
     * "smith, Anna" and "Smith, bob" tie on last name, so Anna sorts first.
     */
    public class LastNameComparator implements Comparator<UserObject> {
        @Override
        public int compare(UserObject o1, UserObject o2) {
            int result = o1.getLastName().compareToIgnoreCase(o2.getLastName());
            if (result == 0) {
                return  o1.getFirstName().compareToIgnoreCase(o2.getFirstName());
            }
            return result;
        }
    }
}

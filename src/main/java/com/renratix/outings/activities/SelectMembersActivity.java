/*
 * Shows the club's members in a searchable list with sticky headers, lets the user pick some, and
 * returns them to the caller. onCreate sets up the toolbar, list and fast scroller, then starts
 * the members request. The response callback sorts the members by name, builds the adapter and
 * attaches it to the list. Until that adapter exists, both the search watcher and the Add menu
 * item do nothing. Add puts the adapter's selected members into the result under
 * "extra_selected_players" and closes the screen.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.renratix.outings.R;
import com.renratix.outings.adapters.DirectoryRecyclerHeadersAdapter2;
import com.renratix.outings.objects.TeeTimesMemberObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.CustomScrollerViewProvider;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectMembersActivity extends SuperActivity {
    /**
     * Stays null until a non-empty members response arrives, and every user action that uses it
     * checks for that first.
     */
    DirectoryRecyclerHeadersAdapter2 directoryRecyclerHeadersAdapter;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.searchEditText)
    AppCompatEditText searchEditText;

    @InjectView(R.id.recyclerView)
    RecyclerView actionButtonsRecyclerView;

    @InjectView(R.id.fastscroll)
    FastScroller fastScroller;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Other menu items, and Add pressed before the list has loaded, are ignored and leave
            // the screen open.
            if (item.getItemId() == R.id.action_add && directoryRecyclerHeadersAdapter != null) {
                Intent data = new Intent();
                setResult(RESULT_OK, data);
                data.putExtra("extra_selected_players",
                        directoryRecyclerHeadersAdapter.getSelectedMembers());
                finish();
            }
            // Returns false even after handling Add, so the click is never reported as consumed.
            return false;
        }
    };

    Callback<ArrayList<TeeTimesMemberObject>> fetchMembersCallback = new Callback<ArrayList<TeeTimesMemberObject>>() {
        @Override
        public void onResponse(Call<ArrayList<TeeTimesMemberObject>> call, Response<ArrayList<TeeTimesMemberObject>> response) {
            hideProgress();
            // Views are reset in onDestroy, so a response arriving later is ignored.
            if (response != null && actionButtonsRecyclerView != null && fastScroller != null) {
                ArrayList<TeeTimesMemberObject> membersList = new ArrayList<>();
                membersList = response.body();
                if (membersList != null && membersList.size() > 0) {
                    // Sorting happens before the adapter gets the list, so the headers and
                    // fast-scroll positions follow last-name order.
                    Collections.sort(membersList, new LastNameComparator());
                    // A new adapter is built on each successful response, and the view field keeps
                    // the only reference used by search and Add.
                    directoryRecyclerHeadersAdapter = new DirectoryRecyclerHeadersAdapter2(SelectMembersActivity.this);
                    directoryRecyclerHeadersAdapter.addAll(membersList);
                    StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(directoryRecyclerHeadersAdapter);
                    actionButtonsRecyclerView.addItemDecoration(headersDecoration);
                    actionButtonsRecyclerView.setAdapter(directoryRecyclerHeadersAdapter);
                    // The scroller was already attached in onCreate, but it is attached again and
                    // given a new view provider now that the list has an adapter to scroll.
                    fastScroller.setRecyclerView(actionButtonsRecyclerView);
                    fastScroller.setViewProvider(new CustomScrollerViewProvider());
                    directoryRecyclerHeadersAdapter.notifyDataSetChanged();
                }

            }
        }

        @Override
        public void onFailure(Call<ArrayList<TeeTimesMemberObject>> call, Throwable t) {
            // On failure the adapter stays null, so the screen stays empty and search and Add do
            // nothing.
            hideProgress();
            Log.v("User Search Callback", "Failed");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_directory);
        ButterKnife.inject(this);
        ViewUtils.initToolbar(SelectMembersActivity.this, toolbar, R.drawable.icon_back,
                R.string.title_member_selection, R.menu.menu_add_members, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        // Only the layout manager and scroller are set up here; the adapter comes later from the
        // members callback.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        actionButtonsRecyclerView.setLayoutManager(layoutManager);
        fastScroller.setRecyclerView(actionButtonsRecyclerView);
        fastScroller.setViewProvider(new CustomScrollerViewProvider());
        searchEditText.addTextChangedListener(onSearchTextWatcher);
        searchEditText.setOnEditorActionListener(onSearchEditorActionListener);
        // This request is made on every onCreate, including after a configuration change, and each
        // response replaces the adapter.
        fetchMembersList();
    }

    private void fetchMembersList() {
        ServerCom.getInstance().fetchTeeTimesMembersList(fetchMembersCallback);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the injected views, which the members callback checks before touching them.
        ButterKnife.reset(this);
    }

    /**
     * Orders members by last name, ignoring case, and then by first name on ties. For example,
     * "smith, Anna" and "Smith, Ben" have equal last names, so "Anna" sorts before "Ben".
     */
    public class LastNameComparator implements Comparator<TeeTimesMemberObject> {

        @Override
        public int compare(TeeTimesMemberObject o1, TeeTimesMemberObject o2) {
            int result = o1.getLastName().compareToIgnoreCase(o2.getLastName());
            return (result == 0) ? o1.getFirstName().compareToIgnoreCase(o2.getFirstName()) : result;
        }
    }

    private TextWatcher onSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The adapter only exists once the members list has been loaded
            if (directoryRecyclerHeadersAdapter == null) {
                return;
            }
            // Reads the whole field and trims it, so typing " Jo " filters by "Jo". Each keystroke
            // filters the list again.
            String displayText = searchEditText.getText().toString().trim();
            directoryRecyclerHeadersAdapter.filter(displayText);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    private TextView.OnEditorActionListener onSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            // Only the Search key is consumed, after hiding the keyboard. Other editor actions
            // return false and get the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideOnScreenKeyBoard(getApplicationContext(), textView);
                return true;
            }
            return false;
        }
    };
}

/*
 * Shows a member directory with search. onCreateView binds the views, then sets up the toolbar, a
 * vertical list with a fast scroller and a search box. It then shows a progress indicator and asks
 * the server for all members, with staff set to false in the request. When the answer arrives, the
 * members are sorted by last name and then first name. They are put into an adapter with sticky
 * headers, which is attached to the list. Typing filters that adapter, and the keyboard's search
 * key only hides the keyboard. onDestroyView clears the bound views, so a late response skips its
 * update.
 */
package com.renratix.outings.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.renratix.outings.R;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.adapters.DirectoryRecyclerHeadersAdapter;
import com.renratix.outings.objects.MembersRequestObject;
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

/**
 * A {@link BaseSupportFragment} subclass.
 * Use the {@link DirectoryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DirectoryFragment extends BaseSupportFragment {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.searchEditText)
    AppCompatEditText searchEditText;

    @InjectView(R.id.recyclerView)
    RecyclerView actionButtonsRecyclerView;

    @InjectView(R.id.fastscroll)
    FastScroller fastScroller;

    /**
     * Stays null until a non-empty member list has arrived, and is replaced on each such response.
     */
    DirectoryRecyclerHeadersAdapter directoryRecyclerHeadersAdapter;


    public DirectoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment DirectoryFragment.
     */
    public static DirectoryFragment newInstance() {
        // The bundle is empty, but setting it means getArguments never returns null for this
        // fragment.
        DirectoryFragment fragment = new DirectoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_directory, container, false);

        // Must run before any bound field is touched below. Until then toolbar, searchEditText,
        // actionButtonsRecyclerView and fastScroller are null.
        ButterKnife.inject(this, view);

        ViewUtils.initToolbar(getActivity(), toolbar, R.drawable.transparent_drawable, R.string.title_directory, -1, null);

        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        actionButtonsRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        // The scroller is linked here while the list has no adapter yet. It is linked again in the
        // callback once the adapter is set.
        fastScroller.setRecyclerView(actionButtonsRecyclerView);
        fastScroller.setViewProvider(new CustomScrollerViewProvider());
        searchEditText.addTextChangedListener(onSearchTextWatcher);
        searchEditText.setOnEditorActionListener(onSearchEditorActionListener);



        MembersRequestObject membersRequestObject = new MembersRequestObject();
        membersRequestObject.setStaff(false);

        // These run after initToolbar, so this icon and listener are the ones left on the toolbar.
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        toolbar.setNavigationOnClickListener(navIconClick);

        // Both onResponse and onFailure call hideProgress, so the indicator clears whatever the
        // outcome.
        showProgress();
        ServerCom.getInstance().getAllMembers(membersRequestObject, searchUserCallback);

        return view;
    }


    /**
     * Opens the main screen's drawer; hosted by another screen (DirectoryActivity), that screen is
     * closed, back to the main screen.
     */
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).openDrawer();
            } else {
                getActivity().finish();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the bound fields to null, so a server response arriving afterwards finds
        // actionButtonsRecyclerView null and does nothing.
        ButterKnife.reset(this);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Compares last names ignoring case and falls back to first names only on a tie. For example,
     * last names "b" and "B" tie, so first names "a" and "C" decide and "a" comes first.
     */
    public class LastNameComparator implements Comparator<UserObject>
    {
        @Override
        public int compare(UserObject left, UserObject right) {
            int result = left.getLastName().compareToIgnoreCase(right.getLastName());
            return  (result == 0) ? left.getFirstName().compareToIgnoreCase(right.getFirstName()) :  result;
        }
    }


    Callback<List<UserObject>> searchUserCallback = new Callback<List<UserObject>>() {

        @Override
        public void onResponse(Call<List<UserObject>> call, Response<List<UserObject>> response) {
            hideProgress();
            // This guard stops the update when the view was destroyed before the response came
            // back.
            if(response != null && actionButtonsRecyclerView != null)
            {
                List<UserObject> userList = response.body();

                // A null or empty body changes nothing, so the list stays empty and the adapter
                // stays null.
                if(userList != null && userList.size() > 0)
                {
                    // The list is sorted in place before addAll, so the adapter receives it
                    // already in name order.
                    Collections.sort(userList, new LastNameComparator());
                    directoryRecyclerHeadersAdapter = new DirectoryRecyclerHeadersAdapter(getActivity());
                    directoryRecyclerHeadersAdapter.addAll(userList);
                    // The decoration reads its headers from the same adapter instance that is set
                    // on the list below.
                    StickyRecyclerHeadersDecoration headersDecor=new StickyRecyclerHeadersDecoration(directoryRecyclerHeadersAdapter);
                    actionButtonsRecyclerView.addItemDecoration(headersDecor);

                    actionButtonsRecyclerView.setAdapter(directoryRecyclerHeadersAdapter);
                    // Links the scroller again now that the list has its adapter.
                    fastScroller.setRecyclerView(actionButtonsRecyclerView);
                    fastScroller.setViewProvider(new CustomScrollerViewProvider());
                    directoryRecyclerHeadersAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(Call<List<UserObject>> call, Throwable t) {
            // A failure is only logged; the list stays empty and the user sees no message.
            hideProgress();
            Log.v("User Search Callback", "Failed");
        }
    };

    private TextWatcher onSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The adapter only exists once the member list has loaded
            if (directoryRecyclerHeadersAdapter != null) {
                // Reads the box's trimmed text rather than s, so leading and trailing spaces never
                // reach the filter.
                directoryRecyclerHeadersAdapter.filter(searchEditText.getText().toString().trim());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextView.OnEditorActionListener onSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            boolean handled = false;
            // Only the search action is consumed, by hiding the keyboard, because filtering
            // already happened as the text changed. Other actions return false so the default
            // handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideOnScreenKeyBoard(getContext(), v);
                handled = true;
            }
            return handled;
        }
    };
}

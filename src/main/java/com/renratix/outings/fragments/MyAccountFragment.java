/*
 * Shows the account menu inside the main activity: a toolbar whose navigation icon opens the
 * drawer, plus rows that open personal info, open other info or log out. onCreateView inflates the
 * layout and binds the views, then sets up the toolbar and the listeners in that order. The
 * listeners are fields created with the fragment, so they exist before initViews attaches them.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.activities.AccountOtherInfoActivity;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.MyAccountActivity;
import com.renratix.outings.activities.WelcomeScreenActivity;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

public class MyAccountFragment extends Fragment {
    @InjectView(R.id.top_layout)
    RelativeLayout topLayout;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.personal_info_tv)
    TextView personalInfoTv;

    @InjectView(R.id.other_info_tv)
    TextView otherInfoTv;

    @InjectView(R.id.logoutTv)
    TextView logoutTV;
    public ProgressDialog progressDialog;

    public MyAccountFragment() {
        // Required empty public constructor
    }


    /**
     * No arguments are stored; the fragment needs none.
     */
    public static MyAccountFragment newInstance() {
        MyAccountFragment fragment = new MyAccountFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_account, container, false);
        // Binding must come before initToolBar and initViews, which use the injected views.
        ButterKnife.inject(this, view);

        initToolBar();
        initViews();

        return view;
    }

    private void initToolBar() {
        // From API 21 on, the top layout is padded by the status bar height so the toolbar sits
        // below it. The status bar is colored with the AColor1 value from stored settings, and
        // Color.parseColor throws IllegalArgumentException if that string is not a valid color.
        if (Build.VERSION.SDK_INT >= 21) {
            topLayout.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
            ViewUtils.setStatusBar(getActivity(), Color.parseColor(Utils.getSettings(getContext()).getColors().getAColor1()));
        }
        ViewUtils.initToolbar(getContext(), toolbar, R.drawable.ic_menu, R.string.title_my_account, -1, null);

        toolbar.setNavigationOnClickListener(navIconClick);
    }

    private void initViews() {
        personalInfoTv.setOnClickListener(personalInfoClick);
        otherInfoTv.setOnClickListener(otherInfoClick);
        logoutTV.setOnClickListener(logoutTvClick);

    }


    /**
     * Opens the personal details screen on top of this one.
     */
    View.OnClickListener personalInfoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), MyAccountActivity.class);
            startActivity(intent);
        }
    };

    View.OnClickListener otherInfoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), AccountOtherInfoActivity.class);
            startActivity(intent);
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast requires the host activity to be MainActivity; any other host throws
            // ClassCastException.
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.openDrawer();
        }
    };

    View.OnClickListener logoutTvClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Logout clears every stored session value. The pairing id becomes empty and the
            // course id -1. The selected course on the GoClub application is then cleared and the
            // sign-in screen opens, as the drawer's logout does.
            Utils.setUser(getContext(), null);
            Utils.setOuting(getContext(), null);
            Utils.setScoreCard(getContext(), null);
            Utils.setPairingId(getContext(), "");
            Utils.setCourseId(getContext(), -1);
            Utils.setOutingsArray(getContext(), null);
            Utils.setLastSearchedItem(getContext(), null);

            ((GoClub) getContext().getApplicationContext()).setSelectedCourseIndex(null);
            ((GoClub) getContext().getApplicationContext()).setSelectedCourse(null);
            // Finishing the host activity removes it, so Back from the welcome screen does not
            // return to the logged-out account view.
            startActivity(new Intent(getContext(), WelcomeScreenActivity.class));
            getActivity().finish();
        }
    };
}

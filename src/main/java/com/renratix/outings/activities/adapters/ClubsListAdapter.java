/*
 * Lists club names from the given array and turns a tap into a club switch: the club's server
 * address is built, set for this process, stored for later launches, and the task restarts at
 * SplashActivity.
 */
package com.renratix.outings.activities.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.activities.SplashActivity;
import com.renratix.outings.objects.ClubObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Constants;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

/**
 * One group of clubs on the club chooser. Tapping a club points the app at that club's server,
 * as a club's event code does, and starts over from the start screen, which loads that club's
 * settings.
 */
public class ClubsListAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<ClubObject> clubs;

    public ClubsListAdapter(Activity activity, ArrayList<ClubObject> clubs) {
        this.activity = activity;
        this.clubs = clubs;
    }

    @Override
    public int getCount() {
        return clubs.size();
    }

    @Override
    public ClubObject getItem(int position) {
        return clubs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; otherwise club_list_row is inflated.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.club_list_row, parent, false);
        final ClubObject club = clubs.get(position);
        ((TextView) view.findViewById(R.id.clubNameTextView)).setText(club.getName());
        // A new listener replaces the old one on each bind, so a recycled row always selects the
        // club now at its position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectClub(club);
            }
        });
        return view;
    }

    private void selectClub(ClubObject club) {
        String baseUrl = "https://" + club.getSubdomain() + Constants.CLUBDOMAIN;
        Constants.BASE_URL = baseUrl;
        // Storing the address lets SplashActivity restore it when the process starts again;
        // setting BASE_URL above covers the current process.
        Utils.setBaseUrl(activity.getApplicationContext(), baseUrl);
        ServerCom.setInstanceAsNull();
        Intent intent = new Intent(activity, SplashActivity.class);
        // Clearing the task drops the chooser from the back stack; SplashActivity then finds a
        // stored address, so the multi-club flavor no longer routes to InitialClubActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}

/*
 * Shows a list of events in a popup dialog placed just below a given anchor view, full width and
 * aligned to the window's left edge. The constructor reads the anchor's position once. onCreate
 * then applies that position to the window and fills the list through EventsListAdapter. This
 * dialog is passed to the adapter as a View.OnClickListener, and its onClick only dismisses the
 * dialog.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.EventsListAdapter;
import com.renratix.outings.objects.EventObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class EventDialog extends Dialog implements View.OnClickListener {

    public Activity mActivity;
    ArrayList<EventObject> eventsArrayList;
    int x;
    int y;
    @InjectView(R.id.eventsListView)
    ListView eventsListView;
    EventsListAdapter eventsListAdapter;


    public EventDialog(Activity activity, View coordinatesFromView, ArrayList<EventObject> eventsArray) {
        super(activity, R.style.CustomDialogTheme);
        mActivity = activity;

        int[] location = new int[2];
        eventsArrayList = eventsArray;

        // getLocationInWindow fills location with the anchor's x and y in window pixels, and only
        // y is used. It is offset by 20 dp converted to pixels. If that converts to 40 px, an
        // anchor at y 300 places the popup at y 340.
        coordinatesFromView.getLocationInWindow(location);
        x = 0;
        y = location[1] + Utils.dpToPx(mActivity, 20);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.view_calendar_popup);
        ButterKnife.inject(this);
        setCanceledOnTouchOutside(true);


        WindowManager.LayoutParams params = getWindow().getAttributes();
        // With TOP|LEFT gravity, params.x and params.y are offsets from the window's top-left
        // corner.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.x = x;
        params.y = y;


        eventsListAdapter = new EventsListAdapter(mActivity, eventsArrayList, this);

        eventsListView.setAdapter(eventsListAdapter);

    }


    @Override
    public void onClick(View v) {

        dismiss();

    }
}

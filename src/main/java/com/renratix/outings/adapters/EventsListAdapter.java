/*
 * Lists the given events in recycled row views and wires each row's sign-up button. A tap stores
 * the event on the GoClub application object, starts EventSignUpActivity, and then calls the
 * listener passed in. An event with isSubscribed true gets the signed-up label and a disabled
 * button, so it cannot be chosen again.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.activities.EventSignUpActivity;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.EventObject;
import com.renratix.outings.support.DateHelper;

import java.util.ArrayList;

/**
 * EventDialog's rows: an event's date and title and its sign-up button. Choosing an event hands it
 * to EventSignUpActivity through GoClub and tells the click listener (the dialog, which closes).
 * An event the member is subscribed to shows as signed up.
 */
public class EventsListAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final ArrayList<EventObject> events;
    /**
     * Called last on every tap, with the tapped button as its view.
     */
    private final View.OnClickListener onClickListener;

    public EventsListAdapter(Activity activity, ArrayList<EventObject> events, View.OnClickListener onClickListener) {
        this.mActivity = activity;
        this.events = events;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public EventObject getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old views, so the dates, title, button state and listener below
        // are all set again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_list_item, parent, false);
        }
        // final so that the click listener captures this row's event, not whichever event the view
        // shows later.
        final EventObject event = getItem(position);
        ((TextView) convertView.findViewById(R.id.eventDateTextView)).setText(DateHelper.getSignUpTitleFormattedDate(event));
        ((TextView) convertView.findViewById(R.id.eventTitleTextView)).setText(event.getTitle());
        Button signUpButton = (Button) convertView.findViewById(R.id.eventSignUpButton);
        signUpButton.setText(event.isSubscribed() ? R.string.event_signed_up : R.string.event_sign_up);
        // A disabled button fires no click, so a subscribed event never reaches the code below.
        signUpButton.setEnabled(!event.isSubscribed());
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GoClub) mActivity.getApplicationContext()).setEventSignUpObject(event);
                mActivity.startActivity(new Intent(mActivity, EventSignUpActivity.class));
                // Runs after the activity has been started.
                onClickListener.onClick(v);
            }
        });
        return convertView;
    }
}

/*
 * Shows games in a spinner by name instead of by toString. The closed view and the drop-down rows
 * both reuse the TextView ArrayAdapter inflates from the given layout and replace its text with
 * the game's name.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renratix.outings.konnectobjects.KonnectBookingGameObject;

import java.util.ArrayList;

/**
 * Spinner of the Konnect games, each shown by its name.
 */
public class GameSpinnerAdapter extends ArrayAdapter<KonnectBookingGameObject> {

    public GameSpinnerAdapter(Context context, int layout, ArrayList<KonnectBookingGameObject> games) {
        super(context, layout, games);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The constructor gives no text view id, so the layout's root must be a TextView or
        // ArrayAdapter fails.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows use the same layout unless setDropDownViewResource is called.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}

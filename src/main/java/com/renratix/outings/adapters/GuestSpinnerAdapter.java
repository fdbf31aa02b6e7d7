/*
 * Shows guest classes in a spinner by name instead of by toString. The closed view and each
 * drop-down row take the TextView ArrayAdapter builds from the given layout and overwrite its text
 * with the guest's name.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renratix.outings.objects.GuestObject;

import java.util.ArrayList;

/**
 * Spinner of guest classes, each shown by its name.
 */
public class GuestSpinnerAdapter extends ArrayAdapter<GuestObject> {

    public GuestSpinnerAdapter(Context context, int layout, ArrayList<GuestObject> guests) {
        super(context, layout, guests);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root must be a single TextView, since no text view id is passed to
        // ArrayAdapter.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows get the same name text as the closed spinner.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}

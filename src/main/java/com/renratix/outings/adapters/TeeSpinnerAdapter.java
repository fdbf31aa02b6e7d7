/*
 * Shows a course's tee boxes in a spinner by name instead of by toString. The closed view and the
 * drop-down rows both start from ArrayAdapter's inflated TextView and swap its text for the tee
 * box's name.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renratix.outings.objects.TeeBoxObject;

import java.util.ArrayList;

/**
 * Spinner of a course's tee boxes, each shown by its name.
 */
public class TeeSpinnerAdapter extends ArrayAdapter<TeeBoxObject> {

    public TeeSpinnerAdapter(Context context, int layout, ArrayList<TeeBoxObject> teeBoxes) {
        super(context, layout, teeBoxes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Works only if the constructor's layout is a bare TextView, as ArrayAdapter is given no
        // text view id.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down row gets the same name as the closed view.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}

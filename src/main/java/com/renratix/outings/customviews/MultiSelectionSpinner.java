/*
 * Swaps the spinner's list for a one-entry adapter whose only string is the checked items joined
 * together. performClick opens a check-box dialog from items and selected, and each toggle updates
 * selected and rewrites that entry. setItems replaces the items and clears every check.
 */
package com.renratix.outings.customviews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

/**
 * A spinner whose tap opens a dialog of check boxes; it shows the checked items joined by ", ".
 */
public class MultiSelectionSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

    private String[] items = new String[0];
    private boolean[] selected = new boolean[0];
    /**
     * Holds exactly one string after every refresh: the joined checked items.
     */
    private final ArrayAdapter<String> adapter;

    public MultiSelectionSpinner(Context context) {
        this(context, null);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        // MODE_DIALOG is passed explicitly.
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DIALOG);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(adapter);
    }

    public void setItems(ArrayList<String> list) {
        items = list.toArray(new String[0]);
        // A new all-false array of equal length keeps the indexes in onClick and in the join loop
        // in range.
        selected = new boolean[items.length];
        refresh();
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the index of the toggled row in items.
        selected[which] = isChecked;
        refresh();
    }

    @Override
    public boolean performClick() {
        // The dialog opens with rows checked to match the selected array; OK only closes it, since
        // each toggle already took effect.
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items, selected, this)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // Returning true without calling super means the spinner's own popup never opens.
        return true;
    }

    /** The checked items in list order, "Golf, Tennis"; "" when none. */
    public String getSelectedItemsAsString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (selected[i]) {
                // The separator is added only before the second and later items, e.g. checks at 0
                // and 2 of [Golf, Tennis, Pool] give "Golf, Pool".
                text.append(text.length() > 0 ? ", " : "").append(items[i]);
            }
        }
        return text.toString();
    }

    private void refresh() {
        adapter.clear();
        // An entry is added even when it is "", so the spinner always has one row to show.
        adapter.add(getSelectedItemsAsString());
    }
}

/*
 * Fills the three view fields of a directory item holder from the row view through ButterKnife's
 * required lookups: the picture ImageView and the first- and last-name TextViews. reset sets all
 * three back to null so the holder stops referencing the views.
 */
package com.renratix.outings.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class DirectoryRecyclerHeadersAdapter$ItemViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final DirectoryRecyclerHeadersAdapter.ItemViewHolder target, Object source) {
        // Each findRequiredView call fails if its id is missing from the layout, naming the field
        // in the message.
        target.circularImage = (ImageView) finder.findRequiredView(source, R.id.circular_image_view, "field 'circularImage'");
        target.firstNameTextView = (TextView) finder.findRequiredView(source, R.id.firstNameTextView, "field 'firstNameTextView'");
        target.lastNameTextView = (TextView) finder.findRequiredView(source, R.id.lastNameTextView, "field 'lastNameTextView'");
    }

    public static void reset(DirectoryRecyclerHeadersAdapter.ItemViewHolder target) {
        target.circularImage = null;
        target.firstNameTextView = null;
        target.lastNameTextView = null;
    }
}

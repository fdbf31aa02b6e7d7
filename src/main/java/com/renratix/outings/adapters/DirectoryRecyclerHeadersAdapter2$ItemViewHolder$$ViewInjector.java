/*
 * Binds the item holder's three views for ButterKnife when the holder calls ButterKnife.inject.
 * The avatar image and the first-name and last-name texts are each looked up by id as required
 * views, and reset sets all three back to null.
 */
package com.renratix.outings.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class DirectoryRecyclerHeadersAdapter2$ItemViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final DirectoryRecyclerHeadersAdapter2.ItemViewHolder target, Object source) {
        // The quoted field names are what the error names when an id is missing from the row
        // layout.
        target.circularImage = (ImageView) finder.findRequiredView(source, R.id.circular_image_view, "field 'circularImage'");
        target.firstNameTextView = (TextView) finder.findRequiredView(source, R.id.firstNameTextView, "field 'firstNameTextView'");
        target.lastNameTextView = (TextView) finder.findRequiredView(source, R.id.lastNameTextView, "field 'lastNameTextView'");
    }

    public static void reset(DirectoryRecyclerHeadersAdapter2.ItemViewHolder target) {
        target.circularImage = null;
        target.firstNameTextView = null;
        target.lastNameTextView = null;
    }
}

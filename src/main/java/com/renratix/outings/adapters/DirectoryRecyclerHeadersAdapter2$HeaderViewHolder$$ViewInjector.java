/*
 * Binds and clears the header holder's headerText for ButterKnife. inject looks up
 * R.id.header_text in the source as a required view, and reset drops the reference.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class DirectoryRecyclerHeadersAdapter2$HeaderViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final DirectoryRecyclerHeadersAdapter2.HeaderViewHolder target, Object source) {
        target.headerText = (TextView) finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
    }

    public static void reset(DirectoryRecyclerHeadersAdapter2.HeaderViewHolder target) {
        target.headerText = null;
    }
}

/*
 * Looks up the required header_text TextView for a directory header holder and stores it in
 * headerText, and reset sets that field back to null.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class DirectoryRecyclerHeadersAdapter$HeaderViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final DirectoryRecyclerHeadersAdapter.HeaderViewHolder target, Object source) {
        target.headerText = (TextView) finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
    }

    public static void reset(DirectoryRecyclerHeadersAdapter.HeaderViewHolder target) {
        target.headerText = null;
    }
}

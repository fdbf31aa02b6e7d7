/*
 * Binds the net leaderboard fragment's table and empty-message views from an inflated layout, and
 * reset nulls them again. Both lookups are required, so the layout must contain both ids or
 * binding fails.
 */
package com.renratix.outings.fragments;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrencoskun.tableview.TableView;
import com.renratix.outings.R;

public class LeaderBoardNetFragment$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final LeaderBoardNetFragment target, Object source)
    {
        target.mTableView = ((TableView)finder.findRequiredView(source, R.id.tableView, "field 'mTableView'"));
        target.emptyTextView = ((TextView)finder.findRequiredView(source, R.id.emptyTextView, "field 'emptyTextView'"));
    }

    public static void reset(LeaderBoardNetFragment target)
    {
        target.mTableView = null;
        target.emptyTextView = null;
    }
}

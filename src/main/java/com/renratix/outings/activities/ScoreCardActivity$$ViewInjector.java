/*
 * Binds ScoreCardActivity's toolbar and score card list to the views with ids toolbar and
 * scoreCardList, failing if either is missing from the layout; reset sets both fields back to null
 * afterwards.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ScoreCardActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ScoreCardActivity target, Object source) {
        target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.scoreCardList = (RecyclerView) finder.findRequiredView(source, R.id.scoreCardList, "field 'scoreCardList'");
    }

    public static void reset(ScoreCardActivity target) {
        target.toolbar = null;
        target.scoreCardList = null;
    }
}

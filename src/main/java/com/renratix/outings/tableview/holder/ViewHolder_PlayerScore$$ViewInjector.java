/*
 * Binds the two view fields of a ViewHolder_PlayerScore to views found by id under a source, and
 * reset clears them to null again.
 */
package com.renratix.outings.tableview.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ViewHolder_PlayerScore$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ViewHolder_PlayerScore target, Object source) {
        // findRequiredView fails when the id is absent, and the quoted field name goes into its
        // error message.
        target.title = (TextView) finder.findRequiredView(source, R.id.titleTv, "field 'title'");
        target.strokesLayout = (LinearLayout) finder.findRequiredView(source, R.id.strokesLayout, "field 'strokesLayout'");
    }

    public static void reset(ViewHolder_PlayerScore target) {
        target.title = null;
        target.strokesLayout = null;
    }
}

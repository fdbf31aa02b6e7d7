/*
 * Binds the account screen's header layout, toolbar and three clickable text rows from an inflated
 * layout, and nulls them in reset. Each lookup is required, so the layout must contain all five
 * ids or binding throws.
 */
package com.renratix.outings.fragments;

import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class MyAccountFragment$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final MyAccountFragment target, Object source)
    {
        target.topLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'"));
        target.toolbar = ((Toolbar)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"));
        target.personalInfoTv = ((TextView)finder.findRequiredView(source, R.id.personal_info_tv, "field 'personalInfoTv'"));
        target.otherInfoTv = ((TextView)finder.findRequiredView(source, R.id.other_info_tv, "field 'otherInfoTv'"));
        target.logoutTV = ((TextView)finder.findRequiredView(source, R.id.logoutTv, "field 'logoutTV'"));
    }

    /**
     * Clears all five references, so none of them is usable until inject runs again.
     */
    public static void reset(MyAccountFragment target)
    {
        target.topLayout = null;
        target.toolbar = null;
        target.personalInfoTv = null;
        target.otherInfoTv = null;
        target.logoutTV = null;
    }
}

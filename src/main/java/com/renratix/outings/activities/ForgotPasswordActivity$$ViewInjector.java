/*
 * Binds each of ForgotPasswordActivity's seven view fields to the view with the matching resource
 * id, and nulls them again in reset. The activity's ButterKnife.inject(this) in onCreate depends
 * on this lookup before initViews attaches listeners.
 */
package com.renratix.outings.activities;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;

public class ForgotPasswordActivity$$ViewInjector {
    /**
     * findRequiredView throws when an id is missing from source, and each cast throws if the
     * layout uses a different view type.
     */
    public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.ForgotPasswordActivity target, Object source) {
        target.mainImageView = (ImageView) finder.findRequiredView(source, R.id.mainImageView, "field 'mainImageView'");
        target.cancel = (TextView) finder.findRequiredView(source, R.id.cancel_txt, "field 'cancel'");
        target.emailId = (TextView) finder.findRequiredView(source, R.id.email_id, "field 'emailId'");
        target.signUp = (TextView) finder.findRequiredView(source, R.id.member_sign_up, "field 'signUp'");
        target.helperTv = (TextView) finder.findRequiredView(source, R.id.helper_text_view, "field 'helperTv'");
        target.resetPasswordTv = (TextView) finder.findRequiredView(source, R.id.reset_password_tv, "field 'resetPasswordTv'");
        target.btn_done = (GoClubRoundButton) finder.findRequiredView(source, R.id.btn_done, "field 'btn_done'");
    }

    /**
     * Must clear the same fields that inject sets.
     */
    public static void reset(ForgotPasswordActivity target) {
        target.mainImageView = null;
        target.cancel = null;
        target.emailId = null;
        target.signUp = null;
        target.helperTv = null;
        target.resetPasswordTv = null;
        target.btn_done = null;
    }
}

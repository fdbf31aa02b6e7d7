/*
 * Binds the views of NewsLettersActivity from its layout into that activity's package-private
 * fields, and clears those fields again. inject looks up each required view by id in source and
 * casts it to the field's declared type; reset sets every bound field back to null so the activity
 * no longer holds its views.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import com.renratix.outings.R;

public class NewsLettersActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with an exception naming the field in the given
   * description when the id is absent. A view of the wrong class fails at the cast instead. Either
   * way, fields bound earlier stay set.
   */
  public static void inject(ButterKnife.Finder finder, final NewsLettersActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.video_play_activity_video_view, "field 'jzVideoPlayer'");
    target.jzVideoPlayer = (JZVideoPlayerStandard) view;
    view = finder.findRequiredView(source, R.id.banner_logo, "field 'bannerLogo'");
    target.bannerLogo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.about_description, "field 'aboutDescription'");
    target.aboutDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.bannerTitleText, "field 'bannerTitleText'");
    target.bannerTitleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = (TextView) view;
    view = finder.findRequiredView(source, R.id.address_value, "field 'addressValue'");
    target.addressValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_text, "field 'phoneText'");
    target.phoneText = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_value, "field 'phoneValue'");
    target.phoneValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.email_text, "field 'emailText'");
    target.emailText = (TextView) view;
    view = finder.findRequiredView(source, R.id.email_value, "field 'emailValue'");
    target.emailValue = (TextView) view;
  }

  /**
   * Clears the same eleven fields that inject sets, so a field added to inject must also be
   * cleared here.
   */
  public static void reset(NewsLettersActivity target) {
    target.toolbar = null;
    target.jzVideoPlayer = null;
    target.bannerLogo = null;
    target.aboutDescription = null;
    target.bannerTitleText = null;
    target.addressText = null;
    target.addressValue = null;
    target.phoneText = null;
    target.phoneValue = null;
    target.emailText = null;
    target.emailValue = null;
  }
}

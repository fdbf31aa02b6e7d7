/*
 * Shows one notice, with its title, description and image, in a dialog over a blurred screen.
 * newInstance packs the blur settings and the notice into the fragment's argument bundle, onAttach
 * unpacks them into fields, and the protected getters hand the blur settings to the
 * SupportBlurDialogFragment base. onCreateDialog then builds the dialog from the unpacked notice,
 * relying on onAttach having run first, as the fragment lifecycle orders it. The close image
 * dismisses the dialog.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.NoticeBoardObject;
import com.squareup.picasso.Picasso;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class NoticeboardFullScreenDialog extends SupportBlurDialogFragment
{

   /**
    * Each key is written in newInstance and read in onAttach, so the two must stay in step.
    */
   private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
   private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR  = "bundle_key_down_scale_factor";
   private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
   private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
   private static final String BUNDLE_KEY_BLURRED_ACTION_BAR = "bundle_key_blurred_action_bar";
   private static final String BUNDLE_KEY_USE_RENDERSCRIPT = "bundle_key_use_renderscript";
   private static final String BUNDLE_KEY_NOTICEBOARD_OBJECT = "bundle_key_notice_board_object";

   /**
    * Copies of the arguments, filled in onAttach and returned by the overridden blur getters.
    */
   private boolean mDimming;
   private float mDownScaleFactor;
   private int mRadius;
   private boolean mDebug;
   private boolean mBlurredActionBar;
   private boolean mUseRenderScript;

   private NoticeBoardObject noticeBoardObject;
   private TextView titleTv;
   private TextView descriptionTv;
   private android.widget.ImageView closeBtn;
   private ImageView mainImageView;

   View.OnClickListener                            cancelClickListener      = new View.OnClickListener()
   {
      @Override
      public void onClick(View v)
      {
         dismiss();
      }
   };

   /**
    * Keeping every value in the arguments lets a recreated fragment read the same values back in
    * onAttach.
    */
   public static NoticeboardFullScreenDialog newInstance(int defaultBlurRadius,
                                                         float defaultDownScaleFactor,
                                                         boolean defaultDimming,
                                                         boolean defaultDebugEnable,
                                                         boolean defaultActionBarBlur, boolean useRenderScript,NoticeBoardObject noticeBoardObject)
   {

      final NoticeboardFullScreenDialog dialog = new NoticeboardFullScreenDialog();
      final Bundle args = new Bundle();
      args.putInt(BUNDLE_KEY_BLUR_RADIUS, defaultBlurRadius);
      args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, defaultDownScaleFactor);
      args.putBoolean(BUNDLE_KEY_DIMMING, defaultDimming);
      final boolean debug = defaultDebugEnable;
      args.putBoolean(BUNDLE_KEY_DEBUG, debug);
      args.putBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR, defaultActionBarBlur);
      args.putBoolean(BUNDLE_KEY_USE_RENDERSCRIPT, useRenderScript);
      // Stored as a Serializable, so NoticeBoardObject must implement it, and onAttach reads it
      // back with a cast.
      args.putSerializable(BUNDLE_KEY_NOTICEBOARD_OBJECT, noticeBoardObject);
      dialog.setArguments(args);

      return dialog;
   }


   @Override
   public void onAttach(Activity activity)
   {
      super.onAttach(activity);
      // Expects the arguments that newInstance sets.
      Bundle extras = getArguments();
      mRadius = extras.getInt(BUNDLE_KEY_BLUR_RADIUS);
      mDownScaleFactor = extras.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
      mDimming = extras.getBoolean(BUNDLE_KEY_DIMMING);
      mDebug = extras.getBoolean(BUNDLE_KEY_DEBUG);
      mBlurredActionBar = extras.getBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR);
      mUseRenderScript = extras.getBoolean(BUNDLE_KEY_USE_RENDERSCRIPT);
      noticeBoardObject = (NoticeBoardObject) extras.getSerializable(BUNDLE_KEY_NOTICEBOARD_OBJECT);

   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

   }

   @NonNull
   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState)
   {
      final Dialog dialog = new Dialog(getActivity(), R.style.LoginTheme);
      // Color.alpha(100) takes the top byte of 100, which is 0, so the window background colour is
      // fully transparent.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.alpha(100)));
      // Asks the window manager to blur what lies behind this window.
      dialog.getWindow().addFlags(
                               WindowManager.LayoutParams.FLAG_BLUR_BEHIND
      );
      dialog.setCancelable(true);
      dialog.setContentView(R.layout.noticeboard_layout);

      // Views are looked up after setContentView, because before it the dialog has no content to
      // search.
      titleTv  =  (TextView)dialog.findViewById(R.id.titleTv);
      descriptionTv  =  (TextView)dialog.findViewById(R.id.descTv);
      closeBtn  =  (ImageView)dialog.findViewById(R.id.closeBtn);
      mainImageView  =  (ImageView)dialog.findViewById(R.id.mainImageView);

      closeBtn.setOnClickListener(cancelClickListener);
      titleTv.setText(noticeBoardObject.getTitle());
      descriptionTv.setText(noticeBoardObject.getDescription());


      // Picasso loads the notice image, scales it to fit inside the image view's bounds and rounds
      // its corners with radius 10 and margin 10.
      Picasso.with(getContext())
      .load(noticeBoardObject.getImage())
            .fit().centerInside().transform(new RoundedCornersTransformation(10,10))
            .into(mainImageView);

      dialog.show();
      // Lets the window resize when the soft keyboard opens.
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

      return dialog;
   }



   /**
    * Each getter returns the matching argument value, so the base class applies the caller's blur
    * settings.
    */
   @Override
   protected boolean isDebugEnable()
   {
      return mDebug;
   }

   @Override
   protected boolean isDimmingEnable()
   {
      return mDimming;
   }

   @Override
   protected boolean isActionBarBlurred()
   {
      return mBlurredActionBar;
   }

   @Override
   protected float getDownScaleFactor()
   {
      return mDownScaleFactor;
   }

   @Override
   protected int getBlurRadius()
   {
      return mRadius;
   }

   @Override
   protected boolean isRenderScriptEnable()
   {
      return mUseRenderScript;
   }

   @Override
   public void onDismiss(DialogInterface dialog)
   {
      super.onDismiss(dialog);
   }

}

/*
 * Shows a full-screen dialog that asks for a pairing id and hands it to a PairingCallBack. The
 * host sets the callback with setLetsPlayOnClickListener before play is tapped. onCreateDialog
 * inflates and binds the layout and wires the play and cancel listeners. When the host learns the
 * keyboard is up, it calls keyboardIsOpenOrClosed, which slides the centre layout up. Views are
 * unbound in onDestroyView.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubButton;
import com.renratix.outings.interfaces.PairingCallBack;

public class NewRoundDialogRevised extends DialogFragment
{

   @InjectView(R.id.cancel_txt)             TextView             cancel;
   @InjectView(R.id.paringIdEditTextView)   EditText             paringIdEditTextView;
   @InjectView(R.id.center_layout)          LinearLayout         centerLayout;
   @InjectView(R.id.playButton)             GoClubButton         playButton;

   View.OnClickListener                            editPlayerOnClickListener      ;

   /**
    * Receives the parsed pairing id. It is set through setLetsPlayOnClickListener and read on each
    * play tap.
    */
   private PairingCallBack                         mLetsPlayOnClickListener;


   public static NewRoundDialogRevised newInstance()
   {
      NewRoundDialogRevised dialogFragment = new NewRoundDialogRevised();

      return dialogFragment;
   }

   @Override
   public void onAttach(Activity activity)
   {
      super.onAttach(activity);
      getArguments();

   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SlideUpFullScreenDialog);

   }

   @Override
   public void onDismiss(DialogInterface dialog)
   {
      super.onDismiss(dialog);
   }

   View.OnClickListener letsPlayOnClickListener = new View.OnClickListener()
   {
      @Override
      public void onClick(View v)
      {


         // Only a non-empty field is passed on. An empty one shows a toast and leaves the dialog
         // open.
         if(paringIdEditTextView.getText().toString().length() >0)
         {
            // The text is parsed as an Integer, so for example "42" reaches startPairing as 42.
            mLetsPlayOnClickListener.startPairing(Integer.valueOf(paringIdEditTextView.getText().toString()));
         }else{
            Toast.makeText(getContext(), "Please enter pairing id", Toast.LENGTH_SHORT).show();
         }

      }
   };

   View.OnClickListener cancelClickListener = new View.OnClickListener()
   {
      @Override
      public void onClick(View v)
      {
         // Dismissing the fragment also removes its dialog.
         dismiss();
      }
   };

   @Override
   public @NonNull
   Dialog onCreateDialog(Bundle savedInstanceState)
   {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme());

      View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_round_revised, null);
      ButterKnife.inject(this, view);
      builder.setView(view);
      builder.setCancelable(true);

      AlertDialog alertDialog = builder.create();
      alertDialog.getWindow().setDimAmount(.9f);

      cancel.setOnClickListener(cancelClickListener);
      playButton.setOnClickListener(letsPlayOnClickListener);
      // Resizes the window when the soft keyboard opens, so the field and play button stay above
      // it.
      alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

      return alertDialog;
   }

   public void showDialog(FragmentManager fm)
   {
      super.show(fm, getClass().getSimpleName());
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState)
   {
      // Requests a window without a title bar on the dialog that already exists.
      getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

   }

   @Override
   public void onDestroyView()
   {
      super.onDestroyView();
      ButterKnife.reset(this);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      View view = super.onCreateView(inflater, container, savedInstanceState);
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      return view;
   }

   public View.OnClickListener getEditPlayerOnClickListener()
   {
      return editPlayerOnClickListener;
   }


   /**
    * Must be called before play is tapped with a non-empty id, because the play listener calls
    * this callback directly.
    */
   public void setLetsPlayOnClickListener(PairingCallBack callBack)
   {
      mLetsPlayOnClickListener = callBack;
   }





   /**
    * Returns the raw field text, unparsed and possibly empty.
    */
   public String getPairingId()
   {
      return paringIdEditTextView.getText().toString();
   }

   public void slideUpDown(boolean show)
   {
      // Only showing is animated: true plays bottom_up on the centre layout, and false does
      // nothing.
      if (show)
      {
         Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_up);
         centerLayout.startAnimation(slideUp);

      }

   }

   /**
    * Passes the keyboard state through unchanged, so an open keyboard slides the layout up and a
    * closed one has no effect.
    */
   public void keyboardIsOpenOrClosed(boolean isUp)
   {
      slideUpDown(isUp);
   }

}

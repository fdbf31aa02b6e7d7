/*
 * Shows a full-screen dialog where a round is set up, with a player list, a card id field, a match
 * switch and a play button. The host supplies listeners through the setters and players through
 * setCurrentPlayers. onCreateDialog inflates and binds the layout, attaches the listeners set at
 * that moment, and renders the player state through updateView. updateView alone maps the players
 * list onto the button, switch and list visibility. Views are unbound in onDestroyView, so the
 * methods that touch views work only while the dialog's view exists.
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
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.PlayersListAdapter;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class NewRoundDialog extends DialogFragment
{

   /**
    * Filled by ButterKnife.inject in onCreateDialog and nulled again by ButterKnife.reset in
    * onDestroyView.
    */
   @InjectView(R.id.titleTextView)                 TextView                titleTextView;
   @InjectView(R.id.descriptionTextView)           TextView                descriptionTextView;
   @InjectView(R.id.playersHeadingTextView)        TextView                playersHeadingTextView;
   @InjectView(R.id.playersListView)               ListView                playersListView;
   @InjectView(R.id.addPlayerButton)               Button                  addPlayerButton;
   @InjectView(R.id.playersCardView)               CardView                playersCardView;
   @InjectView(R.id.cardIdLabelTextView)           TextView                cardIdLabelTextView;
   @InjectView(R.id.cardIdEditTextView)            EditText                cardIdEditTextView;
   @InjectView(R.id.matchLabelTextView)            TextView                matchLabelTextView;
   @InjectView(R.id.matchSwitch)                   Switch                  matchSwitch;
   @InjectView(R.id.playButton)                    Button                  playButton;
   @InjectView(R.id.matchDetailsCardView)          CardView                matchDetailsCardView;

   private   PlayersListAdapter                    playersListAdapter                          ;
   /**
    * Starts empty so updateView can run before any players arrive. setCurrentPlayers replaces this
    * reference with the caller's list instead of copying it.
    */
   private   ArrayList<PlayerObject>               currentPlayers                 = new ArrayList<>();

   /**
    * The add, switch and play listeners are read once in onCreateDialog, so they must be set
    * before the dialog is created. The edit listener is read on every updateView, so a later
    * change takes effect on the next call.
    */
   View.OnClickListener                            editPlayerOnClickListener      ;
   View.OnClickListener                            addPlayerOnClickListener       ;
   CompoundButton.OnCheckedChangeListener          matchSwitchOnCheckedChangeListener;
   View.OnClickListener                            playOnClickListener            ;

   public static NewRoundDialog newInstance()
   {
      NewRoundDialog dialogFragment = new NewRoundDialog();

      return dialogFragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // Uses the no-frame style with the slide-up full-screen theme, and getTheme() in
      // onCreateDialog hands that theme to the builder.
      setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SlideUpFullScreenDialog);

   }

   @Override
   public void onDismiss(DialogInterface dialog)
   {
      super.onDismiss(dialog);
   }

   @Override
   public @NonNull
   Dialog onCreateDialog(Bundle savedInstanceState)
   {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme());

      View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_round, null);
      // Binding must follow inflation and come before any use of the fields below.
      ButterKnife.inject(this, view);
      builder.setView(view);
      builder.setCancelable(true);

      AlertDialog alertDialog = builder.create();
      // Dims what lies behind the window to 90 percent.
      alertDialog.getWindow().setDimAmount(.9f);

      addPlayerButton.setOnClickListener(addPlayerOnClickListener);
      matchSwitch.setOnCheckedChangeListener(matchSwitchOnCheckedChangeListener);
      playButton.setOnClickListener(playOnClickListener);

      cardIdEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener()
      {
         @Override
         public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
         {
            // Done hides the soft keyboard and returns true to consume the action. Any other
            // action returns false and keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
               InputMethodManager inputMethodManager = (InputMethodManager)  v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
               inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
               return true;
            }
            return false;
         }
      });

      // With the default empty list, this first render disables play and the match switch and
      // hides the list.
      updateView();

      return alertDialog;
   }

   public void showDialog(FragmentManager fm)
   {
      // Uses the simple class name as the fragment tag.
      super.show(fm, getClass().getSimpleName());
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
      // Makes the dialog window's own background transparent, so only the inflated layout is drawn
      // over the dimmed screen.
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      return view;
   }

   public View.OnClickListener getEditPlayerOnClickListener()
   {
      return editPlayerOnClickListener;
   }

   public void setEditPlayerOnClickListener(View.OnClickListener editPlayerOnClickListener)
   {
      this.editPlayerOnClickListener = editPlayerOnClickListener;
   }

   public void setAddPlayerOnClickListener(View.OnClickListener addPlayerOnClickListener)
   {
      this.addPlayerOnClickListener = addPlayerOnClickListener;
   }

   public void setPlayOnClickListener(View.OnClickListener playOnClickListener)
   {
      this.playOnClickListener = playOnClickListener;
   }

   public void setMatchSwitchOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener matchSwitchOnCheckedChangeListener)
   {
      this.matchSwitchOnCheckedChangeListener = matchSwitchOnCheckedChangeListener;
   }

   /**
    * The views must already be bound, because updateView touches them at once.
    */
   public void setCurrentPlayers(ArrayList<PlayerObject> players)
   {
      this.currentPlayers = players;
      updateView();
   }

   public void updateView()
   {
      // A non-empty list enables play with the lets-play label, shows the list and enables the
      // match switch. An empty list reverses all four and labels the button to ask for players.
      if(currentPlayers.size() > 0)
      {
         playButton.setEnabled(true);
         playButton.setText(getString(R.string.btn_lets_play));
         playersListView.setVisibility(View.VISIBLE);
         matchSwitch.setEnabled(true);
      }
      else
      {
         matchSwitch.setEnabled(false);
         playButton.setEnabled(false);
         playButton.setText(getString(R.string.btn_add_players));
         playersListView.setVisibility(View.GONE);
      }

      // Builds a new adapter on every call from the current list and edit listener, so changes to
      // either since the last call are picked up.
      playersListAdapter = new PlayersListAdapter(getContext(),currentPlayers,editPlayerOnClickListener);
      playersListView.setAdapter(playersListAdapter);

      // Runs last, once the list view holds the new adapter.
      Utils.setListViewHeightBasedOnChildren(playersListView);
   }

   public String getCardId()
   {
      // Returns the raw text of the card id field, which may be empty.
      return cardIdEditTextView.getText().toString();
   }

}

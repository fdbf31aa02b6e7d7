/*
 * Shows a full-screen, frameless score-entry dialog for one hole, with a list of players backed by
 * PlayersAddScoreRecyclerAdapter, a pairing id label, and done and end-round buttons. The caller
 * creates it with newInstance, passes in the players, score map, pairing id, hole number and
 * callback through the setters, and then calls showDialog. onCreateDialog reads those fields once
 * to build the views, so setters called after that do not change what is shown. The button presses
 * are sent out through AddScoreDialogCallback, and then the dialog closes.
 */
package com.renratix.outings.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.PlayersAddScoreRecyclerAdapter;
import com.renratix.outings.customviews.GoClubButton;
import com.renratix.outings.interfaces.AddScoreDialogCallback;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.ScoreObject;

import java.util.ArrayList;
import java.util.HashMap;

public class AddScoreDialog extends DialogFragment {
    @InjectView(R.id.titleTextView)
    TextView titleTextView;
    @InjectView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @InjectView(R.id.playersListView)
    RecyclerView playersListView;
    private PlayersAddScoreRecyclerAdapter playersScoreRecyclerAdapter;
    /**
     * Set through setDialogCallBack. Every listener calls it without a null check, so it must be
     * set before the user can press a button.
     */
    private AddScoreDialogCallback mDialogCallBack;
    @InjectView(R.id.pairing_id)
    Button pairingIdBtn;
    private ArrayList<PlayerObject> playersList = new ArrayList<>();
    /**
     * Passed to the adapter together with playersList. It stays null unless setPlayersScoreHash is
     * called.
     */
    private HashMap<String, ScoreObject> playersScoreHash;
    @InjectView(R.id.doneButton)
    GoClubButton doneButton;
    @InjectView(R.id.playersCardView)
    CardView playersCardView;
    @InjectView(R.id.endRoundButton)
    Button endRoundButton;

    /**
     * Defaults to empty, so the label reads "Pairing Id: " when setPairingId is never called.
     * holeNumber has no default, so an unset hole is shown as "Hole null".
     */
    private String pairingId = "";
    private String holeNumber;

    public static AddScoreDialog newInstance() {
        AddScoreDialog fragment = new AddScoreDialog();
        return fragment;
    }

    public AddScoreDialog() {
        // Required empty public constructor
    }

    public void setDialogCallBack(AddScoreDialogCallback callBack) {
        this.mDialogCallBack = callBack;
    }

    private DialogInterface.OnClickListener onPositiveButtonListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            mDialogCallBack.onButtonPressed(which);
        }
    };

    public void setPlayersList(ArrayList<PlayerObject> list) {
        this.playersList = list;
    }

    public void setPlayersScoreHash(HashMap<String, ScoreObject> scoreHash) {
        this.playersScoreHash = scoreHash;
    }

    public void setPairingId(String pairingId) {
        this.pairingId = pairingId;
    }

    public void setHoleNumber(String holeNumber) {
        this.holeNumber = holeNumber;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("AddScoreDialog", "onCreate");
        // The theme set here is what getTheme returns in onCreateDialog, so the AlertDialog
        // builder picks up the slide-up full-screen style.
        setStyle(STYLE_NO_FRAME,R.style.SlideUpFullScreenDialog);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.v("AddScoreDialog", "onCreateDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.dialog_add_score, null);
        // The views must be injected before the lines below touch the list, the buttons and the
        // text views. The layout is inflated with a null parent because the AlertDialog supplies
        // the container.
        ButterKnife.inject(this, v);
        builder.setView(v);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Dims the content behind the dialog at 0.9 on the 0 to 1 scale.
        dialog.getWindow().setDimAmount(0.9f);
        playersListView.setLayoutManager(layoutManager);
        // Built once from whatever list, score map and hole number were set before the dialog was
        // shown.
        playersScoreRecyclerAdapter = new PlayersAddScoreRecyclerAdapter(playersList, playersScoreHash, holeNumber);
        playersListView.setAdapter(playersScoreRecyclerAdapter);

        pairingIdBtn.setText("Pairing Id: " + pairingId);
        titleTextView.setText(String.format("Hole %s",holeNumber));
        // Only done and end-round get listeners here. Both notify the callback first and then
        // dismiss.
        doneButton.setOnClickListener(closeOnClickListener);
        endRoundButton.setOnClickListener(endRoundOnClickListener);
        return dialog;
    }

    View.OnClickListener closeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Passes on the clicked view's id, which is R.id.doneButton for the done button, so
            // the callback can tell which control closed the dialog.
            mDialogCallBack.onButtonPressed(view.getId());
            dismiss();
        }
    };

    View.OnClickListener syncOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mDialogCallBack.onSync(pairingId);
        }
    };

    View.OnClickListener endRoundOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mDialogCallBack.onEndRound();
            dismiss();
        }
    };

    public void showDialog(FragmentManager fm) {
        // Uses the simple class name as the fragment tag.
        super.show(fm, this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected fields so the fragment keeps no views after its view is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // getDialog is already set here because DialogFragment builds the dialog through
        // onCreateDialog before this runs. Color 0 is fully transparent ARGB, so only the inflated
        // layout shows.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return v;
    }

}

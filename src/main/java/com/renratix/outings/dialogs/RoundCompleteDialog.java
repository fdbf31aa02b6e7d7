/*
 * Full-screen dialog for the end of a round that lists the players of a score card, shows its
 * pairing id with the characters spaced out, and calls the callback's submitScore after the user
 * confirms. Callers set the score card and the callback through the setters before showing it,
 * since onCreateDialog and the confirm handler read those fields directly. onCreate picks the
 * theme, and onCreateDialog inflates the layout, injects the views through ButterKnife and fills
 * them. Only the submit button is shown; the attest button is kept invisible.
 */
package com.renratix.outings.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.PlayersWinnerAdapter;
import com.renratix.outings.interfaces.SubmitScoreDialogCallBack;
import com.renratix.outings.objects.ScoreCardObject;

public class RoundCompleteDialog extends DialogFragment {
    @InjectView(R.id.btn_submit_score) Button btnSubmitScore;
    @InjectView(R.id.btn_attest_score) Button btnAttestScore;
    @InjectView(R.id.playersListView) ListView playersListView;
    @InjectView(R.id.pairing_id) Button pairingIdBtn;
    ScoreCardObject currentScoreCard;
    SubmitScoreDialogCallBack mDialogCallBack;
    PlayersWinnerAdapter adapter;
    public static RoundCompleteDialog newInstance() {
        return new RoundCompleteDialog();
    }
    public void setCurrentScoreCard(ScoreCardObject scoreCard){
        currentScoreCard=scoreCard;
    }
    public void setDialogCallBack(SubmitScoreDialogCallBack dialogCallBack){
        mDialogCallBack=dialogCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("AddScoreDialog", "onCreate");
        // The style must be set here, before onCreateDialog, because the dialog builder reads it
        // back through getTheme.
        int style = DialogFragment.STYLE_NO_FRAME;
        setStyle(style, R.style.SlideUpFullScreenDialog);
        // Recreated by the system, the dialog has lost its score card and callback, so it closes;
        // the recreated screen shows it again once it has fetched the completed card.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.v("AddScoreDialog", "onCreateDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme());

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.round_completion_layout, null);
        ButterKnife.inject(this, view);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog mAlertDialog = builder.create();
        // Dims the screen behind the dialog heavily, 0.9 on a scale where 1 is fully dark.
        mAlertDialog.getWindow().setDimAmount(0.9f);
        // Needs currentScoreCard to be set already; the adapter below reads the same card.
        pairingIdBtn.setText(getFormattedMatchID());
        btnSubmitScore.setOnClickListener(submitListener);
        btnSubmitScore.setVisibility(View.VISIBLE);
        btnAttestScore.setVisibility(View.INVISIBLE);
        btnSubmitScore.setEnabled(true);

        adapter = new PlayersWinnerAdapter(getActivity(), currentScoreCard);
        playersListView.setAdapter(adapter);
        return mAlertDialog;
    }
    /**
     * Uses the class's simple name, "RoundCompleteDialog", as the fragment tag.
     */
    public void showDialog(FragmentManager fragmentManager){
        super.show(fragmentManager, this.getClass().getSimpleName());
    }

    View.OnClickListener submitListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Submitting goes through a confirmation prompt rather than straight to the callback.
            if(btnSubmitScore.isEnabled()){
                showConfirmationDialog();
            }
        }
    };
    // Spaces out the pair ID characters for display
    private String getFormattedMatchID(){
        // Puts a space between characters but none after the last: "AB12" becomes "A B 1 2", and
        // an empty id gives an empty string.
        char[] arr=currentScoreCard.getPairID().toCharArray();
        String newPairID="";
        for(int i=0;i<arr.length;i++){
            if(i!=arr.length-1){
                newPairID+=arr[i]+" ";
            }else{
                newPairID+=arr[i];
            }
        }
        return newPairID;
    }
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    // The callback runs before the dialog closes; the negative button leaves this
                    // dialog open.
                    mDialogCallBack.submitScore();
                    dismiss();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    //No button clicked
                    break;
            }
        }
    };
    public void showConfirmationDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.confirm_text)).setMessage(
                getString(R.string.submit_confirmation_text))
                .setPositiveButton(getString(R.string.btn_submit), dialogClickListener)
                .setNegativeButton(getString(R.string.btn_exit), dialogClickListener).show();
    }
}

/*
 * Shows a full-screen dialog where the user types a match ID and submits it. The caller creates it
 * with newInstance, sets the callback and calls showDialog. onCreateDialog inflates the layout,
 * injects the two views and wires the submit button. Pressing submit passes the entered text to
 * the callback and dismisses the dialog.
 */
package com.renratix.outings.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubButton;
import com.renratix.outings.interfaces.SyncScoreDialogCallback;

public class SyncScoreDialog extends DialogFragment {
    /**
     * The submit listener calls this with no null check, so it must be set before the dialog is
     * shown.
     */
    private SyncScoreDialogCallback syncScoreDialogCallback;
    @InjectView(R.id.matchIdEditText)
    EditText matchIdEditText;

    @InjectView(R.id.submitButton)
    GoClubButton submitButton;

    private String syncId = "";


    public static SyncScoreDialog newInstance() {
        SyncScoreDialog f = new SyncScoreDialog();
        return f;
    }

    public void setDialogCallBack(SyncScoreDialogCallback mDialogCallBack) {
        this.syncScoreDialogCallback = mDialogCallBack;
    }



    public void setSyncId(String syncId) {
        this.syncId = syncId;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("AddScoreDialog", "onCreate");
        // getTheme() in onCreateDialog returns the theme set here, so this call must run before
        // the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SlideUpFullScreenDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.v("AddScoreDialog", "onCreateDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        final View contentView = inflater.inflate(R.layout.dialog_sync_score, null);
        // Fills matchIdEditText and submitButton; the listener wiring below depends on this having
        // run.
        ButterKnife.inject(this, contentView);
        builder.setView(contentView);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dialog.getWindow().setDimAmount(0.9f);
        submitButton.setOnClickListener(submitOnClickListener);
        return dialog;
    }

    public void showDialog(FragmentManager fm) {
        super.show(fm, getClass().getSimpleName());
    }


    View.OnClickListener submitOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends the text exactly as typed, with no trimming or checks, so an empty field is
            // passed on as an empty string.
            syncScoreDialogCallback.onOkPressed(matchIdEditText.getText().toString());

            dismiss();
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views; onCreateDialog injects fresh ones if the dialog is rebuilt.
        ButterKnife.reset(this);
    }

    @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // The dialog already exists here because onCreateDialog runs first. The transparent
            // window background leaves only the layout visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return view;
    }
}

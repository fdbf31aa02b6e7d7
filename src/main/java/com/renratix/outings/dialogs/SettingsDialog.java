/*
 * Shows a full-screen settings dialog with the players list, the pairing ID on a sync button, and
 * buttons to close or end the round. The caller creates it with newInstance, supplies the
 * callback, players and pairing ID through setters, then calls showDialog. onCreateDialog reads
 * those values once while building the view, so setter calls made after that do not change what is
 * shown. Every button forwards to the callback; close and end round then dismiss the dialog, while
 * sync leaves it open.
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
import com.renratix.outings.adapters.PlayersSettingsRecyclerAdapter;
import com.renratix.outings.customviews.GoClubButton;
import com.renratix.outings.interfaces.SettingsDialogCallback;
import com.renratix.outings.objects.PlayerObject;

import java.util.ArrayList;

public class SettingsDialog extends DialogFragment {
    /**
     * Every button listener dereferences this without a null check, so it must be set before the
     * user can click anything.
     */
    private SettingsDialogCallback mDialogCallBack;
    private PlayersSettingsRecyclerAdapter playersSettingsRecyclerAdapter;
    @InjectView(R.id.titleTextView)
    TextView titleTextView;
    @InjectView(R.id.playersListView)
    RecyclerView playersListView;
    @InjectView(R.id.closeButton)
    GoClubButton closeButton;
    @InjectView(R.id.playersCardView)
    CardView playersCardView;
    @InjectView(R.id.endRoundButton)
    Button endRoundButton;
    @InjectView(R.id.syncButton)
    Button syncButton;

    /**
     * Starts as an empty list so that the adapter is never handed null when setPlayersList is not
     * called.
     */
    private ArrayList<PlayerObject> playersList = new ArrayList<PlayerObject>();
    private String pairingId = "";
    private boolean isLocal = true;

    public static SettingsDialog newInstance() {
        SettingsDialog f = new SettingsDialog();
        return f;
    }

    public void setDialogCallBack(SettingsDialogCallback mDialogCallBack) {
        this.mDialogCallBack = mDialogCallBack;
    }

    public void setPlayersList(ArrayList<PlayerObject> playersList) {
        this.playersList = playersList;
    }

    public void setPairingId(String pairingId) {
        this.pairingId = pairingId;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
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
        final View contentView = inflater.inflate(R.layout.dialog_settings, null);
        // Injection must happen before any view field below is touched; until then every one of
        // them is null.
        ButterKnife.inject(this, contentView);
        builder.setView(contentView);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Darkens the screen behind the window almost fully, on the scale where 0 is no dimming
        // and 1 is opaque black.
        dialog.getWindow().setDimAmount(0.9f);
        playersListView.setLayoutManager(linearLayoutManager);
        playersSettingsRecyclerAdapter = new PlayersSettingsRecyclerAdapter(playersList);
        playersListView.setAdapter(playersSettingsRecyclerAdapter);
        // With a pairing ID of abc123 the button reads "Pairing ID: abc123".
        syncButton.setText(String.format("Pairing ID: %s",pairingId));
        syncButton.setOnClickListener(syncOnClickListener);
        closeButton.setOnClickListener(closeOnClickListener);
        endRoundButton.setOnClickListener(endRoundOnClickListener);
        return dialog;
    }

    public void showDialog(FragmentManager fm) {
        super.show(fm, getClass().getSimpleName());
    }

    /**
     * Notifies the callback first and only then dismisses, so the callback runs before dismissal
     * begins.
     */
    View.OnClickListener closeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mDialogCallBack.onClose();
            dismiss();
        }
    };

    View.OnClickListener endRoundOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mDialogCallBack.onEndRound();
            dismiss();
        }
    };

    /**
     * Unlike the other two buttons, sync does not dismiss, so the dialog stays open after the
     * callback.
     */
    View.OnClickListener syncOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mDialogCallBack.onSync();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields so the fragment holds no views after its view is
        // destroyed; onCreateDialog injects fresh ones if the dialog is rebuilt.
        ButterKnife.reset(this);
    }

    @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // DialogFragment builds the dialog in onCreateDialog before this runs, so getDialog()
            // is available here. The transparent window background leaves only the inflated layout
            // visible over the dimmed screen.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return view;
    }
}

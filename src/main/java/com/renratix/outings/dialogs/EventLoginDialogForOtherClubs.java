/*
 * Shows a blurred login dialog where the user types a pairing code, then loads the matching outing
 * from whatever server is already configured. When Go is pressed, validate rejects only an empty
 * field, and loginEvent sends the code's digits as the pair id. For an outing not yet registered,
 * passCodeCallBack stores the course and pairing ids, reports the outing to the static listener
 * and dismisses; dismissing then reaches dialogDismissed through onDismiss. onAttach and onCreate
 * keep the listener matched to the host screen when the system recreates the fragment. Errors show
 * an alert and leave the dialog open; the server URL is not changed anywhere here.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.interfaces.EventLoginCallBack;
import com.renratix.outings.objects.OutingByPairingReqObject;
import com.renratix.outings.objects.OutingByPairingResponseObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventLoginDialogForOtherClubs extends SupportBlurDialogFragment {
    public ProgressDialog progressDialog;
    private TextView signUp, cancel;
    private GoClubRoundButton goBtn;
    /**
     * This is static, so every instance uses the listener from the most recent newInstance call,
     * or the host screen that is itself the listener. It is not stored in the arguments bundle.
     */
    private static EventLoginCallBack mListener;
    private Unregistrar keyboardEventListener;
    private TextView accessCode;
    private OutingsResponseObject outing;
    private TextView eventLoginTv, prbSignInTv, contactTheClubTv, useAccessCodeTv;
    private View emptyView;

    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private static final String BUNDLE_KEY_BLURRED_ACTION_BAR = "bundle_key_blurred_action_bar";
    private static final String BUNDLE_KEY_USE_RENDERSCRIPT = "bundle_key_use_renderscript";

    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    private boolean mBlurredActionBar;
    private boolean mUseRenderScript;


    public EventLoginDialogForOtherClubs() {

    }

    /**
     * Create a new instance of blur dialog fragment
     *
     * @param radius             blur radius
     * @param downScaleFactor    down scale factor
     * @param isDimmingEnable    dimming mode enable or not
     * @param debug              debug mode enable or not
     * @param actionBarBlur      actionBar blurred or not
     * @param renderScriptEnable renderScript flag
     * @return EventLoginDialogForOtherClubs
     */
    public static EventLoginDialogForOtherClubs newInstance(int radius,
                                                            float downScaleFactor,
                                                            boolean isDimmingEnable,
                                                            boolean debug,
                                                            boolean actionBarBlur,
                                                            boolean renderScriptEnable, EventLoginCallBack listener) {
        EventLoginDialogForOtherClubs blurDialogFragment = new EventLoginDialogForOtherClubs();
        Bundle args = new Bundle();
        // Only the blur options travel in the arguments bundle, which the fragment keeps across
        // recreation.
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, isDimmingEnable);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        args.putBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR, actionBarBlur);
        args.putBoolean(BUNDLE_KEY_USE_RENDERSCRIPT, renderScriptEnable);
        mListener = listener;
        blurDialogFragment.setArguments(args);
        return blurDialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A screen that is itself the listener takes over from the one destroyed before it, so a
        // dialog recreated with it stays open.
        if (activity instanceof EventLoginCallBack) {
            mListener = (EventLoginCallBack) activity;
        }
        Bundle args = getArguments();
        // getArguments() is null unless newInstance set them, so the bare constructor alone is not
        // enough.
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
        mBlurredActionBar = args.getBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR);
        mUseRenderScript = args.getBoolean(BUNDLE_KEY_USE_RENDERSCRIPT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system for a screen that is not itself the listener, the dialog has no
        // listener of the screen now shown, so it closes; the screen opens a new one when asked.
        if (savedInstanceState != null && !(getActivity() instanceof EventLoginCallBack)) {
            // With showsDialog turned off, the fragment does not show its dialog before dismiss
            // removes it.
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.LoginTheme);
        // Color.alpha(100) reads the top byte of the int 100, which is 0, so the window background
        // is fully transparent.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.alpha(100)));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.event_login_dialog);
        TextView textView = (TextView) dialog.findViewById(R.id.textView);
        // The view fields are filled only here. validate, the progress helpers and
        // keyboardIsOpenOrClosed read them, so none of those may run before this method.
        accessCode = (TextView) dialog.findViewById(R.id.access_code);
        cancel = (TextView) dialog.findViewById(R.id.cancel_txt);
        eventLoginTv = (TextView) dialog.findViewById(R.id.event_login_tv);
        prbSignInTv = (TextView) dialog.findViewById(R.id.prb_signin_txt);
        contactTheClubTv = (TextView) dialog.findViewById(R.id.contact_the_club_tv);
        useAccessCodeTv = (TextView) dialog.findViewById(R.id.use_access_code_tv);
        signUp = (TextView) dialog.findViewById(R.id.member_sign_up);
        goBtn = (GoClubRoundButton) dialog.findViewById(R.id.btn_event_go);
        emptyView = dialog.findViewById(R.id.empty_view);
        progressDialog = new ProgressDialog(getActivity());
        goBtn.setOnClickListener(eventLoginClickListener);
        cancel.setOnClickListener(cancelClickListener);
        goBtn.setTitleTextColor(Color.WHITE);
        dialog.show();
        // The window resizes instead of panning when the keyboard opens; keyboardIsOpenOrClosed
        // hides the text blocks to fit the smaller space.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }


    View.OnClickListener eventLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // validate has no side effects here; it only gates the request.
            if (validate()) {
                loginEvent();
            }
        }
    };

    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public void showProgress(String message) {
        progressDialog.setMessage(message);
        // Not cancelable, so the user cannot close the spinner mid-request; only hideProgress
        // does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    private boolean validate() {
        boolean valid = true;
        // Only emptiness is checked. A field with no digits, such as "abc", passes, and loginEvent
        // then sends "" as the pair id.
        if (accessCode.getText().length() == 0) {
            Toast.makeText(getActivity(), "Please enter the pairing id", Toast.LENGTH_SHORT).show();
            return false;
        }


        return valid;
    }

    private void loginEvent() {
        showProgress("Fetching outing...");
        OutingByPairingReqObject s = new OutingByPairingReqObject();
        // Non-digits are stripped before sending: "12-34" is sent as "1234".
        s.setPairId(accessCode.getText().toString().replaceAll("\\D+", ""));
        ServerCom.getInstance().getOutingByPairingId(s, passCodeCallBack);
    }

    Callback<OutingByPairingResponseObject> passCodeCallBack = new Callback<OutingByPairingResponseObject>() {
        @Override
        public void onResponse(Call<OutingByPairingResponseObject> call, Response<OutingByPairingResponseObject> response) {
            Log.v("PassCode Callback", "Response:" + response.body());
            OutingByPairingResponseObject temp = response.body();
            // A successful body without an outing falls to the else branch, where errorBody is
            // null, so the generic alert shows.
            if (response.body() != null && temp.getOuting() != null) {

                // The course id is stored for any outing returned, registered or not. The steps
                // below run only for an unregistered outing, so a registered one leaves the dialog
                // open with nothing reported.
                Utils.setCourseId(getContext(), temp.getCourseId());
                //EventLoginSuccessful listener
                if (!temp.getOuting().isRegister()) {
                    outing = temp.getOuting();
                    // The digits are stored, as sent: "12-34" is saved as "1234".
                    Utils.setPairingId(getContext(),accessCode.getText().toString().replaceAll("\\D+", ""));
                    // The listener hears EventLoginSuccessful before dismiss, so it already has
                    // the outing when dialogDismissed arrives.
                    mListener.EventLoginSuccessful(outing);
                    // dismiss triggers onDismiss, which tells the listener once.
                    dismiss();
                }
            } else {
                // Errors only alert. The field keeps its text and the dialog stays open for
                // another try.
                if (response.errorBody() != null) {
                    AlertHelper.showAlertDialog(getActivity(), Utils.getErrorResponse(response));
                } else {
                    AlertHelper.showAlertDialog(getActivity(), "An error occured");
                }
            }
            // On the success path this still runs after dismiss, closing the spinner.
            hideProgress();
        }

        @Override
        public void onFailure(Call<OutingByPairingResponseObject> call, Throwable t) {
            Log.v("PassCode Callback", "Failed");
            // Retrofit calls this when no HTTP response was obtained. The spinner closes before
            // the alert shows.
            hideProgress();
            AlertHelper.showAlertDialog(getActivity(), "An error occured");
        }
    };
    // listener for alert dialogue
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            // The positive button repeats the lookup with the field's current text without calling
            // validate. The negative button closes the dialog.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    loginEvent();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dismiss();
                    break;
            }
        }
    };


    /**
     * The blur base class reads these overrides; each returns the value onAttach copied from the
     * arguments.
     */
    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected boolean isActionBarBlurred() {
        return mBlurredActionBar;
    }

    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    @Override
    protected boolean isRenderScriptEnable() {
        return mUseRenderScript;
    }

    // method call back to detect if user done with the dialog
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reached from the cancel text, from back or outside taps, and from the dismiss after a
        // successful lookup.
        super.onDismiss(dialog);
        mListener.dialogDismissed();
    }

    /**
     * Public hook for a keyboard visibility signal from outside. INVISIBLE hides each view but
     * keeps its layout space. The views come from onCreateDialog, so this must not be called
     * earlier.
     */
    public void keyboardIsOpenOrClosed(boolean isOpen) {
        if (isOpen) {

            emptyView.setVisibility(View.INVISIBLE);
            eventLoginTv.setVisibility(View.INVISIBLE);
            prbSignInTv.setVisibility(View.INVISIBLE);
            contactTheClubTv.setVisibility(View.INVISIBLE);
            useAccessCodeTv.setVisibility(View.INVISIBLE);
        } else {

            emptyView.setVisibility(View.VISIBLE);
            eventLoginTv.setVisibility(View.VISIBLE );
            prbSignInTv.setVisibility(View.VISIBLE );
            contactTheClubTv.setVisibility(View.VISIBLE);
            useAccessCodeTv.setVisibility(View.VISIBLE);
        }
    }
}

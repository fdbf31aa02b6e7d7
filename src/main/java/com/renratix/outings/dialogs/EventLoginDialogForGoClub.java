/*
 * Shows a blurred login dialog where the user types an access code, then picks the server and
 * loads the matching outing. When Go is pressed, validate splits the code. If what remains after
 * removing digits and spaces is all letters, createURL turns it into a club server; the digits
 * become the pair id that loginEvent sends. passCodeCallBack stores the course id and, for an
 * outing not yet registered, calls fetchSettings. settingsCallback stores the settings and pairing
 * id, reports the outing to the static listener and dismisses. Each error and failure path points
 * Constants.BASE_URL and the stored base URL back to the default and clears the ServerCom
 * instance.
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
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.interfaces.EventLoginCallBack;
import com.renratix.outings.objects.OutingByPairingReqObject;
import com.renratix.outings.objects.OutingByPairingResponseObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Constants;
import com.renratix.outings.support.Utils;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventLoginDialogForGoClub extends SupportBlurDialogFragment {
    public ProgressDialog progressDialog;
    private TextView signUp, cancel;
    private Button goBtn;
    /**
     * Static, so it holds the listener from the most recent newInstance call of any instance.
     * onDismiss and settingsCallback both call it, so newInstance must have run before the dialog
     * can close or a login can succeed.
     */
    private static EventLoginCallBack mListener;
    private TextView accessCode;
    /**
     * Set in passCodeCallBack only for an outing that is not registered, and handed to the
     * listener once settingsCallback succeeds.
     */
    private OutingsResponseObject outing;
    private TextView eventLoginTv, prbSignInTv, contactTheClubTv, useAccessCodeTv;
    /**
     * After validate it holds the access code with digits and spaces removed. If createURL(0)
     * runs, it then holds the full club URL.
     */
    private String baseURL;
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


    public EventLoginDialogForGoClub() {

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
     * @return EventLoginDialogForGoClub
     */
    public static EventLoginDialogForGoClub newInstance(int radius,
                                                        float downScaleFactor,
                                                        boolean isDimmingEnable,
                                                        boolean debug,
                                                        boolean actionBarBlur,
                                                        boolean renderScriptEnable, EventLoginCallBack listener) {
        EventLoginDialogForGoClub blurDialogFragment = new EventLoginDialogForGoClub();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, isDimmingEnable);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        args.putBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR, actionBarBlur);
        args.putBoolean(BUNDLE_KEY_USE_RENDERSCRIPT, renderScriptEnable);
        // Only the blur options travel in the arguments bundle, which the fragment keeps when it
        // is recreated; the listener lives in the static field alone.
        mListener = listener;
        blurDialogFragment.setArguments(args);
        return blurDialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getArguments() is null unless setArguments ran, so the fragment has to be built through
        // newInstance and not the bare constructor.
        Bundle args = getArguments();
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
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.LoginTheme);
        // Color.alpha(100) reads the top byte of the int 100, which is 0, so the window background
        // is a fully transparent color.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.alpha(100)));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.event_login_dialog_goclub);
        TextView textView = (TextView) dialog.findViewById(R.id.textView);
        // The view fields are filled only here, after setContentView. validate, the progress
        // helpers and keyboardIsOpenOrClosed all read them, so none of those may run before this
        // method.
        accessCode = (TextView) dialog.findViewById(R.id.access_code);
        cancel = (TextView) dialog.findViewById(R.id.cancel_txt);
        eventLoginTv = (TextView) dialog.findViewById(R.id.event_login_tv);
        prbSignInTv = (TextView) dialog.findViewById(R.id.prb_signin_txt);
        contactTheClubTv = (TextView) dialog.findViewById(R.id.contact_the_club_tv);
        useAccessCodeTv = (TextView) dialog.findViewById(R.id.use_access_code_tv);
        signUp = (TextView) dialog.findViewById(R.id.member_sign_up);
        goBtn = (Button) dialog.findViewById(R.id.btn_event_go);
        emptyView = dialog.findViewById(R.id.empty_view);
        progressDialog = new ProgressDialog(getActivity());
        goBtn.setOnClickListener(eventLoginClickListener);
        cancel.setOnClickListener(cancelClickListener);
        dialog.show();
        // The window resizes instead of panning when the soft keyboard opens;
        // keyboardIsOpenOrClosed hides the text blocks to fit the smaller space.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }


    View.OnClickListener eventLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // validate also switches the server as a side effect, so it must run before loginEvent
            // builds its request.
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
        // Not cancelable, so back or outside taps cannot close the spinner while a request runs;
        // only hideProgress closes it.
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
        // An empty field is rejected before any server setting is touched.
        if (accessCode.getText().length() == 0) {
            Toast.makeText(getActivity(), "Please enter the access code", Toast.LENGTH_SHORT).show();
            return false;
        }

        // \D+ strips every non-digit, so a code with no digits at all, such as "abc", fails here
        // with the pair id message.
        if (accessCode.getText().toString().replaceAll("\\D+", "").replaceAll(" ", "").length() == 0) {
            Toast.makeText(getActivity(), "Please enter the pair id", Toast.LENGTH_SHORT).show();
            return false;
        }
        // letters in the access code name the club's subdomain; otherwise the default server is used
        baseURL = accessCode.getText().toString().replaceAll("\\d","");
        baseURL = baseURL.replaceAll(" ", "");
        // For "abc 123", removing digits leaves "abc ", the space goes, "abc" matches and
        // createURL(0) runs. For "ab-12" the "-" stays, the match fails and createURL(1) restores
        // the default server.
        if(baseURL.length()>0 && baseURL.matches("[a-zA-Z]+")){
            createURL(0);
        }else {
            createURL(1);
        }
        return valid;
    }

    private void loginEvent() {
        showProgress("Fetching outing...");
        OutingByPairingReqObject s = new OutingByPairingReqObject();
        // Only the digits are sent as the pair id: "abc 123" sends "123".
        s.setPairId(accessCode.getText().toString().replaceAll("\\D+", ""));
        // This runs after validate's createURL call has stored the chosen URL and cleared the
        // ServerCom instance.
        ServerCom.getInstance().getOutingByPairingId(s, passCodeCallBack);
    }

    private void fetchSettings() {
        ServerCom.getInstance().getSettings(settingsCallback);
    }

    Callback<OutingByPairingResponseObject> passCodeCallBack = new Callback<OutingByPairingResponseObject>() {
        @Override
        public void onResponse(Call<OutingByPairingResponseObject> call, Response<OutingByPairingResponseObject> response) {
            Log.v("PassCode Callback", "Response:" + response.body());
            OutingByPairingResponseObject temp = response.body();
            // A successful body without an outing falls to the else branch, where errorBody is
            // null, so the generic alert shows.
            if (response.body() != null && temp.getOuting() != null) {

                Utils.setCourseId(getContext(), temp.getCourseId());
                // An outing that is already registered stops here. Nothing is kept as the outing,
                // settings are not fetched, and the dialog stays open once the spinner closes.
                if (!temp.getOuting().isRegister()) {
                    outing = temp.getOuting();
                    // The base URL is left as validate set it, so settings are requested from the
                    // same server that returned the outing.
                    fetchSettings();


                }
            } else {
                if (response.errorBody() != null) {
                    AlertHelper.showAlertDialog(getActivity(), Utils.getErrorResponse(response));
                    // Each failure path clears the stored base URL, clears the ServerCom instance
                    // and restores the default URL from resources, the same steps as createURL(1).
                    Utils.setBaseUrl(getContext(),"");
                    ServerCom.setInstanceAsNull();
                    Constants.BASE_URL = getContext().getResources().getString(R.string.base_url);


                } else {
                    AlertHelper.showAlertDialog(getActivity(), "An error occured");
                    Utils.setBaseUrl(getContext(),"");
                    ServerCom.setInstanceAsNull();
                    Constants.BASE_URL = getContext().getResources().getString(R.string.base_url);

                }
            }
            // This runs on every response path, including the one that goes on to fetch settings,
            // so the spinner closes before the settings reply arrives.
            hideProgress();
        }

        @Override
        public void onFailure(Call<OutingByPairingResponseObject> call, Throwable t) {
            Log.v("PassCode Callback", "Failed");
            // Retrofit calls this when no HTTP response was obtained. The spinner closes first,
            // then the server choice is reset as on an error response.
            hideProgress();
            Utils.setBaseUrl(getContext(),"");
            ServerCom.setInstanceAsNull();
            Constants.BASE_URL = getContext().getResources().getString(R.string.base_url);

            AlertHelper.showAlertDialog(getActivity(), "An error occured");
        }
    };
    // listener for alert dialogue
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            // The positive button repeats the lookup with the field's current text without calling
            // validate, so the server chosen earlier is kept. The negative button closes the
            // dialog.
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
        // Reached from the cancel text, from back or outside taps (the dialog is cancelable), and
        // from the dismiss in settingsCallback.
        super.onDismiss(dialog);
        // This runs on every dismissal, including the one after a successful login.
        mListener.dialogDismissed();
    }

   /**
    * Public hook for a keyboard visibility signal from outside. INVISIBLE hides each view but
    * keeps its space in the layout. The views are assigned in onCreateDialog, so this must not be
    * called before it.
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

    private void createURL(int flag){
        switch (flag){
            case 0:
                baseURL = "https://" + baseURL + Constants.CLUBDOMAIN;
                // The URL is set in three places: the shared constant, the stored value through
                // Utils, and, by clearing it, the ServerCom instance.
                Constants.BASE_URL = baseURL;
                Utils.setBaseUrl(getContext(),baseURL);
                ServerCom.setInstanceAsNull();
                break;
            case 1:
                Utils.setBaseUrl(getContext(),"");
                ServerCom.setInstanceAsNull();
                Constants.BASE_URL = getContext().getResources().getString(R.string.base_url);

                break;
        }

    }

    Callback<SettingObject> settingsCallback = new Callback<SettingObject>() {
        @Override
        public void onResponse(Call<SettingObject> call, Response<SettingObject> response) {
            Log.v("Settings Callback", "Response:" + response.body());
            // Saved first because the next line reads the settings back through Utils to get the
            // shop domain.
            Utils.setSettings(getContext(), response.body());

            ((GoClub) getActivity().getApplicationContext()).initializeBuyClient(Utils.getSettings(getContext()).getShopDomainName());
            String input = accessCode.getText().toString();
            String Id = input.replaceAll("\\D+", "");
            String spaciousId = Id.replaceAll(" ", "");

            // This saves the digits in the field as it reads now, which is the value loginEvent
            // sent if the field has not changed.
            Utils.setPairingId(getContext(),spaciousId);
            // The listener gets the outing kept by passCodeCallBack. dismiss then fires onDismiss,
            // so dialogDismissed follows right after.
            mListener.EventLoginSuccessful(outing);
            dismiss();
        }

        @Override
        public void onFailure(Call<SettingObject> call, Throwable t) {
            // The spinner was already closed at the end of passCodeCallBack, so only the server
            // reset and the alert happen here.
            t.printStackTrace();
            Log.v("Settings Callback", "Failed");
            Utils.setBaseUrl(getContext(),"");
            ServerCom.setInstanceAsNull();
            Constants.BASE_URL = getContext().getResources().getString(R.string.base_url);

            AlertHelper.showAlertDialog(getActivity(), "An error occured");
        }
    };
}

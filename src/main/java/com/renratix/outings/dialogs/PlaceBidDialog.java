/*
 * Shows a blurred modal where the signed-in user picks a bid amount for one auction item and posts
 * it to the server. newInstance packs the blur settings and the item's id, name, price and step
 * into the arguments Bundle and stores the listener in a static field. onAttach unpacks the Bundle
 * into fields, and onCreateDialog builds the views from those fields. The plus and minus buttons
 * step the amount in the bid label, which holds the only copy of the bid; performBid parses it
 * back, shows a spinner and posts the request. The reply hides the spinner and then either passes
 * the updated item to the listener and closes, or shows the server's error text.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubButton;
import com.renratix.outings.interfaces.BidSuccesssfulCallback;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.BidItemRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaceBidDialog extends SupportBlurDialogFragment {
    private static final String BUNDLE_KEY_ITEM_ID="bundle_key_item_id";
    private static final String BUNDLE_KEY_ITEM_NAME="bundle_key_item_name";
    private static final String BUNDLE_KEY_ITEM_PRICE="bundle_key_item_price";
    private static final String BUNDLE_KEY_ITEM_INCREMENT_VALUE="bundle_key_item_increment_value";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private static final String BUNDLE_KEY_BLURRED_ACTION_BAR = "bundle_key_blurred_action_bar";
    private static final String BUNDLE_KEY_USE_RENDERSCRIPT = "bundle_key_use_renderscript";
    /**
     * Blur settings read by the base class through the getters at the end of the class; filled in
     * onAttach.
     */
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    private boolean mBlurredActionBar;
    private boolean mUseRenderScript;
    /**
     * Item data copied from the arguments in onAttach, before onCreateDialog reads it to fill the
     * views.
     */
    private String name;
    private int itemId;
    private int incrementValue;
    private int currentPrice;
    private TextView itemName;
    private TextView accountName;
    private TextView cancel;
    private TextView bidAmount;
    private GoClubButton confirmBid;
    private ImageButton incrementBtn;
    private ImageButton decrementBtn;
    /**
     * Created in onCreateDialog, so it is null until the dialog has been built.
     */
    public ProgressDialog progressDialog;
    /**
     * Static, so every instance shares the listener passed to the most recent newInstance call, or
     * the host screen it was last attached to. It is not part of the arguments Bundle.
     */
    private static BidSuccesssfulCallback mListener;
    View.OnClickListener confirmClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            performBid();
        }
    };
    View.OnClickListener cancelClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
    View.OnClickListener incrementBidClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The label always has the form "$" plus an integer, so stripping "$" gives the
            // current bid; with "$120" and a step of 10 it becomes "$130".
            int newValue= Integer.valueOf(bidAmount.getText().toString().replace("$",""))+incrementValue;
            bidAmount.setText("$"+newValue);
        }
    };
    View.OnClickListener decrementBidClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int newValue= Integer.valueOf(bidAmount.getText().toString().replace("$",""))-incrementValue;
            // Stops the bid going below zero; with "$5" and a step of 10 the result is -5, so the
            // label stays "$5".
            if(newValue >=0) {
                bidAmount.setText("$" + newValue);
            }
        }
    };
    Callback<AuctionBidObject> loginCallback=new Callback<AuctionBidObject>() {
        @Override
        public void onResponse(Call<AuctionBidObject> call, Response<AuctionBidObject> response) {
            hideProgress();
            // A reply that comes after the screen was recreated finds this dialog detached; the
            // recreated screen loads the item again.
            if(!isAdded()){
                return;
            }
            // With Retrofit, body() is null for a non-success HTTP status, which sends those
            // replies to the error branch.
            if(response!=null) {
                AuctionBidObject updatedItem=response.body();
                if (updatedItem!=null) {
                    Toast.makeText(getContext(),"Bid Successful",Toast.LENGTH_SHORT).show();
                    // The listener gets the updated item before the dialog closes.
                    mListener.bidSuccessful(updatedItem);
                    dismiss();
                } else {
                    try {
                        // Expects a JSON error body with an "error" field; a body that is not JSON
                        // or lacks the field throws, and its message is shown as a toast.
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        AlertHelper.showAlertDialog(getActivity(), obj.getString("error"));
                    } catch (Exception e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<AuctionBidObject> call, Throwable t) {
            if(isAdded()) {
                AlertHelper.showAlertDialog(getActivity(), "An error occured");
            }
            hideProgress();
        }
    };
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
                case DialogInterface.BUTTON_NEGATIVE:
                    dismiss();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    performBid();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Public no-argument constructor so the framework can recreate the fragment; all item data
     * then comes back from the arguments Bundle.
     */
    public PlaceBidDialog(){

    }

    /**
     * Create a new instance of PlaceBidDialog
     */
    public static PlaceBidDialog newInstance(int radius,float downScaleFactor,boolean mDimmingEffect,boolean mDebugEffect,boolean mAllowBlurringActionBar,boolean mUseRenderScript,BidSuccesssfulCallback listener,int itemId,int incrementValue,int price,String itemName) {
        PlaceBidDialog fragment = new PlaceBidDialog();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, mDimmingEffect);
        args.putBoolean(BUNDLE_KEY_DEBUG, mDebugEffect);
        args.putBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR, mAllowBlurringActionBar);
        args.putBoolean(BUNDLE_KEY_USE_RENDERSCRIPT, mUseRenderScript);
        args.putInt(BUNDLE_KEY_ITEM_ID, itemId);
        args.putInt(BUNDLE_KEY_ITEM_PRICE, price);
        args.putString(BUNDLE_KEY_ITEM_NAME, itemName);
        args.putInt(BUNDLE_KEY_ITEM_INCREMENT_VALUE, incrementValue);
        mListener=listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A dialog recreated with its screen reports to the new screen, not the destroyed one.
        if(activity instanceof BidSuccesssfulCallback){
            mListener=(BidSuccesssfulCallback) activity;
        }
        // Requires arguments set by newInstance; with the bare constructor getArguments returns
        // null and these reads throw.
        final Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
        mBlurredActionBar = args.getBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR);
        mUseRenderScript = args.getBoolean(BUNDLE_KEY_USE_RENDERSCRIPT);

        name=args.getString(BUNDLE_KEY_ITEM_NAME);
        itemId=args.getInt(BUNDLE_KEY_ITEM_ID);
        currentPrice=args.getInt(BUNDLE_KEY_ITEM_PRICE);
        incrementValue=args.getInt(BUNDLE_KEY_ITEM_INCREMENT_VALUE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The views are looked up on the dialog's own content view, so the view fields are only
        // valid after this method has run.
        final Dialog dialog = new Dialog(getActivity(),R.style.LoginTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.alpha(100)));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.place_bid_dialog);
        itemName=(TextView)dialog.findViewById(R.id.item_name);
        accountName=(TextView)dialog.findViewById(R.id.account_name);
        cancel=(TextView)dialog.findViewById(R.id.cancel_txt);
        bidAmount=(TextView)dialog.findViewById(R.id.bid_value);
        decrementBtn=(ImageButton)dialog.findViewById(R.id.decrement_bid);
        incrementBtn=(ImageButton)dialog.findViewById(R.id.increment_bid);
        confirmBid=(GoClubButton)dialog.findViewById(R.id.confirm_bid_btn);
        progressDialog=new ProgressDialog(getActivity());

        itemName.setText(name);
        // Writes the "$" plus price format that both step buttons and performBid parse back.
        bidAmount.setText("$"+currentPrice);
        // Shows the name of the user stored by Utils, the same user whose id performBid sends.
        accountName.setText(Utils.getUser(getContext()).getName());

        confirmBid.setOnClickListener(confirmClickListener);
        cancel.setOnClickListener(cancelClickListener);
        incrementBtn.setOnClickListener(incrementBidClickListener);
        decrementBtn.setOnClickListener(decrementBidClickListener);
        dialog.show();
        return dialog;
    }
    /**
     * Not cancelable, so the spinner stays up until a reply or failure calls hideProgress.
     */
    public void showProgress(String message){
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    public void hideProgress(){
        // The null check covers a reply that arrives when onCreateDialog has not yet created the
        // spinner.
        if(progressDialog!=null){
            progressDialog.cancel();
        }
    }
    private void performBid() {
        showProgress("bidding...");
        BidItemRequestObject request=new BidItemRequestObject();
        // Sends the stored user's id with the amount parsed from the label; "$130" becomes 130.
        request.setMemberId(Utils.getUser(getContext()).getId());
        request.setPrice(Integer.valueOf(bidAmount.getText().toString().replace("$","")));
        request.setItemId(itemId);
        // The reply arrives in loginCallback, which hides the spinner started above.
        ServerCom.getInstance().postBid(request,loginCallback);
    }

    /**
     * These getters hand the values unpacked in onAttach to the blur base class.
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
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}

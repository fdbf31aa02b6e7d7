/*
 * Runs the payment step of the registration stepper: the user chooses card or check, and
 * verifyStep either turns the card into a Stripe token or clears the payment fields, then asks the
 * host activity to send the registration. The outing arrives through newInstance and onCreate, the
 * listeners through onAttach, and the shared registration object comes from the application in
 * initViews. initViews runs after view injection and needs the outing already read.
 * payByCardChecked links the button clicks, the initial styling and verifyStep, and
 * setUserVisibleHint refreshes the amount fields from the registration's total price.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.interfaces.SendRegistrationToServer;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardInputWidget;

/**
 * Use the {@link PaymentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PaymentFragment extends SuperRegistrationFragment implements Step, View.OnClickListener{
    // the fragment initialization parameters
    private static final String ARG_POSITION = "position";
    private static final String ARG_OUTING = "outing_object";

    public ProgressDialog progressDialog;
    /**
     * Holds the button that setFocus last filled with the accent color, which is the currently
     * selected payment button; onClick passes it as the one to restyle plain.
     */
    private Button btn_unfocus;
    private OutingRegistrationObject outingRegistrationObject;
    private Stripe stripe;

    private int position;
    private StepperLayout.StepperListener mListener;
    private SendRegistrationToServer sendRegistrationListener;

    OutingsResponseObject outingsObject;
    LayoutInflater layoutInflater;

    @InjectView(R.id.card_input_widget) CardInputWidget cardInputWidget;
    @InjectView(R.id.pay_by_card) Button payByCard;
    TextView addMorePlayers;
    @InjectView(R.id.payment_by_stripe_label) TextView paymentStripeLabel;
    @InjectView(R.id.bottom_info_layout) LinearLayout bottomInfoLayout;
    @InjectView(R.id.pay_by_check) Button payByCheck;
    @InjectView(R.id.total_amount) TextView totalAmount;
    @InjectView(R.id.amount_pay) EditText amountPay;

    SettingObject settingObject;

    boolean payByCardChecked = true;



    /**
     * The position and the Serializable outing go into the arguments bundle so that onCreate can
     * read them back, also after the system recreates the fragment.
     */
    public static PaymentFragment newInstance(int position, OutingsResponseObject outingsResponseObject) {
        PaymentFragment f = new PaymentFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putSerializable(ARG_OUTING, outingsResponseObject);

        f.setArguments(b);

        return f;
    }

    /**
     * Each listener is set only when the host context implements its interface. onSelected and
     * verifyStep call them without checks, so the host is expected to implement both.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StepperLayout.StepperListener) {
            mListener = (StepperLayout.StepperListener) context;
        }
        if (context instanceof SendRegistrationToServer) {
            sendRegistrationListener = (SendRegistrationToServer) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
            outingsObject = (OutingsResponseObject) getArguments().getSerializable(ARG_OUTING);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        layoutInflater = inflater;
        View v = inflater.inflate(R.layout.payment_fragment, container, false);
        ButterKnife.inject(this, v);
        initViews();
        return v;
    }

    private void initViews(){
        settingObject = Utils.getSettings(getContext() );
        // The application keeps one registration object; verifyStep and the token callback write
        // the payment fields into it before the registration is sent.
        outingRegistrationObject = ((GoClub)getContext().getApplicationContext() ).getOutingRegistrationObject();
        String stripeKey = "";

        // Only this exact text hides the card input and switches the default to check payment; any
        // other registration type keeps card selected.
        if(outingsObject.getRegistrationType().equals("Non Paid Registration")){
            cardInputWidget.setVisibility(View.GONE);
            payByCardChecked = false;
        }

        paymentStripeLabel.setText(Html.fromHtml(getString(R.string.stripe_label)));

        if(outingsObject.getPaymentGatewayObject() != null){
            stripeKey = outingsObject.getPaymentGatewayObject().getStripeKey();
        }
        // Without a non-empty key from the outing's payment gateway, stripe stays null, and
        // createToken then reports a missing key instead of contacting Stripe.
        if(stripeKey != null && stripeKey.length() > 0){
            stripe  = new Stripe(getActivity(), stripeKey);
        }

        progressDialog = new ProgressDialog(getActivity());
        payByCard.setOnClickListener(this);
        payByCheck.setOnClickListener(this);
        // Initial styling draws the selected payment button in the accent color and the other
        // button plain, consistent with payByCardChecked.
        if (payByCardChecked) {
            setFocus(payByCheck, payByCard);
        } else {
            setFocus(payByCard, payByCheck);
        }

    }
    /**
     * Returning null tells the stepper the step is valid. For a card payment the token request is
     * asynchronous, so null comes back at once and the registration is sent later from the token
     * callback. getCard returns null when the widget does not hold a complete, valid card.
     */
    @Override
    public VerificationError verifyStep() {
        //return null if the user can go to the next step, create a new VerificationError instance otherwise
        if(payByCardChecked){
            Card card = cardInputWidget.getCard();
            if (card == null) {
                return new VerificationError("Invalid Card Data");
            } else {
                createToken(card);
            }
        }
        else {
            outingRegistrationObject.setStripeToken(null);
            outingRegistrationObject.setPayableamount(0);
            sendRegistrationListener.sendRegistrationCall();
        }


        return null;
    }

    @Override
    public void onSelected() {
        //update UI when selected
        mListener.onStepSelected(3);
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        //handle error inside of the fragment, e.g. show error on EditText
        Toast.makeText(getActivity(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    public void updateProgressMessage(String message) {
        progressDialog.setMessage(message);
    }

    /**
     * Shows a non-cancelable progress dialog that either callback hides. On success it stores the
     * token id and the amount in amountPay at that moment, then calls sendRegistrationCall; on
     * error it only toasts Stripe's message and sends nothing.
     */
    private void createToken(Card card){

        showProgress("Processing...");
        if(stripe != null) {
            stripe.createToken(
                    card,
                    new TokenCallback() {
                        @Override
                        public void onSuccess(Token token) {
                            // Send token to your server
                            outingRegistrationObject.setStripeToken(token.getId());
                            outingRegistrationObject.setPayableamount(getPayableAmount());
                            sendRegistrationListener.sendRegistrationCall();

                            hideProgress();

                        }

                        @Override
                        public void onError(Exception error) {
                            hideProgress();
                            // Show localized error message
                            Toast.makeText(getContext(),
                                    error.getLocalizedMessage(),
                                    Toast.LENGTH_LONG
                            ).show();

                        }
                    });
        }else {
            hideProgress();
            Toast.makeText(getActivity(),
                    "Stripe key not found",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Card shows the card widget and the bottom info. Check makes them INVISIBLE, which keeps
     * their space in the layout, unlike the GONE used in initViews.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.pay_by_card:
                setFocus(btn_unfocus, payByCard);
                bottomInfoLayout.setVisibility(View.VISIBLE);
                cardInputWidget.setVisibility(View.VISIBLE);
                payByCardChecked = true;
                break;

            case R.id.pay_by_check:
                setFocus(btn_unfocus, payByCheck);
                bottomInfoLayout.setVisibility(View.INVISIBLE);
                cardInputWidget.setVisibility(View.INVISIBLE);
                payByCardChecked = false;
                break;

        }
    }

    /**
     * Gives focus accent text on white and unfocus white text on an accent background, then
     * remembers unfocus. For example, with card selected, clicking check calls setFocus(payByCard,
     * payByCheck): card turns plain, check turns filled, and btn_unfocus becomes payByCheck.
     */
    private void setFocus(Button focus, Button unfocus){
        focus.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
        focus.setBackgroundColor(Color.rgb(255, 255, 255));
        unfocus.setTextColor(Color.rgb(255, 255, 255));
        unfocus.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()) );
        btn_unfocus = unfocus;
    }

    /**
     * Refills both amount fields each time the page becomes visible, replacing any amount the user
     * typed. For example, a total price of 120 shows "$120" and puts 120 in the editable amount.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            totalAmount.setText("$" + outingRegistrationObject.getTotalPrice());
            amountPay.setText(""+outingRegistrationObject.getTotalPrice());
        }
    }

    /**
     * Empty input gives 0. Other text is parsed as a whole number, so input such as 12.50 makes
     * Integer.valueOf throw NumberFormatException, which is not caught here.
     */
    private int getPayableAmount(){
        int amount = 0;
        if (amountPay.getText().length() == 0) {

        } else {
            amount = Integer.valueOf(amountPay.getText().toString());
        }
        return amount;
    }
}

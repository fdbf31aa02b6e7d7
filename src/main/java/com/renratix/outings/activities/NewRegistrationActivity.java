/*
 * Runs a four-step outing registration wizard (packages, group, questions, payment) on a
 * StepperLayout and skips steps that do not apply. The stepper reports step changes to
 * onStepSelected, which walks a forward or a backward chain of load methods. Each chain moves to
 * the first applicable step. A forward chain that gets past every step posts the order instead.
 * Registration data lives in an application-wide OutingRegistrationObject: it is read here to
 * decide skips and build the request, and cleared on stop and after a successful post, which also
 * stores the outing and user and finishes with RESULT_OK.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.RegistrationPagerAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.interfaces.OnNavigationBarListener;
import com.renratix.outings.interfaces.SendRegistrationToServer;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.RegisterOutingResponseObject;
import com.renratix.outings.objects.RegistrationRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import retrofit2.Call;
import retrofit2.Response;

public class NewRegistrationActivity extends SuperActivity implements StepperLayout.StepperListener, OnNavigationBarListener, SendRegistrationToServer {

    /**
     * Settings read in initViews; its first accent colour tints the bottom navigation.
     */
    private SettingObject settingObject;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.stepperLayout)
    protected StepperLayout mStepperLayout;
    /**
     * Application-wide registration state; the skip checks read its member/guest count and chosen
     * packages, and sendOrderToServer takes all order data from it.
     */
    private OutingRegistrationObject registrationObject;
    /**
     * Outing passed in the "extra_outing_item" extra; it supplies the package-type, extra-field
     * and registration-type checks.
     */
    private OutingsResponseObject outingsObject;
    /**
     * Handle from the keyboard visibility library, replaced in every onResume and released in
     * onStop.
     */
    private Unregistrar keyboardEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_registration);
        ButterKnife.inject(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, "Packages", -1, null);
        // The toolbar back icon closes the whole wizard, unlike the hardware back key, which steps
        // back first (see onBackPressed).
        toolbar.setNavigationOnClickListener(navIconClick);
        initViews();
    }

    private void initViews() {

        settingObject = Utils.getSettings(getApplicationContext());
        registrationObject = ((GoClub) getApplicationContext()).getOutingRegistrationObject();
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("extra_outing_item")) {
            outingsObject = (OutingsResponseObject) extras.getSerializable("extra_outing_item");
        }
        // Four pages, one per step; the outing is handed to the adapter for the step pages.
        RegistrationPagerAdapter adapter = new RegistrationPagerAdapter(getSupportFragmentManager(), this, 4, outingsObject);
        mStepperLayout.setAdapter(adapter);
        // With four pages, an offscreen limit of three keeps every page alive from any position,
        // so no step's page is destroyed while moving through the wizard.
        mStepperLayout.setOffscreenPageLimit(3);
        mStepperLayout.setmBottomNavigationBackground(Color.parseColor(settingObject.getColors().getAColor1()));
    }

    /**
     * Last step position handled by onStepSelected; each new position is compared with it to pick
     * the forward or backward chain.
     */
    private int currentStepPosition = 0;
    /**
     * True until the first position-0 selection has run loadPackages.
     */
    boolean firstTime = true;

    @Override
    public void onCompleted(View completeButton) {
    }

    @Override
    public void onError(VerificationError verificationError) {
        // Shows the step's verification message when the stepper refuses to advance.
        Toast.makeText(this, verificationError.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChangeEndButtonsEnabled(boolean enabled) {
    }

    @Override
    public void onStepSelected(int newStepPosition) {

        // Forward move: record the new position, then let the Next chain skip ahead from the
        // requested step. For example, a move from 0 to 1 with a single registrant skips groups
        // and tries questions, then payment.
        if (newStepPosition > currentStepPosition) {

            currentStepPosition = newStepPosition;

            switch (newStepPosition) {

                case 0:
                    loadPackages();
                    break;

                case 1:
                    loadGroupsFragmentNext();
                    break;

                case 2:
                    loadExtraInfoFragmentNext();
                    break;

                case 3:
                    loadPaymentFragmentNext();
                    break;

            }

        } else
            if (newStepPosition < currentStepPosition) {

                // Backward move: the Previous chain skips back over steps that do not apply and
                // may end by leaving the wizard.
                currentStepPosition = newStepPosition;

                switch (newStepPosition) {

                    case 0:
                        loadPackagesPrevious();
                        break;

                    case 1:
                        loadGroupsFragmentPrevious();
                        break;

                    case 2:
                        loadExtraInfoFragmentPrevious();
                        break;

                    case 3:
                        loadPaymentFragmentPrevious();
                        break;
                }

            }

        // An equal position triggers neither branch, so the first selection of step 0 (current
        // also 0) needs this one-time call to apply the packages check; an outing with no package
        // types then skips straight ahead.
        if (currentStepPosition == 0 && newStepPosition == 0 && firstTime) {
            firstTime = false;
            loadPackages();
        }

        toolbar.setTitle(getTitleFromPosition(currentStepPosition));

    }

    @Override
    public void onReturn() {
        Toast.makeText(getApplicationContext(), currentStepPosition + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Inside the wizard the back key returns one step through the stepper; on the first step
        // it closes the activity.
        if (mStepperLayout.getCurrentStepPosition() > 0) {
            mStepperLayout.onBackClicked();
        } else {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((GoClub) getApplicationContext()).getOutingRegistrationObject().clearAllData();
        // onResume always runs before onStop, so the listener is registered by now. The line above
        // empties the shared registration data, so returning to this screen later starts from
        // empty data.
        keyboardEventListener.unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // register keyboard visibility event listener
        if (keyboardEventListener != null) {
            // Drops the previous registration first so repeated resumes never stack listeners.
            keyboardEventListener.unregister();
        }
        keyboardEventListener = KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Hides the stepper's bottom navigation while the soft keyboard is open and shows
                // it again once it closes.
                mStepperLayout.setShowBottomNavigation(!isOpen);

            }
        });
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NewRegistrationActivity.this.finish();
        }
    };

    private void loadPackages() {

        // Step 0 applies only when the outing offers package types; otherwise control falls
        // through to the group check.
        if (outingsObject.getPackagesTypeCount() > 0) {
            mStepperLayout.setCurrentStepPosition(0);
            currentStepPosition = 0;

        } else {
            loadGroupsFragmentNext();
        }
    }

    private void loadGroupsFragmentNext() {
        // The group step needs a member/guest count of 2 or more; a lone registrant skips to the
        // questions check.
        if (registrationObject.getMemberAndGuestCount() > 1) {
            mStepperLayout.setCurrentStepPosition(1);

        } else {
            loadExtraInfoFragmentNext();
        }
    }

    private void loadExtraInfoFragmentNext() {
        // The questions step applies only when the outing defines extra fields.
        if (outingsObject.getExtraFieldsCount() > 0) {
            mStepperLayout.setCurrentStepPosition(2);

        } else {
            loadPaymentFragmentNext();
        }
    }

    private void loadPaymentFragmentNext() {

        // Only the exact type "Paid Registration" shows the payment step; any other type submits
        // at once. Example: no package types, one registrant, no extra fields, unpaid type:
        // loadPackages passes through each check to sendOrderToServer.
        if (outingsObject.getRegistrationType().equals("Paid Registration")) {
            mStepperLayout.setCurrentStepPosition(3);

        } else {
            sendOrderToServer();
        }
    }

    private void loadPackagesPrevious() {
        // Going back, step 0 applies when packages were chosen in the registration, not when the
        // outing offers them; with none chosen, onBackPressed either steps the stepper back or
        // closes the activity.
        if (registrationObject.getPackageObjects().size() > 0) {
            mStepperLayout.setCurrentStepPosition(0);
            currentStepPosition = 0;

        } else {
            onBackPressed();
        }
    }

    private void loadGroupsFragmentPrevious() {
        // Same group test as the forward chain, falling back to the packages check.
        if (registrationObject.getMemberAndGuestCount() > 1) {
            mStepperLayout.setCurrentStepPosition(1);

        } else {
            loadPackagesPrevious();
        }
    }

    private void loadExtraInfoFragmentPrevious() {
        // Same questions test as the forward chain, falling back to the group check.
        if (outingsObject.getExtraFieldsCount() > 0) {
            mStepperLayout.setCurrentStepPosition(2);

        } else {
            loadGroupsFragmentPrevious();
        }
    }

    private void loadPaymentFragmentPrevious() {

        // Non-paid outings have no backward target from step 3, so nothing is moved.
        if (outingsObject.getRegistrationType().equals("Paid Registration")) {
            mStepperLayout.setCurrentStepPosition(3);
        }
    }

    public void sendOrderToServer() {
        // The dialog stays up until registrationCallback hides it on response or failure.
        showProgress("Sending data...");
        RegistrationRequestObject requestObject = new RegistrationRequestObject();

        UserObject user;

        // The registration's member, when set, is the registrant; otherwise the user stored
        // through Utils is used.
        if (registrationObject.getMemberObject() != null) {
            user = registrationObject.getMemberObject();

        } else {
            user = Utils.getUser(this);
        }

        requestObject.setMemberId(user.getId());
        requestObject.setOutingId(registrationObject.getOutingObject().getId());
        // The payment token is added only when present, so registrations without payment post
        // without one.
        if (registrationObject.getStripeToken() != null) {
            requestObject.setStripToken(registrationObject.getStripeToken());
        }
        requestObject.setExtraInfo(registrationObject.getExtraInfosObjects());
        requestObject.setPackageObjects(registrationObject.getPackagesString());
        requestObject.setMembers(registrationObject.getMembersHashString());
        requestObject.setGuests(registrationObject.getGuestsHashString());
        requestObject.setTotalPrice(registrationObject.getTotalPrice());
        requestObject.setTotalPaid(registrationObject.getPayableamount());

        // Asynchronous; the result arrives in registrationCallback.
        ServerCom.getInstance().postRegistrationOrder(requestObject, registrationCallback);
    }

    retrofit2.Callback<RegisterOutingResponseObject> registrationCallback = new retrofit2.Callback<RegisterOutingResponseObject>() {
        @Override
        public void onResponse(Call<RegisterOutingResponseObject> call, Response<RegisterOutingResponseObject> response) {
            hideProgress();
            // Retrofit leaves body null for non-2xx responses, so server errors and empty bodies
            // both end in the generic error toast.
            RegisterOutingResponseObject responseObject = response.body();
            if (responseObject != null) {
                OutingRegistrationObject outingRegistrationObject = ((GoClub) getApplicationContext()).getOutingRegistrationObject();
                // The outing is saved through Utils only when it has at least one module.
                if (outingRegistrationObject.getOutingObject() != null && outingRegistrationObject.getOutingObject().getModulesObjects().size() > 0) {
                    Utils.setOuting(NewRegistrationActivity.this, outingRegistrationObject.getOutingObject());
                }
                UserObject user;

                if (outingRegistrationObject.getMemberObject() != null) {
                    user = outingRegistrationObject.getMemberObject();
                } else {
                    user = Utils.getUser(NewRegistrationActivity.this);
                }

                // Stores the registered user, chosen by the same member-or-stored-user rule as the
                // request.
                Utils.setUser(NewRegistrationActivity.this, user);
                Toast.makeText(NewRegistrationActivity.this, "Registration Successful", Toast.LENGTH_SHORT).show();
                ((GoClub) getApplicationContext()).getOutingRegistrationObject().clearAllData();

                // The shared data is cleared before finishing, and the caller receives RESULT_OK
                // with an empty intent.
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();

            } else {
                Toast.makeText(NewRegistrationActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<RegisterOutingResponseObject> call, Throwable t) {
            // Network or conversion failures close the dialog and show a generic error; the
            // registration data is not cleared here.
            hideProgress();
            Toast.makeText(NewRegistrationActivity.this, "Error", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void sendRegistrationCall() {
        // Lets holders of this activity as a SendRegistrationToServer start the post directly.
        sendOrderToServer();
    }

    private String getTitleFromPosition(int pos) {
        // Maps 0-3 to step titles; any other position falls back to "Packages", the title also set
        // in onCreate.
        String str_pos = "";
        switch (pos) {
            case 0:
                str_pos = "Packages";
                break;
            case 1:
                str_pos = "Group";
                break;
            case 2:
                str_pos = "Questions";
                break;
            case 3:
                str_pos = "Payment";
                break;

            default:
                str_pos = "Packages";
        }

        return str_pos;
    }
}

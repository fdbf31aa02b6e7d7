/*
 * Shows a member's billing statement for the current month or one of the five before it, and takes
 * payments in whole dollars through a Stripe card source or through Google Pay. Picking a month
 * sends a date-range request to the server, and the reply's headings and invoice maps become
 * column headers and cells for the table adapter. A payment starts with an amount dialog and then
 * a confirm dialog. The isGooglePay flag, set by the Google Pay button, decides which route the
 * confirm dialog takes. Both routes end in paynow, which sends the stored amount with a token or
 * source id. The Stripe customer must load before the payment session is built, and the Google Pay
 * button stays invisible until the readiness check returns true.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubTextView;
import com.renratix.outings.interfaces.ProgressListener;
import com.renratix.outings.objects.BillingByMonthRequestObject;
import com.renratix.outings.objects.BillingByMonthResponseObject;
import com.renratix.outings.objects.MonthObjectForBilling;
import com.renratix.outings.objects.NewLeaderBoardResponseObject;
import com.renratix.outings.objects.PayNowRequestObject;
import com.renratix.outings.objects.PayNowResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.MyEphemeralKeyProvider;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.renratix.outings.tableview.BillingTableViewAdapter;
import com.renratix.outings.tableview.model.Cell;
import com.renratix.outings.tableview.model.ColumnHeader;
import com.renratix.outings.tableview.model.RowHeader;
import com.stripe.android.CustomerSession;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionConfig;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.model.Customer;
import com.stripe.android.model.CustomerSource;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceCardData;
import com.stripe.android.model.Token;
import com.stripe.android.view.PaymentMethodsActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillingStatementActivity extends SuperActivity{

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.spinner_nav)
    AppCompatSpinner monthsSpinner;
    @InjectView(R.id.amountTv)
    GoClubTextView amountTv;
    @InjectView(R.id.paymentMethodTv)
    GoClubTextView paymentMethodTv;
    @InjectView(R.id.pay_now_tv)
    TextView mPaynow;
    @InjectView(R.id.pay_with_tv)
    TextView mPayWith;
    @InjectView(R.id.btn_buy_pwg)
    LinearLayout mPayWithGoogleButton;

    /**
     * Pair of Long values for the current month, with the start at index 0 and the end at index 1,
     * as fetchBillingData reads them.
     */
    ArrayList<Long> firstAndLastDateList = new ArrayList<>();
    /**
     * One entry per spinner position, in the same order as the spinner's label list, so the
     * selected index picks the date range to fetch.
     */
    ArrayList<MonthObjectForBilling> monthsObj = new ArrayList<>();
    /**
     * Routes the Google Pay result into onActivityResult. It must differ from
     * REQUEST_CODE_SELECT_SOURCE so the two results stay apart.
     */
    private final static int LOAD_PAYMENT_DATA_REQUEST_CODE = 53;


    /**
     * Digits typed in the amount dialog, e.g. "25" for $25.00. paynow sends it as it is and the
     * Google Pay request uses it as the total. It is set back to "0" after a payment is sent,
     * cancelled or fails.
     */
    String amount ="";
    /**
     * Becomes true when onActivityResult hands data to the payment session. Only after that does a
     * payment-session data change call paynow.
     */
    boolean isPaymentSelected = false;
    /**
     * The Google Pay button sets this. A Google Pay result clears it on cancel, on error, or when
     * it yields a usable token.
     */
    boolean isGooglePay = false;
    int count=0;

    @InjectView(R.id.tableView)
    TableView mTableView;
    /**
     * These three lists are rebuilt on every loadData call and given to the adapter together.
     */
    List<RowHeader> mRowHeaderList;
    List<List<Cell>> mCellList;
    List<ColumnHeader> mColumnHeaderList;
    AbstractTableAdapter mTableViewAdapter;
    /**
     * Created only after the customer has been retrieved, so it is null until then.
     */
    PaymentSession mPaymentSession;
    PaymentSessionData mPaymentSessionData;
    /**
     * Request code for the Stripe payment-method screen opened from paymentMethodTv.
     */
    private final static int REQUEST_CODE_SELECT_SOURCE = 55;
    /**
     * Latest customer from the customer session. The payment-session listener looks up the
     * selected source on it.
     */
    Customer mCustomer;
    BroadcastReceiver mBroadcastReceiver;
    PaymentsClient mPaymentsClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_statement);
        // ButterKnife.inject must run before initViews, which uses the injected views.
        ButterKnife.inject(this);

        // The client must exist before initViews, because initViews ends with isReadyToPay, which
        // calls it. The client uses the Wallet test environment.
        mPaymentsClient =
                Wallet.getPaymentsClient(
                        this,
                        new Wallet.WalletOptions.Builder()
                                .setEnvironment(WalletConstants.ENVIRONMENT_TEST)
                                .build());

        initViews();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_billing_statement, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        // The adapter starts with no items. Rows appear when loadData receives a month's data.
        mTableViewAdapter = new BillingTableViewAdapter(this);
        mTableView.setAdapter(mTableViewAdapter);
        mTableView.setHasFixedWidth(false);
        mTableView.setSelectedColor(getResources().getColor(R.color.white_pure));

        initMonthsSpinner();
        amountTv.setOnClickListener(payNowClickListener);
        paymentMethodTv.setOnClickListener(payingWithClickListener);
        // Stays hidden until isReadyToPay reports that Google Pay is available.
        mPayWithGoogleButton.setVisibility(View.INVISIBLE);
        mPayWithGoogleButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before the amount prompt so the confirm dialog calls payWithGoogle
                        // instead of opening the Stripe method picker.
                        isGooglePay = true;
                        promptEnterAmount();
                    }
                });

        // The customer session starts first. The payment session is built only from its success
        // callback.
        setupCustomerSession();
        isReadyToPay();
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * The Stripe route opens the amount prompt without setting isGooglePay.
     */
    View.OnClickListener payNowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            promptEnterAmount();

        }
    };

    /**
     * Collects a digits-only amount. On OK with text, it opens the confirm dialog, shows the
     * amount on amountTv with ".00", and stores the digits in amount. Typing 25 shows "$25.00" and
     * stores "25". OK with empty input only shows a toast.
     */
    public void promptEnterAmount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Enter Amount");

// Set up the input
        final EditText input = new EditText(this);
// Numeric input only
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(input);

// Set up the buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(input.getText().length() != 0){
                    // This call only shows the confirm dialog. amount is stored on the next lines
                    // before the user can press that dialog's OK, so both payment routes read the
                    // new value.
                    promptConfirmAmount(input.getText().toString());
                    amountTv.setText("$"+input.getText().toString()+".00");
                    amount = input.getText().toString();
                }
                else {
                    showToast("Please enter valid amount");
                }

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * mAmount is used only for the message. On OK, the route chosen by isGooglePay is started, and
     * that route reads the amount field.
     */
    public void promptConfirmAmount(String mAmount){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        if(isGooglePay){
                            payWithGoogle();
                        }
                        else {
                            // Needs mPaymentSession, which is set only after the customer has been
                            // retrieved. The chosen method comes back through onActivityResult to
                            // the payment session.
                            mPaymentSession.presentPaymentMethodSelection();
                        }
                        dialog.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };

        dialog.setTitle("Confirm Amount")
                .setMessage("Amount: $"+mAmount+".00")
                .setPositiveButton("ok", dialogClickListener)
                .setNegativeButton("Cancel", dialogClickListener).show();
    }


    /**
     * The spinner position indexes monthsObj directly, so the label list and monthsObj must be
     * filled in the same order.
     */
    AdapterView.OnItemSelectedListener spinnerOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            fetchBillingData(monthsObj.get(i).getFirstAndLastDate());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Builds six entries: the current month at position 0 and the five months before it. Each
     * entry holds a month name, a year, and the date pair from Utils.getFirstAndLastDate. In March
     * the labels run March, February, January, December, November, October, and the last three
     * carry the previous year.
     */
    private void initMonthsSpinner(){
        // The MMMM pattern gives the full month name in the default locale. Only the name is
        // shown, not the year.
        DateFormat monthDate = new SimpleDateFormat("MMMM");
        Date date = new Date();


        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Date currentDate = calendar.getTime();
        String currentMonth = monthDate.format(currentDate);
        int year = calendar.get(Calendar.YEAR);
        firstAndLastDateList = Utils.getFirstAndLastDate(calendar);




        ArrayList<String> list = new ArrayList<String>();
        list.add(monthDate.format(currentDate));
        monthsObj.add(new MonthObjectForBilling(currentMonth, year,firstAndLastDateList));


        // A second calendar steps back one month per pass, so each entry is one month further into
        // the past. Calendar.add rolls the year back when the month goes past January.
        Calendar cal = Calendar.getInstance();
        for(int i=1;i<=5;i++){
            cal.add(Calendar.MONTH, -1);
            Date increasedDate = cal.getTime();
            list.add(monthDate.format(increasedDate));
            String month =monthDate.format(increasedDate);
            int yearVal = cal.get(Calendar.YEAR);
            ArrayList<Long> firstAndLastDate = Utils.getFirstAndLastDate(cal);
            monthsObj.add(new MonthObjectForBilling(month,yearVal,firstAndLastDate));
        }

        // getView is overridden only to make the closed spinner's text white. Drop-down rows use
        // the resource set below.
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item,list){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView categoryTv = (TextView) super.getView(position, convertView, parent);
                categoryTv.setTextColor(Color.WHITE);
                return categoryTv;
            }};
        monthAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

        monthsSpinner.setAdapter(monthAdapter);
        monthsSpinner.setOnItemSelectedListener(spinnerOnItemSelectedListener);
    }


    /**
     * Sends the member id with index 0 as the start and index 1 as the end. billingByMonthCallBack
     * handles the reply and hides the progress shown here.
     */
    private void fetchBillingData(ArrayList<Long> firstAndLastDate){
        showProgress(getString(R.string.progress_message_load));
        BillingByMonthRequestObject requestObj = new BillingByMonthRequestObject();
        String userId = Utils.getUser(getApplicationContext()).getId()+"";
        requestObj.setMemberId(userId);
        requestObj.setStartDate(firstAndLastDate.get(0));
        requestObj.setEndDate(firstAndLastDate.get(1));

        ServerCom.getInstance().getBillingInfoByMonth(requestObj,billingByMonthCallBack);

    }

    /**
     * Only a non-null body reaches loadData. The amount field is cleared first so an earlier entry
     * is not left showing beside the new month.
     */
    Callback<BillingByMonthResponseObject> billingByMonthCallBack = new Callback<BillingByMonthResponseObject>() {

        @Override
        public void onResponse(Call<BillingByMonthResponseObject> call, Response<BillingByMonthResponseObject> response) {
            hideProgress();
            BillingByMonthResponseObject responseObj = response.body();
            if(responseObj != null){
                amountTv.setText("");
                    loadData(responseObj);

            }
        }

        @Override
        public void onFailure(Call<BillingByMonthResponseObject> call, Throwable t) {

        }
    };

    /**
     * Rebuilds all three lists from scratch. It creates one empty cell row per invoice map, fills
     * the rows from getCellList, which returns one row per map, and passes columns, rows and cells
     * to the adapter in that order. getRowHeaderList supplies no row headers.
     */
    private void loadData(BillingByMonthResponseObject responseObject) {
        mTableView.setVisibility(View.VISIBLE);
        mRowHeaderList = new ArrayList<>();
        mColumnHeaderList = new ArrayList<>();
        mCellList = new ArrayList<>();

        // The rows are created first so the loop below can copy into mCellList by index.
        for (int i=0;i<responseObject.getBillingInfo().getInvoicesPaymentInfo().size();i++) {
            mCellList.add(new ArrayList<Cell>());
        }

        List<RowHeader> rowHeaderList = getRowHeaderList(responseObject);
        List<List<Cell>> cellList = getCellList(responseObject);
        List<ColumnHeader> columnHeaderList = getColumnHeaderList(responseObject);

        mRowHeaderList.addAll(rowHeaderList);

        for (int i=0;i<cellList.size();i++) {
            mCellList.get(i).addAll(cellList.get(i));
        }

        mColumnHeaderList.addAll(columnHeaderList);

        mTableViewAdapter.setAllItems(mColumnHeaderList, mRowHeaderList, mCellList);
        mTableView.setHasFixedWidth(false);
        mTableView.setSelectedColor(getResources().getColor(R.color.white_pure));
    }


    /**
     * Returns a new empty list whatever the response holds, so the table gets no row headers.
     */
    public static List<RowHeader> getRowHeaderList(BillingByMonthResponseObject responseObject) {
        List<RowHeader> list = new ArrayList<>();
        return list;
    }

    /**
     * Builds one cell row per invoice map by reading each heading's value from that map, in
     * heading order, skipping the "#" heading. A cell id is the running count across all rows, a
     * hyphen, then the row index. With three headings besides "#", row 0 gets 0-0, 1-0, 2-0 and
     * row 1 gets 3-1, 4-1, 5-1. A missing value or the text "null" becomes an empty string.
     */
    private List<List<Cell>> getCellList(BillingByMonthResponseObject responseObject) {
        List<Cell> list = new ArrayList<>();
        int count=0;
        ArrayList<HashMap<String,String>> billingInfoList = responseObject.getBillingInfo().getInvoicesPaymentInfo();
        List<List<Cell>> cellLists = new ArrayList<>();

        for (int i = 0; i < billingInfoList.size(); i++) {
            List<Cell> tempList = new ArrayList<>();

            for(String key:responseObject.getBillingInfo().getHeadings()){
                if(key.equalsIgnoreCase("#")){
                    continue;
                }
                String objKey = key;
                String  objVal =  billingInfoList.get(i).get(objKey);
                String o = String.valueOf(count) + '-' + String.valueOf(i);
                if (objVal == null || objVal.equals("null")) {
                    objVal = "";
                }
                tempList.add(new Cell(o, objVal));
                count++;
            }
            cellLists.add(tempList);
        }
        return cellLists;
    }

    /**
     * Keeps every heading except "#" and uses its index in the full list as the id, so ids skip
     * the dropped position. For example, "#", "Date", "Amount" give ids 1 and 2. Skipping "#"
     * here, as getCellList does, keeps the columns lined up with the cells.
     */
    private List<ColumnHeader> getColumnHeaderList(BillingByMonthResponseObject responseObject) {
        List<ColumnHeader> list = new ArrayList<>();
        for (int i = 0; i < responseObject.getBillingInfo().getHeadings().size(); i++) {
            String title = responseObject.getBillingInfo().getHeadings().get(i);
            if (!title.equalsIgnoreCase("#")) {
                ColumnHeader header = new ColumnHeader(String.valueOf(i), title);
                list.add(header);
            }
        }
        return list;
    }


    /**
     * Reports whether the first map in the response's net list holds a non-null value under "#".
     * It reads index 0, so the list must not be empty.
     */
    private boolean isHashPresent(NewLeaderBoardResponseObject responseObject) {
        ArrayList<HashMap<String, String>> list = responseObject.getNet();
        Map firstHash = list.get(0);
        String obj = (String) firstHash.get("#");
        boolean contains = obj != null;
        return contains;
    }

    /**
     * Starts the Stripe customer session with the app's ephemeral key provider, then fetches the
     * customer. On success it stores the customer and builds the payment session. On failure it
     * clears the customer and disables the amountTv click, so the Stripe route cannot start.
     */
    private void setupCustomerSession() {

        CustomerSession.initCustomerSession(new MyEphemeralKeyProvider(getApplicationContext(), new ProgressListener() {
            @Override
            public void onStringResponse(String string) {

            }
        }));

        CustomerSession.getInstance().retrieveCurrentCustomer(new CustomerSession.CustomerRetrievalListener() {
            @Override
            public void onCustomerRetrieved(@NonNull Customer customer) {
                mCustomer = customer;
                hideProgress();
                setupPaymentSession();
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                mCustomer = null;
                amountTv.setEnabled(false);
                showToast(errorMessage);
                hideProgress();
            }
        });
    }

    /**
     * Binds a PaymentSession with the default config to this activity. Its listener mirrors the
     * communicating state into the progress indicator and reports errors in a toast.
     */
    private void setupPaymentSession() {
        mPaymentSession = new PaymentSession(this);
        boolean isInitializationSuccessful = mPaymentSession.init(new PaymentSession.PaymentSessionListener() {
            @Override
            public void onCommunicatingStateChanged(boolean isCommunicating) {
                if (isCommunicating) {
                    showProgress();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onPaymentSessionDataChanged(@NonNull PaymentSessionData data) {
                mPaymentSessionData = data;

                checkForCustomerUpdates();

                if (mPaymentSessionData != null) {
                    CustomerSource source = mCustomer.getSourceById(data.getSelectedPaymentMethodId());
                    if(isPaymentSelected){
                        paynow(source.getId());
                    }
                }
            }
        }, new PaymentSessionConfig.Builder().build());
        if (isInitializationSuccessful) {
            // The 2000L cart total is set only when init succeeds. The amount actually charged
            // comes from the amount field in paynow.
            mPaymentSession.setCartTotal(2000L);
        }
    }

    /**
     * Fetches the customer again and replaces mCustomer. Progress is hidden on both success and
     * error.
     */
    private void checkForCustomerUpdates() {
        showProgress();
        CustomerSession.getInstance().retrieveCurrentCustomer(new CustomerSession.CustomerRetrievalListener() {
            @Override
            public void onCustomerRetrieved(@NonNull Customer customer) {
                mCustomer = customer;
                hideProgress();

                PaymentSessionData data = mPaymentSessionData;
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                hideProgress();
                showToast(errorMessage);
            }
        });
    }

    /**
     * Handles three kinds of result: Google Pay, the Stripe method picker, and everything else.
     * Any result other than an OK pick from the method picker, the Google Pay one included,
     * reaches the else branch. That branch hands non-null data to the payment session and sets
     * isPaymentSelected.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            switch (resultCode) {
                case RESULT_OK:
                    PaymentData paymentData = PaymentData.getFromIntent(data);
                    paymentData.getCardInfo();
                    paymentData.getShippingAddress();
                    // The Google Pay token string is parsed as a Stripe token because the
                    // tokenization parameters name Stripe as the gateway. paynow sends that
                    // token's id.
                    String rawToken = paymentData.getPaymentMethodToken().getToken();
                    Token stripeToken = Token.fromString(rawToken);
                    if (stripeToken != null) {
                        isGooglePay = false;
                        paynow(stripeToken.getId());
                    }
                    break;
                case RESULT_CANCELED:
                    isGooglePay = false;
                    showToast("Canceled");
                    // Cancel and error both reset amount to "0" and clear the shown amount, as
                    // paynow does after sending.
                    amount = "0";
                    amountTv.setText("");
                    break;
                case AutoResolveHelper.RESULT_ERROR:
                    isGooglePay = false;
                    Status status = AutoResolveHelper.getStatusFromIntent(data);
                    showToast("Got error "+status.getStatusMessage());
                    amount = "0";
                    amountTv.setText("");
                    break;
                default:
            }
        }
        // Only an OK result from the method picker updates paymentMethodTv, and only card sources
        // change the text.
        if (requestCode == REQUEST_CODE_SELECT_SOURCE
                && resultCode == Activity.RESULT_OK) {
            Source source = Source.fromString(data.getStringExtra(PaymentMethodsActivity.EXTRA_SELECTED_PAYMENT));
            if (source != null && Source.CARD.equals(source.getType())) {
                SourceCardData cardData = (SourceCardData) source.getSourceTypeModel();
                paymentMethodTv.setText(buildCardString(cardData));
            }
        } else {
            if(mPaymentSession != null){
                if(data != null){
                    isPaymentSelected = true;
                    mPaymentSession.handlePaymentData(requestCode, resultCode, data);
                }


            }
        }
    }

    /**
     * Releases the payment session only if it was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPaymentSession != null) {
            mPaymentSession.onDestroy();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Sends the member id, the stored amount and the given token or source id. It resets amount to
     * "0" and clears amountTv at once, before the server replies. billingPayNowCallBack shows the
     * outcome.
     */
    private void paynow(String stripeToken) {
        showProgress("In Progress...");
        PayNowRequestObject requestObj = new PayNowRequestObject();
        String userId = Utils.getUser(this).getId()+"";
        requestObj.setMemberId(userId);
        requestObj.setAmount(amount);
        requestObj.setStripeToken(stripeToken);
        amount = "0";
        amountTv.setText("");
        ServerCom.getInstance().paynow(requestObj,billingPayNowCallBack);

    }

    /**
     * A non-null body counts as success and shows its message. A null body shows the text
     * Utils.getErrorResponse builds from the response. A network failure shows a fixed message.
     */
    Callback<PayNowResponseObject> billingPayNowCallBack = new Callback<PayNowResponseObject>() {
        @Override
        public void onResponse(Call<PayNowResponseObject> call, Response<PayNowResponseObject> response) {
            hideProgress();
            PayNowResponseObject responseObject = response.body();
            if (responseObject != null) {
                AlertHelper.showsuccessAlert(BillingStatementActivity.this,responseObject.getMessage());
            } else {
                AlertHelper.showAlertDialog(BillingStatementActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<PayNowResponseObject> call, Throwable t) {
            hideProgress();
            AlertHelper.showAlertDialog(BillingStatementActivity.this, "Something went wrong! ");
        }
    };

    public void showToast(String message) {
        Toast.makeText(BillingStatementActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Joins the brand, the ending_in string and the last four digits. Any spacing must come from
     * the string resource.
     */
    private String buildCardString(@NonNull SourceCardData card) {
        return card.getBrand() + getString(R.string.ending_in) + card.getLast4();
    }

    /**
     * Opens Stripe's payment-method list. The pick comes back under REQUEST_CODE_SELECT_SOURCE.
     */
    View.OnClickListener payingWithClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = PaymentMethodsActivity.newIntent(BillingStatementActivity.this);
            startActivityForResult(intent, REQUEST_CODE_SELECT_SOURCE);
        }
    };

    /**
     * Builds the request from the current amount and lets AutoResolveHelper show the Google Pay
     * sheet. The outcome arrives in onActivityResult under LOAD_PAYMENT_DATA_REQUEST_CODE.
     */
    private void payWithGoogle() {
     PaymentDataRequest request = createPaymentDataRequest();
        if (request != null) {
            AutoResolveHelper.resolveTask(
                    mPaymentsClient.loadPaymentData(request),
                     this, LOAD_PAYMENT_DATA_REQUEST_CODE);
        }

    }

    /**
     * Asks Google Pay whether card or tokenized-card payment is possible. The button becomes
     * visible only on a true result, and an ApiException is reported in a toast.
     */
    private void isReadyToPay() {
        showProgress();
        IsReadyToPayRequest request =
                IsReadyToPayRequest.newBuilder()
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .build();
        Task<Boolean> task = mPaymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        try {
                            boolean result = task.getResult(ApiException.class);
                            hideProgress();
                            if (result) {
                                mPayWithGoogleButton.setVisibility(View.VISIBLE);
                                // Show Google as payment option.
                            } else {
                                showToast("No PWG");
                                mPayWithGoogleButton.setVisibility(View.INVISIBLE);
                                // Hide Google as payment option.
                            }
                        } catch (ApiException exception) {
                            showToast("Exception: "+exception.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * Gateway tokenization makes Google Pay return a Stripe token. It is built with the
     * publishable key from the stored settings and the fixed Stripe API version given here.
     */
    private PaymentMethodTokenizationParameters createTokenizationParameters() {
        return PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(
                        WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                .addParameter("gateway", "stripe")
                .addParameter("stripe:publishableKey",
                        Utils.getSettings(getApplicationContext()).getPaymentGatewayObject().getStripeKey())
                .addParameter("stripe:version", "2018-11-08")
                .build();
    }

    /**
     * The total is final, in USD, and taken from amount as typed, e.g. "25". Cards are limited to
     * the four networks listed.
     */
    private PaymentDataRequest createPaymentDataRequest() {
        PaymentDataRequest.Builder request =
                PaymentDataRequest.newBuilder()
                        .setTransactionInfo(
                                TransactionInfo.newBuilder()
                                        .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                                        .setTotalPrice(amount)
                                        .setCurrencyCode("USD")
                                        .build())
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .setCardRequirements(
                                CardRequirements.newBuilder()
                                        .addAllowedCardNetworks(
                                                Arrays.asList(
                                                        WalletConstants.CARD_NETWORK_AMEX,
                                                        WalletConstants.CARD_NETWORK_DISCOVER,
                                                        WalletConstants.CARD_NETWORK_VISA,
                                                        WalletConstants.CARD_NETWORK_MASTERCARD))
                                        .build());

        request.setPaymentMethodTokenizationParameters(createTokenizationParameters());
        return request.build();
    }

}

/*
 * Collects a four-character PIN, stores it in encrypted form in a JSON request passed in by the
 * calling screen, and starts the background task that matches that caller. init reads the request
 * JSON and a ComingFrom value from the intent extras, loads the encryption key and attaches the
 * handlers. The submit button and the keyboard Done action both go through a shared 2000 ms
 * debounce into process. process checks connectivity, then emptiness, then length, puts the
 * encrypted PIN under "mPIN" in requestData and hands that same object to one task chosen by
 * ComingFrom. Cancel and Back both open MainDashBoard.
 */
package com.norneto.maximusflexi.request_money;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.BTBroadbandPostpaidPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.BTBroadbandPrepaidPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.BTLandlinePaymentAsync;
import com.norneto.maximusflexi.backgroundservice.BTPostPaidPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.ChequeDepositAsync;
import com.norneto.maximusflexi.backgroundservice.CreditCardPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.CreditInvestmentAsync;
import com.norneto.maximusflexi.backgroundservice.DonationPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.DrukComAsync;
import com.norneto.maximusflexi.backgroundservice.EMTVAsync;
import com.norneto.maximusflexi.backgroundservice.ElectricityPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.LifeAnnuityPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.LifeInsurancePaymentAsync;
import com.norneto.maximusflexi.backgroundservice.NorlingAsync;
import com.norneto.maximusflexi.backgroundservice.ProcessCardlessWithdrawalRequest;
import com.norneto.maximusflexi.backgroundservice.ProcessChequeBookRequest;
import com.norneto.maximusflexi.backgroundservice.ProcessCreateFixedAccount;
import com.norneto.maximusflexi.backgroundservice.ProcessCreateRecurringAccount;
import com.norneto.maximusflexi.backgroundservice.ProcessDebitCardRequest;
import com.norneto.maximusflexi.backgroundservice.ProcessLoanPayment;
import com.norneto.maximusflexi.backgroundservice.ProcessNPPFLoanPayment;
import com.norneto.maximusflexi.backgroundservice.ProcessNPPFRentPayment;
import com.norneto.maximusflexi.backgroundservice.ProcessOtherBankAccountTransfer;
import com.norneto.maximusflexi.backgroundservice.ProcessOwnAccountTransfer;
import com.norneto.maximusflexi.backgroundservice.ProcessStatementRequest;
import com.norneto.maximusflexi.backgroundservice.ProcessWithinBnbTransfer;
import com.norneto.maximusflexi.backgroundservice.RechargeAsync;
import com.norneto.maximusflexi.backgroundservice.RequestMoneyPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.TashiCellFixedLinePaymentAsync;
import com.norneto.maximusflexi.backgroundservice.TashiCellPostPaidPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.TaxPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.WaterBillPaymentAsync;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestMoneyMpin extends AppCompatActivity {
    TextView titleText;
    PinView pinView;
    Button submitButton;
    Button cancelButton;
    /**
     * Set once in init from the "comingFrom" extra; process switches on it to pick the task.
     */
    ComingFrom comingFrom;
    /**
     * Request body parsed from the "data" extra. process adds "mPIN" to this object in place, so a
     * second accepted submit replaces the earlier "mPIN" value instead of adding another key.
     */
    JSONObject requestData;
    /**
     * Time of the last accepted submit or Done action, taken from SystemClock.elapsedRealtime,
     * which counts from boot and is not moved by wall-clock changes; the start value of 0 lets the
     * first tap through.
     */
    private long mLastClickTime = 0;
   /**
    * Read once in init and used as the key bytes for every PIN encryption in process.
    */
   String encryptionKey;


    /**
     * Called at the end of init, after the view fields are assigned, because each listener is set
     * on one of those views.
     */
    private void eventHandling() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only JSONException from process is caught here; any other exception from process
                // is not handled in this listener.
                try {
                    // mis-clicking prevention, using threshold of 2000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return;
                    }
                    // The window starts before process runs, so even a tap rejected for an empty
                    // or short PIN blocks the next 2000 ms. Example: accepted at 10000 ms, a tap
                    // at 11500 is ignored (1500 < 2000) and a tap at 12000 goes through.
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // This path shares mLastClickTime with the submit button, so a Done action within 2000 ms
        // of an accepted submit or Done is ignored.
        pinView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action runs process; any other IME action goes straight to the
                // return below.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    try {
                        process();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard's own Done
                // handling still runs after process.
                return false;
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, this opens the dashboard without calling finish on this
                // activity.
                Intent changeActivity = new Intent(RequestMoneyMpin.this, MainDashBoard.class);
                startActivity(changeActivity);
            }
        });
    }

    /**
     * Must run after setContentView, because it looks up views by id in the inflated layout.
     */
    private void init() {
        encryptionKey = Utility.getEncryptionKey(this);
        pinView=findViewById(R.id.et_mpin);
        submitButton = findViewById(R.id.btn_submit);
        titleText = findViewById(R.id.tv_title);
        cancelButton = findViewById(R.id.btn_cancel);
        try {
            // The fallback string "null" parses to JSON null, not an object, so a missing "data"
            // extra makes this constructor throw JSONException; a null extras bundle also throws,
            // and both end in the catch that calls finish.
            requestData = new JSONObject(getIntent().getExtras().getString("data","null"));
            // The enum arrives as a Serializable extra; RequestedMoneyPaymentConfirmation puts
            // ComingFrom.BELL_NOTIFICATION here.
            comingFrom = (ComingFrom) getIntent().getExtras().get("comingFrom");
        } catch (Exception e) {
           finish();
        }
        eventHandling();
    }

    /**
     * The order of the checks decides which message shows. Example: with a connection and "123"
     * typed, the length check fails and "TPIN must contain 4 digit" is shown. Every switch branch,
     * default included, returns, so toast is assigned before the show call whenever that call is
     * reached.
     */
    private void process() throws JSONException {
        Toast toast;
        // Connectivity is checked before any input check, so with no network even an empty PIN
        // gets the no-internet message.
        if (Utility.isNetworkConnected(this) == true) {
             // An empty PIN gets its own message before the length check runs.
             if (!pinView.getText().toString().equalsIgnoreCase("")) {
                 // Length counts characters, so this method accepts any four characters; it does
                 // not check that they are digits.
                 if (pinView.getText().toString().length() == 4) {
                // Each case takes the same two steps: put the encrypted PIN under "mPIN", then
                // construct the task for that ComingFrom with this activity and requestData and
                // call execute. If encrypt throws, the stack trace is printed and the task still
                // starts with requestData as it stood.
                switch (comingFrom) {

                    case OWN_ACCOUNT_TRANSFER: {
                        try {
                            // Both the PIN and the key go through String.getBytes with no charset
                            // argument, so the platform default charset decides the bytes.
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new ProcessOwnAccountTransfer(this, this.requestData).execute();
                        return;
                    }

                    case WITHIN_BNB: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This task's constructor declares JSONException, so it gets its own
                        // catch; it also takes the extra "withIn" argument.
                        try {
                            new ProcessWithinBnbTransfer(this, this.requestData,"withIn").execute();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                    case OTHER_BANK: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The third argument "requestmoney" is passed to the other-bank transfer
                        // task from this screen.
                        new ProcessOtherBankAccountTransfer(this, this.requestData, "requestmoney").execute();
                        return;
                    }
                    case CHEQUE_DEPOSIT:{
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new ChequeDepositAsync(this, this.requestData).execute();
                        return;
                    }
                    case RECHARGE: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new RechargeAsync(this, this.requestData).execute();
                        return;
                    }
                    case TASHI_CELL_POST_PAID: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new TashiCellPostPaidPaymentAsync(this, requestData).execute();
                        return;
                    }
                    case TASHI_CELL_FIXED_LINE: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new TashiCellFixedLinePaymentAsync(this, requestData).execute();
                        return;
                    }

                    case DRUK_COM: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new DrukComAsync(this, requestData).execute();
                        return;
                    }
                    case NORLING: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new NorlingAsync(this, requestData).execute();
                        return;
                    }

                    case ELECTRICTY: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new ElectricityPaymentAsync(this, requestData).execute();
                        return;
                    }

                    case CREDIT_CARD: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new CreditCardPaymentAsync(this, requestData).execute();
                        return;
                    }
                    case STATEMENT: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new ProcessStatementRequest(this, requestData).execute();
                        return;
                    }
                    case CHEQUE_BOOK_REQUEST: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new ProcessChequeBookRequest(this, requestData).execute();
                        return;
                    }
                    case CARDLESS_WITHDRAWAL: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new ProcessCardlessWithdrawalRequest(this, requestData).execute();
                        return;
                    }
                    case DEBIT_CARD_REQUEST: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new ProcessDebitCardRequest(this, requestData).execute();
                        return;
                    }
                    case LOAN_PAYMENT: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new ProcessLoanPayment(this, requestData).execute();
                        return;
                    }
                    case RECURRING_DEPOSIT: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new ProcessCreateRecurringAccount(this, requestData).execute();
                        return;
                    }
                    case FIXED_DEPOSIT: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new ProcessCreateFixedAccount(this, requestData).execute();
                        return;
                    }
                    case NPPF_LOAN_PAYMENT: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new ProcessNPPFLoanPayment(this, requestData).execute();
                        return;
                    }
                    case NPPF_RENTAL_PAYMENT: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new ProcessNPPFRentPayment(this, requestData).execute();
                        return;
                    }
                    case EM_TV: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new EMTVAsync(this, requestData).execute();
                        return;
                    }

                    case WATER_BILL: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new WaterBillPaymentAsync(this, requestData).execute();
                        return;
                    }

                    case DONATION_PAYMENT: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Unlike most cases here, this one passes a third argument, the label
                        // "DONATION_PAYMENT", to its task.
                        new DonationPaymentAsync(this, requestData,"DONATION_PAYMENT").execute();
                        return;
                    }

                    case TAX_PAYMENT: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new TaxPaymentAsync (this, requestData).execute();
                        return;
                    }

                    case CREDIT_INVESTMENT: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new CreditInvestmentAsync (this, requestData).execute();
                        return;
                    }

                    case LIFE_ANNUITY: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new LifeAnnuityPaymentAsync (this, requestData).execute();
                        return;
                    }

                    case LIFE_INSURANCE: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new LifeInsurancePaymentAsync (this, requestData).execute();
                        return;
                    }

                    case BT_POSTPAID: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new BTPostPaidPaymentAsync (this, requestData).execute();
                        return;
                    }

                    case BT_LANDLINE: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new BTLandlinePaymentAsync (this, requestData).execute();
                        return;
                    }

                    case BT_BROADBAND_POSTPAID: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new BTBroadbandPostpaidPaymentAsync (this, requestData).execute();
                        return;
                    }

                    case BT_BROADBAND_PREPAID: {
                        try {
                            requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        new BTBroadbandPrepaidPaymentAsync (this, requestData).execute();
                        return;
                    }
                        // This is the value RequestedMoneyPaymentConfirmation sends, together with
                        // the payment JSON it filled with device, user and account fields; that
                        // JSON, now with "mPIN", goes to RequestMoneyPaymentAsync.
                        case BELL_NOTIFICATION: {
                            try {
                                requestData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            new RequestMoneyPaymentAsync (this, requestData).execute();
                            return;
                    }
                    // A ComingFrom value without a case ends here with no task started and no
                    // message shown, because this return skips the show call below.
                    default:
                        return;
                }}

                else
                    toast = Toast.makeText(this, "TPIN must contain 4 digit", Toast.LENGTH_SHORT);
            }
            else
                toast=Toast.makeText(this,"TPIN cannot be empty",Toast.LENGTH_SHORT);
        } else
            toast = Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT);
        // Reached only from the three failure branches above, each of which assigns toast first.
        toast.show();
    }

    /**
     * Back opens the dashboard and, unlike the cancel button, also finishes this activity.
     */
    @Override
    public void onBackPressed() {
        Intent changeActivity = new Intent( this, MainDashBoard.class);
        startActivity(changeActivity);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init finds its views by id in it.
        setContentView(R.layout.activity_request_money_mpin);
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(this, null);
        init();
    }

    @Override
    protected void onResume() {
        // Only defers to the superclass; no field is refreshed on resume.
        super.onResume();
    }
}

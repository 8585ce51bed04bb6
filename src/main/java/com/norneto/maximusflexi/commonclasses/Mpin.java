/*
 * Collects a four-digit PIN for a pending transaction, encrypts it into the transaction's JSON,
 * and starts the background task that matches the transaction kind. onCreate reads three things
 * from the launching intent: the JSON payload, the ComingFrom kind and an account id. The submit
 * button and the keyboard Done action both go through submitPin to process. process checks the
 * network and the PIN length, disables the submit button, adds the encrypted PIN as "mPIN" and
 * calls execute on the chosen task. The transactionData field is shared between the intent data
 * read in init and the tasks started later, so init must run before any submission.
 * initTransaction is a second entry point: it parses a JSON string and starts a task for a given
 * activity without asking for a PIN.
 */
package com.norneto.maximusflexi.commonclasses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.BNgulCashInPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.BTBroadbandPostpaidPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.BTBroadbandPrepaidPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.BTLandlinePaymentAsync;
import com.norneto.maximusflexi.backgroundservice.BTLeasedLinePaymentAsync;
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
import com.norneto.maximusflexi.backgroundservice.Mcams_Payment_transfer_Async;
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
import com.norneto.maximusflexi.backgroundservice.ProcessScanAndPayTransfer;
import com.norneto.maximusflexi.backgroundservice.ProcessWalletScanAndPayTransfer;
import com.norneto.maximusflexi.backgroundservice.ProcessWalletTransfer;
import com.norneto.maximusflexi.backgroundservice.ProcessWithinBnbTransfer;
import com.norneto.maximusflexi.backgroundservice.RechargeAsync;
import com.norneto.maximusflexi.backgroundservice.RequestMoneyPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.RuralInsurancePaymentAsync;
import com.norneto.maximusflexi.backgroundservice.SamuhaCinemaPayment;
import com.norneto.maximusflexi.backgroundservice.SamuhaSubcribedPayment;
import com.norneto.maximusflexi.backgroundservice.SayaDakpoQuizPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.SchoolPaymentFeeAsync;
import com.norneto.maximusflexi.backgroundservice.SetGreenPINAsync;
import com.norneto.maximusflexi.backgroundservice.TashiCellFixedLinePaymentAsync;
import com.norneto.maximusflexi.backgroundservice.TashiCellPostPaidPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.TaxPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.TryLuckPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.VotingPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.WaterBillPaymentAsync;
import com.norneto.maximusflexi.backgroundservice.WildCardEntryAsync;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity holding the PIN screen state. Its transaction kind, payload and key are taken from its
 * own intent in init and then used by every submit on this instance.
 */
public class Mpin  extends AppCompatActivity {

    /**
     * Static, so it can be reached without an Mpin reference. Each onCreate replaces it with the
     * newest instance's view. process disables it before starting a task, and the Done handler
     * checks its enabled state, so a disabled button also blocks keyboard submissions.
     */
    public static Button btnSubmitTpin;
    /**
     * Static like the submit button and also reassigned on each onCreate. Its listener only
     * finishes the activity.
     */
    public static Button btnCancel;
    /**
     * Entry widget for the PIN. process reads its text again in every branch, so the value that is
     * checked and encrypted is whatever the view shows at submit time.
     */
    PinView pinView;
    /**
     * Transaction kind from the intent extra "comingFrom"; process switches on it to choose the
     * task. It stays null if init hits an exception before the cast.
     */
    ComingFrom comingFrom;
    /**
     * accountId falls back to the string "null" when the AccountId extra is missing, and it is
     * only sent for the TASHI_CELL_FIXED_LINE kind.
     */
    String accountId, bankName;
    /**
     * Payload handed to every task. process adds "mPIN" (and "Account_Id" for one kind) to this
     * same object before passing it on, and initTransaction replaces it with newly parsed JSON.
     */
    JSONObject transactionData;
    /**
     * Read once in init and passed as bytes to Utility.encrypt for every PIN, so init has to run
     * before process reads it.
     */
    String encryptionKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before init runs, because init finds the PIN view and both
        // buttons by id and findViewById returns null for ids not in the current layout.
        setContentView(R.layout.activity_mpin);
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(this, null);
        init();
    }
    @Override
    protected void onResume() {
        // Repeats the GoBackButton registration from onCreate each time the activity returns to
        // the foreground, not only at creation, before handing on to the framework.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * Starts a task directly from a JSON string, without reading or encrypting a PIN. data is
     * parsed into transactionData, then comingFrom picks the task. Each task is bound to the
     * passed activity rather than to this instance. Kinds with no case here, such as WATER_BILL or
     * GREENPIN, start nothing.
     */
    public void initTransaction(ComingFrom comingFrom, String data, Activity activity) {
        try {
            // The parsed object replaces this instance's transactionData, so a later process call
            // on the same instance would send this payload.
            transactionData = new JSONObject(data);
            switch (comingFrom) {
                case MCAMS_MODULE:
                    // MCAMS_MODULE is handled only in this method; process has no branch for it.
                    new Mcams_Payment_transfer_Async(activity, transactionData, "MCAMS").execute();

                    break;
                // WITHIN_BNB and VIA_BENEFICIARY share one branch and both pass the label
                // "WITHIN_BNB". process passes "withIn" for WITHIN_BNB, and INSTANT_PAY_WITHIN
                // below passes "instantPayWithIn" to the same task class.
                case WITHIN_BNB:
                case VIA_BENEFICIARY:
                    new ProcessWithinBnbTransfer(activity, transactionData, "WITHIN_BNB").execute();
                    break;
                // Wallet_BNB, like MCAMS_MODULE, is started only from here; process has no branch
                // for it.
                case Wallet_BNB:
                    new ProcessWalletTransfer(activity, transactionData, "Wallet_BNB").execute();
                    break;
                // OTHER_BANK and INSTANT_PAY further down both use
                // ProcessOtherBankAccountTransfer. Only the third argument, "other" or
                // "instantPay", tells the two apart.
                case OTHER_BANK:
                    new ProcessOtherBankAccountTransfer(activity, transactionData, "other").execute();
                    break;
                case OWN_ACCOUNT_TRANSFER:
                    new ProcessOwnAccountTransfer(activity, transactionData).execute();
                    break;
                case LOAN_PAYMENT:
                    new ProcessLoanPayment(activity, transactionData).execute();
                    break;
                case BT_POSTPAID:
                    new BTPostPaidPaymentAsync(activity, transactionData).execute();
                    break;
                case BT_BROADBAND_PREPAID:
                    new BTBroadbandPrepaidPaymentAsync(activity, transactionData).execute();
                    break;
                case BT_LANDLINE:
                    new BTLandlinePaymentAsync(activity, transactionData).execute();
                    break;
                case BT_LEASEDLINE:
                    new BTLeasedLinePaymentAsync(activity, transactionData).execute();
                    break;
                case B_NGUL:
                    new BNgulCashInPaymentAsync(activity, transactionData).execute();
                    break;
                case TASHI_CELL_FIXED_LINE:
                    new TashiCellFixedLinePaymentAsync(activity, transactionData).execute();
                    break;
                case TASHI_CELL_POST_PAID:
                    new TashiCellPostPaidPaymentAsync(activity, transactionData).execute();
                    break;
                case ELECTRICTY:
                    new ElectricityPaymentAsync(activity, transactionData).execute();
                    break;
                case TAX_PAYMENT:
                    new TaxPaymentAsync(activity, transactionData).execute();
                    break;
                case DRUK_COM:
                    new DrukComAsync(activity, transactionData).execute();
                    break;
                case EM_TV:
                    new EMTVAsync(activity, transactionData).execute();
                    break;
                case NORLING:
                    new NorlingAsync(activity, transactionData).execute();
                    break;
                case CREDIT_CARD:
                    new CreditCardPaymentAsync(activity, transactionData).execute();
                    break;
                case SAMUHACINEMAPAYMENT:
                    new SamuhaCinemaPayment(activity, transactionData).execute();
                    break;
                case SAMUHASUBCRIBEPAYMENT:
                    new SamuhaSubcribedPayment(activity, transactionData).execute();
                    break;
                case VOTING:
                    new VotingPaymentAsync(activity, transactionData).execute();
                    break;
                case NPPF_LOAN_PAYMENT:
                    new ProcessNPPFLoanPayment(activity, transactionData).execute();
                    break;
                case NPPF_RENTAL_PAYMENT:
                    new ProcessNPPFRentPayment(activity, transactionData).execute();
                    break;
                case LIFE_ANNUITY:
                    new LifeAnnuityPaymentAsync(activity, transactionData).execute();
                    break;
                case CREDIT_INVESTMENT:
                    new CreditInvestmentAsync(activity, transactionData).execute();
                    break;
                case LIFE_INSURANCE:
                    new LifeInsurancePaymentAsync(activity, transactionData).execute();
                    break;
                case RURAL_LIFE_INSURANCE:
                    new RuralInsurancePaymentAsync(activity, transactionData).execute();
                    break;
                // DONATION_PAYMENT and MISCELLANEOUS share DonationPaymentAsync and differ only in
                // the label string passed. process has a branch for DONATION_PAYMENT alone.
                case DONATION_PAYMENT:
                    new DonationPaymentAsync(activity, transactionData, "DONATION_PAYMENT").execute();
                    break;

                case MISCELLANEOUS:
                    new DonationPaymentAsync(activity, transactionData, "MISCELLANEOUS").execute();
                    break;
                case RECHARGE:
                    new RechargeAsync(activity, transactionData).execute();
                    break;
                case RECURRING_DEPOSIT:
                    new ProcessCreateRecurringAccount(activity, transactionData).execute();
                    break;
                case FIXED_DEPOSIT:
                    new ProcessCreateFixedAccount(activity, transactionData).execute();
                    break;
                case SCAN_PAY:
                    new ProcessScanAndPayTransfer(activity, transactionData).execute();
                    break;
                // WALLET_SCAN_PAY is started only here; process handles SCAN_PAY but has no wallet
                // scan-and-pay branch.
                case WALLET_SCAN_PAY:
                    new ProcessWalletScanAndPayTransfer(activity, transactionData).execute();
                    break;
                case CHEQUE_DEPOSIT:
                    new ChequeDepositAsync(activity, transactionData).execute();
                    break;
                case BT_BROADBAND_POSTPAID:
                    new BTBroadbandPostpaidPaymentAsync(activity, transactionData).execute();
                    break;
                case CHEQUE_BOOK_REQUEST:
                    new ProcessChequeBookRequest(activity, transactionData).execute();
                    break;
                case DEBIT_CARD_REQUEST:
                    new ProcessDebitCardRequest(activity, transactionData).execute();
                    break;
                case CARDLESS_WITHDRAWAL:
                    new ProcessCardlessWithdrawalRequest(activity, transactionData).execute();
                    break;
                case INSTANT_PAY:
                    new ProcessOtherBankAccountTransfer(activity, transactionData, "instantPay").execute();
                    break;
                // Same task class as WITHIN_BNB, with the label "instantPayWithIn" as the only
                // difference.
                case INSTANT_PAY_WITHIN:
                    new ProcessWithinBnbTransfer(activity, transactionData, "instantPayWithIn").execute();
                    break;
                // BELL_NOTIFICATION starts RequestMoneyPaymentAsync, the same task process uses
                // for this kind.
                case BELL_NOTIFICATION:
                    new RequestMoneyPaymentAsync(activity, transactionData).execute();
                    break;
                // TRYLUCKPAYMENT, SAYO_DAKPO_QUIZPAYMENT, WILDCARDENTRY and EDUPAY are started
                // only from this method; process has no branch for any of them.
                case TRYLUCKPAYMENT:
                    new TryLuckPaymentAsync(activity, transactionData).execute();
                    break;

                case SAYO_DAKPO_QUIZPAYMENT:
                    new SayaDakpoQuizPaymentAsync(activity, transactionData).execute();
                    break;
                case WILDCARDENTRY:
                    new WildCardEntryAsync(activity, transactionData).execute();
                    break;
                case EDUPAY:
                    new SchoolPaymentFeeAsync(activity, transactionData, "EDUPAY").execute();
                    break;
            }
        } catch (Exception e) {
            // getStackTrace only returns the trace and prints nothing. Three failures end here
            // with no log line and no task started: a malformed data string, a null comingFrom
            // (switching on a null enum throws), or an exception from a task.
            e.getStackTrace();
        }
    }


    /**
     * Reads the encryption key, looks up the views, copies the transaction data and kind from the
     * intent extras, and finally wires the listeners.
     */
    private void init() {
        encryptionKey = Utility.getEncryptionKey(this);
        pinView = findViewById(R.id.et_mpin);
        btnSubmitTpin = findViewById(R.id.btn_Submit_Tpin);
        btnCancel = findViewById(R.id.btn_cancel);
        try {
            // The fallback is the string "null", which parses to JSON null rather than an object,
            // so new JSONObject throws and a missing "data" extra lands in the catch. If there are
            // no extras at all, getExtras() returns null and the same catch is reached.
            transactionData = new JSONObject(getIntent().getExtras().getString("data", "null"));
            // The enum comes back from the extras as a Serializable and has to be cast. A value of
            // another type throws ClassCastException and also ends in the catch.
            comingFrom = (ComingFrom) getIntent().getExtras().get("comingFrom");
            accountId = getIntent().getExtras().getString("AccountId", "null");
            bankName = getIntent().getStringExtra("BankName");
        } catch (Exception e) {
            // finish() only asks the framework to close the activity. Execution continues,
            // eventHandling still runs, and any field not assigned before the exception stays
            // null.
            finish();
        }
        // Listeners are attached only after the views and data are set, since the handlers call
        // process, which reads both.
        eventHandling();
    }

    /**
     * Routes the submit button and the keyboard Done action to submitPin, and the cancel button to
     * finish.
     */
    private void eventHandling(){
        btnSubmitTpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A JSONException from process is printed and the click is otherwise ignored.
                    // The button keeps whatever enabled state process left it in.
                    submitPin(Mpin.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        pinView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The isEnabled check stops a second Done press from starting another task once
                // process has disabled the button. A disabled button ignores clicks by itself, but
                // an editor action does not, which is why this test is needed here.
                if (actionId == EditorInfo.IME_ACTION_DONE && btnSubmitTpin.isEnabled()) {
                    try {
                        submitPin(Mpin.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard's own handling of
                // Done still takes place.
                return false;
            }

        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without starting any task or changing transactionData.
                finish();
            }
        });
    }

    /**
     * Static entry used by both listeners. It only forwards to the instance's process, so every
     * path gets the same checks and task choice.
     */
    static void submitPin(Mpin activity) throws JSONException {
        activity.process();
    }

    /**
     * Validates, then submits. With no network, an empty PIN, or a PIN whose length is not 4, it
     * shows a toast and returns with the button still enabled. Otherwise it disables the submit
     * button, encrypts the PIN text with encryptionKey into transactionData under "mPIN", and
     * executes the task for comingFrom with this activity. For example, "12" shows the four-digit
     * toast, while "1234" is encrypted and sent.
     */
    private void process() throws JSONException {

        if (Utility.isNetworkConnected(Mpin.this)) {

                // The empty test comes first so an empty entry gets its own message instead of the
                // length one.
                if (!pinView.getText().toString().equalsIgnoreCase("")) {
                    // Only the character count is tested here: exactly four characters pass, and
                    // three or five are rejected.
                    if (pinView.getText().toString().length() == 4) {
                        // Disabled before the switch, so a second tap or Done cannot launch a
                        // duplicate task; nothing in this class enables it again. If comingFrom
                        // matches no case below (for example MCAMS_MODULE or INSTANT_PAY), the
                        // button is still disabled and nothing is sent.
                        btnSubmitTpin.setEnabled(false);
                        switch (comingFrom) {
                            case WITHIN_BNB:
                                try {
                                    // Each branch encrypts the current PIN text with the key bytes
                                    // and stores the result under "mPIN", replacing any earlier
                                    // value on the same object. A repeated submit therefore
                                    // carries only the latest PIN.
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    // If encryption throws, the trace is printed and the branch
                                    // still executes the task on the next line, with no "mPIN" put
                                    // by this call.
                                    e.printStackTrace();
                                }
                                // This branch labels the transfer "withIn", where initTransaction
                                // uses "WITHIN_BNB" for the same kind.
                                new ProcessWithinBnbTransfer(Mpin.this, transactionData, "withIn").execute();
                                break;

                            case OTHER_BANK:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Same task class and "other" label as the OTHER_BANK case in
                                // initTransaction, but here the payload also carries the encrypted
                                // PIN.
                                new ProcessOtherBankAccountTransfer(Mpin.this, transactionData, "other").execute();
                                break;

                            case OWN_ACCOUNT_TRANSFER:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Own-account transfers take no label argument; the task gets only
                                // the activity and the payload.
                                new ProcessOwnAccountTransfer(Mpin.this, transactionData).execute();

                                break;

                            case LOAN_PAYMENT:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new ProcessLoanPayment(Mpin.this, transactionData).execute();
                                break;

                            case BT_POSTPAID:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new BTPostPaidPaymentAsync(Mpin.this, transactionData).execute();
                                break;
                            case BT_BROADBAND_PREPAID:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new BTBroadbandPrepaidPaymentAsync(Mpin.this, transactionData).execute();
                                break;
                            case BT_LANDLINE:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new BTLandlinePaymentAsync(Mpin.this, transactionData).execute();
                                break;

                            case BT_LEASEDLINE:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new BTLeasedLinePaymentAsync(Mpin.this, transactionData).execute();
                                break;
                            case B_NGUL:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new BNgulCashInPaymentAsync(Mpin.this, transactionData).execute();
                                break;
                            case TASHI_CELL_FIXED_LINE:
                                try {
                                    // Account_Id is put after mPIN inside the same try, so it is
                                    // skipped when encryption throws. When the intent had no
                                    // AccountId extra, the value sent is the string "null".
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                    transactionData.put("Account_Id", accountId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new TashiCellFixedLinePaymentAsync(Mpin.this, transactionData).execute();
                                break;

                            case TASHI_CELL_POST_PAID:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new TashiCellPostPaidPaymentAsync(Mpin.this, transactionData).execute();
                                break;
                            case ELECTRICTY:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new ElectricityPaymentAsync(Mpin.this, transactionData).execute();
                                break;

                            case TAX_PAYMENT:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new TaxPaymentAsync(Mpin.this, transactionData).execute();
                                break;
                            case DRUK_COM:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new DrukComAsync(Mpin.this, transactionData).execute();
                                break;
                            case EM_TV:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new EMTVAsync(Mpin.this, transactionData).execute();
                                break;
                            case NORLING:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new NorlingAsync(Mpin.this, transactionData).execute();
                                break;
                            case CREDIT_CARD:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new CreditCardPaymentAsync(Mpin.this, transactionData).execute();
                                break;
                            case SAMUHACINEMAPAYMENT:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new SamuhaCinemaPayment(Mpin.this, transactionData).execute();
                                break;
                            case SAMUHASUBCRIBEPAYMENT:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new SamuhaSubcribedPayment(Mpin.this, transactionData).execute();
                                break;
                            case VOTING:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new VotingPaymentAsync(Mpin.this, transactionData).execute();
                                break;
                            case NPPF_LOAN_PAYMENT:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new ProcessNPPFLoanPayment(Mpin.this, transactionData).execute();
                                break;
                            case NPPF_RENTAL_PAYMENT:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new ProcessNPPFRentPayment(Mpin.this, transactionData).execute();
                                break;
                            case LIFE_ANNUITY:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new LifeAnnuityPaymentAsync(Mpin.this, transactionData).execute();
                                break;
                            case CREDIT_INVESTMENT:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new CreditInvestmentAsync(Mpin.this, transactionData).execute();
                                break;

                            case LIFE_INSURANCE:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new LifeInsurancePaymentAsync(Mpin.this, transactionData).execute();
                                break;
                            case RURAL_LIFE_INSURANCE:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new RuralInsurancePaymentAsync(Mpin.this, transactionData).execute();
                                break;
                            case DONATION_PAYMENT:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Only the DONATION_PAYMENT label is sent from process;
                                // MISCELLANEOUS, which initTransaction sends through the same
                                // task, has no branch here.
                                new DonationPaymentAsync(Mpin.this, transactionData, "DONATION_PAYMENT").execute();
                                break;
                            case RECHARGE:
                                // Unlike the other branches, no "mPIN" is added here, so
                                // RechargeAsync receives transactionData exactly as read from the
                                // intent.
                                new RechargeAsync(Mpin.this, transactionData).execute();
                                break;
                            case RECURRING_DEPOSIT:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new ProcessCreateRecurringAccount(Mpin.this, transactionData).execute();
                                break;
                            case FIXED_DEPOSIT:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new ProcessCreateFixedAccount(Mpin.this, transactionData).execute();
                                break;
                            case SCAN_PAY:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Only SCAN_PAY has a branch in process; WALLET_SCAN_PAY is
                                // started only by initTransaction.
                                new ProcessScanAndPayTransfer(Mpin.this, transactionData).execute();
                                break;
                            case CHEQUE_DEPOSIT:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new ChequeDepositAsync(Mpin.this, transactionData).execute();
                                break;
                            case BT_BROADBAND_POSTPAID:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new BTBroadbandPostpaidPaymentAsync(Mpin.this, transactionData).execute();
                                break;
                            case CHEQUE_BOOK_REQUEST:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new ProcessChequeBookRequest(Mpin.this, transactionData).execute();
                                break;
                            case DEBIT_CARD_REQUEST:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new ProcessDebitCardRequest(Mpin.this, transactionData).execute();
                                break;
                            case CARDLESS_WITHDRAWAL:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new ProcessCardlessWithdrawalRequest(Mpin.this, transactionData).execute();
                                break;
                            case BELL_NOTIFICATION:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Same task as the BELL_NOTIFICATION case in initTransaction, now
                                // with the encrypted PIN in the payload.
                                new RequestMoneyPaymentAsync(Mpin.this, transactionData).execute();
                                break;

                            // WATER_BILL and GREENPIN have branches only in process;
                            // initTransaction has no case for either.
                            case WATER_BILL:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                new WaterBillPaymentAsync(Mpin.this, transactionData).execute();
                                break;
                            case GREENPIN:
                                try {
                                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                    //Transfer Encrypted
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // GREENPIN sends the encrypted PIN to SetGreenPINAsync under the
                                // same "mPIN" key the payment kinds use.
                                new SetGreenPINAsync(Mpin.this, transactionData).execute();
                                break;

                        }
                    } else {
                        // Reached for any non-empty entry whose length is not 4, for example three
                        // or five characters. The button stays enabled so the user can try again.
                        Toast.makeText(this, "TPIN must contain 4 digit", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Shown when the PIN view's text is the empty string; nothing is encrypted and
                    // the button stays enabled.
                    Toast.makeText(this, "TPIN cannot be empty", Toast.LENGTH_SHORT).show();
                }

        } else {
            // The network check runs before the PIN is read, so with no connection the entry is
            // neither validated nor encrypted and the button stays enabled.
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

}

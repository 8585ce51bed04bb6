/*
 * Lets the user pick which account a banking flow will use, then forwards a scanned QR payment for
 * that account. onCreate reads the flow type (redirectTo) and optional extras from the launching
 * intent and calls init. init builds a JSON request whose flag fields depend on that flow and
 * hands it to FetchAccountNumberAsync; balance enquiry instead builds a SelectBankAccountAdapter
 * from AccountDetails.fetchedAccounts. A camera scan or a gallery image comes back through
 * onActivityResult, which sends the QR text and the accountNumber stored by onCreate to QuickPay.
 * Without a network connection the activity finishes.
 */
package com.norneto.maximusflexi.commonclasses;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.AccountDetails;
import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.SelectBankAccountAdapter;
import com.norneto.maximusflexi.backgroundservice.FetchAccountNumberAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.qrcode.QuickPay;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectBankAccount extends AppCompatActivity {

    /**
     * Set by onCreate from the "redirectTo" extra before init runs. It chooses the flag fields of
     * the request and which branch at the end of init loads the accounts.
     */
    RedirectTo redirectTo;

    /**
     * Read from the "comingFrom" extra in onCreate. A missing extra leaves it null without error,
     * because casting null to an enum succeeds.
     */
    ComingFrom comingFrom;

    /**
     * Taken from the "accountNumber" extra in onCreate and passed unchanged to QuickPay after
     * either kind of QR read. It is null if the extra was absent.
     */
    String accountNumber;
    /**
     * Parsed from the "data" extra only for recurring deposit, fixed deposit, bell notification
     * and voting. It stays null for every other flow and when that extra is missing or is not
     * valid JSON.
     */
    JSONObject extraData = null;

    /**
     * onActivityResult checks these request codes: 2 means a camera scan result and 3 means a
     * gallery image. A result with any other code only reaches the superclass.
     */
    private int SCAN_AND_PICK = 2;
    private int SCAN_FROM_GALLERY = 3;

    int pendingCount = 0;

    /**
     * Builds the account-list request for the given flow and starts loading accounts. It needs a
     * non-null redirectTo, because switching on a null enum throws NullPointerException, and when
     * called from onCreate that exception ends the activity. JSONException is caught here, but
     * other runtime exceptions go back to the caller.
     */
    public void init(Spinner spinnerAccountList, RedirectTo redirectTo, Activity activity) {
        // finish() only marks the activity to close, so the method keeps running when offline. The
        // second connectivity check near the end then skips the request and finishes again.
        if (!Utility.isNetworkConnected(activity)) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            finish();
        }
        final DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        // Every flow starts with these four identity fields. The cases below add to them and may
        // replace them, because put overwrites an existing key.
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerID", databaseHelper.getCustomerId());
            object.put("UserID", databaseHelper.getUserId());
            object.put("ReferenceNumber", Utility.generateReferenceId());
            object.put("DeviceID", Utility.getDeviceId(activity));
            // Each case sets its flags as the strings "true" and "false", not JSON booleans, and
            // keys a case does not put are left out. For example, RECHARGE gives IsPayment "true"
            // and "false" for IsFundTrasfer, IsManageAccount, IsBLQ, IsMini and IsCreditCard, and
            // the second switch then adds IsCardless "false". The keys are sent exactly as
            // spelled, including "IsFundTrasfer" and the lower-case "isLoanPayment".
            switch (redirectTo) {
                case VIABENEFICIARY:
                    object.put("IsFundTrasfer", "true");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    break;
                // IsOtherBank is put only for this flow. Otherwise its flags match those of the
                // two in-bank transfer cases except that IsFundTrasfer is "false".
                case OTHER_BANK_TRANSFER:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsOtherBank", "true");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    break;
                case WITHIN_BNB_TRANSFER:
                    object.put("IsFundTrasfer", "true");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    break;
                // Here DeviceID and ReferenceNumber are put a second time, which replaces the
                // earlier values with freshly fetched ones. USERID and CustomerBaseNumber repeat
                // the user and customer ids under other key names, and IsCardless is set here
                // because this flow is left out of the second switch.
                case BALANCE_ENQUIRY:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "true");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    object.put("IsCardless", "false");
                    object.put("DeviceID", Utility.getDeviceId(activity));
                    object.put("MobileNumber", new DatabaseHelper(activity).getPhoneNumber());
                    // This takes the first stored account number. If the list is empty, get(0)
                    // throws IndexOutOfBoundsException, which the JSONException catch does not
                    // handle, so it reaches onCreate's outer catch and the activity finishes.
                    object.put("CUST_AC_NO", new DatabaseHelper(activity).getAccountNumber().get(0));
                    object.put("ReferenceNumber", Utility.generateReferenceId());
                    object.put("USERID", new DatabaseHelper(activity).getUserId());
                    object.put("CustomerBaseNumber", new DatabaseHelper(activity).getCustomerId());
                    break;
                case MINI_STATEMENT:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "true");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    break;
                // These flags are the same as MINI_STATEMENT's, IsMini "true" included. This flow
                // still takes the general branch at the end with an empty tag, not the
                // "MiniStatement" one.
                case SELF_QR:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "true");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    break;
                // Statement requests are flagged as fund transfer, the same flags as
                // VIABENEFICIARY and WITHIN_BNB_TRANSFER.
                case STATEMENT:
                    object.put("IsFundTrasfer", "true");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    break;
                case RECHARGE:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case CREDIT_CARD:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "true");
                    break;
                case ELECTRICTY:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case TASHI_CELL_FIXED_LINE:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case TASHI_CELL_POST_PAID:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                // This is the only case that sets IsCardless to "true". It is left out of the
                // second switch, so that switch cannot overwrite the value with "false".
                case CARDLESS_WITHDRAWAL:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    object.put("IsCardless", "true");
                    break;
                case DRUK_COM:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                // Loan payment, recurring deposit and fixed deposit combine IsFundTrasfer "true"
                // with isLoanPayment "true".
                case LOAN_PAYMENT:
                    object.put("IsFundTrasfer", "true");
                    object.put("isLoanPayment", "true");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    break;
                case RECURRING_DEPOSIT:
                    object.put("IsFundTrasfer", "true");
                    object.put("isLoanPayment", "true");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    break;
                case FIXED_DEPOSIT:
                    object.put("IsFundTrasfer", "true");
                    object.put("isLoanPayment", "true");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    break;
                // The insurance and annuity cases request fund-transfer accounts
                case LIFE_ANNUITY:
                    // Each of these cases keeps its own values. IsFundTrasfer stays "true" and
                    // IsPayment "false". IsCardless stays "false", as the second switch also sets.
                    object.put("IsFundTrasfer", "true");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    object.put("IsCardless", "false");
                    break;
                case LIFE_INSURANCE:
                    object.put("IsFundTrasfer", "true");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    object.put("IsCardless", "false");
                    break;
                case RURAL_LIFE_INSURANCE:
                    object.put("IsFundTrasfer", "true");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    object.put("IsCardless", "false");
                    break;
                case BT_POSTPAID:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case EM_TV:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                // Tax, donation, water bill, voting, release cheque and stop cheque all use this
                // pattern: every Is flag "false" and isLoanPayment "true".
                case TAX_PAYMENT:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("isLoanPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case DONATION_PAYMENT:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("isLoanPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case WATER_BILL:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("isLoanPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case NPFF_LOAN_PAYMENT:
                    object.put("IsFundTrasfer", "true");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    break;
                case NPPF_RENT_PAYMENT:
                    object.put("IsFundTrasfer", "true");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    break;
                case BT_BROADBAND:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case NORLING:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case B_NGUL:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case VOTING:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("isLoanPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case CREDIT_INVESTMENT:
                    object.put("IsFundTrasfer", "true");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("IsCreditCard", "false");
                    break;
                case BT_LANDLINE:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case BIL_LOAN_PAYMENT:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case BIL_PREMIUM_PAYMENT:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case BT_LEASED_LINE:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                // Bell notification puts only IsMobileFT, IsAccountFT and IsPayment. It has none
                // of the other flags, and since it is left out of the second switch its request
                // carries no IsCardless key.
                case BELL_NOTIFICATION:
                    object.put("IsMobileFT", "true");
                    object.put("IsAccountFT", "false");
                    object.put("IsPayment", "true");
                    break;
                case RELEASE_CHEQUE:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("isLoanPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case STOP_CHEQUE:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "false");
                    object.put("isLoanPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case CHEQUE_BOOK_REQUEST:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;
                case DEBIT_CARD_REQUEST:
                    object.put("IsFundTrasfer", "false");
                    object.put("IsManageAccount", "false");
                    object.put("IsBLQ", "false");
                    object.put("IsMini", "false");
                    object.put("IsPayment", "true");
                    object.put("IsCreditCard", "false");
                    break;

            }
            // Balance enquiry, cardless withdrawal and bell notification keep their own cardless flag
            switch (redirectTo) {
                case DEBIT_CARD_REQUEST:
                case STOP_CHEQUE:
                case RELEASE_CHEQUE:
                case CHEQUE_BOOK_REQUEST:
                case BIL_PREMIUM_PAYMENT:
                case BIL_LOAN_PAYMENT:
                case BT_LANDLINE:
                case BT_LEASED_LINE:
                case B_NGUL:
                case CREDIT_INVESTMENT:
                case NORLING:
                case VOTING:
                case RECURRING_DEPOSIT:
                case FIXED_DEPOSIT:
                case TAX_PAYMENT:
                case WATER_BILL:
                case LIFE_ANNUITY:
                case LIFE_INSURANCE:
                case RURAL_LIFE_INSURANCE:
                case LOAN_PAYMENT:
                case NPPF_RENT_PAYMENT:
                case NPFF_LOAN_PAYMENT:
                case BT_POSTPAID:
                case BT_BROADBAND:
                case EM_TV:
                case DRUK_COM:
                case DONATION_PAYMENT:
                case MINI_STATEMENT:
                case SELF_QR:
                case OTHER_BANK_TRANSFER:
                case WITHIN_BNB_TRANSFER:
                case VIABENEFICIARY:
                case RECHARGE:
                case TASHI_CELL_FIXED_LINE:
                case TASHI_CELL_POST_PAID:
                case ELECTRICTY:
                case CREDIT_CARD:
                case STATEMENT:
                    // This runs after the first switch, so for each listed flow IsCardless ends up
                    // "false" whatever that switch put. The three life cases put the same value in
                    // both places.
                    object.put("IsCardless", "false");
                    break;
            }
        } catch (JSONException e) {
            // Only put can throw here. The request is then sent with whatever fields were set
            // before the failure.
            e.printStackTrace();
        }

        // This check is repeated because the earlier check does not stop the method.
        if (Utility.isNetworkConnected(activity)) {
            // Balance enquiry builds the adapter from AccountDetails.fetchedAccounts. The request
            // object built above is not sent in this branch, and the adapter instance is not kept.
            if (redirectTo.equals(RedirectTo.BALANCE_ENQUIRY)) {
                new SelectBankAccountAdapter(SelectBankAccount.this, AccountDetails.fetchedAccounts);
            } else if (redirectTo.equals(RedirectTo.MINI_STATEMENT)) {
                // Mini statement is the only flow that passes the "MiniStatement" tag. Every other
                // flow apart from balance enquiry passes an empty tag with the same request
                // object.
                new FetchAccountNumberAsync(activity, object, spinnerAccountList, "MiniStatement").execute();
            } else {
                new FetchAccountNumberAsync(activity, object, spinnerAccountList, "").execute();
            }
        } else {
            // finish() is called before the toast. The toast is shown with the application context
            // and stays visible after the activity closes.
            finish();
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On success the decoded text comes from the returned intent's "SCAN_RESULT" extra.
        if (requestCode == SCAN_AND_PICK) {
            if (resultCode == RESULT_OK) {
                Intent quickPayIntent = new Intent(SelectBankAccount.this, QuickPay.class);
                quickPayIntent.putExtra("data", intent.getStringExtra("SCAN_RESULT"));
                quickPayIntent.putExtra("accountNumber", accountNumber);
                startActivity(quickPayIntent);
            } else {
                Toast.makeText(SelectBankAccount.this, "Quick pay transaction cancelled", Toast.LENGTH_SHORT).show();
            }
            // This runs for both outcomes, so a cancelled scan also returns the user to the
            // previous screen.
            finish();
        } else if (requestCode == SCAN_FROM_GALLERY) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri selectedImage = intent.getData();
                    // A null URI does nothing here: no toast, and the activity stays open.
                    if (selectedImage != null) {

                        // The content URI is turned into a file path first, because
                        // readQRCodeFromGallery takes a path.
                        String path = Utility.getPathFromURI(SelectBankAccount.this, selectedImage);

                        String qrCodeText = Utility.readQRCodeFromGallery(path);
                        Intent quickPayIntent = new Intent(SelectBankAccount.this, QuickPay.class);
                        quickPayIntent.putExtra("data", qrCodeText);
                        quickPayIntent.putExtra("accountNumber", accountNumber);
                        startActivity(quickPayIntent);
                        finish();
                    }
                } catch (Exception e) {
                    // Any failure while resolving the path, decoding or starting QuickPay lands
                    // here. The activity stays open so another image can be picked.
                    Toast.makeText(SelectBankAccount.this, "Unable to read the selected image", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A cancelled gallery pick shows this toast and keeps the activity open, unlike a
                // cancelled camera scan.
                Toast.makeText(SelectBankAccount.this, "No image selected", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank_account);

        // Registers this activity with the shared GoBackButton instance. onResume registers it
        // again.
        GoBackButton.getInstance().setActivityForBackButton(SelectBankAccount.this);
        // The account a quick pay scan pays from (onActivityResult hands it to QuickPay).
        accountNumber = getIntent().getStringExtra("accountNumber");
        try {
            // A missing extras bundle, a missing flow or an extra of the wrong type ends in the
            // outer catch. With a null redirectTo, init's switch throws NullPointerException, and
            // the catch finishes the activity.
            redirectTo = (RedirectTo) getIntent().getExtras().get("redirectTo");
            comingFrom = (ComingFrom) getIntent().getExtras().get("comingFrom");
            // Lists the customer's accounts for the flow (FetchAccountNumberAsync fills this picker's list).
            init(null, redirectTo, this);
            Bundle bundle = getIntent().getExtras();
            try {
                // Only recurring deposit, fixed deposit, bell notification and voting go on to
                // parse "data". Every other flow returns here, which ends onCreate.
                if (!redirectTo.equals(RedirectTo.RECURRING_DEPOSIT) && !redirectTo.equals(RedirectTo.FIXED_DEPOSIT)
                        && !redirectTo.equals(RedirectTo.BELL_NOTIFICATION) && !redirectTo.equals(RedirectTo.VOTING)) {
                    return;
                }
                extraData = new JSONObject(bundle.getString("data"));
            } catch (Exception e1) {
                // missing or malformed "data" extra is ignored
            }
        } catch (Exception e) {
            // Reached by failures from reading the extras or from init, such as the empty account
            // list in balance enquiry. The activity is closed instead of showing an empty picker.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(SelectBankAccount.this);
        super.onResume();
    }

}

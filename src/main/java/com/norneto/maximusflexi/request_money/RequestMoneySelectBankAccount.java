/*
 * Lets the user pick one of their bank accounts and then hands that account to the screen for the
 * service they came from. onCreate reads a RedirectTo value from the launching intent, plus a JSON
 * payload for the fixed deposit, recurring deposit and bell notification flows, and then calls
 * init. init builds a request from stored customer and user IDs, a fresh reference, the device ID
 * and string flags chosen per RedirectTo, and passes it with the list view to
 * FetchAccountNumberAsync. Tapping an account switches on the same RedirectTo to start the
 * matching activity and close this one, except for merchant pay. Merchant pay keeps the account
 * across a QR scan, and onActivityResult then forwards the scan text and the account to QuickPay.
 */
package com.norneto.maximusflexi.request_money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.BalanceEnquiry;
import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.MiniStatement;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Statement;
import com.norneto.maximusflexi.backgroundservice.FetchAccountNumberAsync;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTBroadband;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTLandline;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTLeasedLine;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTPostpaid;
import com.norneto.maximusflexi.billpayment.CreditCard;
import com.norneto.maximusflexi.billpayment.DonationPayment;
import com.norneto.maximusflexi.billpayment.DrukCom;
import com.norneto.maximusflexi.billpayment.EMTV;
import com.norneto.maximusflexi.billpayment.Electricity;
import com.norneto.maximusflexi.billpayment.Miscellaneous;
import com.norneto.maximusflexi.billpayment.Norling;
import com.norneto.maximusflexi.billpayment.RICB.CreditAndPayment;
import com.norneto.maximusflexi.billpayment.RICB.LifeAnnuity;
import com.norneto.maximusflexi.billpayment.RICB.LifeInsurance;
import com.norneto.maximusflexi.billpayment.Recharge;
import com.norneto.maximusflexi.billpayment.TashiCellFixedLine;
import com.norneto.maximusflexi.billpayment.TashiCellPostPaid;
import com.norneto.maximusflexi.billpayment.TaxPayment;
import com.norneto.maximusflexi.billpayment.WaterBillPayment;
import com.norneto.maximusflexi.billpayment.nppf.Nppf;
import com.norneto.maximusflexi.billpayment.nppf.NppfRent;
import com.norneto.maximusflexi.cardlesswithdrawal.CardlessWithdrawal;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.fundtransfer.OtherBankFundTransfer;
import com.norneto.maximusflexi.fundtransfer.WithInBnbFundTransfer;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.FixedDepositConfirmation;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.RecurringDepositConfirmation;
import com.norneto.maximusflexi.loananddeposit.Loan.LoanPaymentDetail;
import com.norneto.maximusflexi.offlineRequest.BranchForChequeBook;
import com.norneto.maximusflexi.offlineRequest.DebitCardSelectType;
import com.norneto.maximusflexi.qrcode.QuickPay;
import com.norneto.maximusflexi.utility.Utility;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every flow starts in onCreate, which must set redirectTo (and previousData where needed) before
 * init runs. init reads redirectTo in two places: once to choose the request flags, and again
 * inside the click listener when a row is tapped. The class keeps no other state between taps
 * apart from selectedAccountNumber.
 */
public class RequestMoneySelectBankAccount extends AppCompatActivity {

    /**
     * List of accounts returned for this customer; rows are read back as SelectAccount objects in
     * the click handler.
     */
    ListView accountListView;
    /**
     * Chosen flow, taken from the "redirectTo" intent extra. It drives both the flag set sent to
     * the server and the destination activity, so both switches must gain a case when a new value
     * is added.
     */
    RedirectTo redirectTo;
    TextView titleView;
    /**
     * JSON handed over by the caller for the deposit and bell notification flows. It is parsed
     * only for those three RedirectTo values. A tap adds a REMITTERACC key to it, so after a tap
     * it holds the caller's fields plus the chosen account. It stays null when the "data" extra is
     * absent or is not valid JSON.
     */
    JSONObject previousData = null;
    /**
     * This is set in the MERCHANT_PAY case and kept across recreation through the saved instance
     * state. It is read back in onActivityResult after the QR scan returns.
     */
    String selectedAccountNumber;

    /**
     * Wires the screen after the layout is set. It looks up the views, builds the account-list
     * request, starts the fetch and installs the row click handler. It relies on redirectTo having
     * been set by onCreate.
     */
    private void init() {
        // Connectivity is checked before any request is built; without a network the user sees a
        // short toast and the activity is asked to close.
        if (!Utility.isNetworkConnected(RequestMoneySelectBankAccount.this)) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            finish();
        }

        // These lookups depend on setContentView having run in onCreate; called earlier they would
        // find nothing.
        accountListView = findViewById(R.id.lv_select_bank_account);
        titleView = findViewById(R.id.tv_title);

        // Local storage supplies the signed-in customer and user IDs that identify whose accounts
        // are requested.
        DatabaseHelper db = new DatabaseHelper(this);
        // Request body for the account fetch. Every flag value below is the string "true" or
        // "false", not a JSON boolean, and key spelling and case are kept exactly as written.
        JSONObject requestInputs = new JSONObject();

        try {
            requestInputs.put("CustomerID", db.getCustomerId());
            requestInputs.put("UserID", db.getUserId());
            // A new reference ID is generated each time init runs, so a recreated screen sends a
            // different reference for the same list.
            requestInputs.put("ReferenceNumber", Utility.generateReferenceId());
            requestInputs.put("DeviceID", Utility.getDeviceId(this));

            // Picks which account-filter flags go to the server. Most cases send the same seven
            // Is* keys and switch on just one of them. For example BALANCE_ENQUIRY gives IsBLQ
            // "true", and IsFundTrasfer, IsManageAccount, IsMini, IsPayment, IsCreditCard and
            // IsCardless all "false". RedirectTo values with no case here, such as MISCELLANEOUS,
            // send only the four identity fields.
            switch (redirectTo) {
                // Statement listing uses the fund-transfer flag, the same set sent for
                // WITHIN_BNB_TRANSFER, CREDIT_INVESTMENT, LIFE_INSURANCE, LIFE_ANNUITY and the two
                // NPPF flows.
                case STATEMENT:
                    requestInputs.put("IsFundTrasfer", "true");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                // Only the balance-enquiry flag is "true" here; the other six are sent as "false".
                case BALANCE_ENQUIRY:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "true");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                // Only the mini-statement flag is "true"; the other six are sent as "false".
                case MINI_STATEMENT:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "true");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                // The only case that adds IsOtherBank. It sets IsFundTrasfer to "false", unlike
                // the within-bank transfer case.
                case OTHER_BANK_TRANSFER:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsOtherBank", "true");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                // The key isLoanPayment starts with a lowercase i, unlike the Is* keys. JSON keys
                // are case-sensitive, so this key is a separate key from any IsLoanPayment. Fixed
                // deposit and loan payment send this same combination with IsFundTrasfer "true".
                case RECURRING_DEPOSIT:
                    requestInputs.put("IsFundTrasfer", "true");
                    requestInputs.put("isLoanPayment", "true");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                case WITHIN_BNB_TRANSFER:
                    requestInputs.put("IsFundTrasfer", "true");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                // Same flags as RECURRING_DEPOSIT: fund transfer plus isLoanPayment.
                case FIXED_DEPOSIT:
                    requestInputs.put("IsFundTrasfer", "true");
                    requestInputs.put("isLoanPayment", "true");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                // Plain fund-transfer set, with no isLoanPayment key.
                case CREDIT_INVESTMENT:
                    requestInputs.put("IsFundTrasfer", "true");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                case LIFE_INSURANCE:
                    requestInputs.put("IsFundTrasfer", "true");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                case LIFE_ANNUITY:
                    requestInputs.put("IsFundTrasfer", "true");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                // Same combination as both deposit cases: IsFundTrasfer and isLoanPayment both
                // "true".
                case LOAN_PAYMENT:
                    requestInputs.put("IsFundTrasfer", "true");
                    requestInputs.put("isLoanPayment", "true");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                // Fund-transfer set without isLoanPayment, identical to NPPF_RENT_PAYMENT below.
                case NPFF_LOAN_PAYMENT:
                    requestInputs.put("IsFundTrasfer", "true");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                case NPPF_RENT_PAYMENT:
                    requestInputs.put("IsFundTrasfer", "true");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                // Utility bill flows set IsPayment to "true" with the other six flags "false". The
                // same set is used for DRUK_COM, both TASHI_CELL cases, RECHARGE, EM_TV, NORLING,
                // the four BT cases, and the cheque book and debit card requests.
                case ELECTRICTY:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                // Water bill differs from the other bills: IsPayment stays "false" and
                // isLoanPayment is added as "true". DONATION_PAYMENT and TAX_PAYMENT send this
                // same set.
                case WATER_BILL:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("isLoanPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                case DRUK_COM:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                case TASHI_CELL_POST_PAID:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                case TASHI_CELL_FIXED_LINE:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                case RECHARGE:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                case EM_TV:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                // Same flag set as WATER_BILL and TAX_PAYMENT.
                case DONATION_PAYMENT:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("isLoanPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                case TAX_PAYMENT:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("isLoanPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                case NORLING:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                // Cheque book requests reuse the bill-payment flag set, with IsPayment "true".
                case CHEQUE_BOOK_REQUEST:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                // Debit card requests also reuse the bill-payment flag set.
                case DEBIT_CARD_REQUEST:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                // Only IsCardless is "true", so the list is filtered for cardless withdrawal.
                case CARDLESS_WITHDRAWAL:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "true");
                    break;
                case BT_POSTPAID:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                case BT_BROADBAND:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                case BT_LEASED_LINE:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                case BT_LANDLINE:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "true");
                    requestInputs.put("IsCreditCard", "false");
                    requestInputs.put("IsCardless", "false");
                    break;
                // Only IsCreditCard is "true"; IsPayment stays "false" for this flow.
                case CREDIT_CARD:
                    requestInputs.put("IsFundTrasfer", "false");
                    requestInputs.put("IsManageAccount", "false");
                    requestInputs.put("IsBLQ", "false");
                    requestInputs.put("IsMini", "false");
                    requestInputs.put("IsPayment", "false");
                    requestInputs.put("IsCreditCard", "true");
                    requestInputs.put("IsCardless", "false");
                    break;
                // Uses a separate key set (IsMobileFT, IsAccountFT, IsPayment) and none of the
                // seven Is* keys above. With no break it falls into the MERCHANT_PAY case, whose
                // break ends the switch, so nothing else is added.
                case BELL_NOTIFICATION:
                    requestInputs.put("IsMobileFT", "true");
                    requestInputs.put("IsAccountFT", "false");
                    requestInputs.put("IsPayment", "true");
                // Merchant pay adds no flags, so its request carries only the four identity
                // fields.
                case MERCHANT_PAY:
                    break;
            }
        } catch (JSONException e) {
            // A failing put is only logged. Keys put before the failure stay in the request, and
            // the fetch below still runs with whatever was built.
            e.printStackTrace();
        }

        // Connectivity is tested a second time right before the fetch. When offline, the activity
        // is closed with a long toast instead of sending the request.
        if (Utility.isNetworkConnected(RequestMoneySelectBankAccount.this)) {
            // The async task receives the request and the list view to fill. The click handler
            // below casts rows to SelectAccount, so the adapter it installs must hold objects of
            // that type.
            new FetchAccountNumberAsync(this, requestInputs, accountListView).execute();
        } else {
            finish();
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }

        // One listener serves every flow. It reads redirectTo at tap time, not when the listener
        // is created.
        accountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Network is checked again on each tap. When offline, the screen stays open so the
                // user can try again once connected.
                if (Utility.isNetworkConnected(RequestMoneySelectBankAccount.this)) {
                    Intent intent;
                    // Most branches start the target activity with the tapped row's account data
                    // and call finish, so Back from the target does not return here. Merchant pay
                    // does not finish, because it waits for the scanner's result.
                    switch (redirectTo) {
                        // Balance enquiry passes only accountNumber. Mini statement and the two
                        // fund-transfer flows likewise omit accountType.
                        case BALANCE_ENQUIRY:
                            intent = new Intent(RequestMoneySelectBankAccount.this, BalanceEnquiry.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            startActivity(intent);
                            finish();
                            break;
                        case MINI_STATEMENT:
                            intent = new Intent(RequestMoneySelectBankAccount.this, MiniStatement.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            startActivity(intent);
                            finish();
                            break;
                        // From here on, most bill screens receive both accountNumber and
                        // accountType read from the same SelectAccount row.
                        case ELECTRICTY:
                            intent = new Intent(RequestMoneySelectBankAccount.this, Electricity.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case WATER_BILL:
                            intent = new Intent(RequestMoneySelectBankAccount.this, WaterBillPayment.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case DRUK_COM:
                            intent = new Intent(RequestMoneySelectBankAccount.this, DrukCom.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case TASHI_CELL_POST_PAID:
                            intent = new Intent(RequestMoneySelectBankAccount.this, TashiCellPostPaid.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case TASHI_CELL_FIXED_LINE:
                            intent = new Intent(RequestMoneySelectBankAccount.this, TashiCellFixedLine.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case RECHARGE:
                            intent = new Intent(RequestMoneySelectBankAccount.this, Recharge.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case EM_TV:
                            intent = new Intent(RequestMoneySelectBankAccount.this, EMTV.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case DONATION_PAYMENT:
                            intent = new Intent(RequestMoneySelectBankAccount.this, DonationPayment.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case TAX_PAYMENT:
                            intent = new Intent(RequestMoneySelectBankAccount.this, TaxPayment.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case NORLING:
                            intent = new Intent(RequestMoneySelectBankAccount.this, Norling.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        // Handled here although the request switch has no MISCELLANEOUS case, so
                        // its list comes from a request with identity fields only.
                        case MISCELLANEOUS:
                            intent = new Intent(RequestMoneySelectBankAccount.this, Miscellaneous.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case LOAN_PAYMENT:
                            intent = new Intent(RequestMoneySelectBankAccount.this, LoanPaymentDetail.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        // The chosen account must outlive the scanner activity; it is kept in the
                        // field and saved in onSaveInstanceState for onActivityResult to read.
                        case MERCHANT_PAY:
                            // Going to scan the QR code here
                            selectedAccountNumber = ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber();
                            // Launches the ZXing embedded scanner with the standard scan action
                            // and restricts it to QR codes.
                            Intent intentx = new Intent(getApplicationContext(), CaptureActivity.class);
                            intentx.setAction("com.google.zxing.client.android.SCAN");
                            intentx.putExtra("SCAN_MODE", "QR_CODE_MODE");
                            // Request code 0. onActivityResult does not check it, so this is the
                            // only result-producing launch it expects. This activity is not
                            // finished here, so it is still there to receive the result.
                            startActivityForResult(intentx, 0x0);
                            break;
                        case STATEMENT:
                            intent = new Intent(RequestMoneySelectBankAccount.this, Statement.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case CARDLESS_WITHDRAWAL:
                            intent = new Intent(RequestMoneySelectBankAccount.this, CardlessWithdrawal.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case CHEQUE_BOOK_REQUEST:
                            intent = new Intent(RequestMoneySelectBankAccount.this, BranchForChequeBook.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case DEBIT_CARD_REQUEST:
                            intent = new Intent(RequestMoneySelectBankAccount.this, DebitCardSelectType.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case OTHER_BANK_TRANSFER:
                            intent = new Intent(RequestMoneySelectBankAccount.this, OtherBankFundTransfer.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            startActivity(intent);
                            finish();
                            break;
                        case WITHIN_BNB_TRANSFER:
                            intent = new Intent(RequestMoneySelectBankAccount.this, WithInBnbFundTransfer.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            startActivity(intent);
                            finish();
                            break;
                        // Fixed deposit forwards the caller's JSON, not separate extras, and adds
                        // the chosen account to it.
                        case FIXED_DEPOSIT:
                            try {
                                intent = new Intent(RequestMoneySelectBankAccount.this, FixedDepositConfirmation.class);
                                // Adds the chosen account under REMITTERACC to the data passed in
                                // by the caller. When previousData is null the call throws, the
                                // catch below shows a toast, and the screen stays open.
                                previousData.put("REMITTERACC", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                                // The JSON is passed on as a string under "previousData"; the
                                // confirmation screen receives it only in this form.
                                intent.putExtra("previousData", previousData.toString());
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                // Any failure while building or starting the intent is shown only
                                // as a generic toast. finish is skipped, so the user stays on the
                                // list.
                                Toast.makeText(RequestMoneySelectBankAccount.this, "Error Occurred", Toast.LENGTH_LONG).show();
                            }

                            break;
                        // Same pattern as FIXED_DEPOSIT, leading to the recurring deposit
                        // confirmation screen.
                        case RECURRING_DEPOSIT:
                            try {
                                intent = new Intent(RequestMoneySelectBankAccount.this, RecurringDepositConfirmation.class);
                                previousData.put("REMITTERACC", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                                intent.putExtra("previousData", previousData.toString());
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                Toast.makeText(RequestMoneySelectBankAccount.this, "Error Occurred", Toast.LENGTH_LONG).show();
                            }

                            break;
                        // NPPF loan payment passes accountNumber and accountType, like the bill
                        // flows.
                        case NPFF_LOAN_PAYMENT:
                            intent = new Intent(RequestMoneySelectBankAccount.this, Nppf.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case NPPF_RENT_PAYMENT:
                            intent = new Intent(RequestMoneySelectBankAccount.this, NppfRent.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        // The credit card screen gets the debiting account's number and type.
                        case CREDIT_CARD:
                            intent = new Intent(RequestMoneySelectBankAccount.this, CreditCard.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case CREDIT_INVESTMENT:
                            intent = new Intent(RequestMoneySelectBankAccount.this, CreditAndPayment.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case LIFE_INSURANCE:
                            intent = new Intent(RequestMoneySelectBankAccount.this, LifeInsurance.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case LIFE_ANNUITY:
                            intent = new Intent(RequestMoneySelectBankAccount.this, LifeAnnuity.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        // The four BT flows are identical apart from the target class.
                        case BT_POSTPAID:
                            intent = new Intent(RequestMoneySelectBankAccount.this, BTPostpaid.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case BT_BROADBAND:
                            intent = new Intent(RequestMoneySelectBankAccount.this, BTBroadband.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case BT_LEASED_LINE:
                            intent = new Intent(RequestMoneySelectBankAccount.this, BTLeasedLine.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        case BT_LANDLINE:
                            intent = new Intent(RequestMoneySelectBankAccount.this, BTLandline.class);
                            intent.putExtra("accountNumber", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                            intent.putExtra("accountType", ((SelectAccount) parent.getItemAtPosition(position)).getAccountType());
                            startActivity(intent);
                            finish();
                            break;
                        // Bell notification goes to RequestedMoneyPaymentConfirmation in this
                        // package, using the same REMITTERACC and previousData hand-off as the
                        // deposit flows.
                        case BELL_NOTIFICATION:
                            try {
                                // When previousData is null here, the put below throws and is
                                // caught as in the deposit cases.
                                intent = new Intent(RequestMoneySelectBankAccount.this, RequestedMoneyPaymentConfirmation.class);
                                previousData.put("REMITTERACC", ((SelectAccount) parent.getItemAtPosition(position)).getAccountNumber());
                                intent.putExtra("previousData", previousData.toString());
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                Toast.makeText(RequestMoneySelectBankAccount.this, "Error Occurred", Toast.LENGTH_LONG).show();
                            }
                            break;

                    }
                } else {
                    // Offline tap: nothing is started and the list stays visible.
                    Toast.makeText(RequestMoneySelectBankAccount.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Receives the QR scanner's result for merchant pay. Whatever the outcome, this activity then
     * closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. RESULT_OK means a code was scanned; any other result,
        // such as backing out of the scanner, counts as cancelled.
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent(RequestMoneySelectBankAccount.this, QuickPay.class);
            // The scanner returns the decoded text under the SCAN_RESULT extra, which is forwarded
            // unchanged as "data".
            intent.putExtra("data", data.getStringExtra("SCAN_RESULT"));

            // Read from the field, which onCreate restores from the saved state if the activity
            // was recreated while the scanner was open.
            intent.putExtra("accountNumber", selectedAccountNumber);
            startActivity(intent);
        } else {
            Toast.makeText(RequestMoneySelectBankAccount.this, "Quick Pay transaction cancelled", Toast.LENGTH_LONG).show();

        }
        // Closes this screen after both success and cancellation, so the account list is not shown
        // again after a scan.
        finish();
    }

    /**
     * Back goes to MainDashBoard as a new start instead of popping to whatever launched this
     * screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(RequestMoneySelectBankAccount.this, MainDashBoard.class));
        finish();
    }

    /**
     * Restores state, sets the layout, reads the launch extras, then calls init. init needs both
     * the views and redirectTo, so this order matters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before init, so a merchant pay result arriving after recreation still finds the
        // account chosen before the scan.
        if (savedInstanceState != null) {
            selectedAccountNumber = savedInstanceState.getString("selectedAccountNumber");
        }
        setContentView(R.layout.activity_request_money_select_bank_account);
        // Registers this activity with the shared GoBackButton helper.
        GoBackButton.getInstance().setActivityForBackButton(this);

        try {
            // A missing extras bundle or a value that is not a RedirectTo makes this line throw.
            // The outer catch logs the error and asks the activity to close.
            redirectTo = (RedirectTo) getIntent().getExtras().get("redirectTo");
            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                try {
                    // Only these three flows read previousData when a row is tapped, so the
                    // payload is parsed only for them.
                    if (redirectTo == RedirectTo.RECURRING_DEPOSIT ||
                            redirectTo == RedirectTo.FIXED_DEPOSIT ||
                            redirectTo == RedirectTo.BELL_NOTIFICATION) {
                        // The caller's payload arrives as a JSON string under "data". A parse
                        // error is swallowed by the inner catch, which leaves previousData null.
                        previousData = new JSONObject(bundle.getString("data"));
                    }
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {
            // Logs the failure and closes the screen when the launch extras can't be read.
            e.printStackTrace();
            finish();
        }

        init();
    }

    /**
     * Keeps the merchant pay account choice across recreation. The value is null when no merchant
     * pay row has been tapped.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onCreate reads back.
        outState.putString("selectedAccountNumber", selectedAccountNumber);
    }

    /**
     * Adds nothing to the default resume behaviour; the account list is fetched only from init
     * during onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}

package com.norneto.maximusflexi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.CustomSpinnerAdapter;
import com.norneto.maximusflexi.backgroundservice.BalanceEnquiryAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.qrcode.QRCodeGeneration;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts GetCustomerAccounts and shows the accounts on one of two screens.
 * <ul>
 * <li>MainDashBoard header: the account number in the TextSwitcher, the previous/next arrows
 * cycle through the accounts (hidden when there is only one), the account type goes into the
 * "more details" text, and each shown account gets a Balanceinquiry with transType
 * "MainDashBoard", which BalanceEnquiryAsync writes into tv_balance_header and tv_currency. The
 * accounts are also copied into the dashboard's accountList and its static customerAccounts /
 * customerAccountType lists.</li>
 * <li>QRCodeGeneration: the account spinner gets one SelectAccount per account, and the QR of the
 * first account is requested at once, because the screen's selection listener ignores the
 * spinner's first selection.</li>
 * </ul>
 */
public class FetchAccountNumberMainDashBoardAsync extends AsyncTask<String, String, String> {

    private final Activity activity;
    private final JSONObject jsonObject;
    private ProgressDialog pDialog;
    private String data;
    /**
     * Parsed in doInBackground, handed to the views in onPostExecute.
     */
    private final List<SelectAccount> accounts = new ArrayList<>();

    // QR code screen
    private Spinner accountSpinner;
    private QRCodeGeneration qrCodeGeneration;

    // Dashboard header
    private List accountList;
    private TextSwitcher accountNumberSwitcher;
    private ImageView previousButton;
    private ImageView nextButton;
    private TextView balanceText;
    private TextView moreDetailsText;
    private TextView currencyText;
    /**
     * Position in accounts of the account shown in the dashboard header.
     */
    private int shownIndex = 0;

    /**
     * Fills accountSpinner of the QR code screen.
     */
    public FetchAccountNumberMainDashBoardAsync(Spinner accountSpinner, QRCodeGeneration qrCodeGeneration, JSONObject jsonObject) {
        this.activity = qrCodeGeneration;
        this.accountSpinner = accountSpinner;
        this.qrCodeGeneration = qrCodeGeneration;
        this.jsonObject = jsonObject;
    }

    /**
     * Fills the dashboard header. accountList is the dashboard's own list; it is cleared and
     * refilled with SelectAccount entries.
     */
    public FetchAccountNumberMainDashBoardAsync(MainDashBoard mainDashBoard, JSONObject jsonObject, List accountList,
                                                TextSwitcher accountNumberSwitcher, ImageView previousButton,
                                                ImageView nextButton, TextView balanceText, TextView moreDetailsText,
                                                TextView currencyText) {
        this.activity = mainDashBoard;
        this.jsonObject = jsonObject;
        this.accountList = accountList;
        this.accountNumberSwitcher = accountNumberSwitcher;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.balanceText = balanceText;
        this.moreDetailsText = moreDetailsText;
        this.currencyText = currencyText;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        data = MakeServiceRequest.postRequest("GetCustomerAccounts", jsonObject);
        // Parsed like FetchAccountNumberAsync, without its "From Account" placeholder: a missing
        // required key ends the loop and keeps the accounts read so far.
        try {
            JSONArray customerDetails = new JSONObject(data).getJSONArray("CustomerDetails");
            for (int i = 0; i < customerDetails.length(); i++) {
                JSONObject account = customerDetails.getJSONObject(i);
                accounts.add(new SelectAccount(account.getString("ACCOUNTNUMBER"),
                        account.getString("STATUS"),
                        account.getString("ACCOUNTTYPE"),
                        account.getString("CCY"),
                        account.getString("ACC_TYPE"),
                        account.optString("MOBILENUMBER", "")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            JSONObject response = new JSONObject(data);
            if (response.getString("ResponseCode").equalsIgnoreCase("00")) {
                if (qrCodeGeneration != null) {
                    showInSpinner();
                } else {
                    showOnDashBoard();
                }
            } else {
                Toast.makeText(activity, response.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                // Like FetchAccountNumberAsync, the QR screen closes without accounts; the
                // dashboard stays open.
                if (qrCodeGeneration != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInSpinner() {
        // CustomSpinnerAdapter keeps SelectAccount items, which QRCodeGeneration casts the
        // selected item to.
        accountSpinner.setAdapter(new CustomSpinnerAdapter(activity, accounts));
        if (!accounts.isEmpty()) {
            // setAdapter has already selected position 0.
            qrCodeGeneration.getRemitterAddAccountDetails();
        }
    }

    private void showOnDashBoard() {
        accountList.clear();
        accountList.addAll(accounts);
        MainDashBoard.customerAccounts.clear();
        MainDashBoard.customerAccountType.clear();
        for (SelectAccount account : accounts) {
            MainDashBoard.customerAccounts.add(account.getAccountNumber());
            MainDashBoard.customerAccountType.add(account.getAccountType());
        }

        // A TextSwitcher takes exactly two TextViews; the factory adds them unless the layout
        // already did.
        if (accountNumberSwitcher.getChildCount() == 0) {
            accountNumberSwitcher.setFactory(() -> {
                TextView textView = new TextView(activity);
                textView.setTextColor(balanceText.getCurrentTextColor());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setGravity(Gravity.CENTER);
                return textView;
            });
        }

        int arrowVisibility = accounts.size() > 1 ? View.VISIBLE : View.INVISIBLE;
        previousButton.setVisibility(arrowVisibility);
        nextButton.setVisibility(arrowVisibility);
        if (accounts.isEmpty()) {
            accountNumberSwitcher.setCurrentText("");
            return;
        }

        previousButton.setOnClickListener(v -> {
            shownIndex = (shownIndex - 1 + accounts.size()) % accounts.size();
            accountNumberSwitcher.setInAnimation(activity, android.R.anim.slide_in_left);
            accountNumberSwitcher.setOutAnimation(activity, android.R.anim.slide_out_right);
            showAccount(true);
        });
        nextButton.setOnClickListener(v -> {
            shownIndex = (shownIndex + 1) % accounts.size();
            // By name: the linked resource table gives the anim type another id than R.anim's (README).
            accountNumberSwitcher.setInAnimation(activity, activity.getResources().getIdentifier("slide_in_right", "anim", activity.getPackageName()));
            accountNumberSwitcher.setOutAnimation(activity, activity.getResources().getIdentifier("slide_out_left", "anim", activity.getPackageName()));
            showAccount(true);
        });

        shownIndex = 0;
        showAccount(false);
    }

    /**
     * Shows the account at shownIndex and requests its balance. The old balance is cleared first,
     * so a failed request does not leave another account's balance on screen.
     */
    private void showAccount(boolean animate) {
        SelectAccount account = accounts.get(shownIndex);
        if (animate) {
            accountNumberSwitcher.setText(account.getAccountNumber());
        } else {
            accountNumberSwitcher.setCurrentText(account.getAccountNumber());
        }
        moreDetailsText.setText(account.getAccountType());
        balanceText.setText("");
        currencyText.setText("");

        if (Utility.isNetworkConnected(activity)) {
            try {
                DatabaseHelper databaseHelper = new DatabaseHelper(activity);
                JSONObject balanceRequest = new JSONObject();
                balanceRequest.put("DeviceID", Utility.getDeviceId(activity));
                balanceRequest.put("MobileNumber", databaseHelper.getPhoneNumber());
                balanceRequest.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                balanceRequest.put("ReferenceNumber", Utility.generateReferenceId());
                balanceRequest.put("DeviceLocation", "");
                balanceRequest.put("REMITTERACC", account.getAccountNumber());
                balanceRequest.put("transType", "MainDashBoard");
                new BalanceEnquiryAsync(activity, balanceRequest).execute();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

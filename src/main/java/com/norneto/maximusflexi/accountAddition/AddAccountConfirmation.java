/*
 * Shows customer and new-account details parsed from the JSON string in the intent extra "data",
 * reading the first entry of its "CustomerDetails" array. The account status is always shown as
 * "ACTIVE". When Add is tapped (throttled to once per two seconds) and the device is online, those
 * same fields are sent to AddAccountAsync. The request also carries the first locally stored
 * account number, a fresh reference id and the device id. Cancel and Back simply close the screen.
 */
package com.norneto.maximusflexi.accountAddition;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.AddAccountAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAccountConfirmation extends AppCompatActivity {
    TextView customerNameView, customerIdView, newAccountNumberView, newMobileNumberView, currencyCodeView, accountStatusView, accountTypeView;
    Button cancelButton, addButton;
    /**
     * Only accountStatus gets an initializer here. The other Strings stay null until init() copies
     * them from the JSON, and they stay null if there are no extras.
     */
    String customerName, customerId, newAccountNumber, newMobileNumber, currencyCode, accountType, accountStatus = "ACTIVE";
    private long mLastClickTime = 0;

    private void init() {
        customerNameView = findViewById(R.id.tv_customer_name_main);
        customerIdView = findViewById(R.id.tv_customer_id_main);
        newAccountNumberView = findViewById(R.id.tv_new_account_number);
        newMobileNumberView = findViewById(R.id.tv_new_mobile_number);
        currencyCodeView = findViewById(R.id.tv_currency_code);
        accountStatusView = findViewById(R.id.tv_account_status);
        accountTypeView = findViewById(R.id.tv_account_type);
        cancelButton = findViewById(R.id.btn_cancel);
        addButton = findViewById(R.id.btn_add);

        Bundle bundle = getIntent().getExtras();
        // With no extras, the views stay blank and the fields stay null. The Cancel and Add
        // listeners below are still attached.
        if (bundle != null) {
            try {
                String jsonData = bundle.getString("data");
                JSONObject jsonObject = new JSONObject(jsonData);
                JSONArray jsonArray = jsonObject.getJSONArray("CustomerDetails");
                // If "CustomerDetails" is missing or is not an array, getJSONArray throws. The
                // same happens from getJSONObject(0) on an empty array and from getString on a
                // missing key. All of these land in the catch below.
                if (jsonArray != null) {
                    jsonObject = jsonArray.getJSONObject(0);
                    customerName = jsonObject.getString("FIRST_NAME");
                    customerId = jsonObject.getString("CUST_NO");
                    currencyCode = jsonObject.getString("CCY");
                    newAccountNumber = jsonObject.getString("CUST_AC_NO");
                    newMobileNumber = jsonObject.getString("MOBILE_NUMBER");
                    accountType = jsonObject.getString("ACCOUNT_TYPE");
                    customerNameView.setText(customerName);
                    customerIdView.setText(customerId);
                    currencyCodeView.setText(currencyCode);
                    newAccountNumberView.setText(newAccountNumber);
                    newMobileNumberView.setText(newMobileNumber);
                    accountTypeView.setText(accountType);
                    accountStatusView.setText(accountStatus);
                } else {
                    finish();
                }
            } catch (Exception e) {
                Toast.makeText(this, "An error occurred while getting the data from server", Toast.LENGTH_LONG).show();
                finish();
            }
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same 2000 ms throttle as the submit button on the account entry screen.
                // The stamp is updated only when a click is accepted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                if (Utility.isNetworkConnected(AddAccountConfirmation.this)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("DeviceID", Utility.getDeviceId(AddAccountConfirmation.this));
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                        jsonObject.put("CustomerName", customerName);
                        jsonObject.put("CustomerID", customerId);
                        // Needs at least one stored account number. On an empty list, get(0)
                        // throws IndexOutOfBoundsException, which this JSONException handler does
                        // not catch.
                        jsonObject.put("AccountNumber", new DatabaseHelper(AddAccountConfirmation.this).getAccountNumber().get(0));
                        jsonObject.put("NewMobileNumber", newMobileNumber);
                        jsonObject.put("NewAccountNumber", newAccountNumber);
                        jsonObject.put("AccountType", accountType);
                        jsonObject.put("CurrencyCode", currencyCode);
                        jsonObject.put("AccountStatus", accountStatus);
                        // The request carries ten keys, combining values parsed from the intent
                        // with the local database and device data.
                        new AddAccountAsync(AddAccountConfirmation.this, jsonObject).execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(AddAccountConfirmation.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account_confimation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Gives GoBackButton this activity again on every resume, as onCreate does on first start.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}

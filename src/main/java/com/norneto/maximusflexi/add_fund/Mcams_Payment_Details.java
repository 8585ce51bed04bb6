/*
 * Shows the converted payment for confirmation, takes a 4-digit PIN and starts the transaction.
 * onCreate reads the details from the launching intent, fills the labels and wires the two
 * buttons. It then calls getRemitterAddAccName, which posts a GetNameOfcustomer request on a
 * background task and stores the returned name in preferences, or closes the screen on any other
 * outcome. Confirm encrypts the PIN with the key fetched in onCreate and passes the full request
 * to Mpin.initTransaction tagged as MCAMS_MODULE, while cancel returns to Add_Fund_MainActivity.
 */
package com.norneto.maximusflexi.add_fund;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class Mcams_Payment_Details extends AppCompatActivity {
    TextView convertedAmountView, amountCurrencyView, cdCodeView, cidView, nameView, amountLabelView;
    Button cancelButton, confirmButton;
    /**
     * These fields hold the intent extras; encryptionKey is set once in onCreate and is used by
     * every confirm tap.
     */
    String customerId = "", amount = "", customerName = "", cdCode = "", convertedAmount = "", currency = "", selectedAccount = "", encryptionKey = "", remark = "";
    PinView mpinView;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcams_payment_details);
        convertedAmountView = findViewById(R.id.amount_nu_converted);
        amountCurrencyView = findViewById(R.id.amount_currency);
        cdCodeView = findViewById(R.id.cd_code);
        cidView = findViewById(R.id.cid);
        nameView = findViewById(R.id.name);
        amountLabelView = findViewById(R.id.amount_txt_label);
        mpinView = findViewById(R.id.mcams_mpin);
        // The key is read before the confirm listener exists, since the PIN is encrypted with it.
        encryptionKey = Utility.getEncryptionKey(this);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        try {
            customerId = getIntent().getStringExtra("cid");
            amount = getIntent().getStringExtra("txt_enter_Amount");
            customerName = getIntent().getStringExtra("custName");
            cdCode = getIntent().getStringExtra("cdCode");
            convertedAmount = getIntent().getStringExtra("ConvertedAmount");
            currency = getIntent().getStringExtra("currency_txt");
            selectedAccount = getIntent().getStringExtra("SelectedMcamsAccount");
            remark = getIntent().getStringExtra("remark");
            nameView.setText(": " + customerName);
            cidView.setText(": " + customerId);
            cdCodeView.setText(": " + cdCode);
            amountCurrencyView.setText(": " + amount);
            convertedAmountView.setText(": " + convertedAmount);
            amountLabelView.setText("Amount (" + currency + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP brings back an existing Add_Fund_MainActivity and removes the screens
                // above it instead of stacking a new copy; finish closes this screen as well.
                Intent intent = new Intent(getApplicationContext(), Add_Fund_MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 2000 ms of the last accepted one are ignored, so a double tap starts
                // one transaction.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Only a PIN of exactly four characters proceeds; anything else shows the message
                // below.
                if (!mpinView.getText().toString().equalsIgnoreCase("") && mpinView.getText().toString().length() == 4) {
                    JSONObject request = new JSONObject();
                    try {
                        DatabaseHelper databaseHelper = new DatabaseHelper(Mcams_Payment_Details.this);
                        request.put("DeviceID", Utility.getDeviceId(Mcams_Payment_Details.this));
                        request.put("MobileNumber", databaseHelper.getPhoneNumber());
                        // The chosen account is sent under two keys, while CUST_AC_NO is the first
                        // account number stored in the local database.
                        request.put("REMITTERACC", selectedAccount);
                        request.put("AccountNumber", selectedAccount);
                        request.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                        // TXNAMT carries the amount in the original currency, and Amount below
                        // carries the converted amount shown on screen.
                        request.put("TXNAMT", amount);
                        request.put("ReferenceNumber", Utility.generateReferenceId());
                        request.put("BankCode", "1020");
                        request.put("Remark", remark);
                        // The PIN's bytes are encrypted with the stored key, and only the
                        // encrypted form goes into the request.
                        request.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        request.put("CUSTOMERID", customerId);
                        request.put("RSEBLCD_ID", cdCode);
                        request.put("RSEBCustName", customerName);
                        request.put("Amount", convertedAmount);
                        request.put("Currency", currency);
                        Mpin mpin = new Mpin();
                        // The request is passed as a string; any exception while building it is
                        // only printed, and then nothing is sent.
                        mpin.initTransaction(ComingFrom.MCAMS_MODULE, request.toString(), Mcams_Payment_Details.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(Mcams_Payment_Details.this, "Please Enter Valid TPin", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // This runs on every creation after the listeners are set, so the screen can close itself
        // if the name lookup fails.
        getRemitterAddAccName(); //get remitter account name
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /*Get remitter account name*/
    public void getRemitterAddAccName() {
        try {
            JSONObject object = new JSONObject();
            // Without a network connection only a toast is shown, and the screen stays open.
            if (Utility.isNetworkConnected(this)) {
                DatabaseHelper databaseHelper = new DatabaseHelper(this);
                object.put("ReferenceNumber", Utility.generateReferenceId());
                object.put("REMITTERNAME", Utility.getName(this));
                // The lookup uses the first stored account number and an empty beneficiary
                // account.
                object.put("AccountNumber", databaseHelper.getAccountNumber().get(0));
                object.put("BenificiaryAccountNumber", "");
                new asycntask(object).execute();
            } else {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the name lookup off the main thread; doInBackground fills responseText and response,
     * and onPostExecute then reads them on the main thread.
     */
    class asycntask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        JSONObject request;
        String responseText;
        JSONObject response;

        public asycntask(JSONObject request) {
            this.request = request;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Mcams_Payment_Details.this);
            progressDialog.setMessage("Loading...");
            // The dialog cannot be cancelled, so the user waits until the call returns.
            progressDialog.setCancelable(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                responseText = MakeServiceRequest.postRequest("GetNameOfcustomer", request);
                response = new JSONObject(responseText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result travels through the fields, not through this return value.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            progressDialog.dismiss();
            try {
                // On "00" the name is saved under remitterAddAccountName, and any other code shows
                // ResponseDesc and finishes. If the request or parsing failed, response is still
                // null, and the exception path below closes the screen.
                if (response.getString("ResponseCode").equalsIgnoreCase("00")) {
                    BaseApplication.writePref("remitterAddAccountName", response.getString("REMITTERNAME"));
                } else {
                    Toast.makeText(Mcams_Payment_Details.this, response.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
            super.onPostExecute(s);
        }
    }

    /*resets mpinView*/
    public void resetEdittext() {
        // Clears the PIN box so that a new PIN can be entered.
        mpinView.setText("");
    }
}

/*
 * Shows a fixed-deposit request for review and submits it once the user enters an MPIN. The
 * request arrives as a JSON string in the "data" extra. Part of it is sent, together with stored
 * user details, to the GetRDTDInterestRate service in a background task, and the labels are filled
 * from the reply plus the request fields. A successful reply also adds LoanHolderName to
 * depositData. The confirm handler later adds the encrypted PIN and a fresh reference to
 * depositData and hands it to Mpin.initTransaction.
 */
package com.norneto.maximusflexi.loananddeposit.Deposit.fixed;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class FixedDepositConfirmation extends AppCompatActivity {
    TextView tvName,customerIdView, productView, tenureDaysView, amountView, debitAccountView, totalInterestView, maturityDateView;
    /**
     * Request received from the previous screen. The lookup reply and the confirm handler both
     * write into it, and it is then sent whole as the transaction payload.
     */
    JSONObject depositData;
    String encryptionKey;
    Button cancelButton, confirmButton;
    PinView mpinView;
    /**
     * Time of the last accepted confirm tap, in elapsedRealtime milliseconds. Starting at 0 lets
     * the first tap through.
     */
    private long mLastClickTime = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_fixed_deposit_confirmation);
        // Registers this activity with the shared back-button helper.
        GoBackButton.getInstance ().setActivityForBackButton (this);
        init ();
    }

    private void init() {
        tvName = findViewById (R.id.tv_name);
        customerIdView = findViewById (R.id.tv_customer_id);
        productView = findViewById (R.id.tv_product);
        tenureDaysView = findViewById (R.id.tv_tenure_day);
        amountView = findViewById (R.id.tv_amount);
        debitAccountView = findViewById (R.id.tv_debit_account);
        totalInterestView = findViewById (R.id.tv_total_interest);
        maturityDateView = findViewById (R.id.tv_maturity_date);
        mpinView =  findViewById (R.id.fd_acc_open_mpin);
        cancelButton = findViewById (R.id.btn_cancel);
        confirmButton = findViewById (R.id.btn_confirm);
        // Read once here and used as the key bytes when the PIN is encrypted on confirm.
        encryptionKey = Utility.getEncryptionKey (this);

        try {
            // If the extra is missing or is not valid JSON, a message is shown and finish is
            // requested. finish only takes effect after onCreate returns, so the rest of init
            // still runs; the lookup block below then fails inside its try and is skipped.
            depositData = new JSONObject (getIntent ().getExtras ().getString ("data"));
        } catch (Exception e) {
            Toast.makeText (this,"Error Occurred",Toast.LENGTH_LONG).show ();
            finish ();
        }

        //Async Call
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put ("DeviceID", Utility.getDeviceId(this));
            jsonObject.put ("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
            // Takes the first stored account, so at least one must be saved. Otherwise this throws
            // and the lookup is skipped without any message.
            jsonObject.put ("AccountNumber", new DatabaseHelper(this).getAccountNumber().get(0));
            jsonObject.put ("ReferenceNumber", Utility.generateReferenceId ());
            jsonObject.put ("USERID", new DatabaseHelper(this).getUserId());
            jsonObject.put ("CUSTOMERID", new DatabaseHelper(this).getCustomerId());
            // Each of the following keys must be present in depositData, because getString throws
            // on a missing key and that cancels the whole lookup.
            jsonObject.put ("PRODUCTTYPE", depositData.getString("PRODUCTTYPE"));
            jsonObject.put ("ACCOUNTCREATIONTYPE", "FD");
            jsonObject.put("Days",depositData.getString("TenurInDays"));
            jsonObject.put ("REMITTERACC", depositData.getString("REMITTERACC"));
            jsonObject.put ("TXNAMT", depositData.getString("RDTD_Amount"));
            jsonObject.put ("LoanCustomerID", depositData.getString("LoanCustomerID"));
            jsonObject.put ("AccountClass", depositData.getString("AccountClass"));
            jsonObject.put ("RateCode", depositData.getString("RateCode"));
            // Runs asynchronously, so the labels stay empty until onPostExecute fills them.
            new getCustomerDetail(FixedDepositConfirmation.this,jsonObject).execute ();
        } catch (Exception e) {

        }

        cancelButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                FixedDepositConfirmation.this.finish();
            }
        });

        confirmButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                try {
                    // Example: after a tap accepted at 10,000 ms, a tap at 11,500 ms gives 1,500,
                    // which is under 2,000, and returns. A tap at 12,100 ms gives 2,100 and
                    // proceeds.
                    if (SystemClock.elapsedRealtime () - mLastClickTime < 2000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime ();
                    if(Utility.mPinValidation (mpinView, FixedDepositConfirmation.this)) {
                        // The PIN is added only after Utility.mPinValidation accepts it, and it is
                        // encrypted with encryptionKey. The new ReferenceNumber overwrites any
                        // earlier one, so each retry sends a fresh reference.
                        depositData.put ("mPIN",Utility.encrypt ( mpinView.getText ().toString ().getBytes (),encryptionKey.getBytes ()));
                        depositData.put ("ReferenceNumber",Utility.generateReferenceId ());
                        // depositData is sent as it stands, so LoanHolderName is included only if
                        // the lookup has already succeeded.
                        new Mpin().initTransaction (ComingFrom.FIXED_DEPOSIT,depositData.toString (),FixedDepositConfirmation.this);
                    }
                    }catch (Exception e){
                    e.printStackTrace ();
                }

            }
        });

    }

    @Override
    protected void onResume() {
        // Registers again on resume because the other screens register themselves with the same
        // shared helper when they open.
        GoBackButton.getInstance ().setActivityForBackButton (this);
        super.onResume ();
    }

    /**
     * Clears the entered PIN, leaving the screen ready for another attempt.
     */
    public void resetEdittext() {
        mpinView.setText ("");
    }

    /**
     * Fetches the rate and maturity details for depositData. Because doInBackground returns null,
     * the reply reaches onPostExecute through the data field.
     */
    private class getCustomerDetail extends AsyncTask<String,String,String>{
        private Activity activity;
        private String data;
        private JSONObject jsonObject;
        private ProgressDialog pDialog;

        @Override
        protected String doInBackground(String... strings) {
            data = MakeServiceRequest.postRequest ("GetRDTDInterestRate",jsonObject);
            return null;
        }

        getCustomerDetail(Activity activity, JSONObject jsonObject){
            this.activity = activity;
            this.jsonObject = jsonObject;
        }

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog (activity);
            // Not cancellable, so the screen is blocked until the reply arrives.
            pDialog.setCancelable (false);
            pDialog.setMessage ("Loading...");
            pDialog.show ();
        }

        @Override
        protected void onPostExecute(String s) {
            if (pDialog != null){
                pDialog.dismiss ();
            }
            try {
                JSONObject jsonObject = new JSONObject (data);
                // Only ResponseCode 00, compared ignoring case, counts as success. Any other code
                // shows ResponseDesc and closes the screen.
                if (jsonObject.getString ("ResponseCode").equalsIgnoreCase ("00")){
                    tvName.setText (jsonObject.getString ("CustomerName"));
                    totalInterestView.setText (jsonObject.getString ("InterestRate"));
                    maturityDateView.setText (jsonObject.getString ("MaturityDate"));
                    amountView.setText (depositData.getString ("RDTD_Amount"));
                    tenureDaysView.setText (depositData.getString ("TenurInDays"));
                    customerIdView.setText (depositData.getString ("LoanCustomerID"));
                    debitAccountView.setText (depositData.getString ("REMITTERACC"));
                    productView.setText (depositData.getString ("AccountClass"));
                    // Stored in depositData so that the confirm handler sends the holder name with
                    // the transaction.
                    depositData.put ("LoanHolderName",jsonObject.getString ("CustomerName"));
                }else {
                    Toast.makeText (activity,jsonObject.getString ("ResponseDesc"),Toast.LENGTH_LONG).show ();
                    activity.finish ();
                }
            }catch (Exception e){
                // An unparsable reply or a missing key closes the screen. Labels set before the
                // failing key keep their text until then.
                e.printStackTrace ();
                activity.finish ();
            }
        }
    }
}

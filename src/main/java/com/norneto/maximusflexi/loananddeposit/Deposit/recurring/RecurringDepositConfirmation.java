/*
 * Shows a recurring-deposit summary for confirmation and submits it once an MPIN is entered. It
 * reads JSON from the previousData extra, asks GetRDTDInterestRate for the customer name, interest
 * rate and maturity date, and fills the summary from both sources. On a 00 reply the name is also
 * written back into previousData as LoanHolderName, so the later submission carries it. Confirming
 * adds the encrypted MPIN and a new reference number to previousData and hands it to
 * Mpin.initTransaction. A non-00 reply or an unreadable body closes the screen.
 */
package com.norneto.maximusflexi.loananddeposit.Deposit.recurring;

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

public class RecurringDepositConfirmation extends AppCompatActivity {

    TextView nameView,customerIdView,productView,tenureView,amountView,debitAccountView,
            interestView, maturityDateView;

    Button cancelButton, confirmButton;
    /**
     * Input from the previous screen. It must contain TenurInDays, REMITTERACC, RDTD_Amount,
     * LoanCustomerID and AccountClass, and it later gains LoanHolderName, mPIN and
     * ReferenceNumber.
     */
    JSONObject previousData;
    PinView mpinView;
    /**
     * Key used to encrypt the MPIN before it goes into previousData.
     */
    String encryptionKey;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recurring_deposit_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    private void init(){
        nameView=findViewById(R.id.tv_name);
        customerIdView=findViewById(R.id.tv_customer_id);
        productView=findViewById(R.id.tv_product);
        tenureView=findViewById(R.id.tv_tenure_day);
        amountView=findViewById(R.id.tv_amount);
        debitAccountView=findViewById(R.id.tv_debit_account);
        interestView=findViewById(R.id.tv_total_interest);
        maturityDateView=findViewById(R.id.tv_maturity_date);

        cancelButton=findViewById(R.id.btn_cancel);
        confirmButton=findViewById(R.id.btn_confirm);
        mpinView = findViewById(R.id.open_close_acc_mpin);
        encryptionKey= Utility.getEncryptionKey(this);
        try {
            // A missing extra or invalid JSON shows a toast and finishes, but init keeps running.
            // With previousData null, the request below throws into its empty catch, so nothing is
            // sent.
            previousData=new JSONObject(getIntent().getExtras().getString("previousData"));

        }catch (Exception e){
            Toast.makeText(this, "Error Occurred", Toast.LENGTH_LONG).show();
            finish();

        }
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("DeviceID",Utility.getDeviceId(this));
            jsonObject.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
            jsonObject.put("AccountNumber",new DatabaseHelper(this).getAccountNumber().get(0));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("USERID",new DatabaseHelper(this).getUserId());
            jsonObject.put("CUSTOMERID",new DatabaseHelper(this).getCustomerId());
            jsonObject.put("PRODUCTTYPE","RD");
            jsonObject.put("ACCOUNTCREATIONTYPE","RD");
            // Maps the earlier keys onto the names this request uses: TenurInDays becomes Days,
            // and RDTD_Amount becomes TXNAMT.
            jsonObject.put("Days",previousData.getString("TenurInDays"));
            jsonObject.put("REMITTERACC",previousData.getString("REMITTERACC"));
            jsonObject.put("TXNAMT",previousData.getString("RDTD_Amount"));
            jsonObject.put("LoanCustomerID",previousData.getString("LoanCustomerID"));

            new RecurringDepositConfirmation.getCustomerDetail(RecurringDepositConfirmation.this,jsonObject).execute();
        }catch (Exception e){

        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // mis-clicking prevention, using threshold of 2000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return;
                    }
                    // Set before the PIN check, so a rejected PIN also starts the 2-second window.
                    mLastClickTime = SystemClock.elapsedRealtime();

                    if (Utility.mPinValidation(mpinView,RecurringDepositConfirmation.this)) {
                        // The PIN digits are encrypted with the key read in init, and only the
                        // encrypted form is put into the payload.
                        previousData.put("mPIN",Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        // Replaces the earlier reference number, so each submission attempt
                        // carries a new one.
                        previousData.put("ReferenceNumber", Utility.generateReferenceId());

                        new Mpin().initTransaction(ComingFrom.RECURRING_DEPOSIT, previousData.toString(),RecurringDepositConfirmation.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears the entered PIN so it has to be typed again.
     */
    public void resetEdittext()
    {
        mpinView.setText("");
    }

    /////------------------ Get Interest Rate AsyncTask -------------------/////
    private class getCustomerDetail extends AsyncTask<String, String, String> {

        private String data;
        private ProgressDialog pDialog;
        private Activity activity;
        private JSONObject jsonObject;

        getCustomerDetail(Activity activity, JSONObject jsonObject){
            this.activity=activity;
            this.jsonObject=jsonObject;
        }
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(activity);
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading...");
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Same service as the earlier check, now sent with REMITTERACC; its reply supplies the
            // name, rate and maturity date shown here.
            data=MakeServiceRequest.postRequest("GetRDTDInterestRate",jsonObject);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
            try {
                JSONObject jsonObject = new JSONObject(data);
                String responseCode = jsonObject.getString("ResponseCode");
                // On 00, the server fields and the values carried in previousData fill the summary
                // together.
                if (responseCode.equalsIgnoreCase("00")) {
                    nameView.setText(jsonObject.getString("CustomerName"));
                    interestView.setText(jsonObject.getString("InterestRate"));
                    maturityDateView.setText(jsonObject.getString("MaturityDate"));
                    amountView.setText(previousData.getString("RDTD_Amount"));
                    tenureView.setText(previousData.getString("TenurInDays"));
                    customerIdView.setText(previousData.getString("LoanCustomerID"));
                    debitAccountView.setText(previousData.getString("REMITTERACC"));
                    productView.setText(previousData.getString("AccountClass"));
                    // Stored so the payload built on confirm includes the holder name.
                    previousData.put("LoanHolderName",jsonObject.getString("CustomerName"));

                } else {
                    String responseDesc = jsonObject.getString("ResponseDesc");
                    Toast.makeText(activity, responseDesc, Toast.LENGTH_LONG).show();
                    // Any other code, or an unparsable body in the catch below, closes the screen.
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();

                activity.finish();
            }

        }

    }
    
}

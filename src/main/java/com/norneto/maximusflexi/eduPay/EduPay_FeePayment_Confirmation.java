/*
 * Confirmation screen for a school fee payment. It receives the payment request as a JSON string
 * in the "data" extra, shows its fields and asks for the MPIN. On start it also posts a
 * GetNameOfcustomer request in the background and saves the returned remitter name in preferences;
 * a failed reply closes the screen. Confirm adds a new reference number and the encrypted MPIN to
 * the same payload and passes it to Mpin.initTransaction. The system Back key does nothing here,
 * so the screen closes through Cancel or through finish calls on error.
 */
package com.norneto.maximusflexi.eduPay;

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
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class EduPay_FeePayment_Confirmation extends AppCompatActivity
{
    //Widgets
    TextView schoolNameText, classSectionText, debitAccountText, accountTypeText, amountText, studentNameText;
    Button confirmButton, cancelButton;
    PinView mpinView;

    //Data
    String encryptionKey; JSONObject payload;
    /**
     * Time of the last accepted Confirm tap, from SystemClock.elapsedRealtime. It starts at zero
     * so the first tap passes the 2-second check.
     */
    private long mLastClickTime = 0;

    //Method
    private void eventHandler(){
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Preventing multiple clicks, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The timestamp is stored before the PIN is checked, so a rejected PIN still
                // blocks another tap for two seconds. For example, a tap at 10000 ms followed by
                // one at 11500 ms gives 1500 < 2000, and the second tap is dropped.
                if(Utility.mPinValidation(mpinView, EduPay_FeePayment_Confirmation.this)){
                    try{
                        //Add Reference Number with payload
                        payload.put("ReferenceNumber", Utility.generateReferenceId());
                        //Add MPIN with payload
                        payload.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        //Initiate Transaction
                        Mpin mPin = new Mpin();
                        // The payload is changed in place. A later confirm replaces
                        // ReferenceNumber and mPIN with new values, because JSONObject.put
                        // overwrites existing keys.
                        mPin.initTransaction(ComingFrom.EDUPAY, payload.toString(), EduPay_FeePayment_Confirmation.this);
                    }
                    catch (Exception e){e.printStackTrace();}
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init(){
        //WidgetInstantiation
        schoolNameText = findViewById(R.id.tv_school_name);
        amountText = findViewById(R.id.tv_amount);
        accountTypeText = findViewById(R.id.tv_account_type);
        debitAccountText = findViewById(R.id.tv_debit_account);
        classSectionText = findViewById(R.id.tv_class_Section);
        studentNameText = findViewById(R.id.tv_studName);
        mpinView = findViewById(R.id.feePayment_mpin);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        //DataInstantiation
        encryptionKey = Utility.getEncryptionKey(this);

        try {
            Bundle bundle = getIntent().getExtras();
            // getString throws when a key is absent, so all six keys are required. Any failure
            // shows a toast and finishes the screen.
            payload = new JSONObject(bundle.getString("data"));

            schoolNameText.setText(payload.getString("SchoolName"));
            classSectionText.setText(payload.getString("Remark"));
            debitAccountText.setText(payload.getString("REMITTERACC"));
            accountTypeText.setText(payload.getString("REMITTERACCTYPE"));
            amountText.setText(payload.getString("TXNAMT"));
            studentNameText.setText(payload.getString("StudentName"));
        } catch (Exception e) {
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }
        // The name lookup reads the account from debitAccountText, so it has to run after the
        // fields are filled from the payload.
        getRemitterAddAccName();
        eventHandler();
    }

    /**
     * Builds the GetNameOfcustomer request from a new reference number, the user's name, the debit
     * account shown on screen and an empty beneficiary account, then runs it off the UI thread.
     * With no network it only shows a toast.
     */
    public  void getRemitterAddAccName(){
        try{
            JSONObject request = new JSONObject();
            if(Utility.isNetworkConnected(this)){
                DatabaseHelper db = new DatabaseHelper(this);
                request.put("ReferenceNumber", Utility.generateReferenceId());
                request.put("REMITTERNAME", Utility.getName(this));
                request.put("AccountNumber",debitAccountText.getText());
                request.put("BenificiaryAccountNumber", "");
                new asycntask(request).execute();
            }
            else {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        }catch ( Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Background call for the remitter name. A progress dialog that cannot be cancelled covers the
     * request, doInBackground parses the reply into response, and onPostExecute acts on it on the
     * UI thread.
     */
    class asycntask extends AsyncTask<String, String, String>
    {
        ProgressDialog  progressDialog;
        String result;
        JSONObject request,response;
        public asycntask(JSONObject request) {
            this.request = request;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(EduPay_FeePayment_Confirmation.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
               result=MakeServiceRequest.postRequest("GetNameOfcustomer",request);
                // If the request or the parsing throws, response stays null and onPostExecute goes
                // to its catch.
                response=new JSONObject(result);
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            progressDialog.dismiss();
            // ResponseCode 00 saves REMITTERNAME under the remitterAddAccountName preference. Any
            // other code shows ResponseDesc and closes the screen. A null response or a missing
            // key is caught, and the screen also closes.
            try {if (response.getString("ResponseCode").equalsIgnoreCase("00")){
                    BaseApplication.writePref("remitterAddAccountName",response.getString("REMITTERNAME"));
                }
                else{
                    Toast.makeText(EduPay_FeePayment_Confirmation.this, response.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }catch (Exception e){
                e.printStackTrace();
                finish();
            }
            super.onPostExecute(s);
        }
    }

    public void resetEdittext(){
        mpinView.setText("");
    }

    /**
     * Left empty, so the system Back key does not leave the confirmation.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_pay_fee_payment_confirmation);
        // The shared GoBackButton instance is given this activity here and again on every resume.
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}

/*
 * Confirmation screen for a foreign-currency payment whose details arrive as a serialized
 * PaymentDetailsModel. setData shows them with the account number masked. On confirm with a
 * non-empty PIN, the same model plus database values and the encrypted PIN form a JSON request
 * that FCYPaymentAsync sends on the thread pool. A missing PIN or any failure while building shows
 * a toast instead. A helper dialog can send the user to this app's page in system settings.
 */
package com.norneto.maximusflexi.fundtransfer;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.fundtransfer.backgroundServices.FCYPaymentAsync;
import com.norneto.maximusflexi.fundtransfer.model.PaymentDetailsModel;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

/**
 * The activity is the click listener for both buttons and tells them apart by view id in onClick.
 */
public class FundTransferConfirmationForFCY extends AppCompatActivity implements View.OnClickListener {
    private static final int CAMERA_PERMISSION_REQUEST = 1;
    private static final int LOCATION_PERMISSION_REQUEST = 2;
    private static final int AUDIO_PERMISSION_REQUEST = 3;
    TextView beneficiaryView, accountNoView, accountTypeView, amountView, remarksView;
    PinView pinView;
    Button cancelButton, confirmButton;
    PaymentDetailsModel paymentDetails;
    String encryptionKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer_confirmation_for_fcy);
        // The model is null when the extra is absent; setData then leaves every view empty.
        paymentDetails = (PaymentDetailsModel) getIntent().getSerializableExtra("paymentDetailsModel");
        init();
        setData();
    }

    private void init() {
        // The key is read once here and used only to encrypt the PIN on confirm.
        encryptionKey=Utility.getEncryptionKey(this);
        GoBackButton.getInstance().setActivityForBackButton(this);
        beneficiaryView = (TextView) findViewById(R.id.tvBeneficiary);
        accountNoView = (TextView) findViewById(R.id.tvAccountNo);
        accountTypeView = (TextView) findViewById(R.id.tvAccountType);
        amountView = (TextView) findViewById(R.id.tvAmount);
        remarksView = (TextView) findViewById(R.id.tvRemarks);
        pinView = (PinView) findViewById(R.id.fcyTpinView);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void setData(){
        if(paymentDetails!=null){
            beneficiaryView.setText(paymentDetails.beneficiaryName);
            // Masking applies to the display only; the request sends paymentDetails.toAccountNo in
            // full.
            accountNoView.setText(Utility.maskAccountNumberNew(paymentDetails.toAccountNo));
            accountTypeView.setText("FC Account");
            // Currency and amount are joined with a space, so "USD" and "100" display as "USD
            // 100".
            amountView.setText(paymentDetails.amountType+" "+paymentDetails.amount);
            remarksView.setText(paymentDetails.remarks);
        }
    }

    /**
     * Shows a dialog with a single "Open Settings" button that leads to this app's details page in
     * system settings.
     */
    private void showPermissionDeniedMessage(String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(FundTransferConfirmationForFCY.this);
        alert.setMessage(message)
                .setPositiveButton("Open Settings", (dialog, whichButton) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The "package:" URI plus the package name targets this app's own settings
                    // page.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS start settings in its own task
                    // and keep it out of the back stack and the recents list once the user leaves
                    // it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }).show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            finish();
        } else if (view.getId() == R.id.btn_confirm) {
            // Starts as the empty-PIN message and is replaced by the exception text if building
            // the request fails.
            String msg="Please Enter TPin";
            if(!pinView.getText().toString().equalsIgnoreCase("")){
                JSONObject jsonObject = new JSONObject();
                try {
                    DatabaseHelper databaseHelper = new DatabaseHelper(this);
                    // Takes the first account from the database list as the customer account.
                    jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    // Both Currency and RemitterCurrency carry the model's amountType.
                    jsonObject.put("Currency", paymentDetails.amountType);
                    jsonObject.put("RemitterCurrency", paymentDetails.amountType);
                    jsonObject.put("REMITTERACC", paymentDetails.fromAccount);
                    jsonObject.put("Remark", paymentDetails.remarks);
                    jsonObject.put("TXNAMT", paymentDetails.amount);
                    jsonObject.put("BENIFICIARYACC", paymentDetails.toAccountNo);
                    jsonObject.put("FCYCategory", paymentDetails.paymentCategory);
                    jsonObject.put("BENIFICIARYNAME", paymentDetails.beneficiaryName);
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("DeviceID", Utility.getDeviceId(this));
                    jsonObject.put("fromAccountName",paymentDetails.fromAccountName);
                    // The PIN bytes are encrypted with the key bytes, both using the platform
                    // default charset.
                    jsonObject.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                    // The thread-pool executor runs this task alongside other AsyncTasks instead
                    // of queuing it on the default serial executor.
                    new FCYPaymentAsync(this, jsonObject).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    // This point is reached only after every put succeeded and the task started;
                    // the PIN is cleared, and the return skips the toast.
                    pinView.setText("");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Concatenating with "" turns a null exception message into the text "null".
                    msg="" + e.getMessage();
                }
            }

            // Reached when the PIN is empty or when building the request threw.
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

        }
    }
}

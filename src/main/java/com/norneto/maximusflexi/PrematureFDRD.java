/*
 * Lets the user pick an account, give a closure reason and enter an MPIN, then sends the closure
 * through PrematureFDRDAsync. onCreate finds the views, reads the encryption key and calls
 * getFDRDAccounts, which has getAllAcounts fill the spinner using a request in which only IsBLQ is
 * "true". Confirm runs validation first and Utility.mPinValidation second, and calls deleteAccount
 * only when both pass. Cancel just finishes.
 */
package com.norneto.maximusflexi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.backgroundservice.PrematureFDRDAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class PrematureFDRD extends AppCompatActivity {
    Spinner accountSpinner;
    Button confirmButton, cancelButton;
    EditText closureReason;
    PinView mpinField;
    String encryptionKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premature_fdrd);
        accountSpinner = findViewById(R.id.fd_rd_account_spinner);
        closureReason = findViewById(R.id.closure_reason_et);
        confirmButton = findViewById(R.id.premature_fd_rd_btn_confirm);
        cancelButton = findViewById(R.id.premature_fd_rd_btn_cancel);
        mpinField = findViewById(R.id.premature_fd_rd_mpin);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // Read before any confirm can happen; deleteAccount encrypts the MPIN with it.
        encryptionKey = Utility.getEncryptionKey(this);
        getFDRDAccounts();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Account and reason are checked before the MPIN, so mPinValidation runs only once
                // both pass.
                if (validation()) {
                    if (Utility.mPinValidation(mpinField, PrematureFDRD.this)) {
                        deleteAccount();
                    }
                }
            }
        });
    }

    /**
     * REMITTERACC is the selected spinner item's text, and Remark the closure reason. The MPIN is
     * encrypted with the key read in onCreate. Any exception, including one from encryption, is
     * logged, a message is shown and nothing is sent.
     */
    private void deleteAccount() {
        try {
            DatabaseHelper db = new DatabaseHelper(this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("CustomerID", db.getCustomerId());
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("REMITTERACC", accountSpinner.getSelectedItem().toString());
            jsonObject.put("Remark", closureReason.getText().toString());
            jsonObject.put("MobileNumber", db.getPhoneNumber());
            // Both CUST_AC_NO and AccountNumber take the first stored account, not the account
            // selected for REMITTERACC.
            jsonObject.put("CUST_AC_NO", db.getAccountNumber().get(0));
            jsonObject.put("AccountNumber", db.getAccountNumber().get(0));
            jsonObject.put("mPIN", Utility.encrypt(mpinField.getText().toString().getBytes(), encryptionKey.getBytes()));
            new PrematureFDRDAsync(this, jsonObject).execute();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to process the request", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Flags are sent as the strings "true" and "false", not as JSON booleans. Each DatabaseHelper
     * read creates a new helper. If anything throws, the exception is logged and getAllAcounts is
     * not started.
     */
    private void getFDRDAccounts() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("IsFundTrasfer", "false");
            jsonObject.put("IsManageAccount", "false");
            jsonObject.put("IsBLQ", "true");
            jsonObject.put("IsMini", "false");
            jsonObject.put("IsPayment", "false");
            jsonObject.put("IsCreditCard", "false");
            jsonObject.put("IsCardless", "false");
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
            jsonObject.put("CUST_AC_NO", new DatabaseHelper(this).getAccountNumber().get(0));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("USERID", new DatabaseHelper(this).getUserId());
            jsonObject.put("CustomerBaseNumber", new DatabaseHelper(this).getCustomerId());
            // spinner
            new getAllAcounts(this, jsonObject, MainDashBoard.custID, 0, accountSpinner).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "Select Account" is compared ignoring case. Any non-empty reason passes, including one of
     * only spaces. If a check throws, the exception is logged and false is returned.
     */
    private boolean validation() {
        try {
            // The placeholder entry counts as no selection.
            if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Account")) {
                Toast toast = Toast.makeText(this, "Please Select Account", Toast.LENGTH_LONG);
                toast.show();
                return false;
            } else if (closureReason.getText().toString().equalsIgnoreCase("")) {
                Toast toast = Toast.makeText(this, "Please Specify the reason", Toast.LENGTH_LONG);
                toast.show();
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }
}

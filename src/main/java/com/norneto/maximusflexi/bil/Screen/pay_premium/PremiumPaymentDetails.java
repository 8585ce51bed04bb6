/*
 * Shows the details of one insurance policy taken from a JSON string passed as the "data" intent
 * extra, then collects a remark and a PIN and submits the premium payment. onCreate reads the
 * extras first, because initilization fills the views from paymentData. On confirm, the request is
 * built from the texts currently shown in the views rather than from the parsed JSON. The PIN is
 * encrypted with the key from Utility.getEncryptionKey and sent through BilLineInsurencePayment,
 * which also receives the PinView.
 */
package com.norneto.maximusflexi.bil.Screen.pay_premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.bil.async.BilLineInsurencePayment;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

public class PremiumPaymentDetails extends AppCompatActivity {
  TextView customerNameView, identificationNumberView, policyNumberView, productCategoryView, productTypeView, insuredItemView, premiumAmountView, policyStartDateView, policyExpiryDateView, fromAccountView, accountTypeView, payableAmountView;
  EditText remarkInput;
  PinView pinView;
  Button confirmButton, cancelButton;
  ImageView goBackIcon, homeIcon;
  String remitterAccount, accountType;
  /**
   * This is null when the "data" extra is missing, empty or not valid JSON.
   */
  JSONObject paymentData;

  private void getIntentData() {
    Intent intent = getIntent();
    String data = intent.getStringExtra("data");
    remitterAccount = intent.getStringExtra("REMITTERACC");
    accountType = intent.getStringExtra("accountType");
    paymentData = parseJson(data);
  }

  private void initilization() {
    customerNameView = findViewById(R.id.cust_name);
    identificationNumberView = findViewById(R.id.identification_number);
    policyNumberView = findViewById(R.id.policy_number);
    productCategoryView = findViewById(R.id.product_category);
    productTypeView = findViewById(R.id.tv_produt_type);
    insuredItemView = findViewById(R.id.tv_Insured);
    premiumAmountView = findViewById(R.id.tv_Premium_Amount);
    policyStartDateView = findViewById(R.id.tv_policystartdate);
    policyExpiryDateView = findViewById(R.id.tv_Expiry_Date);
    fromAccountView = findViewById(R.id.tv_fromaccount);
    accountTypeView = findViewById(R.id.tv_account_type);
    payableAmountView = findViewById(R.id.payable_amt);
    remarkInput = findViewById(R.id.remark);
    pinView = findViewById(R.id.pinview);
    confirmButton = findViewById(R.id.btn_confirm);
    cancelButton = findViewById(R.id.btn_cancel);
    // The remark field accepts only the input allowed by the filters from Utility.getFilter.
    remarkInput.setFilters(Utility.getFilter());
    populateData(paymentData);
    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The network check comes first, so when offline validate is never called, no field errors
        // appear and nothing is sent.
        if (Utility.isNetworkConnected(PremiumPaymentDetails.this) && validate()) {
          try {
            String key = Utility.getEncryptionKey(PremiumPaymentDetails.this);
            DatabaseHelper db = new DatabaseHelper(PremiumPaymentDetails.this);
            JSONObject object = new JSONObject();
            object.put("CUSTOMERID", db.getCustomerId());
            object.put("CUST_AC_NO", db.getAccountNumber().get(0));
            object.put("ReferenceNumber", Utility.generateReferenceId());
            // These values are the texts that populateData wrote. A key missing from the JSON
            // shows as "N/A", and that string is sent as is. For example, with no "Premium" key,
            // TXNAMT becomes "N/A".
            object.put("ConsumerNumber", policyNumberView.getText().toString().trim());
            object.put("REMITTERACC", fromAccountView.getText().toString());
            object.put("DeviceID", Utility.getDeviceId(PremiumPaymentDetails.this));
            object.put("TXNAMT", payableAmountView.getText().toString().trim());
            object.put("CUSTOMERNAME", customerNameView.getText().toString());
            object.put("Identification_no", identificationNumberView.getText().toString());
            object.put("Journal_no", "");
            object.put("Remark", remarkInput.getText().toString());
            // The PIN text and the key string are both turned into bytes with the platform default
            // charset before encryption.
            object.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), key.getBytes()));
            object.put("MobileNumber", db.getPhoneNumber());
            // The beneficiary name is the same displayed customer name used for CUSTOMERNAME.
            object.put("BENIFICIARYNAME", customerNameView.getText().toString());
            new BilLineInsurencePayment(PremiumPaymentDetails.this, object, pinView).execute();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });

  }

  /**
   * Returns null for a null, empty or malformed string; a parse error is only printed.
   */
  private JSONObject parseJson(String jsonString) {
    if (jsonString != null && !jsonString.isEmpty()) {
      try {
        return new JSONObject(jsonString);
      } catch (JSONException ex) {
        ex.printStackTrace();
      }
    }
    return null;
  }

  private void populateData(JSONObject object) {
    // A null object is replaced by an empty one, so every field falls back to "N/A" instead of
    // throwing.
    if (object == null) object = new JSONObject();
    customerNameView.setText(object.optString("ConsumerName", "N/A"));
    identificationNumberView.setText(object.optString("IdentificationNo", "N/A"));
    policyNumberView.setText(object.optString("PolicyNumber", "N/A"));
    productCategoryView.setText(object.optString("ProductCategory", "N/A"));
    productTypeView.setText(object.optString("ProductType", "N/A"));
    insuredItemView.setText(object.optString("InsuredItemDesc", "N/A"));
    // "Premium" fills both the premium view and the payable amount view, so the two always match
    // when shown.
    premiumAmountView.setText(object.optString("Premium", "N/A"));
    policyStartDateView.setText(object.optString("PolicyStartDate", "N/A"));
    policyExpiryDateView.setText(object.optString("PolicyExpiryDate", "N/A"));
    // The source account and account type are read from keys inside the JSON, not from the
    // separate "REMITTERACC" and "accountType" extras.
    fromAccountView.setText(object.optString("REMITTERACC", "N/A"));
    accountTypeView.setText(object.optString("accountType", "N/A"));
    payableAmountView.setText(object.optString("Premium", "N/A"));
  }

  private boolean validate() {
    // Because missing keys become "N/A", this check fails only when the JSON holds an empty
    // "Premium" value. The PIN is checked second, so only one error shows at a time.
    if (payableAmountView.getText().toString().trim().isEmpty()) {
      payableAmountView.requestFocus();
      payableAmountView.setError("Please enter payable amount");
      return false;
    }
    if (pinView.getText().toString().trim().isEmpty()) {
      pinView.requestFocus();
      pinView.setError("Please enter your PIN");
      return false;
    }
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_premium_payment_details);
    homeIcon = findViewById(R.id.iv_main_home);
    goBackIcon = findViewById(R.id.iv_main_go_back);
    goBackIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
    homeIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(PremiumPaymentDetails.this, MainDashBoard.class));
      }
    });
    // This must run before initilization, whose populateData call reads paymentData.
    getIntentData();
    initilization();
  }
}

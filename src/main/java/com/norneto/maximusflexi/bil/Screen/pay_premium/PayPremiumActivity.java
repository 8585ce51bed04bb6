/*
 * Lets the user pick a source account and enter an insurance policy number, then sends a premium
 * lookup request through GetPremiumAsync. On creation it wires the views, fills the account
 * spinner through SelectBankAccount, and asks the server for recent life-insurance bill
 * transactions. Those arrive through onRecentTransactionReceived and are shown in a list. Tapping
 * an entry copies its policy number into the input field, and the submit button runs validate and
 * then process.
 */
package com.norneto.maximusflexi.bil.Screen.pay_premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.bil.OnRecentTransactionReceived;
import com.norneto.maximusflexi.bil.Screen.adapter.RecentLoanPaymentAdapter;
import com.norneto.maximusflexi.bil.async.GetPremiumAsync;
import com.norneto.maximusflexi.bil.async.GetRecentTransactionDetailsAsync;
import com.norneto.maximusflexi.bil.model.RecentTransaction;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class PayPremiumActivity extends AppCompatActivity implements OnRecentTransactionReceived ,RecentLoanPaymentAdapter.OnTransactionClickListener{
  Spinner accountSpinner;
  EditText policyNumberInput;
  Button submitButton;
  ImageView homeIcon, goBackIcon;
  /**
   * Both start as "NA" and are overwritten only when process passes validation, so they hold the
   * last submitted selection.
   */
  String selectedAccountType = "NA";
  String selectedAccount = "NA";
  RecentLoanPaymentAdapter recentTransactionAdapter;
  RecyclerView recentTransactionsView;

  /**
   * Builds the recent-transaction request with the fixed type "BILLIFEINSURANCE" and the first
   * account stored in DatabaseHelper. When there is no network nothing is sent and no message is
   * shown. Any exception, such as an empty account list at get(0), is printed and swallowed.
   */
  private void getRecentTransactionDetails() {
    if (Utility.isNetworkConnected(this)) {
      try {
        DatabaseHelper db = new DatabaseHelper(this);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("MobileNumber", db.getPhoneNumber());
        jsonObject.put("DeviceID", Utility.getDeviceId(this));
        jsonObject.put("TransType", "BILLIFEINSURANCE");
        jsonObject.put("CUST_AC_NO", db.getAccountNumber().get(0));
        jsonObject.put("Isremovedtxn", false);
        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
        jsonObject.put("ConsumerNumber", "");
        // The activity is passed twice: once as the context, and once as the
        // OnRecentTransactionReceived callback that receives the resulting list.
        new GetRecentTransactionDetailsAsync(this, jsonObject, this).execute();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void process() {
    if (validate()) {
      try {
        // The type and the account number both come from the same selected spinner text, so they
        // always describe the same account.
        selectedAccountType = Utility.getAccountType(accountSpinner.getSelectedItem().toString());
        selectedAccount = accountSpinner.getSelectedItem().toString();
        DatabaseHelper db = new DatabaseHelper(this);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("DeviceID", Utility.getDeviceId(this));
        jsonObject.put("CUST_AC_NO", db.getAccountNumber().get(0));
        jsonObject.put("REMITTERACC", selectedAccount);
        jsonObject.put("ReferenceNumber", Utility.getReferenceID());
        jsonObject.put("CUSTOMERID", db.getCustomerId());
        jsonObject.put("ConsumerNumber", policyNumberInput.getText().toString().trim());
        jsonObject.put("MobileNumber", db.getPhoneNumber());
        // The account type travels as a separate constructor argument rather than inside the JSON
        // body.
        new GetPremiumAsync(this, jsonObject, selectedAccountType).execute();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private boolean validate() {
    // Position 0 is treated as a placeholder, so a real account must sit at index 1 or later. The
    // account is checked before the policy number, so only one error shows at a time.
    if (accountSpinner.getSelectedItemPosition() == 0) {
      Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
      return false;
    }
    if (policyNumberInput.getText().toString().trim().isEmpty()) {
      policyNumberInput.requestFocus();
      policyNumberInput.setError("Policy number cannot be empty");
      return false;
    }
    return true;
  }

  public void getAccounts() {
    try {
      // The RedirectTo tag is handed to SelectBankAccount along with the spinner it fills. Any
      // exception is swallowed.
      new SelectBankAccount().init(accountSpinner, RedirectTo.BIL_PREMIUM_PAYMENT, this);
    } catch (Exception e) {
      e.getStackTrace();
    }
  }

  public void init() {
    accountSpinner      = findViewById(R.id.account_number);
    policyNumberInput   = findViewById(R.id.et_policy_number);
    recentTransactionsView   = findViewById(R.id.rv_recent_bpc_bill);
    submitButton        = findViewById(R.id.submitbtn);
    // The adapter starts with an empty list and is filled later by onRecentTransactionReceived.
    // The activity also acts as its click listener.
    recentTransactionAdapter=new RecentLoanPaymentAdapter(this,new ArrayList<>(),this);
    recentTransactionsView.setLayoutManager(new LinearLayoutManager(this));
    recentTransactionsView.setAdapter(recentTransactionAdapter);
    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        process();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_premium);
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
        startActivity(new Intent(PayPremiumActivity.this, MainDashBoard.class));
      }
    });
    // init must run first, because getAccounts needs the spinner it finds and the
    // recent-transaction callback updates the adapter it creates.
    init();
    getAccounts();
    getRecentTransactionDetails();
  }

  @Override
  public void onRecentTransactionReceived(ArrayList<RecentTransaction> list) {
    // An empty result leaves the adapter's current contents untouched.
    if(list.size()>0){
      recentTransactionAdapter.updateList(list);
    }
  }

  @Override
  public void onTransactionClick(String policyNumber) {
    // This only fills the field; the user still has to press submit to run process.
    policyNumberInput.setText(policyNumber);
  }

}

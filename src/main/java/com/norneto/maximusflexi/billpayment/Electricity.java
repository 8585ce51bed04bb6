/*
 * Screen that takes a source account and a consumer number and sends an outstanding-bill request
 * through ElectricityOutStandingAsync. onCreate fills the account spinner through
 * SelectBankAccount before init() finds the remaining views, wires the handlers and starts
 * FetchRecentElectricityBillAsync for the recent-bill list. The confirm button and the keyboard
 * Done action on the consumer number field both call process(), which needs a network connection
 * and a passing validate() before it builds the request. The activity is not finished after
 * sending.
 */
package com.norneto.maximusflexi.billpayment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.ElectricityOutStandingAsync;
import com.norneto.maximusflexi.backgroundservice.FetchRecentElectricityBillAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.ElectricityModel;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class Electricity extends AppCompatActivity {
    EditText consumerNumber;
    Button confirmButton;
    ListView recentBillList;
    LinearLayout transactionLayout, noTransactionLayout;
    Spinner accountSpinner;
    /**
     * Both stay "NA" until process() sets them from the spinner's current item.
     */
    String accountType="NA",accountNumber="NA";
    /**
     * One timestamp guards both the button and the Done action. Example: a press accepted at 5000
     * ms blocks either control until 7000 ms.
     */
    private long mLastClickTime = 0;

    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preventing multiple clicks, using threshold of 2 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();

            }
        });
        consumerNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard Done action calls process() under the same two-second guard as
                // the button.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        && SystemClock.elapsedRealtime() - mLastClickTime >= 2000) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                // Returns false even after running process(), so the editor keeps its default Done
                // handling.
                return false;
            }
        });
        recentBillList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the consumer number is copied from the tapped ElectricityModel.
                consumerNumber.setText(((ElectricityModel) adapterView.getItemAtPosition(i)).getCustomer_id());
            }
        });
    }

    private void init() {
        consumerNumber = findViewById(R.id.et_consumer_number);
        confirmButton = findViewById(R.id.btn_confirm);
        recentBillList = findViewById(R.id.lv_recent_bpc_bill);
        transactionLayout = findViewById(R.id.ll_transaction);
        noTransactionLayout = findViewById(R.id.ll_no_transaction);
        eventHandler();
        try {
            // The recent-bill request carries the first stored account number, the phone number,
            // the device id and a new reference number.
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
            jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceLocation", "");
            // The list view and layouts go to the async task. Any exception here is swallowed, so
            // the form works without recent bills.
            new FetchRecentElectricityBillAsync(this, jsonObject, recentBillList, transactionLayout, noTransactionLayout).execute();
        } catch (Exception e) {
        }
    }

    private void process() {
        // Offline, nothing is validated or sent; only a toast is shown.
        if (Utility.isNetworkConnected(this)) {
            if (validate()) {
                try {
                    // The spinner's displayed text serves as the remitting account, and the
                    // account type is derived from it.
                    accountNumber=accountSpinner.getSelectedItem().toString();
                    accountType=Utility.getAccountType(accountNumber);
                    DatabaseHelper databaseHelper = new DatabaseHelper(this);
                    JSONObject jsonObject = new JSONObject();
                    // No amount is included. The request carries the account, the consumer number,
                    // the device and user details, and a fresh reference number.
                    jsonObject.put("REMITTERACC", accountNumber);
                    jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    jsonObject.put("DeviceID", Utility.getDeviceId(this));
                    jsonObject.put("ConsumerNumber", consumerNumber.getText());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("USERID", databaseHelper.getUserId());
                    jsonObject.put("CUSTOMERID",databaseHelper.getCustomerId());
                    jsonObject.put("accounttype",accountType);
                    // The request goes straight to the async task. This screen stays open, so
                    // another request can be sent once the two-second guard has passed.
                    new ElectricityOutStandingAsync(this, jsonObject).execute();
                } catch (Exception e) {
                    // A failure while building the request is logged and shown, and nothing is
                    // sent.
                    e.printStackTrace();
                    Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean validate() {
        // The "From Account" entry is treated as no selection, matched ignoring case.
        if(accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")){
            Toast.makeText(Electricity.this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!consumerNumber.getText().toString().equalsIgnoreCase("")) {
            return true;
        } else {
            consumerNumber.requestFocus();
            consumerNumber.setError("Consumer number cannot be empty");
        }
        // Reached only after the empty consumer number has been flagged with focus and an error.
        return false;
    }

    public void getAccounts(){
        try{
            // Fills accountSpinner, so the spinner must be found first. Exceptions are caught, and
            // onCreate goes on to init().
            new SelectBankAccount().init(accountSpinner, RedirectTo.ELECTRICTY,this);
        }catch (Exception e){
            e.getStackTrace(); }
    }
    @Override
    public void onBackPressed() {
        // Ends this activity directly instead of using the default back handling.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // Looked up before getAccounts(), which needs the spinner, and before init(), which relies
        // on it for validation.
        accountSpinner=findViewById(R.id.electricity_spinner);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        // Registers again on every resume, so the shared instance refers to this activity whenever
        // it is back in front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}

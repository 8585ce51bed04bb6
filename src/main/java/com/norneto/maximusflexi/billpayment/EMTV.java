/*
 * Screen for paying a bill from a chosen account: it collects a consumer number, a consumer name
 * and an amount, and hands them as one JSON string to EMTVConfirmation. onCreate fills the account
 * spinner through SelectBankAccount, then init() finds the form views, installs the amount filter,
 * reads optional account extras, wires the handlers and starts FetchRecentEMTvBillAsync to load
 * recent bills. The confirm button and the keyboard Done action both call process(), which needs a
 * network connection and a passing validate() before building the request. Tapping a recent bill
 * fills in its consumer number and name.
 */
package com.norneto.maximusflexi.billpayment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.norneto.maximusflexi.backgroundservice.FetchRecentEMTvBillAsync;
import com.norneto.maximusflexi.billpayment.confirmation.EMTVConfirmation;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.DrukComModel;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class EMTV extends AppCompatActivity {
    EditText customerId, customerName, amount;
    Button confirmButton;
    ListView recentBillList;
    LinearLayout transactionLayout, noTransactionLayout;
    Spinner accountSpinner;
    /**
     * Defaults are "NA". init() may set them from intent extras, but process() replaces both with
     * values taken from the spinner before the request is built.
     */
    String accountType="NA",accountNumber="NA";
    /**
     * Shared by the button and the Done action, so a press on either blocks the other for two
     * seconds. Example: an accepted press at 30000 ms blocks every press until 32000 ms.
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
        amount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard Done action shares the two-second guard with the button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                // false is returned whether or not process() ran, so the editor still applies its
                // default Done handling.
                return false;
            }
        });
        recentBillList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Recent items are read as DrukComModel. A tap replaces any typed consumer number
                // and name.
                customerId.setText(((DrukComModel) adapterView.getItemAtPosition(i)).getCustomer_id());
                customerName.setText(((DrukComModel) adapterView.getItemAtPosition(i)).getName());
            }
        });
    }

    private void init() {
        customerId = findViewById(R.id.et_customer_id);
        customerName = findViewById(R.id.et_customer_name);
        amount = findViewById(R.id.et_amount);
        confirmButton = findViewById(R.id.btn_confirm);
        recentBillList = findViewById(R.id.lv_recent_druk_bill);
        transactionLayout = findViewById(R.id.ll_transaction);
        noTransactionLayout = findViewById(R.id.ll_no_transaction);
        // This becomes the only filter on the amount field, replacing any filters from the layout.
        amount.setFilters(new InputFilter[] {amountFilter});
        try {
            // If there are no extras or either key is missing, the exception or default leaves the
            // value at "NA". The exception is only printed, and setup continues.
            accountType=getIntent().getExtras().getString("accountType","NA");
            accountNumber=getIntent().getExtras().getString("accountNumber","NA");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        eventHandler();
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            JSONObject jsonObject = new JSONObject();
            // Recent-bill request: the first stored account number, the phone number, the device
            // id and a new reference number.
            jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
            jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceLocation", "");
            // The form stays usable if this part throws, because the exception is swallowed and
            // only the recent list is skipped.
            new FetchRecentEMTvBillAsync(this, jsonObject, recentBillList, transactionLayout, noTransactionLayout).execute();
        } catch (Exception e) {
        }
    }

    /**
     * Validates the text the edit would produce, so pasting, typing and deleting are all held to
     * the same pattern.
     */
    InputFilter amountFilter = new InputFilter() {  // You can move this out to top class or make it static
        final int maxIntegerDigits = 7;
        final int maxFractionDigits = 2;
        @Override
        public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder(dest);
            // The edit is applied to a copy. Example: current "999999" plus "9" gives "9999999",
            // which is 7 digits and passes. A further "9" gives 8 digits, which fails, and the
            // empty replaced range is returned, so nothing is added.
            builder.replace(dstart, dend, src.subSequence(start, end).toString());
            // Accepts 1 to 7 integer digits with no leading zero, then an optional point and up to
            // 2 decimals. "1234567.89" and "5." pass; "12345678", "0.5" and ".5" fail. An empty
            // result is let through, so the field can still be cleared.
            if(builder.length() > 0 && !builder.toString().matches("(([1-9]{1})([0-9]{0,"+(maxIntegerDigits-1)+"})?)(\\.[0-9]{0,"+maxFractionDigits+"})?")) {
                // Returning the replaced text leaves the field as it was, so a deletion that
                // fails is blocked too.
                return dest.subSequence(dstart, dend);
            }
            // null keeps the source text as typed.
            return null;
        }
    };

    private void process() {
        if (Utility.isNetworkConnected(this)) {
            // Validation runs only when a network is available. Offline, only a toast appears.
            if (validate()) {
                try {
                    // The account number is taken from the spinner's displayed text, and its type
                    // is derived from that string.
                    accountNumber=accountSpinner.getSelectedItem().toString();
                    accountType=Utility.getAccountType(accountNumber);
                    JSONObject jsonObject = new JSONObject();
                    DatabaseHelper databaseHelper = new DatabaseHelper(this);
                    jsonObject.put("TXNAMT", amount.getText());
                    jsonObject.put("REMITTERACC", accountNumber);
                    jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    jsonObject.put("DeviceID", Utility.getDeviceId(this));
                    jsonObject.put("ConsumerNumber", customerId.getText());
                    jsonObject.put("ConsumerName", customerName.getText());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("USERID", databaseHelper.getUserId());
                    jsonObject.put("CUSTOMERID", databaseHelper.getCustomerId());
                    jsonObject.put("accounttype", accountType);
                    // The request travels to the confirmation screen as one string extra named
                    // "data".
                    Intent intent = new Intent(this, EMTVConfirmation.class);
                    intent.putExtra("data", jsonObject.toString());
                    startActivity(intent);
                    // This screen is finished once the confirmation starts, so going back from
                    // there skips this form. A thrown exception leaves the form in place and shows
                    // a toast.
                    this.finish();
                } catch (Exception e) {
                    Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean validate() {
        // The "From Account" entry counts as no selection, matched ignoring case.
        if(accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")){
            Toast.makeText(EMTV.this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!customerId.getText().toString().equalsIgnoreCase("")) {
            if (!customerName.getText().toString().equalsIgnoreCase("")) {
                if (!amount.getText().toString().equalsIgnoreCase("")) {
                    return true;
                } else {
                    amount.requestFocus();
                    amount.setError("Amount cannot be empty");
                    return false;
                }
            } else {
                customerName.requestFocus();
                customerName.setError("Consumer name cannot be empty");
                return false;
            }
        } else {
            customerId.requestFocus();
            customerId.setError("Consumer number cannot be empty");
            return false;
        }
    }
    public void getAccounts(){
        try{
            // Must run after accountSpinner is found, because it fills that spinner. Failures are
            // caught so onCreate can go on to init().
            new SelectBankAccount().init(accountSpinner, RedirectTo.EM_TV,this);
        }catch (Exception e){
            e.getStackTrace(); }
    }
    @Override
    public void onBackPressed() {
        // Ends this activity directly rather than relying on default back handling.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emtv);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // Found before getAccounts(), because init() runs afterwards and getAccounts() needs the
        // spinner.
        accountSpinner=findViewById(R.id.em_tv_spinner);
        Utility.setupUI(this,null);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        // Repeated on every resume, so the shared instance points at this activity each time it
        // returns to the front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}

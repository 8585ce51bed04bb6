/*
 * Collects a leased line number and source account for a leased line bill enquiry and starts it in
 * the background. Setup attaches a character filter to the number field, wires the listeners, and
 * starts FetchRecentBTLeasedLineAsync, which fills the recent list or the no-transaction layout.
 * Tapping a recent item copies its customer id into the field. The confirm button and the
 * keyboard's Done action both run process, which checks the network and the inputs, builds the
 * request from the chosen account, stored user data and entered number, and hands it to
 * BTLeasedLineOutstandingAsync. A contact picked with request code 101 fills the field with the
 * last eight characters of its phone number.
 */
package com.norneto.maximusflexi.billpayment.BTBillPayment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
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
import com.norneto.maximusflexi.backgroundservice.BTLeasedLineOutstandingAsync;
import com.norneto.maximusflexi.backgroundservice.FetchRecentBTLeasedLineAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.BTLeasedLineModel;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class BTLeasedLine extends AppCompatActivity {

    private long mLastClickTime = 0;
    /**
     * Both start as "NA", may be replaced by intent extras during setup, and are overwritten from
     * the spinner on every submit, so the submitted values always come from the spinner.
     */
    String accountNumber = "NA", accountType = "NA";
    LinearLayout transactionLayout, noTransactionLayout;
    ListView recentBillListView;
    Button confirmButton;
    EditText mobileNumberEdit;
    Spinner accountSpinner;
    // input filter: up to three letters followed by up to nine digits
    InputFilter leasedLineFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source
                    .subSequence(start, end).toString());
            if (!builder.toString().matches("([A-Z|a-z]{1})([A-Z|a-z]{0,1})([A-Z|a-z]{0,1})([0-9]{0,9})")) {

                // For a deletion the source is empty, and returning "" lets it go through even if
                // the remainder fails the pattern, so deleting "AB" from "AB12" still leaves "12".
                if (source.length() == 0)
                    return "";
                else
                    return dest.subSequence(dstart, dend);
            }
            // Returning null accepts the input unchanged.
            return null;
        }
    };

    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the button is guarded by the 2000 ms window; the Done action below calls
                // process directly.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000)
                    return;
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        mobileNumberEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    process();
                }
                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // Done handling still runs after process.
                return false;
            }
        });

        recentBillListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list item's customer id fills the number field, so the user only needs to
                // press confirm afterwards.
                mobileNumberEdit.setText(((BTLeasedLineModel) parent.getItemAtPosition(position)).getCustomer_id());
            }
        });
    }

    private void init() {
        mobileNumberEdit = (EditText) findViewById(R.id.et_mobile_number);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        recentBillListView = (ListView) findViewById(R.id.lv_recent_bpc_bill);
        transactionLayout = (LinearLayout) findViewById(R.id.ll_transaction);
        noTransactionLayout = (LinearLayout) findViewById(R.id.ll_no_transaction);
        // The filter is set before any text can be placed in the field.
        mobileNumberEdit.setFilters(new InputFilter[]{leasedLineFilter});
        try {
            // Missing extras fall back to "NA"; if the extras Bundle itself is null, the exception
            // is caught and the "NA" defaults stay.
            accountType = getIntent().getExtras().getString("accountType", "NA");
            accountNumber = getIntent().getExtras().getString("accountNumber", "NA");
        } catch (Exception e) {
            e.printStackTrace();
        }
        eventHandler();
        try {
            DatabaseHelper db = new DatabaseHelper(BTLeasedLine.this);
            JSONObject recentLeasedLineJson = new JSONObject();
            // The first stored account number is used; if the list is empty, get(0) throws, the
            // catch is reached, and the recent list is not fetched.
            recentLeasedLineJson.put("CUST_AC_NO", db.getAccountNumber().get(0));
            recentLeasedLineJson.put("MobileNumber", db.getPhoneNumber());
            recentLeasedLineJson.put("DeviceID", Utility.getDeviceId(BTLeasedLine.this));
            recentLeasedLineJson.put("ReferenceNumber", Utility.generateReferenceId());
            recentLeasedLineJson.put("DeviceLocation", "");
            // The fetch task gets the list and both layouts, so the task decides which of them is
            // shown.
            new FetchRecentBTLeasedLineAsync(BTLeasedLine.this, recentLeasedLineJson, recentBillListView, transactionLayout, noTransactionLayout).execute();
        } catch (Exception e) {

        }
    }

    private void process() {
        // Without a connection, validation is skipped and only a toast is shown.
        if (Utility.isNetworkConnected(BTLeasedLine.this)) {
            if (validate()) {
                try {
                    // The account and its type are taken from the spinner at submit time,
                    // replacing any values from the intent.
                    accountNumber = accountSpinner.getSelectedItem().toString();
                    accountType = Utility.getAccountType(accountNumber);
                    DatabaseHelper db = new DatabaseHelper(BTLeasedLine.this);
                    JSONObject btLeasedLineJson = new JSONObject();
                    btLeasedLineJson.put("REMITTERACC", accountNumber);
                    btLeasedLineJson.put("DeviceID", Utility.getDeviceId(BTLeasedLine.this));
                    btLeasedLineJson.put("MobileNumber", db.getPhoneNumber());
                    btLeasedLineJson.put("CUST_AC_NO", db.getAccountNumber().get(0));
                    btLeasedLineJson.put("LeaseLineNumber", mobileNumberEdit.getText());
                    // Every submit carries a newly generated reference number.
                    btLeasedLineJson.put("ReferenceNumber", Utility.generateReferenceId());
                    btLeasedLineJson.put("DeviceLocation", "");
                    btLeasedLineJson.put("USERID", db.getUserId());
                    btLeasedLineJson.put("CUSTOMERID", db.getCustomerId());
                    btLeasedLineJson.put("accounttype", accountType);
                    new BTLeasedLineOutstandingAsync(BTLeasedLine.this, btLeasedLineJson).execute();
                } catch (Exception e) {
                }
            }
        } else {
            Toast.makeText(BTLeasedLine.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean validate() {
        // A spinner showing "From Account" means no account has been chosen yet.
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(BTLeasedLine.this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!mobileNumberEdit.getText().toString().equalsIgnoreCase("")) {
            // The filter already allows at most 12 characters, three letters and nine digits, so
            // this limit matches that.
            if (mobileNumberEdit.getText().toString().length() <= 12) {
                return true;
            } else {
                mobileNumberEdit.requestFocus();
                mobileNumberEdit.setError("Leased Line number can be maximum of 12 digits ");
                return false;
            }
        } else {
            mobileNumberEdit.requestFocus();
            mobileNumberEdit.setError("Leased Line number cannot be empty");
            return false;
        }
    }

    /**
     * Fills the account spinner through SelectBankAccount; accountSpinner must already be bound,
     * which onCreate does first.
     */
    public void getAccounts() {
        try {
            new SelectBankAccount().init(accountSpinner, RedirectTo.BT_LEASED_LINE, BTLeasedLine.this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any other request code or a cancelled pick shows "No contact selected".
            if (requestCode == 101 && resultCode == RESULT_OK) {
                String[] projection = {
                        ContactsContract.CommonDataKinds.Phone.DATA,
                        ContactsContract.Contacts.DISPLAY_NAME
                };
                Uri contactUri = data.getData();
                Cursor mobileCursor = getContentResolver().query(contactUri, projection, null, null, null);
                if (mobileCursor != null) {
                    try {
                    mobileCursor.moveToFirst();
                    // Whitespace is stripped before cutting, so "+44 20 7946 0018" becomes
                    // "+442079460018".
                    String phoneNumber = mobileCursor.getString(mobileCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA)).replaceAll("\\s+", "");
                    // Keeps the last eight characters, giving "79460018" for the example above; a
                    // number shorter than eight throws, and the outer catch shows "Unable to load
                    // selected contact".
                    String mobileNumber = phoneNumber.substring(phoneNumber.length() - 8);
                    // The contact text is placed in the same filtered field as typed input.
                    mobileNumberEdit.setText(mobileNumber);
                    } finally {
                        // The cursor is closed even when reading the number throws.
                        mobileCursor.close();
                    }
                }
            } else {
                Toast.makeText(BTLeasedLine.this, "No contact selected", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(BTLeasedLine.this, "Unable to load selected contact", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btleased_line);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // The spinner is bound before getAccounts and init, since the account lookup and later
        // validation read it.
        accountSpinner = (Spinner) findViewById(R.id.bt_leased_line_sppinner);
        Utility.setupUI(this, null);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}

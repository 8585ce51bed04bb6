/*
 * Blocks cheques on a chosen account, either a single cheque or a range from a cheque book.
 * onCreate fills the account spinner through SelectBankAccount, binds the views in init and wires
 * the listeners in eventHandler. Picking a real account sends it to StopChequeAsync, and the
 * browse link sends it to BrowseChequeAsync. onActivityResult takes a book's first number, leaf
 * count and issue date from an OK result, fills the range and keeps issueDate and noOfLeaves for
 * the book request. Each mode validates its own fields and submits through ChequeBookBlockAsync,
 * from the Block button or the Done key on its reason field.
 */
package com.norneto.maximusflexi.chequedeposit;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.BrowseChequeAsync;
import com.norneto.maximusflexi.backgroundservice.ChequeBookBlockAsync;
import com.norneto.maximusflexi.backgroundservice.StopChequeAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

import java.util.Locale;

public class StopCheque extends AppCompatActivity {

    RadioGroup radioGroup;
    RadioButton singleChequeRadio, chequeBookRadio;
    EditText chequeNumberInput, singleChequeReasonInput, startNumberInput, endNumberInput, reasonInput, chequeNumberEndInput;
    LinearLayout singleChequeLayout, chequeBookLayout;
    TextView browseChequeText;
    Button blockButton;
    Spinner accountSpinner;
    /**
     * Elapsed-realtime stamp of the last accepted Block click, used for the two-second guard.
     */
    private long mLastClickTime = 0;
    /**
     * Set only in onActivityResult and sent only by the cheque-book request; the single-cheque
     * request sends empty strings instead.
     */
    String issueDate, noOfLeaves;

    private void eventHandler() {
        chequeNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors each edit of the cheque number into the end field, so a single-cheque
                // request sends equal start and end numbers, a range of one.
                chequeNumberEndInput.setText("" + chequeNumberInput.getText());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking the book option empties chequeNumberInput, chequeNumberEndInput and
                // reasonInput; otherwise the range fields and singleChequeReasonInput are emptied.
                // Visibility is left to the radio click listeners below.
                if (chequeBookRadio.isChecked()) {
                    chequeNumberInput.setText("");
                    chequeNumberEndInput.setText("");
                    reasonInput.setText("");
                } else {
                    startNumberInput.setText("");
                    endNumberInput.setText("");
                    singleChequeReasonInput.setText("");
                }
            }
        });
        blockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // If neither option is checked, the click is still stamped but nothing is sent.
                if (singleChequeRadio.isChecked()) {
                    StopCheque.this.singleChequeProcess();
                } else if (chequeBookRadio.isChecked()) {
                    StopCheque.this.process();
                }
            }
        });
        browseChequeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The browse request carries the same identity fields as the block requests but no
                // cheque numbers; any failure, including an empty stored account list, is caught
                // and dropped without a message.
                try {
                    DatabaseHelper db = new DatabaseHelper(StopCheque.this);
                    JSONObject object = new JSONObject();

                    object.put("DeviceID", Utility.getDeviceId(StopCheque.this));
                    object.put("MobileNumber", db.getPhoneNumber());
                    object.put("CUST_AC_NO", db.getAccountNumber().get(0));
                    object.put("Accountnumber", accountSpinner.getSelectedItem().toString());
                    object.put("ReferenceNumber", Utility.generateReferenceId());

                    BrowseChequeAsync browseChequeTask = new BrowseChequeAsync(StopCheque.this, object);
                    browseChequeTask.execute();

                } catch (Exception e) {

                }

            }
        });


        singleChequeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Layouts switch only on user clicks, not through the group listener, so checking
                // a button from code leaves visibility unchanged.
                singleChequeLayout.setVisibility(View.VISIBLE);
                chequeBookLayout.setVisibility(View.GONE);
            }
        });
        chequeBookRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                singleChequeLayout.setVisibility(View.GONE);
                chequeBookLayout.setVisibility(View.VISIBLE);
            }
        });
        singleChequeReasonInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard submits like the Block button but bypasses the two-second
                // guard; returning false lets the default Done handling run as well.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    singleChequeProcess();
                }
                return false;
            }
        });
        reasonInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The same Done handling for the cheque-book reason field, which runs the
                    // range request.
                    process();
                }
                return false;
            }
        });
    }

    private void init() {
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        singleChequeRadio = (RadioButton) findViewById(R.id.rb_single_cheque);
        chequeBookRadio = (RadioButton) findViewById(R.id.rb_cheque_book);
        chequeNumberInput = (EditText) findViewById(R.id.et_cheque_number);
        singleChequeReasonInput = (EditText) findViewById(R.id.et_single_cheque_reason);
        startNumberInput = (EditText) findViewById(R.id.et_start_number);
        endNumberInput = (EditText) findViewById(R.id.et_end_number);
        reasonInput = (EditText) findViewById(R.id.et_reason);

        singleChequeLayout = (LinearLayout) findViewById(R.id.ll_single_cheque);
        chequeBookLayout = (LinearLayout) findViewById(R.id.ll_Cheque_book);

        browseChequeText = (TextView) findViewById(R.id.tv_browse_cheque);
        blockButton = (Button) findViewById(R.id.btn_block);
        chequeNumberEndInput = (EditText) findViewById(R.id.et_cheque_number_end);

        // Listeners are attached only after all views are found, because eventHandler dereferences
        // each of them.
        eventHandler();
    }

    private void process() {
        // Without a connection a toast is shown and validation is skipped.
        if (Utility.isNetworkConnected(this)) {
            if (validate()) {
                try {
                    DatabaseHelper db = new DatabaseHelper(this);
                    JSONObject object = new JSONObject();
                    object.put("DeviceID", Utility.getDeviceId(this));
                    object.put("MobileNumber", db.getPhoneNumber());
                    // CUST_AC_NO is the first locally stored account; Accountnumber is the one
                    // picked in the spinner.
                    object.put("CUST_AC_NO", db.getAccountNumber().get(0));
                    object.put("Accountnumber", accountSpinner.getSelectedItem().toString());
                    object.put("ReferenceNumber", Utility.generateReferenceId());
                    object.put("ChequeStartNumber", startNumberInput.getText().toString());
                    object.put("ChequeEndNumber", endNumberInput.getText().toString());
                    // Issue date and leaf count come from the last OK result in onActivityResult;
                    // a range typed by hand sends whatever an earlier result left there.
                    object.put("ChequeIssueDate", issueDate);
                    object.put("NoofLeaves", noOfLeaves);
                    // stop_payment_no is sent empty by every block request from this screen.
                    object.put("stop_payment_no", "");
                    object.put("Remark", reasonInput.getText().toString());

                    ChequeBookBlockAsync blockTask = new ChequeBookBlockAsync(this, object);
                    blockTask.execute();
                } catch (Exception x) {
                }
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    private void singleChequeProcess() {
        if (Utility.isNetworkConnected(this)) {
            if (validation()) {
                try {
                    DatabaseHelper db = new DatabaseHelper(this);
                    JSONObject object = new JSONObject();

                    object.put("DeviceID", Utility.getDeviceId(this));
                    object.put("MobileNumber", db.getPhoneNumber());
                    object.put("CUST_AC_NO", db.getAccountNumber().get(0));
                    object.put("Accountnumber", accountSpinner.getSelectedItem().toString());
                    object.put("ReferenceNumber", Utility.generateReferenceId());
                    // Start and end come from the two single-cheque fields, which the text watcher
                    // keeps equal.
                    object.put("ChequeStartNumber", chequeNumberInput.getText().toString());
                    object.put("ChequeEndNumber", chequeNumberEndInput.getText().toString());
                    // A single cheque sends empty strings for issue date and leaf count.
                    object.put("ChequeIssueDate", "");
                    object.put("NoofLeaves", "");
                    object.put("stop_payment_no", "");
                    object.put("Remark", singleChequeReasonInput.getText().toString());

                    // Uses the same task as the range request; only the payload differs.
                    ChequeBookBlockAsync blockTask = new ChequeBookBlockAsync(this, object);
                    blockTask.execute();
                } catch (Exception x) {
                }
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on each real spinner selection; the inner check repeats the placeholder guard, and
     * failures are caught without any message to the user.
     */
    private void stopChequeStatus() {
        try {
            JSONObject object = new JSONObject();
            try {
                if (!accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                    DatabaseHelper db = new DatabaseHelper(this);
                    object.put("DeviceID", Utility.getDeviceId(this));
                    object.put("MobileNumber", db.getPhoneNumber());
                    object.put("ReferenceNumber", Utility.generateReferenceId());
                    object.put("CUST_AC_NO", db.getAccountNumber().get(0));
                    object.put("Accountnumber", accountSpinner.getSelectedItem().toString());
                    // accountType is derived by Utility from the selected account string.
                    object.put("accountType", Utility.getAccountType(accountSpinner.getSelectedItem().toString()));
                    StopChequeAsync statusTask = new StopChequeAsync(this, object);
                    statusTask.execute();
                } else {
                    Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Checks start, end and reason in that order and stops at the first empty one. Empty numbers
     * get a toast; an empty reason gets a field error and focus. Only emptiness is tested, so the
     * order or format of the numbers is not checked here.
     */
    private boolean validate() {
        if (!startNumberInput.getText().toString().equalsIgnoreCase("")) {
            if (!endNumberInput.getText().toString().equalsIgnoreCase("")) {
                if (!reasonInput.getText().toString().equalsIgnoreCase("")) {
                    return true;
                } else {
                    reasonInput.requestFocus();
                    reasonInput.setError("Reason cannot be empty");
                    return false;
                }
            } else {
                Toast.makeText(this, "End Cheque Number cannot be empty", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(this, "Start Cheque Number cannot be empty", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * The cheque number must be non-empty and at least six characters long: "12345" is rejected,
     * "123456" accepted. Length counts characters, so leading zeros count. Each failure puts the
     * error and focus on the field concerned.
     */
    private boolean validation() {
        if (!chequeNumberInput.getText().toString().equalsIgnoreCase("")) {
            if (chequeNumberInput.getText().toString().length() >= 6) {
                if (!singleChequeReasonInput.getText().toString().equalsIgnoreCase("")) {
                    return true;
                } else {
                    singleChequeReasonInput.requestFocus();
                    singleChequeReasonInput.setError("Reason cannot be empty");
                    return false;
                }
            } else {
                chequeNumberInput.requestFocus();
                chequeNumberInput.setError("Please enter valid cheque number");
                return false;
            }
        } else {
            chequeNumberInput.requestFocus();
            chequeNumberInput.setError("Cheque Number cannot be empty");
            return false;
        }
    }

    public void getAccounts() {
        try {
            SelectBankAccount accountService = new SelectBankAccount();
            // SelectBankAccount fills the spinner, given RedirectTo.STOP_CHEQUE and this activity.
            accountService.init(accountSpinner, RedirectTo.STOP_CHEQUE, this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result is handled whatever its requestCode; any other result, including
        // RESULT_CANCELED, only shows a toast.
        if (resultCode == RESULT_OK) {
            String firstChequeNo = data.getExtras().getString("FIRST_CHECK_NO", "");
            startNumberInput.setText(firstChequeNo);
            noOfLeaves = data.getExtras().getString("CHECK_LEAVES", "");
            // The last cheque is first plus leaves minus one, so 200001 with 25 leaves gives
            // 200025; the sum is done in double and truncated to int when formatted.
            Double endChequeValue = (Double.parseDouble(firstChequeNo) + Double.parseDouble(noOfLeaves)) - 1;
            issueDate = data.getExtras().getString("ISSUE_DATE", "");

            // Padded with zeros to the start number's width, so "000101" with 50 leaves gives "000150".
            String end_cheque_no = String.format(Locale.ROOT, "%0" + firstChequeNo.length() + "d", endChequeValue.intValue());
            endNumberInput.setText(end_cheque_no);
        } else {
            Toast.makeText(this, "No Cheque selected", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_cheque);
        GoBackButton.getInstance().setActivityForBackButton(StopCheque.this);
        Utility.setupUI(StopCheque.this, null);

        accountSpinner = (Spinner) findViewById(R.id.stop_cheque_spinner);
        // getAccounts runs before init because it needs only accountSpinner, found on the line
        // above.
        getAccounts();
        init();

        // Selecting the placeholder does nothing; any other entry sends a status request for that
        // account.
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                if (!accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                    StopCheque.this.stopChequeStatus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    @Override
    protected void onResume() {
        // Re-registers this screen with the GoBackButton singleton on each resume, so it points
        // here again after returning from another screen.
        GoBackButton.getInstance().setActivityForBackButton(StopCheque.this);
        super.onResume();
    }
}

/*
 * Lets the user pick a limit category, loads that category's current limits, and submits a new
 * limit for it. Choosing position 1 or 2 in the spinner builds a request from the device ID, a
 * fresh reference number and the account, phone and customer values read through DatabaseHelper,
 * then passes it, the four text views and the input to the matching fetch task. Confirm runs
 * validated(), which compares the entry with the number shown in overallLimitView, so a category
 * must be loaded before any value can pass. A passing value goes to SetFundTransferLimitAsync for
 * position 1, sometimes after a disclaimer, or to SetOutwardFundLimitControlAsync for position 2.
 */
package com.norneto.maximusflexi.fundtransfer;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.SetLimitBankAdapter;
import com.norneto.maximusflexi.backgroundservice.GetFundTransferLimitAsync;
import com.norneto.maximusflexi.backgroundservice.GetOutwardFundLimitControlAsync;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.backgroundservice.SetFundTransferLimitAsync;
import com.norneto.maximusflexi.backgroundservice.SetOutwardFundLimitControlAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SetLimitControl extends AppCompatActivity {

    TextView accountNumberView, overallLimitView, remainingLimitView, limitUsedView;
    EditText setLimitInput;
    Button cancelButton, confirmButton;
    Spinner limitTypeSpinner;

    /**
     * Index 0 is a prompt, and the listeners and validated() treat positions 1 and 2 as the two
     * real categories, so this order must match those position checks.
     */
    String[] limitCategories = {"Select Limit Category", "Within BNB", "Other Bank-BIPS"};

    // Accepts whole numbers without a leading zero, up to nine digits
    InputFilter limitFilter = new InputFilter() {

        final int maxDigits = 9;

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dStart, int dEnd) {

            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dStart, dEnd, source.subSequence(start, end).toString());
            // The check runs on the whole text as it would be after the edit: "12" passes, "012"
            // fails because the first digit must be 1-9, and an empty field passes because the
            // whole group is optional.
            if (!builder.toString().matches("(([1-9]{1})([0-9]{0,8})?)?")) {
                // Returning an empty string drops the typed text, while returning null keeps the
                // edit as entered.
                return "";
            }
            return null;
        }
    };


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_limit_control);
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(SetLimitControl.this, null);
        init();
    }

    /**
     * Method is use for init
     */
    private void init() {
        accountNumberView = findViewById(R.id.tv_account_number);
        overallLimitView = findViewById(R.id.tv_overall_limit);
        remainingLimitView = findViewById(R.id.tv_remaining_limit);
        limitUsedView = findViewById(R.id.tv_limit_used);
        setLimitInput = findViewById(R.id.et_set_limit);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        limitTypeSpinner = findViewById(R.id.sp_limit_type);

        // Caps only the number of characters, using LoginAsync.AmountDigitLength; Integer.parseInt
        // throws if that value is not a decimal integer string.
        setLimitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(LoginAsync.AmountDigitLength))});

        List<BankNameGS> spinnerListData = new ArrayList<>();

        for (int i = 0; i < limitCategories.length; i++) {
            // The list keeps the array order, so a spinner position equals an index into
            // limitCategories.
            spinnerListData.add(new BankNameGS(limitCategories[i],1020));
        }

        SetLimitBankAdapter spinnerAdapter = new SetLimitBankAdapter(SetLimitControl.this, spinnerListData);
        limitTypeSpinner.setAdapter(spinnerAdapter);

        eventHandler();
    }

    /**
     * Method sets the spinner and button listeners
     */
    private void eventHandler() {

        limitTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0, the prompt, sends nothing, including when the Spinner reports its
                // first selection after layout.
                if (position == 1) {

                    // Checking the network first means no request is built while offline; the user
                    // only gets a toast.
                    if (Utility.isNetworkConnected(SetLimitControl.this)) {

                        DatabaseHelper db = new DatabaseHelper(SetLimitControl.this);

                        JSONObject object = new JSONObject();

                        try {

                            object.put("DeviceID", Utility.getDeviceId(SetLimitControl.this));
                            object.put("ReferenceNumber", Utility.generateReferenceId());
                            // get(0) takes the first stored account; an empty list throws, and the
                            // catch below closes the screen.
                            object.put("AccountNumber", db.getAccountNumber().get(0));
                            object.put("MobileNumber", db.getPhoneNumber());
                            object.put("CustomerID", db.getCustomerId());

                            // Using CUST_AC_NO
                            object.put("CUST_AC_NO", db.getAccountNumber().get(0));

                            // The views and the input are handed to the task, and whatever ends up
                            // in overallLimitView is what validated() later compares against.
                            new GetFundTransferLimitAsync(SetLimitControl.this, object, accountNumberView, overallLimitView, remainingLimitView,
                                    limitUsedView, setLimitInput).execute();

                        } catch (Exception e) {
                            finish();
                        }
                    } else {

                        Toast.makeText(SetLimitControl.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    }
                } else if (position == 2) {

                    if (Utility.isNetworkConnected(SetLimitControl.this)) {

                        DatabaseHelper db = new DatabaseHelper(SetLimitControl.this);

                        JSONObject object = new JSONObject();

                        try {

                            object.put("DeviceID", Utility.getDeviceId(SetLimitControl.this));
                            object.put("ReferenceNumber", Utility.generateReferenceId());
                            object.put("AccountNumber", db.getAccountNumber().get(0));
                            object.put("MobileNumber", db.getPhoneNumber());
                            object.put("CustomerID", db.getCustomerId());
                            object.put("CUST_AC_NO", db.getAccountNumber().get(0));

                            // Uses the same request fields as position 1, sent to the outward
                            // limit task instead.
                            new GetOutwardFundLimitControlAsync(SetLimitControl.this, object, accountNumberView, overallLimitView, remainingLimitView,
                                    limitUsedView, setLimitInput).execute();

                        } catch (Exception e) {
                            finish();
                        }
                    } else {

                        Toast.makeText(SetLimitControl.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // CONFIRM-BUTTON
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utility.isNetworkConnected(SetLimitControl.this)) {

                    // validated() shows its own toast on failure, so nothing more is reported
                    // here.
                    if (validated()) {

                        String limitused = limitUsedView.getText().toString().replaceAll(",", "");
                        String setLimt= setLimitInput.getText().toString().replaceAll(",", "");
                        String global_limit = overallLimitView.getText().toString().replaceAll(",", "");

                        double limitUsedAmount = Double.parseDouble(limitused);
                        double enterAmt = Double.parseDouble(setLimt);
                        double globalLimit = Double.parseDouble(global_limit);

                            if (limitTypeSpinner.getSelectedItemPosition() == 1){

                                DatabaseHelper db = new DatabaseHelper(SetLimitControl.this);
                                JSONObject json_obj = new JSONObject();

                                try {

                                    json_obj.put("DeviceID", Utility.getDeviceId(SetLimitControl.this));
                                    json_obj.put("ReferenceNumber", Utility.generateReferenceId());
                                    json_obj.put("AccountNumber", db.getAccountNumber().get(0));
                                    json_obj.put("MobileNumber", db.getPhoneNumber());
                                    json_obj.put("CustomerID", db.getCustomerId());

                                    // Using CUST_AC_NO
                                    json_obj.put("CUST_AC_NO", db.getAccountNumber().get(0));
                                    // The limit is sent as the raw field text, while the range
                                    // check below parses a copy with commas removed.
                                    json_obj.put("IntraFundAmtLimit", setLimitInput.getText().toString());

                                    try {
                                        double doubleSetLimt = Double.parseDouble(setLimitInput.getText().toString().replace(",", ""));

                                        // Both bounds are parsed from LoginAsync strings at click
                                        // time, and a non-numeric bound lands in the
                                        // NumberFormatException catch. validated() has already
                                        // refused values above the maximum for this category, so
                                        // the else branch is reached only for values below the
                                        // minimum, and those are submitted without the disclaimer.
                                        // Example with bounds 1000 and 50000: 20000 shows the
                                        // dialog, and 500 is sent at once.
                                        if (doubleSetLimt >= Double.parseDouble(LoginAsync.Intra_minlimit_validation) &&
                                                doubleSetLimt<=Double.parseDouble(LoginAsync.Intra_maxlimit_validation)){
                                            // set limit alert dialog
                                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SetLimitControl.this)
                                                    .setTitle("Disclaimer")
                                                    .setMessage(LoginAsync.Intra_maxlimit_validation_MSG)
                                                    .setPositiveButton("OK", (dialog, which) -> new SetFundTransferLimitAsync(SetLimitControl.this, json_obj).execute())
                                                    .setNegativeButton("Cancel", (dialog, which) -> {
                                                        dialog.dismiss();
                                                    });

                                            AlertDialog alertDialog = builder.create();
                                            alertDialog.show();

                                        }else{
                                            new SetFundTransferLimitAsync(SetLimitControl.this, json_obj).execute();
                                        }

                                    } catch (NumberFormatException e) {
                                        // Handle the case where setLimitInput.getText().toString() is not a valid number
                                        Toast.makeText(SetLimitControl.this, "Invalid number format", Toast.LENGTH_LONG).show();
                                    }

                                } catch (Exception e) {
                                    finish();
                                }


                            } else if (limitTypeSpinner.getSelectedItemPosition()==2){

                                DatabaseHelper db = new DatabaseHelper(SetLimitControl.this);
                                JSONObject json_obj = new JSONObject();

                                try {

                                    json_obj.put("DeviceID", Utility.getDeviceId(SetLimitControl.this));
                                    json_obj.put("ReferenceNumber", Utility.generateReferenceId());
                                    json_obj.put("AccountNumber", db.getAccountNumber().get(0));
                                    json_obj.put("MobileNumber", db.getPhoneNumber());
                                    json_obj.put("CustomerID", db.getCustomerId());

                                    // Using CUST_AC_NO
                                    json_obj.put("CUST_AC_NO", db.getAccountNumber().get(0));
                                    // Outward limits get no disclaimer and no min/max check here;
                                    // only validated()'s zero and overall-limit checks apply.
                                    json_obj.put("OutwardFundAmtLimit", setLimitInput.getText().toString());

                                    new SetOutwardFundLimitControlAsync(SetLimitControl.this, json_obj).execute();

                                } catch (Exception e) {
                                    finish();
                                }

                            }
                    }
                } else {

                    Toast.makeText(SetLimitControl.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancelButton.setOnClickListener(view -> finish());
    }

    /**
     * Returns true only when a real category is selected, the field is not empty, and the value is
     * above zero and no greater than the overall limit on screen. For position 1 the value must
     * also not exceed LoginAsync.Intra_maxlimit_validation. Each failing check shows its own
     * toast.
     */
    private boolean validated() {

        if (limitTypeSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(SetLimitControl.this, "Please select limit category", Toast.LENGTH_SHORT).show();
            return false;
        } else if (setLimitInput.getText().toString().trim().isEmpty()) {

            Toast.makeText(SetLimitControl.this, "Set Limit cannot be empty", Toast.LENGTH_LONG).show();
            return false;
        } else {

            try {
                String formattedNumber = setLimitInput.getText().toString();
                String cleanString = formattedNumber.replace(",", "");
                // If the view does not hold a number, parsing throws and validation fails with the
                // format toast.
                double last_gloabal_limit = Double.parseDouble(overallLimitView.getText().toString().replaceAll(",", ""));
                double parsedDouble = Double.parseDouble(cleanString);
                if (parsedDouble <= 0) {
                    Toast.makeText(SetLimitControl.this, "Set Limit cannot be 0", Toast.LENGTH_LONG).show();
                } else if (parsedDouble > last_gloabal_limit) {
                    // The zero and over-limit branches only show a toast and then fall through to
                    // the return false after the try. Example: an overall limit of "50,000" parses
                    // to 50000, and entering 60000 shows "Nu. 50,000", since %,.0f groups
                    // thousands and drops decimals.
                    Toast.makeText(SetLimitControl.this, "You cannot set the limit more than the global limit Nu. " + String.format("%,.0f", last_gloabal_limit), Toast.LENGTH_LONG).show();
                }
                else if (limitTypeSpinner.getSelectedItemPosition() == 1 && parsedDouble > Double.parseDouble(LoginAsync.Intra_maxlimit_validation)) {
                    Toast.makeText(this, "Set Limit cannot be greater than " + LoginAsync.Intra_maxlimit_validation, Toast.LENGTH_LONG).show();
                    return false;
                } else {
                    return true;
                }
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Invalid number format", Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }


    @Override
    protected void onResume() {
        // Registers again on every resume, not only in onCreate, so the shared instance points at
        // this activity each time it returns to the foreground.
        GoBackButton.getInstance().setActivityForBackButton(SetLimitControl.this);
        super.onResume();
    }

}

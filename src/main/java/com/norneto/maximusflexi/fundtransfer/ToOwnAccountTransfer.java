/*
 * Moves money between two of the user's own accounts. It reads the account list from the launching
 * intent, fills matching From and To spinners, and keeps the two selections from naming the same
 * account. The confirm button and the keyboard Done action on the remark field both run validate()
 * and a shared two-second repeat guard before getRemitterAddAccountDetails() sends the accounts,
 * amount and remark to RemitterAddAccountDetailsAsync. The amount field accepts only a positive
 * decimal with at most two fractional digits, inside a total length taken from LoginAsync.
 */
package com.norneto.maximusflexi.fundtransfer;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.SpinnerAdapter;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.backgroundservice.RemitterAddAccountDetailsAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ToOwnAccountTransfer extends AppCompatActivity {

    //initialize variables
    private long mLastClickTime = 0;
    Spinner toAccountSpinner, fromAccountSpinner;
    EditText amountInput, remarkInput;
    Button confirmButton;

    /**
     * Account numbers of the current selections, written by the spinner listeners; each stays null
     * until its spinner reports a selection.
     */
    String fromAccountNumber, toAccountNumber;

    InputFilter amountFilter = new InputFilter() {

        // Parsed when the activity object is constructed, so LoginAsync.AmountDigitLength must
        // already hold a numeric string by then. Three characters are kept for the point and two
        // decimals: a length of 12 gives 9 integer digits, so the pattern allows a leading 1-9
        // plus up to 8 more.
        final int integerDigits = Integer.parseInt(LoginAsync.AmountDigitLength) - 3;
        final int decimalDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dStart, int dEnd) {

            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dStart, dEnd, source.subSequence(start, end).toString());
            // With 9 integer digits, "1234.5" and "12." pass, while "0.50" fails because the first
            // character must be 1-9 and "1.234" fails on the third decimal.
            if (builder.length() > 0 && !builder.toString().matches("(([1-9]{1})([0-9]{0," + (integerDigits - 1) + "})?)(\\.[0-9]{0," + decimalDigits + "})?")) {
                // Returning the replaced text keeps the field as it was, so a deletion that would
                // leave "01" or ".5" is refused like typed input. The field can still be cleared.
                return dest.subSequence(dStart, dEnd);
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
        setContentView(R.layout.activity_to_own_account_transfer);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();

    }

    /**
     * Method is use for init
     */
    private void init() {

        Utility.setupUI(ToOwnAccountTransfer.this, null);
        toAccountSpinner = findViewById(R.id.sp_to_account);
        fromAccountSpinner = findViewById(R.id.sp_from_account);
        amountInput = findViewById(R.id.et_amount);
        remarkInput = findViewById(R.id.et_remark);
        remarkInput.setFilters(Utility.getFilter());
        confirmButton = findViewById(R.id.btn_confirm);

        amountInput.setFilters(new InputFilter[]{amountFilter});

        List<BankNameGS> toAccountListData = new ArrayList<>();
        List<BankNameGS> fromAccountListData = new ArrayList<>();

        String data;
        try {
            // Missing extras throw here and are treated as an empty string, which skips the setup
            // below and leaves both spinners without an adapter.
            data = getIntent().getExtras().getString("data");
        } catch (Exception ex) {
            ex.printStackTrace();
            data = "";
        }

        try {
            if (!data.equalsIgnoreCase("")) {

                JSONObject object = new JSONObject(data);
                JSONArray array = object.getJSONArray("CustomerDetails");

                // Index 0 in each list is a prompt; validate() rejects it, and the listeners do
                // not react to it.
                toAccountListData.add(new BankNameGS("To Account", -1, "", "", ""));
                fromAccountListData.add(new BankNameGS("From Account", -1, "", "", ""));

                for (int i = 0; i < array.length(); i++) {

                    JSONObject customer = array.getJSONObject(i);
                    // ACCOUNTNUMBER is required, so an entry without it throws and the catch
                    // closes the screen; the other fields default to empty. The same object goes
                    // into both lists, so both spinners show the same accounts at the same
                    // positions.
                    BankNameGS bankNameGS = new BankNameGS(customer.getString("ACCOUNTNUMBER"), 0,
                            customer.optString("CCY", ""), customer.optString("ACCOUNTTYPE", ""),
                            customer.optString("ACC_TYPE", ""));

                    toAccountListData.add(bankNameGS);
                    fromAccountListData.add(bankNameGS);
                }

                SpinnerAdapter toAccountAdapter = new SpinnerAdapter(ToOwnAccountTransfer.this, toAccountListData);
                toAccountSpinner.setAdapter(toAccountAdapter);

                SpinnerAdapter fromAccountAdapter = new SpinnerAdapter(ToOwnAccountTransfer.this, fromAccountListData);
                fromAccountSpinner.setAdapter(fromAccountAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }


        fromAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // getBankName() returns the account number here, because that is the string each
                // entry was built with.
                fromAccountNumber = ((BankNameGS) parent.getItemAtPosition(position)).getBankName();

                int itemCount = parent.getCount();

                // With one prompt and two accounts (count 3), the other spinner moves to the
                // remaining account; for example, position 1 here selects position 2 in To. With
                // more accounts, the other spinner falls back to its prompt only when both name
                // the same account.
                if (position != 0) {
                    if (itemCount == 3) {
                        if (position == 1) {
                            toAccountSpinner.setSelection(2);
                        } else if (position == 2) {
                            toAccountSpinner.setSelection(1);
                        }
                    } else {
                        if (fromAccountNumber.equalsIgnoreCase(toAccountNumber)) {
                            toAccountSpinner.setSelection(0);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                // Applies the same pairing rule as onItemSelected, using getSelectedItemPosition()
                // in place of a passed position.
                int position = parent.getSelectedItemPosition();
                int itemCount = parent.getCount();

                if (position != 0) {
                    if (itemCount == 3) {
                        if (position == 1) {
                            toAccountSpinner.setSelection(2);
                        } else if (position == 2) {
                            toAccountSpinner.setSelection(1);
                        }
                    } else {
                        if (fromAccountNumber.equalsIgnoreCase(toAccountNumber)) {
                            toAccountSpinner.setSelection(0);
                        }
                    }
                }
            }
        });

        toAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                toAccountNumber = ((BankNameGS) parent.getItemAtPosition(position)).getBankName();

                int itemCount = parent.getCount();

                // Mirrors the From listener. Each setSelection here fires the other spinner's
                // listener, which in the three-item case selects the position this spinner already
                // holds.
                if (position != 0) {
                    if (itemCount == 3) {
                        if (position == 1) {
                            fromAccountSpinner.setSelection(2);
                        } else if (position == 2) {
                            fromAccountSpinner.setSelection(1);
                        }
                    } else {
                        if (fromAccountNumber.equalsIgnoreCase(toAccountNumber)) {
                            fromAccountSpinner.setSelection(0);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                int position = parent.getSelectedItemPosition();
                int itemCount = parent.getCount();

                if (position != 0) {
                    if (itemCount == 3) {
                        if (position == 1) {
                            fromAccountSpinner.setSelection(2);
                        } else if (position == 2) {
                            fromAccountSpinner.setSelection(1);
                        }
                    } else {
                        if (fromAccountNumber.equalsIgnoreCase(toAccountNumber)) {
                            fromAccountSpinner.setSelection(0);
                        }
                    }
                }
            }
        });

        // CONFIRM-BUTTON
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Validation runs before the repeat guard, so an invalid tap still shows its
                    // error and does not start the two-second window.
                    if (validate()) {

                        // ignore repeated taps within two seconds
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();

                        getRemitterAddAccountDetails();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        remarkInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // This path shares the confirm button's repeat-tap guard.
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    if (validate()) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                            return false;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        getRemitterAddAccountDetails();
                    }
                }

                // Returning false in every case lets the keyboard also apply its default handling
                // of the action.
                return false;
            }
        });

    }

    /**
     * Builds the request from a fresh reference number, the remitter name from Utility and the two
     * selected account numbers. It then passes the amount and remark text with the "OwnAcc" marker
     * to the task. When offline it shows a toast, and any exception is only logged, so the screen
     * stays open.
     */
    private void getRemitterAddAccountDetails() {

        Log.d("OwnTransfer", "test");

        try {

            JSONObject object = new JSONObject();

            if (Utility.isNetworkConnected(ToOwnAccountTransfer.this)) {

                DatabaseHelper dbHelper = new DatabaseHelper(ToOwnAccountTransfer.this);

                object.put("ReferenceNumber", Utility.generateReferenceId());
                object.put("REMITTERNAME", Utility.getName(ToOwnAccountTransfer.this));
                object.put("AccountNumber", fromAccountNumber);
                object.put("BenificiaryAccountNumber", toAccountNumber);

                new RemitterAddAccountDetailsAsync(ToOwnAccountTransfer.this, object, fromAccountNumber, toAccountNumber,
                        amountInput.getText().toString(), remarkInput.getText().toString(), "OwnAcc", "",
                        "", "").execute();
            } else {
                Toast.makeText(ToOwnAccountTransfer.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Method is use for Set to the Intent
     */
    private void process() {

        if (Utility.isNetworkConnected(ToOwnAccountTransfer.this)) {

            if (validate()) {
                Intent confirmIntent = new Intent(ToOwnAccountTransfer.this, FundTransferConfirmationOwnAccount.class);
                confirmIntent.putExtra("fromAccountNumber", fromAccountNumber);
                confirmIntent.putExtra("toAccountNumber", toAccountNumber);
                confirmIntent.putExtra("amount", amountInput.getText().toString());
                confirmIntent.putExtra("remark", remarkInput.getText().toString());
                confirmIntent.putExtra("remitterAddAccountName", RemitterAddAccountDetailsAsync.remitterAddAccountName);
                startActivity(confirmIntent);
                finish();
            }
        } else {
            Toast.makeText(ToOwnAccountTransfer.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean validate() {

        // <= 0 covers the prompt at index 0 and also -1, the position a Spinner reports when it
        // has no items, as happens when no account data arrived.
        if (fromAccountSpinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(ToOwnAccountTransfer.this, "Please select From account", Toast.LENGTH_SHORT).show();

            return false;
        } else if (toAccountSpinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(ToOwnAccountTransfer.this, "Please select To account", Toast.LENGTH_SHORT).show();

            return false;
        } else if (amountInput.getText().toString().equalsIgnoreCase("")) {
            amountInput.requestFocus();
            amountInput.setError("Amount cannot be empty");

            return false;
        } else {

            return true;
        }
    }

    @Override
    protected void onResume() {
        // Re-registers on each resume so the shared back-button instance points at this activity
        // again when it returns to the foreground.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

}

/*
 * Lets the user pick an account and a date range, then sends an account statement request. init
 * binds the views, shows a disclaimer containing today's date, tracks the chosen account and wires
 * the date and confirm handlers; getAccounts then fills the account spinner. Picking a from date
 * clears the to date. Through updateToDateMaxDate it also installs the to date field's click
 * handler, with limits derived from that from date, so the to date picker opens only after a from
 * date exists. The confirm button re-checks everything in validation before building the JSON
 * request for ProcessStatementRequest.
 */
package com.norneto.maximusflexi;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.backgroundservice.ProcessStatementRequest;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class Statement extends AppCompatActivity {
    Button confirmButton;
    EditText fromDateField, toDateField;
    Calendar currentDate;
    Spinner accountSpinner;
    TextView disclaimerView;
    /**
     * Holds the spinner's current label, and stays "NA" until the spinner reports a selection.
     */
    String selectedAccount = "NA";
    /**
     * Today minus 90 days. Like the calendar used as the from picker's start and upper bound, it
     * is fixed when eventHandler runs during init, not on each click.
     */
    private Calendar minNinetyDays;

    private void eventHandler() {
        Calendar calendar = Calendar.getInstance();
        minNinetyDays = Calendar.getInstance();
        minNinetyDays.add(Calendar.DATE, -90);
        fromDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePicker = new DatePickerDialog(Statement.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Calendar.getInstance keeps the current time of day, so only the year,
                        // month and day change. The to date picker later uses this instant as its
                        // lower bound.
                        Calendar selectedCalendar = Calendar.getInstance();
                        selectedCalendar.set(year, month, dayOfMonth);
                        fromDateField.setText(String.format("%02d/%02d/%d",
                                dayOfMonth, month + 1, year));

                        Calendar toDateMaxDate = Calendar.getInstance();
                        toDateMaxDate.setTimeInMillis(selectedCalendar.getTimeInMillis());
                        toDateMaxDate.add(Calendar.MONTH, 3);
                        updateToDateMaxDate(selectedCalendar, toDateMaxDate);
                        // Clearing the to date forces a new pick within the limits of the new from
                        // date.
                        toDateField.setText("");
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The from date cannot be later than today nor more than 90 days before it.
                datePicker.getDatePicker().setMaxDate(calendar.getTime().getTime());
                datePicker.getDatePicker().setMinDate(minNinetyDays.getTimeInMillis());
                datePicker.show();
            }
        });


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A ParseException from validation, like any other failure while building the
                    // request, lands in the catch and shows the generic error toast.
                    if (validation()) {

                        DatabaseHelper databaseHelper = new DatabaseHelper(Statement.this);

                        Utility.getAccountType(accountSpinner.getSelectedItem().toString());
                        JSONObject jsonObject = new JSONObject();
                        // AccountNumber is the spinner's selection, while CUST_AC_NO is the first
                        // account stored in the local database.
                        jsonObject.put("AccountNumber", selectedAccount);
                        jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                        jsonObject.put("DeviceID", Utility.getDeviceId(Statement.this));
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                        jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                        jsonObject.put("FromDate", fromDateField.getText().toString());
                        jsonObject.put("ToDate", toDateField.getText().toString());

                        ProcessStatementRequest processStatementRequest = new ProcessStatementRequest(Statement.this, jsonObject);
                        processStatementRequest.execute();
                    }
                } catch (Exception e) {
                    Toast.makeText(Statement.this, "Error occurred, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * accountSpinner must already be assigned, as onCreate does, because the selection listener is
     * attached to it here.
     */
    private void init() {
        currentDate = Calendar.getInstance();
        fromDateField = findViewById(R.id.et_from_date);
        toDateField = findViewById(R.id.et_to_date);
        confirmButton = findViewById(R.id.btn_confirm);
        disclaimerView = findViewById(R.id.tv_disclaimer);
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String dateString = sdf.format(date);
        disclaimerView.setText("You can request an account statement once a day only. Please also note that the From Date cannot be more than three months before " + dateString);
        try {
            accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedAccount = accountSpinner.getSelectedItem().toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        eventHandler();
    }

    /**
     * Rejects the spinner placeholder first, then an empty from or to field (marking that field
     * with an error), then a range that runs backwards or spans more than 90 days.
     */
    private boolean validation() throws ParseException {
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!fromDateField.getText().toString().equalsIgnoreCase("")) {
            if (!toDateField.getText().toString().equalsIgnoreCase("")) {
                Date fromDate = sdf.parse(fromDateField.getText().toString());
                Date toDate = sdf.parse(toDateField.getText().toString());
                if (fromDate.after(toDate)) {
                    Toast.makeText(this, "From date cannot be after to date", Toast.LENGTH_LONG).show();
                    return false;
                }
                // Counts whole 24-hour blocks between the dates and drops any remainder. For
                // example, 01/01 to 01/04 in a year without 29 February gives 90 and passes, while
                // 01/01 to 02/04 gives 91 and fails.
                long diff = (toDate.getTime() - fromDate.getTime()) / (24 * 3600000L);
                if (diff > 90L) {
                    Toast.makeText(this, "Difference between from and to date cannot be more than 90 days", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            } else {
                toDateField.setError("To date cannot be empty");
                return false;
            }
        } else {
            fromDateField.setError("From date cannot be empty");
            return false;
        }
    }

    /**
     * Called each time a from date is chosen. It replaces the to date field's click listener, so
     * the limits always follow the latest from date.
     */
    private void updateToDateMaxDate(Calendar selectedFromDate, Calendar toDateMaxDate) {
        Calendar currentCalendar = Calendar.getInstance();
        toDateMaxDate.compareTo(currentCalendar);

        int fromYear = selectedFromDate.get(Calendar.YEAR);
        int fromMonthOfYear = selectedFromDate.get(Calendar.MONTH);
        int fromDayOfMonth = selectedFromDate.get(Calendar.DAY_OF_MONTH);

        Calendar fromDateCalendar = Calendar.getInstance();
        fromDateCalendar.set(fromYear, fromMonthOfYear, fromDayOfMonth);
        // The from date plus three months minus one day; for example, a from date of 10/01 gives
        // 09/04.
        fromDateCalendar.add(Calendar.MONTH, 3);
        fromDateCalendar.add(Calendar.DATE, -1);
        int comparedToNow = fromDateCalendar.compareTo(currentCalendar);

        // The "to" date may not go past three months after the "from" date, nor past today
        Calendar maxCalendarDate = null;
        // The earlier of that day and now wins. With a from date of 10/01 and today 20/02, now is
        // earlier and becomes the limit; with a from date of 01/01 and today 05/04, the limit is
        // 31/03.
        if (comparedToNow <= 0) {
            maxCalendarDate = fromDateCalendar;

        } else {
            maxCalendarDate = currentCalendar;
        }

        // Captured as a final value so the listener below keeps the limit computed for this from
        // date.
        final long toDateMaxMillis = maxCalendarDate.getTimeInMillis();
        toDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows an error on the from field instead of opening the picker when that field
                // is blank.
                if (fromDateField.getText().toString().trim().equalsIgnoreCase("")) {
                    fromDateField.setError("From date cannot be empty");
                } else {
                    Calendar calendar = selectedFromDate;
                    DatePickerDialog datePicker = new DatePickerDialog(Statement.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            toDateField.setText(String.format("%02d/%02d/%d", dayOfMonth, month + 1, year));
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    // The to date cannot fall before the selected from date, and the picker opens
                    // on that date.
                    datePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    datePicker.getDatePicker().setMaxDate(toDateMaxMillis);
                    datePicker.show();
                }
            }
        });
    }

    /**
     * Fills the account spinner for the mini-statement flow. Any failure is reported to the user.
     */
    public void getAccounts() {
        try {
            SelectBankAccount selectBankAccount = new SelectBankAccount();
            selectBankAccount.init(accountSpinner, RedirectTo.MINI_STATEMENT, this);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not load accounts, please try again", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement);
        // Points the shared GoBackButton instance at this activity. onResume repeats this so it
        // points here again after the user returns from another screen.
        GoBackButton.getInstance().setActivityForBackButton(this);
        accountSpinner = findViewById(R.id.acc_statement_spinner);
        init();
        getAccounts();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

}

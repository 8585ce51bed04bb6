/*
 * Lets the user look up a water bill by consumer number and name, paying from an account passed in
 * by the launching screen. init reads accountType and accountNumber from the intent extras, binds
 * views and listeners, then sends a recent-bills request to FetchRecentWaterBillAsync along with
 * the list view. Tapping a list row copies its customer id and name into the form. The confirm
 * button and the Done action on the name field share one two-second guard and call process.
 * process checks the network, validates the inputs and sends the form as JSON to
 * WaterBillOutStandingAsync.
 */
package com.norneto.maximusflexi.billpayment;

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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.DrawerCreator;
import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.FetchRecentWaterBillAsync;
import com.norneto.maximusflexi.backgroundservice.WaterBillOutStandingAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.DrukComModel;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class WaterBillPayment extends AppCompatActivity {

    EditText etCustomerName, etCustomerId;
    Button btnConfirm;
    ListView lvRecentDrukBill;

    DrawerCreator drawerCreator;

    /**
     * "NA" stays when the intent carries no extras or lacks these keys; accountNumber becomes
     * REMITTERACC in the request.
     */
    String accountType = "NA";
    String accountNumber = "NA";

    private long mLastClickTime = 0;


    private void eventHandler() {

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        etCustomerName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                return false;
            }
        });

        lvRecentDrukBill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The cast requires every row of the list's adapter to be a DrukComModel. The
                // row's customer id and name overwrite whatever was typed.
                DrukComModel model = (DrukComModel) parent.getItemAtPosition(position);

                etCustomerId.setText(model.getCustomer_id());
                etCustomerName.setText(model.getName());


            }
        });


    }


    private void init() {

        etCustomerId = findViewById(R.id.et_customer_id);
        etCustomerName = findViewById(R.id.et_customer_name);
        btnConfirm = findViewById(R.id.btn_confirm);
        lvRecentDrukBill = findViewById(R.id.lv_recent_druk_bill);

        try {
            // With no extras, getExtras returns null and this line throws, and the catch leaves
            // both fields at "NA". For a missing key, getString returns the "NA" default.
            accountType = getIntent().getExtras().getString("accountType", "NA");
            accountNumber = getIntent().getExtras().getString("accountNumber", "NA");
        } catch (Exception e) {
            e.printStackTrace();
        }

        eventHandler();

        // Recent water bills
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(WaterBillPayment.this);
            JSONObject jsonObject = new JSONObject();

            // The recent-bills request carries only customer identity, the device ID, a new
            // reference ID and an empty DeviceLocation. Index 0 needs at least one stored account,
            // and an exception here leaves the list unfilled.
            jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
            jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
            jsonObject.put("DeviceID", Utility.getDeviceId(WaterBillPayment.this));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceLocation", "");
            jsonObject.put("CUSTOMERID", databaseHelper.getCustomerId());


            FetchRecentWaterBillAsync async = new FetchRecentWaterBillAsync(this, jsonObject, lvRecentDrukBill);
            async.execute();
        } catch (Exception ignored) {
        }

    }

    /**
     * Sends the outstanding request only when online and validate passes. The consumer number
     * field fills both WaterBillNumber and ConsumerNumber. REMITTERACC is the account from the
     * intent, not a spinner choice, and each call makes a new reference ID. A failure while
     * building the request shows "Error occurred".
     */
    private void process() {

        if (Utility.isNetworkConnected(WaterBillPayment.this)) {

            if (validate()) {

                try {
                    JSONObject jsonObject = new JSONObject();
                    DatabaseHelper databaseHelper = new DatabaseHelper(WaterBillPayment.this);

                    jsonObject.put("REMITTERACC", accountNumber);
                    jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    jsonObject.put("DeviceID", Utility.getDeviceId(WaterBillPayment.this));
                    jsonObject.put("WaterBillNumber", etCustomerId.getText());
                    jsonObject.put("ConsumerName", etCustomerName.getText());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());

                    jsonObject.put("USERID", databaseHelper.getUserId());
                    jsonObject.put("CUSTOMERID", databaseHelper.getCustomerId());
                    jsonObject.put("ConsumerNumber", etCustomerId.getText());
                    jsonObject.put("accounttype", accountType);

                    WaterBillOutStandingAsync async = new WaterBillOutStandingAsync(WaterBillPayment.this, jsonObject);
                    async.execute();
                } catch (Exception e) {
                    Toast.makeText(WaterBillPayment.this, "Error occurred", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(WaterBillPayment.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    InputFilter amountFilter = new InputFilter() {
        final int maxDigitsBeforeDecimalPoint = 7;
        final int maxDigitsAfterDecimalPoint = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());

            //validation to avoid non digit character on first place
            String pattern = "(([1-9]{1})([0-9]{0," + (maxDigitsBeforeDecimalPoint - 1) + "})?)(\\.[0-9]{0," + maxDigitsAfterDecimalPoint + "})?";

            if (builder.toString().matches(pattern))

            {
                return null; // Allow input
            } else {
                if (source.length() == 0) {
                    // Allow deletion
                    return "";
                } else {
                    // Deny input
                    return "";
                }
            }
        }
    };

    /**
     * The id field is checked first, so when both fields are empty the focus and error go to the
     * id field. Only emptiness is checked, not format.
     */
    private boolean validate() {
        if (!etCustomerId.getText().toString().equalsIgnoreCase("")) {
            if (!etCustomerName.getText().toString().equalsIgnoreCase("")) {
                return true;
            } else {
                etCustomerName.requestFocus();
                etCustomerName.setError("Consumer name cannot be empty");
                return false;
            }
        } else {
            etCustomerId.requestFocus();
            etCustomerId.setError("Consumer no. number cannot be empty");
            return false;
        }
    }

    /**
     * An open drawer is closed first, and a second back press then finishes the activity.
     * drawerCreator is set in onCreate, which runs before any back press.
     */
    @Override
    public void onBackPressed() {

        if (drawerCreator.isDrawerOpen()) {
            drawerCreator.closeDrawer();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_bill_payment);

        //*****************************GoBackButton****************************
        GoBackButton.getInstance().setActivityForBackButton(this);

        //**********************DrawerCreator************************************
        drawerCreator = DrawerCreator.getInstance();
        // drawerCreator comes from getInstance and builds the drawer for this activity here,
        // before init binds the form, and again in onResume.
        drawerCreator.createDrawer(this);

        Utility.setupUI(this, null);

        init();
    }

    @Override
    protected void onResume() {
        // On every resume the drawer is built again for this activity, along with the GoBackButton
        // registration.
        drawerCreator.createDrawer(this);
        GoBackButton.getInstance().setActivityForBackButton(this);

        super.onResume();
    }
}

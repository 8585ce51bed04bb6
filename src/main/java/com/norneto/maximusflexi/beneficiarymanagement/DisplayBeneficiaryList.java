/*
 * Shows a spinner of payment modes (placeholder, account number, mobile number) and a submit
 * button; on submit it builds a JSON request and starts FetchBeneficiaryList, which fills the list
 * view. The spinner listener writes selectedPaymentMode and the submit listener reads it. Submits
 * are throttled through mLastClickTime. init finds the views, rebuilds the spinner adapter and
 * attaches both listeners; it runs from onCreate and again from every onResume, so views and
 * listeners are wired afresh each time the screen returns.
 */
package com.norneto.maximusflexi.beneficiarymanagement;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.BeneficiaryListAdapter;
import com.norneto.maximusflexi.backgroundservice.FetchBeneficiaryList;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplayBeneficiaryList extends AppCompatActivity {

    ListView listView;
    Spinner paymentModeSpinner;
    Button submitButton;

    String[] paymentModes;

    /**
     * Index into paymentModes: 0 is the placeholder, 1 is account number and 2 is mobile number.
     * It starts at 0 and is re-applied by init, so the chosen mode survives a pause and resume.
     */
    int selectedPaymentMode;

    /**
     * Time of the last accepted submit on the elapsedRealtime clock, which ignores wall-clock
     * changes.
     */
    private long mLastClickTime = 0;

    private void eventHandling(){
        paymentModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position matches the index in paymentModes, so it can be stored
                // directly.
                selectedPaymentMode=i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Preventing multiple clicks, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                // Only accepted clicks move the stamp: a click at 10,000 ms passes, one at 11,500
                // ms is dropped (1,500 < 2,000), and one at 12,100 ms passes.
                mLastClickTime = SystemClock.elapsedRealtime();

                // Set to true only for mode 2 and passed to FetchBeneficiaryList with the request.
                boolean isMobileNumber = false;

                // no payment mode selected: clear the list
                if(selectedPaymentMode==0){
                    // The adapter is null until a fetch has set one; otherwise the cast expects a
                    // BeneficiaryListAdapter.
                    BeneficiaryListAdapter beneficiaryListAdapter = (BeneficiaryListAdapter) listView.getAdapter();
                    if(beneficiaryListAdapter != null){
                        beneficiaryListAdapter.deleteAll();
                        beneficiaryListAdapter.notifyDataSetChanged();
                    }

                    // The getColor overload that takes a theme exists only from API 23; older
                    // devices use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        listView.setBackgroundColor(getResources().getColor(android.R.color.transparent, null));
                    }
                    else{
                        listView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    }
                    Toast.makeText(DisplayBeneficiaryList.this, "Please Select Payment Mode.", Toast.LENGTH_SHORT).show();
                }

                // This is a separate check rather than an else branch; the result is the same
                // because selectedPaymentMode does not change in between.
                if(selectedPaymentMode != 0){
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                        jsonObject.put("DeviceID", Utility.getDeviceId(DisplayBeneficiaryList.this));
                        jsonObject.put("CustomerID", new DatabaseHelper(DisplayBeneficiaryList.this).getCustomerId());
                        jsonObject.put("UserID", new DatabaseHelper(DisplayBeneficiaryList.this).getUserId());
                        // The two modes differ only in which registration flag is "true", sent as
                        // strings rather than booleans.
                        if(selectedPaymentMode == 1){
                            jsonObject.put("IsAccountReg", "true");
                            jsonObject.put("IsMobileReg", "false");
                        }
                        else if(selectedPaymentMode == 2){
                            jsonObject.put("IsAccountReg", "false");
                            jsonObject.put("IsMobileReg", "true");
                            isMobileNumber = true;
                        }
                        jsonObject.put("allbenificiarydetails", "false");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Without a connection no task is started and only a toast is shown.
                    if (Utility.isNetworkConnected(DisplayBeneficiaryList.this)) {
                        new FetchBeneficiaryList(DisplayBeneficiaryList.this, jsonObject, listView, isMobileNumber).execute();
                    } else
                        Toast.makeText(DisplayBeneficiaryList.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void init(){
        listView = (ListView) findViewById(R.id.lv_beneficiary_list);
        paymentModeSpinner = (Spinner) findViewById(R.id.sp_list_beneficiary_by);
        submitButton = (Button) findViewById(R.id.btn_submit);

        // The order of these labels defines what the values of selectedPaymentMode mean.
        paymentModes = new String[]{"Select Payment Mode", "Account Number", "Mobile Number"};
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.custom_spinner_layout, R.id.tv_spinner_text, paymentModes);

        paymentModeSpinner.setAdapter(arrayAdapter);
        // On the first run this selects the placeholder; on later runs from onResume it restores
        // the user's last choice.
        paymentModeSpinner.setSelection(selectedPaymentMode);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            listView.setBackgroundColor(getResources().getColor(android.R.color.transparent, null));
        }
        else{
            listView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        // Listeners are attached after the views exist, because they capture listView, the spinner
        // and the button.
        eventHandling();
    }

    @Override
    public void onBackPressed() {
       finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_beneficiary_list);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Registration and view setup run before super.onResume, on every return to this screen.
        GoBackButton.getInstance().setActivityForBackButton(DisplayBeneficiaryList.this);
        init();
        super.onResume();
    }
}

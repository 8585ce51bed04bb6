/*
 * Lets the user confirm or enter an MCAMS customer id and submit it. Customer id, currency and
 * account list arrive as extras from the add-fund screen, and the id pre-fills the input. Submit
 * ignores taps within two seconds of the last accepted one, requires a non-empty id and a network
 * connection, then builds a request and hands it with currency, the typed id and the account list
 * to the Fetch_McamsCID task; Cancel just finishes.
 */
package com.norneto.maximusflexi.add_fund;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.Fetch_McamsCID;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class Mcams_Activity extends AppCompatActivity {

	Button submitButton, cancelButton;
	EditText cidEditText;
	String cid = "", currency = "";
	ArrayList accountList = new ArrayList();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mcams);

		cid = getIntent().getStringExtra("CID");
		currency = getIntent().getStringExtra("Currency");
		currency = getIntent().getStringExtra("Currency");
		accountList = getIntent().getParcelableArrayListExtra("AccountList");
		submitButton = (Button)findViewById(R.id.btn_submit);
		cancelButton = (Button)findViewById(R.id.btn_cancel);
		cidEditText = (EditText)findViewById(R.id.et_cid_number);

		try{
			// Input passes the shared remark filter and is capped at 11 characters; if setting
			// filters fails it is only logged and the field stays unfiltered.
			InputFilter[] filterArray = new InputFilter[2];
			filterArray[0] = Utility.my_remark_editTextFilter;
			filterArray[1] = new InputFilter.LengthFilter(11);
			cidEditText.setFilters(filterArray);
		}catch (Exception e){
			e.printStackTrace();
		}

		cidEditText.setText(cid);

		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ignore repeated taps within two seconds
				if (SystemClock.elapsedRealtime() - mLastClickTime < 2000)
					return;
				// Recorded only for accepted taps: taps at 10,000 and 11,500 ms differ by 1,500,
				// so the second is dropped and the window still runs from 10,000.
				mLastClickTime = SystemClock.elapsedRealtime();

				// Only an exactly empty field is rejected; spaces alone count as input.
				if(!cidEditText.getText().toString().equalsIgnoreCase("")) {
					if (Utility.isNetworkConnected(Mcams_Activity.this))
						get_McamsCID();
					else
						Toast.makeText(Mcams_Activity.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
				}
				else
					Toast.makeText(Mcams_Activity.this, "Please Enter Customer ID", Toast.LENGTH_SHORT).show();

			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Mcams_Activity.this.finish();
			}
		});
	}

	/**
	 * Starts at zero, so the first tap passes once the device has been up longer than two seconds.
	 */
	private long mLastClickTime = 0;

	private void get_McamsCID(){

		DatabaseHelper db = new DatabaseHelper(this);

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("CustomerID", cidEditText.getText());
			jsonObject.put("MobileNumber", db.getPhoneNumber());
			// The first stored account is sent as CUST_AC_NO; any exception while building the
			// request closes the screen.
			jsonObject.put("CUST_AC_NO", db.getAccountNumber().get(0));
			jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
			jsonObject.put("DeviceID", Utility.getDeviceId(Mcams_Activity.this));

			new Fetch_McamsCID(Mcams_Activity.this, jsonObject, currency, cidEditText.getText().toString(), accountList).execute();
		} catch (Exception e){
			finish();
		}
	}

	@Override
	protected void onResume() {
		GoBackButton.getInstance().setActivityForBackButton(this);
		super.onResume();
	}
}

/*
 * Shows two funding options: one opens wallet fund transfer, the other opens the MCAMS screen and
 * stays hidden until a server check allows it. On create, a request built from stored phone, first
 * account, customer id, a reference id and device id is posted to GetRSEBLAccountClass by a static
 * AsyncTask. A response code of 00 fills the static customerId, currency and accountList and
 * reveals the MCAMS layout, whose click passes those values to Mcams_Activity.
 */
package com.norneto.maximusflexi.add_fund;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.SNRAccountList;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;
import com.norneto.maximusflexi.wallettransfer.WalletFundTransfer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Add_Fund_MainActivity extends AppCompatActivity {

	LinearLayout myPayLayout;
	/**
	 * Static so the static task can reach it. It is cleared when this activity instance is destroyed.
	 */
	static LinearLayout mcamsLayout;

	/**
	 * Shared by every instance of this activity; a failed check leaves values from an earlier
	 * successful one in place.
	 */
	static String customerId = "", currency;
	static ArrayList accountList = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_fund_main);

		// Starting the check before mcamsLayout is looked up still works, since onPostExecute is
		// posted to the main thread and runs only after onCreate returns.
		if(Utility.isNetworkConnected(this))
			checkMcamsAccount();
		else
			Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();

		mcamsLayout = (LinearLayout)findViewById(R.id.ll_mcams);
		myPayLayout = (LinearLayout) findViewById(R.id.ll_mypay);

		mcamsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), Mcams_Activity.class);
				i.putExtra("CID", customerId);
				i.putExtra("Currency", currency);
				// Elements are the SNRAccountList objects added by the task; before any successful
				// check the list is empty.
				i.putParcelableArrayListExtra("AccountList", accountList);
				startActivity(i);
			}
		});

		myPayLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utility.isNetworkConnected(Add_Fund_MainActivity.this)) {
					Intent intent = new Intent(Add_Fund_MainActivity.this, WalletFundTransfer.class);
					intent.putExtra("redirectTo", RedirectTo.WALLET_FUND_TRANSFER);
					startActivity(intent);
				} else
					Toast.makeText(Add_Fund_MainActivity.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Static, so it holds no implicit reference to the activity; the activity passed in only owns
	 * the progress dialog.
	 */
	private static class Check_Mcams_Visibility extends AsyncTask<String, String, String>{

		JSONObject jsonObject;
		String data;
		private final Activity _activity;
		private ProgressDialog pDialog;

		Check_Mcams_Visibility(Activity activity, JSONObject jsonObject){
			super();
			_activity = activity;
			this.jsonObject = jsonObject;
		}

		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(_activity);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Requests the account class details of the customer
		 */
		@Override
		protected String doInBackground(String... args) {
			try {
				data = MakeServiceRequest
						.postRequest("GetRSEBLAccountClass", jsonObject);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The response is kept in data rather than returned, so result in onPostExecute is
			// always null.
			return null;
		}

		/**
		 * Dismisses the dialog and shows the MCAMS option when the response is successful
		 * **/
		@Override
		protected void onPostExecute(String result) {
			try {

				if (pDialog != null)
					pDialog.dismiss();

				// If the request threw, data is still null and this call throws into the outer
				// catch, leaving MCAMS hidden.
				if (!data.equalsIgnoreCase("")) {
					JSONObject jObj = new JSONObject(data);
					String responseCode = jObj.getString("ResponseCode");

					if (responseCode != null) {
						// A literal "null" code counts as missing; any code other than 00 leaves
						// the layout hidden.
						if (!responseCode.equalsIgnoreCase("null")) {

							if (responseCode.equalsIgnoreCase("00")) {
								try {
									customerId = jObj.getString("CustomerID");
									currency = jObj.getString("RSEBLCurrency");
									JSONArray jsonArray = jObj.getJSONArray("SNRAccountList");
									// Cleared just before refilling, so repeated successful checks
									// do not append duplicate accounts.
									accountList.clear();
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject object = jsonArray.getJSONObject(i);
										// This local shadows the static list, which is why the add
										// below names the class explicitly.
										SNRAccountList accountList = new SNRAccountList();
										accountList.setACCOUNT_CLASS(object.getString("ACCOUNT_CLASS"));
										accountList.setAC_DESC(object.getString("AC_DESC"));
										accountList.setBRANCH_CODE(object.getString("BRANCH_CODE"));
										accountList.setCUST_AC_NO(object.getString("CUST_AC_NO"));
										accountList.setCCY(object.getString("CCY"));
										Add_Fund_MainActivity.accountList.add(accountList);
									}
									mcamsLayout.setVisibility(View.VISIBLE);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private void checkMcamsAccount(){
		DatabaseHelper db = new DatabaseHelper(this);

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("MobileNumber", db.getPhoneNumber());
			// Only the first stored account is sent; any exception while building the request
			// closes the activity.
			jsonObject.put("AccountNumber", db.getAccountNumber().get(0));
			jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
			jsonObject.put("DeviceID", Utility.getDeviceId(Add_Fund_MainActivity.this));
			jsonObject.put("CustomerID", db.getCustomerId());

			new Check_Mcams_Visibility(Add_Fund_MainActivity.this, jsonObject).execute();
		} catch (Exception e){
			finish();
		}
	}

	@Override
	protected void onResume() {
		// Registers this activity with the GoBackButton singleton each time it returns to the
		// foreground.
		GoBackButton.getInstance().setActivityForBackButton(this);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Clears the static layout only if it still points at this instance's view, so a newer
		// instance's layout is not dropped.
		if (mcamsLayout == findViewById(R.id.ll_mcams))
			mcamsLayout = null;
		super.onDestroy();
	}
}

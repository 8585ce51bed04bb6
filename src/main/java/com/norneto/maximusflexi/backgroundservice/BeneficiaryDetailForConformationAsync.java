/*
 * Looks up a beneficiary with "GetBenificiaryDetails" and pulls its fields into instance fields on
 * the background thread. It then fills the confirmation screen's text views on the main thread.
 * Name, mobile number and account type come from the first CustomerDetails entry, while the
 * nickname, beneficiary account number and bank come from the top level of the reply. isOkay
 * records whether that extraction finished. If it did not, the user sees an error and the activity
 * closes.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeneficiaryDetailForConformationAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject param;
    private String data, fullName, nickName, accountNumber, mobileNumber, accountType, bankName,addingThrough;
    private JSONObject object;
    /**
     * Starts true and is cleared only by a JSONException in doInBackground.
     */
    private boolean isOkay = true;

    @Override
    protected String doInBackground(String... voids) {

        data = MakeServiceRequest.postRequest("GetBenificiaryDetails", param);
        try {
            // object is set before the reads that can fail, so onPostExecute can still check
            // ResponseCode when a later field is missing.
            object = new JSONObject(data);
            JSONArray jsonArray = object.getJSONArray("CustomerDetails");

            // Only the first entry is used; an empty array throws and sets isOkay to false.
            JSONObject jsonObjectData = jsonArray.getJSONObject(0);
            String lastName = jsonObjectData.getString("LAST_NAME");
            // Example: FIRST_NAME "Ann" with LAST_NAME "null" gives "Ann" + " " + "", which is
            // "Ann " with a trailing space.
            fullName = jsonObjectData.getString("FIRST_NAME") + " " + (lastName.equalsIgnoreCase("null") ? "" : lastName);
            nickName = object.getString("BenificiaryNickName");
            accountNumber = object.getString("BenificiaryAccountNumber");
            mobileNumber = jsonObjectData.getString("MOBILE_NUMBER");
            accountType = jsonObjectData.getString("ACCOUNT_TYPE");
            bankName = object.getString("BankName");
            // Read from the request and last, so a request without "addingThrough" also clears
            // isOkay even after every reply field was read.
            addingThrough = param.getString("addingThrough");
        } catch (JSONException e) {
            e.printStackTrace();
            isOkay =false;
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (!(activity == null || activity.isFinishing())) {
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
        }
        try {
            // A null object, meaning the reply never parsed, still enters this branch; isOkay is
            // then false, so the error toast shows and the activity finishes.
            if (object == null || object.getString("ResponseCode").equalsIgnoreCase("00")) {
                if (isOkay) {
                    TextView tvFullName = activity.findViewById(R.id.tv_full_name),
                            tvNickName = activity.findViewById(R.id.tv_nick_name), tvAccountNumber = activity.findViewById(R.id.tv_account_number),
                            tvAccountType = activity.findViewById(R.id.tv_account_type), tvMobileNumber = activity.findViewById(R.id.tv_mobile_number),
                            tvBankName = activity.findViewById(R.id.tv_bank_name);

                    // Views are filled only for a non-empty reply string.
                    if (!data.equalsIgnoreCase("")) {
                        tvFullName.setText(fullName);
                        tvNickName.setText(nickName);
                        // For "ACC" the full account number is shown and the mobile number is
                        // masked; any other value, including null, masks the account number
                        // instead.
                        if (!"ACC".equalsIgnoreCase(addingThrough)) {
                            tvAccountNumber.setText(Utility.maskAccountNumberForAddBeneficiary(accountNumber));
                            tvMobileNumber.setText(mobileNumber);
                        } else {
                            tvAccountNumber.setText(accountNumber);
                            tvMobileNumber.setText(Utility.maskAccountNumberForAddBeneficiary(mobileNumber));
                        }
                        tvAccountType.setText(accountType);
                        tvBankName.setText(bankName);
                    }
                } else {
                    Toast.makeText(activity, "Invalid beneficiary data/ beneficiary data not found", Toast.LENGTH_LONG).show();
                    activity.finish();
                }
            } else {
                // A non-"00" reply also closes the activity after showing ResponseDesc.
                Toast.makeText(activity, "" + object.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                activity.finish();
            }
        } catch (JSONException e) {
            // Only JSONException is caught, for example when ResponseCode is missing from the
            // parsed reply.
            e.printStackTrace();
        }
    }

    /**
     * param is both the posted request and the source of "addingThrough".
     */
    public BeneficiaryDetailForConformationAsync(Activity activity, JSONObject param) {
        this.activity = activity;
        this.param = param;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }
}

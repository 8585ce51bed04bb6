/*
 * Looks up a beneficiary for a fund transfer with "GetBenificiaryDetails". The background thread
 * parses the reply into fields and saves the full name both in a static field and in the
 * "FIRST_NAME" preference. On "00", onPostExecute acts on transferType. For "within" it fills the
 * transfer screen and hands the account number to the GetResponseData callback. For
 * "viaBeneficiary" it opens ViaBeneficiaryActivity with the details as extras. Any other code
 * shows ResponseDesc and finishes the activity.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.fundtransfer.GetResponseData;
import com.norneto.maximusflexi.fundtransfer.ViaBeneficiaryActivity;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeneficiaryDetailForFundTransferConformationAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject param;
    private String data, nickName, accountNumber, mobileNumber, accountType, bankName;
    /**
     * Static, so it is shared by every instance; a parse failure before its assignment leaves the
     * value from an earlier run in place.
     */
    public static String fullName;
    private JSONObject object;
    private GetResponseData getResponseData;
    /**
     * Compared with "within" case-sensitively and with "viaBeneficiary" ignoring case; any other
     * value does nothing on success.
     */
    String transferType;

    @Override
    protected String doInBackground(String... voids) {

        data = MakeServiceRequest.postRequest("GetBenificiaryDetails", param);
        try {
            // Assigned before the reads that can fail, so onPostExecute can still see ResponseCode
            // when a later field is missing.
            object = new JSONObject(data);
            JSONArray jsonArray = object.getJSONArray("CustomerDetails");

            // Only the first CustomerDetails entry is used; an empty array throws here.
            JSONObject jsonObjectData = jsonArray.getJSONObject(0);
            String lastName = jsonObjectData.getString("LAST_NAME");
            // First and last name are joined with a space. A literal "null" last name is dropped.
            fullName = jsonObjectData.getString("FIRST_NAME") + (lastName.equalsIgnoreCase("null") ? "" : " " + lastName);
            nickName = object.getString("BenificiaryNickName");
            accountNumber = object.getString("BenificiaryAccountNumber");
            mobileNumber = jsonObjectData.getString("MOBILE_NUMBER");
            accountType = jsonObjectData.getString("ACCOUNT_TYPE");
            bankName = object.getString("BankName");
            // Written only after every field parsed, so a failure above skips this preference.
            BaseApplication.writePref("FIRST_NAME",fullName);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (!(activity == null || activity.isFinishing())) {
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
        }
        // A reply that never parsed ends the task silently once the dialog is gone.
        if (object == null)
            return;
        try {
            if (object.getString("ResponseCode").equalsIgnoreCase("00")) {
                if (transferType.equals("within")) {
                    TextView tvname = activity.findViewById(R.id.tv_name),
                            tvAccountNumber = activity.findViewById(R.id.tv_to_account_number),
                            tvMobileNumber = activity.findViewById(R.id.tv_mobile_number),
                            tvBankName = activity.findViewById(R.id.tv_bank_name);

                    if (!data.equalsIgnoreCase("")) {
                        tvname.setText(fullName);

                        // IsMobileReg comes from the request. "true", compared ignoring case,
                        // masks the account number and shows the mobile number; otherwise the
                        // mobile number is masked and the account number is shown.
                        if (param.getString("IsMobileReg").equalsIgnoreCase("true")) {
                            tvAccountNumber.setText(Utility.maskCardNumber(accountNumber));
                            tvMobileNumber.setText(mobileNumber);
                            // Both branches hand the callback the unmasked account number,
                            // whatever the screen displays.
                            getResponseData.response(accountNumber);
                        } else {
                            getResponseData.response(accountNumber);
                            tvMobileNumber.setText(Utility.maskAccountNumberForAddBeneficiary(mobileNumber));
                            tvAccountNumber.setText(accountNumber);
                        }
                        tvBankName.setText(bankName);
                    }
                } else if (transferType.equalsIgnoreCase("viaBeneficiary")) {
                    Intent intent = new Intent(activity, ViaBeneficiaryActivity.class);
                    intent.putExtra("fullName", fullName);
                    intent.putExtra("tvAccountNumber", accountNumber);
                    intent.putExtra("mobileNumber", mobileNumber);
                    intent.putExtra("accountType", accountType);
                    intent.putExtra("bankName", bankName);
                    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing ViaBeneficiaryActivity
                    // forward instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    // Stores the name for later screens, separately from the "FIRST_NAME"
                    // preference written in doInBackground.
                    BaseApplication.writePref("beneficiaryAddAccountName",fullName);
                    activity.startActivity(intent);
                }
            } else {
                // A rejected lookup closes the calling activity after the message.
                Toast.makeText(activity, "" + object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * getResponseData is used only on the "within" path and must be non-null there.
     */
    public BeneficiaryDetailForFundTransferConformationAsync(Activity activity, JSONObject param, GetResponseData getResponseData, String transferType) {
        this.activity = activity;
        this.param = param;
        this.getResponseData = getResponseData;
        this.transferType = transferType;
    }

    @Override
    protected void onPreExecute() {
        // The dialog stays up until onPostExecute, because the user cannot cancel it.
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }
}

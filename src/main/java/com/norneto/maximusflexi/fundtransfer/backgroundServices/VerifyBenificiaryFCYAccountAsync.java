/*
 * Checks a beneficiary's foreign-currency account through VerifyBenificiaryFCYAccount and reports
 * the result as a single FCYVerifyAccount to AccountNumberCallback.onBeneficiaryFCYAccountVerify.
 * After the progress dialog and the background post, onPostExecute reads the top-level Currency
 * and walks the FCYAccount array, where every element field is optional. The callback receives
 * null when the reply is empty, the response code is not "00", the array is empty or parsing
 * fails, so callers must handle a null account.
 */
package com.norneto.maximusflexi.fundtransfer.backgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.fundtransfer.AccountNumberCallback;
import com.norneto.maximusflexi.fundtransfer.model.FCYVerifyAccount;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VerifyBenificiaryFCYAccountAsync extends AsyncTask<String, String, String> {
    private ProgressDialog pDialog;
    Activity activity;
    JSONObject request;
    AccountNumberCallback callback;
    private String data;
    ArrayList accounts = new ArrayList();

    @Override
    protected String doInBackground(String... args) {
        data = MakeServiceRequest.postRequest("VerifyBenificiaryFCYAccount", request);

        accounts.clear();

        return data;
    }


    @Override
    protected void onPostExecute(String result) {
        try {
            if (pDialog != null || pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // Stays null unless at least one array element is processed; this null is what the
            // callback sees on each failure path.
            FCYVerifyAccount item =null;


            // Declared outside the loop, so a field missing from a later element keeps the value
            // from an earlier one.
            String Name = null, Category = null, Branch_code = null, Benificiary_Ac_No = null,Ac_Desc=null, CCY = null, AccountClass = null;
            if (!(data.equalsIgnoreCase(""))) {

                try {
                    JSONObject json = new JSONObject(data);

                    String ResponseCode = json.getString("ResponseCode");
                    String ResponseDesc = json.getString("ResponseDesc");
                    // Currency is read from the top level of the reply, not per element, and stays
                    // null when absent.
                    String CurrencyType= null;
                    if (json.has("Currency"))
                    {
                        CurrencyType = json.getString("Currency");
                    }


                    if (ResponseCode.equalsIgnoreCase("00")) {

                        JSONArray jsonArray = json.getJSONArray("FCYAccount");

                        // only the last entry of the array is passed on
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject UserDAta = jsonArray.getJSONObject(i);

                            // Each key is checked with has, so a missing field keeps the previous
                            // value instead of throwing; for example, if the first element has
                            // Name and the second does not, the item built from the second still
                            // carries the first element's Name.
                            if (UserDAta.has("Branch_code")) {
                                Branch_code = UserDAta.getString("Branch_code");
                            }
                            if (UserDAta.has("Benificiary_Ac_No")) {
                                Benificiary_Ac_No = UserDAta.getString("Benificiary_Ac_No");
                            }
                            if (UserDAta.has("Category")) {
                                Category = UserDAta.getString("Category");
                            }
                            if (UserDAta.has("CCY")) {
                                CCY = UserDAta.getString("CCY");
                            }
                            if (UserDAta.has("Name")) {
                                Name = UserDAta.getString("Name");
                            }
                            if (UserDAta.has("AccountClass")) {
                                AccountClass = UserDAta.getString("AccountClass");
                            }
                            // Both spellings are accepted; when an element has both, ACCOUNT_CLASS
                            // wins because it is read second.
                            if (UserDAta.has("ACCOUNT_CLASS")) {
                                AccountClass = UserDAta.getString("ACCOUNT_CLASS");
                            }
                            if (UserDAta.has("AC_DESC")) {
                                Ac_Desc = UserDAta.getString("AC_DESC");
                            }

                            // The constructor argument order differs from the declaration order
                            // above: CurrencyType comes first and Ac_Desc last.
                            item = new FCYVerifyAccount(CurrencyType,Branch_code, Benificiary_Ac_No, Category, CCY, Name, AccountClass,Ac_Desc);
                        }


                    } else {
                        // On failure item remains null, and that null is still delivered to the
                        // callback.
                        Toast.makeText(activity, "" + ResponseDesc, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // An exception before this call skips it entirely, and the outer catch drops that
            // exception without logging.
            callback.onBeneficiaryFCYAccountVerify(item);

        } catch (Exception e) {

        }



    }
    public VerifyBenificiaryFCYAccountAsync(Activity act, JSONObject req, AccountNumberCallback callback){
        this.activity=act;
        this.request=req;
        this.callback=callback;
    }
    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }
}

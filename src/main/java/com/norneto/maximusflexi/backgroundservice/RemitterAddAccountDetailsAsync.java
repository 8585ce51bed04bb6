/*
 * Looks up account holder names through the "GetNameOfcustomer" service, then, depending on
 * comingFrom, opens a fund transfer confirmation screen, fills a beneficiary name field, or passes
 * the remitter name to a QR code screen. onPreExecute shows a progress dialog, doInBackground
 * posts jsonObjectParam and parses the reply into the jsonObject field, and onPostExecute reads
 * that field on the UI thread. Returned names are saved through BaseApplication.writePref under
 * "remitterAddAccountName" and "beneficiaryAddAccountName" rather than sent as extras. Which
 * constructor is used decides which optional fields are set: bank code and account type, the two
 * EditText views, or beneficiaryname.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.Toast;

import com.norneto.maximusflexi.fundtransfer.FundTransferConfirmationForBnb;
import com.norneto.maximusflexi.fundtransfer.FundTransferConfirmationForOtherBank;
import com.norneto.maximusflexi.fundtransfer.FundTransferConfirmationOwnAccount;
import com.norneto.maximusflexi.fundtransfer.ViaBeneficiaryActivity;
import com.norneto.maximusflexi.qrcode.QRCodeGeneration;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class RemitterAddAccountDetailsAsync  extends AsyncTask<String, String, String> {

    private Activity activity;
    private String data;
    private ProgressDialog pDialog;
    private JSONObject jsonObject, jsonObjectParam;
    public static String remitterAddAccountName;
    public String fromAccount, toAccount, amount, remark, comingFrom, modeOfTransaction, bankName, bankCode;

    //For Account Check in Instant Pay
    private EditText beneficaryNAme;
    private EditText accountNumberField;

    public String beneficiaryname;

    /**
     * Set only by the first constructor and read only by the "viaBeneficiary" branch; with the
     * other constructors they stay null and are put into the intent as null extras.
     */
    private String beneficiary_bankCode, accountType;

    /**
     * Copies beneficiary_bankCode and accountType out of the request now, because doInBackground
     * removes beneficiary_bankCode from the same object before sending it. optString gives "" when
     * a key is absent.
     */
    public RemitterAddAccountDetailsAsync(Activity activity, JSONObject jsonObjectParam, String fromAccount, String toAccount,
                                          String amount, String remark, String comingFrom, String typeOfTransaction, String bankName, String bankCode) {
        this.activity = activity;
        this.jsonObjectParam = jsonObjectParam;
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.amount = amount;
        this.remark = remark;
        this.comingFrom = comingFrom;
        this.modeOfTransaction = typeOfTransaction;
        this.bankName = bankName;
        this.bankCode = bankCode;

        beneficiary_bankCode = jsonObjectParam.optString("beneficiary_bankCode", "");
        accountType = jsonObjectParam.optString("accountType", "");
    }

    /**
     * The "instantPayWithin" branch writes to these two views, so that branch needs this
     * constructor; bank code and account type are left null here.
     */
    public RemitterAddAccountDetailsAsync(Activity activity, JSONObject jsonObjectParam, String fromAccount, String toAccount,
                                          String amount, String remark, String comingFrom, String typeOfTransaction, String bankName,
                                          String bankCode, EditText beneficaryNAme, EditText accountNumberField) {
        this.activity = activity;
        this.jsonObjectParam = jsonObjectParam;
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.amount = amount;
        this.remark = remark;
        this.comingFrom = comingFrom;
        this.modeOfTransaction = typeOfTransaction;
        this.bankName = bankName;
        this.bankCode = bankCode;
        this.beneficaryNAme = beneficaryNAme;
        this.accountNumberField = accountNumberField;
    }

    /**
     * Records a beneficiary name in the public beneficiaryname field; the bank code, account type
     * and both views stay null.
     */
    public RemitterAddAccountDetailsAsync(Activity activity, JSONObject jsonObjectParam, String fromAccount, String toAccount,
                                          String amount, String remark, String comingFrom, String typeOfTransaction, String bankName,
                                          String bankCode, String benificiaryNAme) {
        this.activity = activity;
        this.jsonObjectParam = jsonObjectParam;
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.amount = amount;
        this.remark = remark;
        this.comingFrom = comingFrom;
        this.modeOfTransaction = typeOfTransaction;
        this.bankName = bankName;
        this.bankCode = bankCode;
        this.beneficiaryname = benificiaryNAme;
    }

    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        // The dialog cannot be cancelled by the user; it is closed in onPostExecute, either inside
        // a branch that finishes the activity or by the check at its end.
        pDialog.setCancelable(false);
        pDialog.show();
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(String... params) {
        try {

            // The key is removed from the shared request object so it is not posted to the
            // service; its value was already saved by the first constructor.
            if (jsonObjectParam.has("beneficiary_bankCode")) {
                jsonObjectParam.remove("beneficiary_bankCode");
            }
            // If the request or the parse throws, the exception is only printed and jsonObject
            // stays null, so the first getString in onPostExecute throws into its catch and only
            // the dialog is closed.
            data = MakeServiceRequest.postRequest("GetNameOfcustomer", jsonObjectParam);
            jsonObject = new JSONObject(data);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is unused; onPostExecute works from the jsonObject field instead.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            Toast toast;
            // "00" in ResponseCode marks success; any other code shows ResponseDesc in a long
            // toast and opens nothing.
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {

                Intent intent;

                // comingFrom is matched case-insensitively, so "WITHINBNB" also takes this branch;
                // a value that matches none of the names falls to the last branch and opens the
                // own-account confirmation.
                if (comingFrom.equalsIgnoreCase("withInBnb")) {


                    intent = new Intent(this.activity, FundTransferConfirmationForBnb.class);
                    intent.putExtra("fromAccountNumber", fromAccount);
                    intent.putExtra("toAccountNumber", toAccount);
                    intent.putExtra("amount", amount);
                    intent.putExtra("remark", remark);
                    intent.putExtra("typeOfTransfer", modeOfTransaction);
                    // This branch stores both the remitter and the beneficiary name, and passes
                    // the other transfer details as extras.
                    BaseApplication.writePref("remitterAddAccountName", jsonObject.getString("REMITTERNAME"));
                    BaseApplication.writePref("beneficiaryAddAccountName", jsonObject.getString("BenificiaryNickName"));
                    activity.startActivity(intent);
                    // The dialog must be dismissed before finish(): once the activity is
                    // finishing, the check at the end of this method skips the dismissal.
                    pDialog.dismiss();
                    activity.finish();
                } else if(comingFrom.equalsIgnoreCase("Otherbank")){

                    // No typeOfTransfer extra here, but bankName and bankCode are passed; only the
                    // remitter name is stored, and the calling activity is not finished, so the
                    // closing check dismisses the dialog.
                    intent = new Intent(this.activity, FundTransferConfirmationForOtherBank.class);
                    intent.putExtra("fromAccountNumber", fromAccount);
                    intent.putExtra("toAccountNumber", toAccount);
                    intent.putExtra("amount", amount);
                    intent.putExtra("remark", remark);
                    intent.putExtra("bankName", bankName);
                    intent.putExtra("bankCode", bankCode);
                    BaseApplication.writePref("remitterAddAccountName", jsonObject.getString("REMITTERNAME"));
                    activity.startActivity(intent);
                }else if(comingFrom.equalsIgnoreCase("viaBeneficiary")){

                    intent = new Intent(this.activity, ViaBeneficiaryActivity.class);
                    intent.putExtra("typeOfTransfer", modeOfTransaction);
                    intent.putExtra("bankName", bankName);
                    // The bank code comes from the value saved by the first constructor, not from
                    // the bankCode argument.
                    intent.putExtra("bankCode", beneficiary_bankCode);
                    intent.putExtra("toAccountNumber", toAccount);
                    intent.putExtra("accountType", accountType);
                    intent.putExtra("viaBeneficiary", "viaBeneficiary");
                    BaseApplication.writePref("remitterAddAccountName", jsonObject.getString("REMITTERNAME"));
                    BaseApplication.writePref("beneficiaryAddAccountName", jsonObject.getString("BenificiaryNickName"));
                    // REORDER_TO_FRONT brings an existing ViaBeneficiaryActivity in the task to
                    // the front instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    activity.startActivity(intent);

                }else if(comingFrom.equalsIgnoreCase("instantPayWithin")){

                    // A JSON null name is read by getString as the text "null", which is taken to
                    // mean the account number is unknown to the bank.
                    if(jsonObject.getString("BenificiaryNickName").equalsIgnoreCase("null")){
                        // The entered number is cleared and a toast is shown; no screen opens and
                        // the name field is left as it was.
                        accountNumberField.setText("");
                        toast = Toast.makeText(this.activity, "Account number not registered with bank", Toast.LENGTH_SHORT);
                        toast.show();
                    }else {

                        beneficaryNAme.setText(jsonObject.getString("BenificiaryNickName"));
                    }
                }
                else if(comingFrom.equalsIgnoreCase("QR_CODE_GENERATION")){
                    // The cast requires the task to have been started from a QRCodeGeneration
                    // activity; any other activity throws here, and the exception is only printed.
                    String name = jsonObject.getString("REMITTERNAME");
                    ((QRCodeGeneration)activity).getQrData(name);
                }
                else {

                    // Default branch: same extras and stored names as the "withInBnb" branch, but
                    // it opens the own-account confirmation.
                    intent = new Intent(this.activity, FundTransferConfirmationOwnAccount.class);
                    intent.putExtra("fromAccountNumber", fromAccount);
                    intent.putExtra("toAccountNumber", toAccount);
                    intent.putExtra("amount", amount);
                    intent.putExtra("remark", remark);
                    intent.putExtra("typeOfTransfer", modeOfTransaction);
                    BaseApplication.writePref("remitterAddAccountName", jsonObject.getString("REMITTERNAME"));
                    BaseApplication.writePref("beneficiaryAddAccountName", jsonObject.getString("BenificiaryNickName"));
                    activity.startActivity(intent);
                    pDialog.dismiss();
                    activity.finish();
                }


            } else {
                toast = Toast.makeText(this.activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG);
                toast.show();
            }
        } catch (Exception e) {
            // A missing key, a null response object or a failed cast ends here with only a printed
            // trace and no message to the user.
            e.printStackTrace();
        }
        // Runs for every outcome, but only while the activity is not finishing.
        if (activity != null && !activity.isFinishing()) {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        }
        super.onPostExecute(result);
    }


}

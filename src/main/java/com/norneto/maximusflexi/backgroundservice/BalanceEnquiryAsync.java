/*
 * Fetches an account balance with "Balanceinquiry" and writes it into views of the calling
 * activity. The request's "transType" selects the views: "balanceEnquiry" fills a detail layout,
 * "MainDashBoard" fills a header amount and currency, and "miniStatement" fills one balance line.
 * The constructor takes an optional "ccy" out of the request before it is posted and keeps it for
 * the miniStatement label. A non-"00" reply shows ResponseDesc, while JSON errors are only
 * printed.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceEnquiryAsync extends AsyncTask<String, String, String> {
    private final Activity activity;
    private String data;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    /**
     * Set only by the constructor from the request's "ccy", and defaulted in the miniStatement
     * branch when absent or empty.
     */
    private String ccy;
    private String encryptedString, decryptedText;

    @Override
    protected String doInBackground(String... voids) {

        // The reply reaches onPostExecute through the data field.
        data = MakeServiceRequest.postRequest("Balanceinquiry", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        if (!(activity == null || activity.isFinishing())) {
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
        }
        try {
            JSONObject object = new JSONObject(data);

            if (object.getString("ResponseCode").equalsIgnoreCase("00")) {
                // transType is read from the request, not the reply, so a request without it
                // throws here and only the dismissed dialog shows any effect.
                if (jsonObject.getString("transType").equalsIgnoreCase("balanceEnquiry")) {
                    // Views are looked up on the calling activity, so its current layout must
                    // contain these ids for the matching transType.
                    LinearLayout layout = activity.findViewById(R.id.balance_detail_layout);
                    TextView tvAcountNumber = activity.findViewById(R.id.tv_account_number),
                            tvCurrentBalance = activity.findViewById(R.id.tv_current_balance), tvAvailableBalance = activity.findViewById(R.id.tv_available_balance),
                            tvCurrencyType = activity.findViewById(R.id.tv_currencyType), tvCurrncyType = activity.findViewById(R.id.tv_currentType), tvDate = activity.findViewById(R.id.tv_date_time), tvTransactionId = activity.findViewById(R.id.tv_transaction_id);
                    layout.setVisibility(View.VISIBLE);
                    // The account number shown is the REMITTERACC sent in the request, not a field
                    // of the reply.
                    String accountNumber = jsonObject.getString("REMITTERACC");
                    String currentBalance = object.getString("CurrentBalance");
                    String availableBalance = object.getString("AvailableBalance");
                    // Only CCY is optional and falls back to empty; the other getString calls
                    // throw on a missing key and abandon the rest of the display.
                    String currencyType = object.optString("CCY","");
                    String date = object.getString("TRNDT");
                    String transactionId = object.getString("MSGID");
                    tvAcountNumber.setText(accountNumber);
                    tvCurrentBalance.setText(currentBalance);
                    tvAvailableBalance.setText(availableBalance);
                    tvDate.setText(date);
                    tvTransactionId.setText(transactionId);
                    // Both currency views show the same value.
                    tvCurrncyType.setText(currencyType);
                    tvCurrencyType.setText(currencyType);
                } else if (jsonObject.getString("transType").equalsIgnoreCase("MainDashBoard")) {

                    TextView tvBalanceAmount = activity.findViewById(R.id.tv_balance_header),tvCurrency = activity.findViewById(R.id.tv_currency);
                    // This inner catch means a missing AvailableBalance leaves the header text
                    // unchanged instead of reaching the outer handler.
                    try {
                        tvBalanceAmount.setText(object.getString("AvailableBalance"));
                        String currency = object.optString("CCY","");
                        tvCurrency.setText(currency);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (jsonObject.getString("transType").equalsIgnoreCase("miniStatement")) {

                    TextView tvAvailableBalance = activity.findViewById(R.id.tv_account_balance);
                    try {
                        String availableBalance = object.getString("AvailableBalance");
                        // Example: with no "ccy" given, ccy is null and becomes "Nu.", so an
                        // AvailableBalance of "1500.00" shows "Account Balance : Nu. 1500.00".
                        if(ccy==null||ccy.isEmpty()){
                            ccy="Nu.";
                        }
                        tvAvailableBalance.setText("Account Balance : " + ccy+" " + availableBalance);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Prefixing "" makes the argument a String, so makeText takes its CharSequence
                // form.
                Toast.makeText(activity, "" + object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Only JSONException is caught here.
            e.printStackTrace();
        }

    }

    public BalanceEnquiryAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        // The key is removed from the caller's own object, so the posted request never carries
        // "ccy" and a reused object no longer has it.
        if(jsonObject.has("ccy")){
            try {
                ccy = jsonObject.getString("ccy");
            } catch (JSONException e) {
                // A read failure is rethrown unchecked, so it surfaces at construction instead of
                // in the callbacks.
                throw new RuntimeException(e);
            }
            jsonObject.remove("ccy");
        }
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}

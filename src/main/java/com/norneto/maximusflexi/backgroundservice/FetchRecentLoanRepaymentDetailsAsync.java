/*
 * Loads the recent transactions from the GetCreditRecentTransactionDetails service and lists them
 * as CreditAndInvestmentModel rows. The flow is a blocking progress dialog in onPreExecute, then a
 * background POST of the stored JSON body whose raw reply lands in data. After that, onPostExecute
 * on the UI thread parses the reply. It either sets a RecentCreditAndInvestmentAdapter on listView
 * or hides llTransaction and shows llNoTransaction.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norneto.maximusflexi.adapter.RecentCreditAndInvestmentAdapter;
import com.norneto.maximusflexi.getterandsetter.CreditAndInvestmentModel;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchRecentLoanRepaymentDetailsAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    private String data;
    /**
     * Only onPostExecute adds to this list. Because a task instance executes once, it holds just
     * the rows of this one reply.
     */
    private List<CreditAndInvestmentModel> accountList = new ArrayList<CreditAndInvestmentModel>();
    private ListView listView;
    private LinearLayout llTransaction,llNoTransaction;

    public FetchRecentLoanRepaymentDetailsAsync(Activity activity, JSONObject jsonObject, ListView listView, LinearLayout llTransaction, LinearLayout llNoTransaction) {

        this.activity = activity;
        this.jsonObject = jsonObject;
        this.listView = listView;
        this.llTransaction = llTransaction;
        this.llNoTransaction = llNoTransaction;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pDialog = new ProgressDialog(activity);
        // With cancel disabled, only the dismiss in onPostExecute removes the dialog.
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {

        // The return value is null. The reply travels to onPostExecute through the data field,
        // which AsyncTask makes visible to the UI thread once this method ends.
        data = MakeServiceRequest.postRequest("GetCreditRecentTransactionDetails", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        // The dialog is left alone if the activity is already finishing. The rest of the method
        // runs either way.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // When the reply is empty, nothing below runs, so the screen keeps whatever layout it had
        // before.
        if (!data.equalsIgnoreCase("")) {

            try {
                JSONObject jsonObject = new JSONObject(data);
                // A ResponseCode other than "00" (case ignored) means no list is built, and the
                // no-transaction layout is shown instead.
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("RecentTransactions");
                    // An empty RecentTransactions array counts like a failed code. For example,
                    // {"ResponseCode":"00","RecentTransactions":[]} ends with llNoTransaction
                    // visible.
                    if (jsonArray.length() != 0) {
                        for (int i=0; i < jsonArray.length(); i++){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // All three keys are read with getString, so one element lacking NAME,
                            // PRIMARYNUMBER or ID throws and aborts the whole list.
                            CreditAndInvestmentModel creditAndInvestmentModel = new CreditAndInvestmentModel(
                                    jsonObject1.getString("NAME"),
                                    jsonObject1.getString("PRIMARYNUMBER"),
                                    jsonObject1.getString("ID")
                            );
                            accountList.add(creditAndInvestmentModel);
                        }

                        // The adapter is created only after every element has parsed, so listView
                        // never shows a partial result.
                        RecentCreditAndInvestmentAdapter adapter = new RecentCreditAndInvestmentAdapter(activity, accountList, llTransaction, llNoTransaction);
                        listView.setAdapter(adapter);

                    }else {
                        llTransaction.setVisibility(View.GONE);
                        llNoTransaction.setVisibility(View.VISIBLE);
                    }

                }else {
                    llTransaction.setVisibility(View.GONE);
                    llNoTransaction.setVisibility(View.VISIBLE);
                }

            }catch (Exception e){
                // Parse failures, such as malformed JSON or a missing key, fall back to the
                // no-transaction layout. The stack trace is printed.
                e.printStackTrace();
                llTransaction.setVisibility(View.GONE);
                llNoTransaction.setVisibility(View.VISIBLE);
            }


        }

    }

}

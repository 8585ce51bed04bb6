/*
 * Fetches a customer's beneficiaries from GetBenificiary and shows them in a ListView. The reply's
 * AccountDetails field is a list of records separated by pipes, with fields separated by commas.
 * doInBackground turns each record into a BeneficiaryDetailGS and keeps the parsed reply in
 * jsonObject. onPostExecute checks ResponseCode: on "00" it binds a new BeneficiaryListAdapter on
 * a card-coloured background. On any other code it shows ResponseDesc and clears any list already
 * on screen.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.ListView;
import android.widget.Toast;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.BeneficiaryListAdapter;
import com.norneto.maximusflexi.getterandsetter.BeneficiaryDetailGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//@Desc -> This Async Task Is Used To Fetch Beneficiary List of a Customer
public class FetchBeneficiaryList extends AsyncTask<String, String, String> {

    private Activity activity;
    private JSONObject param;
    private ProgressDialog pDialog;
    private List<BeneficiaryDetailGS> beneficiaryDetailGS;
    private String data;
    private JSONObject jsonObject;
    private ListView lvDisplayBeneficiary;
    /**
     * Handed to the adapter when it is built; this task does not read it anywhere else.
     */
    boolean selectable;


    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("GetBenificiary", param);
        try {
            jsonObject = new JSONObject(data);
            String beneficiaryData = jsonObject.getString("AccountDetails");
            // split takes a regex, so the pipe must be escaped. An unescaped "|" matches the empty
            // string and would split the text between every character.
            String[] beneficiaryArray = beneficiaryData.split("\\|");
            beneficiaryDetailGS = new ArrayList<>();
            for (int i = 0; i < beneficiaryArray.length; i++) {
                String[] beneficiaryArrayData = beneficiaryArray[i].split(",");
                // Uses fields 0, 1, 2 and 4 and skips field 3, so each record needs at least five
                // values. Example: "A,B,C,D,E" gives A, B, C, E. A shorter record throws, and the
                // catch ends the loop with the earlier beneficiaries kept.
                BeneficiaryDetailGS beneficiary = new BeneficiaryDetailGS(beneficiaryArrayData[0], beneficiaryArrayData[1], beneficiaryArrayData[2], beneficiaryArrayData[4]);
                beneficiaryDetailGS.add(beneficiary);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            // Any failure here, including a reply that never parsed and left jsonObject null, goes
            // to the catch and leaves the list as it was.
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                // getColor(int, Theme) exists only from API 23 (M); older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    lvDisplayBeneficiary.setBackgroundColor(activity.getResources().getColor(R.color.card_color, null));
                } else {
                    lvDisplayBeneficiary.setBackgroundColor(activity.getResources().getColor(R.color.card_color));
                }
                BeneficiaryListAdapter adapter = new BeneficiaryListAdapter(activity, beneficiaryDetailGS, selectable);
                lvDisplayBeneficiary.setAdapter(adapter);
            } else {
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                // On failure the existing adapter, if there is one, is emptied rather than
                // replaced. The background is made transparent so no empty card shows.
                BeneficiaryListAdapter beneficiaryListAdapter = (BeneficiaryListAdapter) lvDisplayBeneficiary.getAdapter();
                if (beneficiaryListAdapter != null) {
                    beneficiaryListAdapter.deleteAll();
                    beneficiaryListAdapter.notifyDataSetChanged();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        lvDisplayBeneficiary.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent, null));
                    } else {
                        lvDisplayBeneficiary.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FetchBeneficiaryList(Activity activity, JSONObject param, ListView lvDisplayBeneficiary, boolean selectable) {
        this.activity = activity;
        this.param = param;
        this.lvDisplayBeneficiary = lvDisplayBeneficiary;
        this.selectable = selectable;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }
}

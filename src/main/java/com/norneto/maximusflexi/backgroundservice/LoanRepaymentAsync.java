/*
 * Fetches loan repayment details in the background. On success it opens LoanPaymentDetails with a
 * typed model instead of the raw string. When ResponseCode is "00", Gson maps the whole reply into
 * LoanPaymentDetailsModel and the caller's accountType is added. The model is then sent as an
 * extra together with the request JSON. Other codes show ResponseDesc in a rounded custom dialog
 * with an OK button that closes it. Neither path finishes the calling activity, so the user can
 * change the input and retry.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.bil.Screen.loanpayment.LoanPaymentDetails;
import com.norneto.maximusflexi.bil.model.LoanPaymentDetailsModel;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class LoanRepaymentAsync extends AsyncTask<String, String, String> {
    private JSONObject jsonObject;
    private String data;
    private ProgressDialog pDialog;
    private Activity activity;
    /**
     * Supplied by the caller rather than the reply, and copied onto the model before it is
     * forwarded.
     */
    private String accountType;

    public LoanRepaymentAsync(Activity activity, JSONObject object, String accountType){
        this.activity = activity;
        this.jsonObject=object;
        this.accountType = accountType;
    }
    @Override

    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
    @Override
    protected String doInBackground(String... aurl) {

        data = MakeServiceRequest.postRequest( "GET_BILLOANDETAILS", this.jsonObject);
        return null;
    }

    @Override

    protected void onPostExecute(String unused) {
        if (this.activity != null && !this.activity.isFinishing()) {
            if (this.pDialog != null && this.pDialog.isShowing()) {
                this.pDialog.dismiss();
            }
        }

        JSONObject object;
        try {
            object = new JSONObject(data);
            if (object.getString("ResponseCode").equalsIgnoreCase("00")) {
                Gson gson = new Gson();
                // The TypeToken supplies the model's Type for gson.fromJson.
                Type type = new TypeToken<LoanPaymentDetailsModel>() {
                }.getType();
                LoanPaymentDetailsModel loanPaymentDetailsModel = gson.fromJson(data, type);
                // Set after parsing, so it overwrites any value Gson put in this field.
                loanPaymentDetailsModel.accountType = accountType;
                Intent in = new Intent(activity, LoanPaymentDetails.class);
                // Passing the model object as an extra requires LoanPaymentDetailsModel to be
                // Serializable or Parcelable.
                in.putExtra("data", loanPaymentDetailsModel);
                in.putExtra("previousData", jsonObject.toString());
                activity.startActivity(in);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_rounded_dialog, null);
                TextView tvOk = dialogView.findViewById(R.id.btn_ok);
                TextView tvMessage = dialogView.findViewById(R.id.tv_message);
                tvMessage.setText(object.getString("ResponseDesc"));
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                // The listener captures dialog, which exists only after create(), so
                // builder.create() must run first.
                tvOk.setOnClickListener(view -> {
                    dialog.dismiss();
                });
                dialog.show();
                // The transparent background lets the layout's rounded shape show. The width is
                // 85% of the screen, truncated to an int; for example, 1080 px wide gives 918 px.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85);
                    dialog.getWindow().setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Reached on a parse or mapping failure; the activity stays open for a retry.
            Toast.makeText(activity, "Unable to load loan details. Please try again.", Toast.LENGTH_LONG).show();
        }




    }
}

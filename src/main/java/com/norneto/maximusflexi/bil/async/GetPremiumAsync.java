/*
 * Fetches premium details from the GET_BILLIFEINSURANCEDETAILS service off the UI thread, behind a
 * progress dialog that cannot be cancelled. onPostExecute adds two values to the parsed reply
 * before using it. On ResponseCode "00" it opens PremiumPaymentDetails with the enriched JSON. Any
 * other code shows ResponseDesc in a rounded custom dialog. The caller activity is never finished,
 * so the user can come back to it. The request object passed to the constructor is read again
 * after the reply arrives, so it must still hold REMITTERACC at that point.
 */
package com.norneto.maximusflexi.bil.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.bil.Screen.pay_premium.PremiumPaymentDetails;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class GetPremiumAsync extends AsyncTask<String,String,String> {
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;

    /**
     * Passed in by the caller and copied into the reply under the key "accountType"; the service
     * itself never sees it.
     */
    private String accountType;

    @Override
    protected String doInBackground(String... voids) {
        // The reply is only stored in this field; onPostExecute ignores its own parameter and
        // parses data instead.
        data = MakeServiceRequest.postRequest("GET_BILLIFEINSURANCEDETAILS",jsonObject);
        return null;


    }

    @Override
    protected void onPreExecute() {
        this.pDialog=new ProgressDialog(this.activity);
        this.pDialog.setMessage("Loading...");
        this.pDialog.setCancelable(false);
        this.pDialog.show();
    }

    @Override
    protected void onPostExecute(String s) {
        // A dialog whose activity is finishing can throw when dismissed, so it is closed only
        // while the activity is still active.
        if (this.activity != null && !this.activity.isFinishing() && this.pDialog != null && this.pDialog.isShowing()) {
            this.pDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The reply gets the request's REMITTERACC and the caller's accountType added, so the
            // next screen receives both in one "data" extra. If the request lacks REMITTERACC,
            // this throws and the error toast shows. A null accountType leaves that key absent.
            jsonObject.put("REMITTERACC",this.jsonObject.getString("REMITTERACC"));
            jsonObject.put("accountType",accountType);
            if((jsonObject.getString("ResponseCode")).equalsIgnoreCase("00")){
                Intent intent = new Intent(this.activity,PremiumPaymentDetails.class);
                // The enriched reply is serialised, not the raw data string, so the next screen
                // also gets REMITTERACC and accountType.
                intent.putExtra("data",jsonObject.toString());
                this.activity.startActivity(intent);

            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                LayoutInflater inflater = LayoutInflater.from(this.activity);
                // The layout is inflated with no parent because the AlertDialog supplies its own
                // container once setView is called.
                View customView = inflater.inflate(R.layout.custom_rounded_dialog, null);

                TextView btnOk = customView.findViewById(R.id.btn_ok);
                TextView tvMessage = customView.findViewById(R.id.tv_message);

                tvMessage.setText(jsonObject.getString("ResponseDesc"));
                builder.setView(customView);

                AlertDialog alertDialog = builder.create();

                // The OK button only closes the dialog; the user stays on the current screen and
                // can try again.
                btnOk.setOnClickListener(v -> {

                    alertDialog.dismiss();
                });

                alertDialog.show();
                // Size and background are set after show(), once the dialog's window exists. The
                // transparent background lets the rounded layout's corners show.
                if (alertDialog.getWindow() != null) {
                    alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // The width is 85% of the screen, truncated to whole pixels. For example, a
                    // 1080-pixel-wide screen gives (int)(1080 × 0.85) = 918 pixels. The height
                    // wraps the content.
                    alertDialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            // Reached on a null or unparsable reply, on a missing key, or when the request lacks
            // REMITTERACC.
            Toast.makeText(activity,"Unable to load policy details. Please try again.",Toast.LENGTH_LONG).show();
        }

    }


    public GetPremiumAsync(Activity activity, JSONObject jsonObject, String accountType) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.accountType = accountType;
    }

}

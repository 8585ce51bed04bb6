/*
 * Refer-and-earn screen: it shows the promotional text held in MainDashBoard.ReferEarnText, and on
 * confirm asks the server for a referral code and link through ReferNEarnAsync. This activity is
 * passed as the OnReferNEarnLink listener, so the result comes back to onReferNEarnLink, which
 * builds a share message and opens the system chooser. Without a connection, an alert is shown
 * whose OK button closes the screen.
 */
package com.norneto.maximusflexi.Reward.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.async.OnReferNEarnLink;
import com.norneto.maximusflexi.Reward.async.ReferNEarnAsync;
import com.norneto.maximusflexi.Reward.model.ReferNEarnModel;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferNEarnActivity extends AppCompatActivity implements OnReferNEarnLink {
    Button cancelButton,confirmButton;
    TextView referTextView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_nearn);
        GoBackButton.getInstance().setActivityForBackButton(ReferNEarnActivity.this);

        cancelButton=findViewById(R.id.btn_cancel);
        confirmButton=findViewById(R.id.btn_confirm);
        referTextView=findViewById(R.id.referText);
        // The layout's default text is replaced only when the static text is non-null.
        if (MainDashBoard.ReferEarnText!=null){
            referTextView.setText(MainDashBoard.ReferEarnText);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReferNEarnActivity.this.onBackPressed();
                ReferNEarnActivity.this.finish();

            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                referApi();
            }
        });
    }

    /**
     * Builds the request from the stored phone number, the first stored account number and a fresh
     * reference id.
     */
    private void referApi() {

        JSONObject obj = new JSONObject();

        try {
            obj.put("MobileNumber", new DatabaseHelper(ReferNEarnActivity.this).getPhoneNumber());
            obj.put("AccountNumber", new DatabaseHelper(ReferNEarnActivity.this).getAccountNumber().get(0));
            obj.put("ReferenceNumber", Utility.generateReferenceId());

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Utility.isNetworkConnected(ReferNEarnActivity.this)) {
            // The activity serves as both the context and the result listener.
            new ReferNEarnAsync(ReferNEarnActivity.this, obj, ReferNEarnActivity.this).execute();
        } else {
            AlertDialog.Builder alert11 = new AlertDialog.Builder(ReferNEarnActivity.this);
            alert11.setTitle("Internet Required").setMessage(R.string.no_internet_connection).setCancelable(false);
            alert11.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    ReferNEarnActivity.this.finish();

                }
            });
            alert11.create();
            alert11.show();
        }
    }

    @Override
    public void onReferNEarnLink(ReferNEarnModel model) {
        // The message is ReferalMsg, then a blank line, then "Referral Code: X" and "Referral
        // Link: Y" on separate lines; a null ReferalMsg appears as the text "null" through Java
        // string concatenation.
        String data=MainDashBoard.ReferalMsg+ "\n\nReferral Code: "+model.getReferalCode()+"\nReferral Link: "+model.getReferURI();
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, data);
        sharingIntent.setType("text/plain");
        // createChooser lets the user pick any app that accepts plain text, under the title "Refer
        // & Earn".
        startActivity(Intent.createChooser(sharingIntent, "Refer & Earn"));
    }
}

/*
 * Shows the cheque deposit terms and conditions as formatted text and waits for the user to accept
 * or cancel. Cancel closes the screen. Accept works at most once per two seconds: it first records
 * in private preferences that the disclaimer was shown. It then builds a customer-accounts request
 * from the local database and device data and hands it, with the accountSpinner field, to
 * GetCustomerAccountsAsync. Touching outside the window does not dismiss it, so the buttons or
 * back are the ways out.
 */
package com.norneto.maximusflexi.chequedeposit;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.GetCustomerAccountsAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ChequeDepositTermAndCondition extends AppCompatActivity {

    TextView termsText;
    Button acceptButton, cancelButton;
    Spinner accountSpinner;
    /**
     * Elapsed-realtime stamp of the last accepted Agree click; starting at 0 lets the first click
     * through once the device has been up for more than two seconds.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_deposit_term_and_condition);
        // Keeps the window open when the user touches outside its bounds, so leaving takes Agree,
        // Cancel or the back key.
        setFinishOnTouchOutside(false);

        termsText = (TextView) findViewById(R.id.tv_term_and_condition);
        acceptButton = (Button) findViewById(R.id.btn_accept);
        cancelButton = (Button) findViewById(R.id.btn_cancel);

        // Html.fromHtml turns each strong tag into a bold span and each br into a line break, so
        // every numbered clause and lettered sub-item shows as its own paragraph.
        termsText.setText(Html.fromHtml("By clicking <strong>Agree</strong>, you agree to be bounded by the following terms and conditions:<br><br>" +
                "<strong>1.</strong> " +
                "The bank will determine your eligibility for the services in its sole discretion. The bank may suspend or terminate your use of the services at any time and without prior notice.<br><br>" +
                "<strong>2.</strong> " +
                "The bank may establish limits on the amount and/or number of deposits from time to time. If you attempt to initiate a deposit in excess of these limits, the bank may reject your deposit instantly.<br><br>" +
                "<strong>3.</strong> " +
                "You agree to take the picture and deposit only Cheque(s) as that term is defined in, “The Negotiable Instruments Act of the Kingdom of Bhutan, 2000” and any image of the cheque transmitted to ACME shall be deemed an “item”.<br><br>" +
                "<strong>4.</strong> " +
                "You agree that you will not deposit any cheque(s) as stated below: <br><br>" +
                "  a.Cheques payable to any person or entity other than you.<br><br>" +
                "  b.Cheques containing obvious alteration to any of the fields on the front of the cheque or back of the cheque.<br><br>" +
                "  c.Cheques drawn on a financial institution located outside Bhutan.<br><br>" +
                "  d.Cheques not payable in Bhutanese currency.<br><br>" +
                "  e.Outdated cheques.<br><br>" +
                "  f.Post-dated cheques.<br><br>" +
                "  g.Incomplete cheques.<br><br>" +
                "  h.Undated cheques.<br><br>" +
                "  i.Cheques with signature mismatch.<br><br>" +
                "  j.Cheques with different numerical and written amount.<br><br>" +
                "  k.Cheques that are payable in cash.<br><br>" +
                "  l.Cheques prohibited by ACME's current procedures relating to the services or which are otherwise not acceptable under the terms of your ACME account.<br><br>" +
                "<strong>5.</strong> " +
                "Any image transmitted must be legible and quality should be of such that the following information can easily be read:<br><br>" +
                "  a.The amount of the cheque;<br><br>" +
                "  b.The payee;<br><br>" +
                "  c.The drawer's signature;<br><br>" +
                "  d.The date of the cheque,<br><br>" +
                "  e.The check number;<br><br>" +
                "  f.Information identifying the drawer and the paying bank that is preprinted on the check in the MICR line, including the routing transit number, account number, check amount when encoded, serial number and process control field;<br><br>" +
                "  g.Other information placed on the check prior to the time that the image is captured.<br><br>" +
                "<strong>6.</strong> " +
                "An image of an item shall be deemed as received when you receive a confirmation from the bank.<br><br>" +
                "<strong>7.</strong> " +
                "Once your account has been credited, you must mark the original cheque by writing mobile cheque deposit on the front with the date and submit the original paper cheque to the nearest ACME branch/extension within thirty (30) working days.<br><br>" +
                "<strong>8.</strong> " +
                "Should you fail to submit the cheque to the bank within 30 working days:." +
                "<br><br>" +
                "  a.You authorize the bank to deduct the amount of the cheque in question from your account in case of third-party claims, regardless of whether such action may cause your account to not have sufficient funds, and to pay any associated fees.<br><br>" +
                "  b.You authorize the bank to terminate your use of the service.<br><br>" +
                "<strong>9.</strong> " +
                "You agree not to reuse the original cheque or any image created from the original cheque for payment at any other financial institution.<br><br>" +
                "<strong>10.</strong> " +
                "You will use this service for lawful purposes and in compliance with all applicable laws, rules and regulations.<br><br>" +
                "<strong>11.</strong> " +
                "You will only transmit acceptable items for deposit and will handle the original items in accordance with applicable laws, rules and regulations.<br><br>" +
                "<strong>12.</strong> " +
                "The bank will not be responsible for the use of any third-party software by you to access this service.<br><br>" +
                "<strong>13.</strong> " +
                "You agree to permit us to monitor your mobile deposit activity to confirm that you have satisfied the obligations under this Agreement.<br><br>" +
                "<strong>14.</strong> " +
                "You may not copy, reproduce, distribute or create derivative works from the content and agree not to reverse engineer or reverse compile any of the technology used to provide the services.<br><br>" +
                "<strong>15.</strong> " +
                "You understand and agree to indemnify ACME against any and all claims, actions, losses, damages, liabilities, costs and expenses for any breach of these terms and conditions.<br><br>" +
                "<strong>16.</strong> " +
                "The bank reserves the right to amend these terms and conditions at any time. If you disagree with any of these Terms and Conditions of Use, you must immediately discontinue your use of the services. Continued use of the service will constitute acceptance of these Terms and Conditions of Use, as may be amended from time to time.<br><br>"));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without writing the disclaimer preference, so nothing records that the
                // terms were seen.
                finish();
            }
        });

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                // Only accepted clicks move the stamp, so the window counts from the last click
                // that did work: after a click at 10,000 ms, one at 11,500 ms is dropped (1,500 <
                // 2000) and one at 12,100 ms goes through.
                mLastClickTime = SystemClock.elapsedRealtime();

                JSONObject jsonObject = new JSONObject();
                try
                {
                    // The flag is written before the request is built, so it stays set even if
                    // building or running the request fails afterwards.
                    SharedPreferences pref = ChequeDepositTermAndCondition.this.getSharedPreferences("DisclaimerInfo", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("discShown", true);
                    // commit blocks until the write finishes, unlike apply, and its boolean result
                    // is not checked.
                    editor.commit();

                    // Customer and user IDs come from the local database; the reference and device
                    // IDs come from Utility.
                    DatabaseHelper db = new DatabaseHelper(ChequeDepositTermAndCondition.this);
                    jsonObject.put("CustomerID", db.getCustomerId());
                    jsonObject.put("UserID",db.getUserId());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("DeviceID", Utility.getDeviceId(ChequeDepositTermAndCondition.this));
                    // The flag is sent as the string "true", not as a JSON boolean, under the key
                    // spelled as it stands.
                    jsonObject.put("IsFundTrasfer","true");
                    GetCustomerAccountsAsync getCustomerAccountAsync = new GetCustomerAccountsAsync(ChequeDepositTermAndCondition.this,jsonObject,accountSpinner);
                    // execute starts the task asynchronously; this listener does not close the
                    // screen itself.
                    getCustomerAccountAsync.execute();
                } catch (JSONException e) {
                    // A JSONException from any put skips the accounts task, while the preference
                    // flag has already been committed.
                    e.printStackTrace();
                }
            }
        });
    }
}

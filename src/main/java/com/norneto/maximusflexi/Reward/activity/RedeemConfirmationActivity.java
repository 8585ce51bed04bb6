/*
 * Confirmation step of a reward-points redemption: it shows the chosen account, the points and
 * their money value, then sends a TPIN-protected redemption request. onCreate reads the
 * "selectedRedeem" CustomerDetail and "redeemPoints" extras and the static
 * RewardActivity.PerNuPoint rate, fills the views and wires the buttons. On confirm, a JSON
 * request is assembled from device data, values stored in DatabaseHelper and the displayed account
 * and amount. It is handed to RedeemFundTransferAsync when a connection exists.
 */
package com.norneto.maximusflexi.Reward.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.async.RedeemFundTransferAsync;
import com.norneto.maximusflexi.Reward.model.CustomerDetail;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemConfirmationActivity extends AppCompatActivity {
    Button cancelButton,confirmButton;
    TextView accountNumberView,accountTypeView,pointView,amountView;
    PinView pinView;
    /**
     * Key from Utility that is used to encrypt the TPIN before it goes into the request.
     */
    String encryptionKey;
    /**
     * Kept as the raw extra string and sent unchanged as Redeempoint, while the view shows a
     * comma-formatted copy.
     */
    String redeemPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(RedeemConfirmationActivity.this);

        cancelButton=findViewById(R.id.btn_cancel);
        confirmButton=findViewById(R.id.btn_confirm);
        accountNumberView=findViewById(R.id.tvAccountNo);
        accountTypeView=findViewById(R.id.tvAccountType);
        pointView=findViewById(R.id.tvPoint);
        amountView=findViewById(R.id.tvAmount);
        pinView=findViewById(R.id.fcyTpinView);
        encryptionKey = Utility.getEncryptionKey(RedeemConfirmationActivity.this);

        CustomerDetail detail = (CustomerDetail) getIntent().getSerializableExtra("selectedRedeem");

        redeemPoints = getIntent().getStringExtra("redeemPoints");

        if (detail != null){
            accountNumberView.setText(detail.aCCOUNTNUMBER);
            accountTypeView.setText(detail.aCCOUNTTYPE);
            String point = getIntent().getStringExtra("redeemPoints");
            pointView.setText(Utility.formatWithCommas(Integer.parseInt(point)));
            int perPoint = Integer.parseInt(RewardActivity.PerNuPoint);
            // Returning here also skips clickListeners, so neither button is wired while the rate
            // is zero.
            if (perPoint ==0){
                amountView.setText("PerNuPoint cannot be zero." );
                return;
            }
            // Points are divided by the per-unit rate: for example, 250 points at a PerNuPoint of
            // 10 gives 25.0, which is shown as "25.00".
            double amount= Double.parseDouble(point) / perPoint;

            // US symbols force a dot as the decimal separator whatever the device locale. With
            // "#.00", a value under one has no leading digit, so 0.5 prints as ".50".
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            String formattedValue = df.format(amount);
            amountView.setText(formattedValue);
        }
        clickListeners();

    }

    private void clickListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedeemConfirmationActivity.this.onBackPressed();
                RedeemConfirmationActivity.this.finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pinView.getText().toString().isEmpty()){
                    pinView.setError("Please enter TPIN");
                    Toast.makeText(RedeemConfirmationActivity.this, "Please enter TPIN", Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject obj = new JSONObject();

                try {
                    obj.put("DeviceID", Utility.getDeviceId(RedeemConfirmationActivity.this));
                    obj.put("MobileNumber", new DatabaseHelper(RedeemConfirmationActivity.this).getPhoneNumber());
                    // Only the first stored account number is sent as the customer account;
                    // REMITTERACC below carries the account chosen for redemption.
                    obj.put("CUST_AC_NO", new DatabaseHelper(RedeemConfirmationActivity.this).getAccountNumber().get(0));
                    obj.put("ReferenceNumber", Utility.generateReferenceId());

                    obj.put("Redeempoint", redeemPoints);
                    obj.put("REMITTERACC", accountNumberView.getText().toString());
                    // The amount is taken from the displayed, already formatted text, so the
                    // request carries the value with exactly two decimals.
                    obj.put("TXNAMT", amountView.getText().toString());
                    obj.put("CUSTOMERID", new DatabaseHelper(RedeemConfirmationActivity.this).getCustomerId());

                    // The TPIN bytes are encrypted with the key read in onCreate, and only the
                    // encrypted form is put in the JSON.
                    obj.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));


                    if (Utility.isNetworkConnected(RedeemConfirmationActivity.this)) {
                        new RedeemFundTransferAsync(RedeemConfirmationActivity.this, obj).execute();
                        // The PIN is cleared right after the request starts, so a second tap hits
                        // the empty-PIN check and needs the PIN entered again.
                        pinView.setText("");
                    } else {
                        AlertDialog.Builder alert11 = new AlertDialog.Builder(RedeemConfirmationActivity.this);
                        alert11.setTitle("Internet Required").setMessage(R.string.no_internet_connection).setCancelable(false);
                        alert11.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // Dismissing the offline dialog also closes this screen, so the
                                // user must start the redemption again.
                                RedeemConfirmationActivity.this.finish();

                            }
                        });
                        alert11.create();
                        alert11.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    // JSON errors are only logged, while any other failure, such as from
                    // encryption or the database, is rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }
        });
    }
}

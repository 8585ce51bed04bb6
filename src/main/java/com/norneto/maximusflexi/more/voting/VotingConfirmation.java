/*
 * Last step of a vote: shows the vote summary built by VotingDetails and sends it on with the
 * user's MPIN. init parses the "data" extra once into dataJson and fills the text views from it.
 * The confirm handler, guarded by a two-second tap debounce, validates the PIN and stores it
 * encrypted in dataJson. It then replaces the reference number and passes the JSON to
 * Mpin.initTransaction with ComingFrom.VOTING. dataJson is thus shared state that each confirm
 * attempt updates in place.
 */
package com.norneto.maximusflexi.more.voting;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

public class VotingConfirmation extends AppCompatActivity {

    Button confirmButton, cancelButton;
    PinView pinView;
    String encryptionKey;
    JSONObject dataJson;

    TextView showNameView, contestantNumberView, contestantNameView, voteCountView,
            amountView, fromAccountView, remitterNameView;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voting_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(VotingConfirmation.this);

        init();
    }

    private void init(){

        showNameView = findViewById(R.id.tv_show_name);
        contestantNumberView = findViewById(R.id.tv_contestants_no);
        contestantNameView = findViewById(R.id.tv_contestants_name);
        voteCountView = findViewById(R.id.tv_vote);
        amountView = findViewById(R.id.tv_amount);
        fromAccountView = findViewById(R.id.tv_from_account);
        remitterNameView = findViewById(R.id.tv_remitter_name);

        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        pinView = findViewById(R.id.voting_mpin);

        // The key is read once per screen; every confirm attempt encrypts with this same value.
        encryptionKey = Utility.getEncryptionKey(VotingConfirmation.this);

        try {
            // The keys read below must match the ones VotingDetails puts into its "data" JSON; any
            // missing key stops the filling of later fields at that point.
            dataJson = new JSONObject(getIntent().getExtras().getString("data"));

            showNameView.setText(dataJson.getString("ShowName"));
            contestantNumberView.setText(dataJson.getString("ContestantNumber"));
            contestantNameView.setText(dataJson.getString("ContestantsName"));
            voteCountView.setText(dataJson.getString("VoteCount"));
            // TXNAMT arrives already formatted with grouping commas, for example "15,000.00", and
            // is passed through Utility.rupeeFormat before the "Nu. " prefix is added.
            amountView.setText("Nu. " + Utility.rupeeFormat(dataJson.getString("TXNAMT")));
            fromAccountView.setText(dataJson.getString("REMITTERACC"));
            remitterNameView.setText(dataJson.getString("REMITTERNAME"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        eventHandler();
    }

    private void eventHandler(){
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps within 2000 ms of the last accepted one are ignored. For example, with an
                // accepted tap at 10000 ms, a tap at 11500 is dropped and one at 12100 goes
                // through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (Utility.mPinValidation(pinView, VotingConfirmation.this)){
                    try {

                        String mPin = pinView.getText().toString();
                        // The PIN's bytes are encrypted with the key's bytes before being stored;
                        // the plain PIN is never put into the JSON.
                        dataJson.put("mPIN", Utility.encrypt(mPin.getBytes(), encryptionKey.getBytes()));
                        // put replaces the reference number VotingDetails set, so each confirm
                        // attempt is sent with its own new ID.
                        dataJson.put("ReferenceNumber", Utility.generateReferenceId());
                        new Mpin().initTransaction(ComingFrom.VOTING, dataJson.toString(), VotingConfirmation.this);
                    } catch (Exception e) {
                       e.printStackTrace();
                       // Clearing the timestamp lets the user retry at once after a failure
                       // instead of waiting out the two seconds.
                       mLastClickTime = 0;
                       Toast.makeText(VotingConfirmation.this, "Unable to process the vote. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Time of the last accepted confirm tap, in elapsedRealtime milliseconds. Because that clock
     * counts from boot, the starting value 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(VotingConfirmation.this);
        super.onResume();
    }

    /**
     * Empties the PIN field so another MPIN can be typed without leaving the screen.
     */
    public void resetEdittext(){
        pinView.setText("");
    }

}

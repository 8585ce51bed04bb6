/*
 * Reads the order JSON built by SDAudienceQuizEntries, fills the summary labels from its keys and
 * keeps the parsed object in orderJson. On confirm, the tap guard and the PIN check run first. The
 * same object then gets a fresh reference number and the encrypted PIN and is passed as a string
 * to Mpin.initTransaction. Cancel and Back close the screen.
 */
package com.norneto.maximusflexi.SayaDakpo;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the quiz order passed in the "data" extra, checks the TPIN and starts the payment through
 * Mpin tagged SAYO_DAKPO_QUIZPAYMENT. SayaDakpoQuizPaymentAsync calls resetEdittext on a refusal.
 */
public class SDAudienceQuizConfirmation extends AppCompatActivity {

    TextView fromAccountText, nameText, mobileText, voteText, amountText, answerText;
    /**
     * Parsed once in init and changed in place on each confirm, so keys added by one attempt stay
     * until the next attempt overwrites them.
     */
    JSONObject orderJson;
    PinView pinView;
    Button cancelButton, confirmButton;
    String encryptionKey;
    /**
     * Zero at start, and elapsedRealtime counts from boot, so the first tap is normally accepted.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdaudience_quiz_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Repeated on every resume so the registration is renewed when the user comes back from a
        // later screen.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    private void init() {
        fromAccountText = findViewById(R.id.tv_from_account);
        nameText = findViewById(R.id.tv_name);
        mobileText = findViewById(R.id.tv_mobile_no);
        voteText = findViewById(R.id.tv_vote);
        amountText = findViewById(R.id.tv_amount);
        answerText = findViewById(R.id.tv_answer);
        pinView = findViewById(R.id.quiz_mpin);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);

        encryptionKey = Utility.getEncryptionKey(this);

        try {
            // If a key below is missing, the labels set before it keep their text, later ones stay
            // as inflated, and orderJson still holds the parsed object.
            orderJson = new JSONObject(getIntent().getExtras().getString("data"));

            fromAccountText.setText(orderJson.getString("REMITTERACC"));
            nameText.setText(orderJson.getString("REMITTERNAME"));
            mobileText.setText(orderJson.getString("MobileNumber"));
            voteText.setText(orderJson.getString("VoteCount"));
            answerText.setText(orderJson.getString("Answer"));
            // TXNAMT arrives already formatted, without the "Nu. " prefix.
            amountText.setText("Nu. " + orderJson.getString("TXNAMT"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        eventHandler();
    }

    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps within 2 seconds of the last accepted one, so one order cannot start
                // twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                // Stamped before the PIN check, so a tap with an invalid PIN also starts the
                // two-second wait.
                mLastClickTime = SystemClock.elapsedRealtime();

                if (Utility.mPinValidation(pinView, SDAudienceQuizConfirmation.this)) {
                    try {
                        // A new reference on every attempt replaces the one set on the entry
                        // screen.
                        orderJson.put("ReferenceNumber", Utility.generateReferenceId());
                        // Both the PIN text and the key are turned into bytes with the platform
                        // default charset before encryption.
                        orderJson.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));

                        // The screen stays open while the payment runs, so a refusal can clear the
                        // PIN through resetEdittext and the user can retry.
                        new Mpin().initTransaction(ComingFrom.SAYO_DAKPO_QUIZPAYMENT, orderJson.toString(), SDAudienceQuizConfirmation.this);
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Clears the entered TPIN so it can be typed again.
     */
    public void resetEdittext() {
        pinView.setText("");
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}

/*
 * Shows the confirmation screen for a beneficiary at a bank other than code 1020. It displays the
 * bank name, nickname and account number that AddBeneficiary passes as extras. init parses the
 * "param" request, adds a new ReferenceNumber and fills the three text views. Unlike the other
 * confirmation screen, it makes no server call on opening. The confirm button sends the stored
 * request through AddBeneficiaryAsync, guarded by a 2-second click threshold and a network check.
 */
package com.norneto.maximusflexi.beneficiarymanagement;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.AddBeneficiaryAsync;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmationBeneficiaryDisplayForOtherBank extends AppCompatActivity {

    /**
     * The request built by AddBeneficiary plus a ReferenceNumber added here. It is sent unchanged
     * on confirm.
     */
    JSONObject beneficiaryJson;
    /**
     * Display-only copies of the extras. A missing key shows "NA".
     */
    String accountNumber, bankName, nickName;
    TextView accountNumberView, bankNameView, nickNameView;
    Button confirmButton;
    /**
     * elapsedRealtime of the last accepted click. Clicks within 2 seconds of it are ignored.
     */
    private long mLastClickTime = 0;

    private void eventHandling() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Preventing multiple clicks, using threshold of 2 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The network is checked at click time, so the user can retry after reconnecting.
                if (Utility.isNetworkConnected(ConfirmationBeneficiaryDisplayForOtherBank.this)) {
                    new AddBeneficiaryAsync(ConfirmationBeneficiaryDisplayForOtherBank.this, beneficiaryJson).
                            execute();
                } else {
                    Toast.makeText(ConfirmationBeneficiaryDisplayForOtherBank.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    private void init() {

        try {
            // A missing "param" falls back to "null", which is not a JSON object, so the
            // constructor throws JSONException. A missing extras bundle throws
            // NullPointerException. Both are caught below.
            beneficiaryJson = new JSONObject(getIntent().getExtras().getString("param", "null"));
            // Adds a new reference id each time the screen opens.
            beneficiaryJson.put("ReferenceNumber", Utility.generateReferenceId());

            // These reads come after the parse inside the same try, so a parse failure skips them
            // and the display fields stay null.
            bankName = getIntent().getExtras().getString("bankName", "NA");
            accountNumber = getIntent().getExtras().getString("accountNumber", "NA");
            nickName = getIntent().getExtras().getString("nickName", "NA");

        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            // Schedules the screen to close after a bad or missing request.
            finish();
        }

        //UI START
        bankNameView = findViewById(R.id.tv_bank_name);
        // These views must be bound before the setText calls that follow.
        nickNameView = findViewById(R.id.tv_nick_name);
        accountNumberView = findViewById(R.id.tv_account_number);
        confirmButton = findViewById(R.id.btn_add);
        //UI END

        bankNameView.setText(bankName);
        accountNumberView.setText(accountNumber);
        nickNameView.setText(nickName);

        // Attaches the confirm listener after confirmButton has been bound.
        eventHandling();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation_display_for_other_bank);
        // Registers this activity with the GoBackButton singleton. onResume repeats the call so it
        // points here again after returning.
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}

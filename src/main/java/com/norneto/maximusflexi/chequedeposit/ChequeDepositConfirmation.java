package com.norneto.maximusflexi.chequedeposit;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

/**
 * Shows the cheque deposit ChequeDeposit prepared ("data" extra, image files "frontImage" and
 * "backImage") and takes the TPIN. Confirm adds the encrypted TPIN and the image files, as
 * ChequeFrontImage / ChequeBackImage ("" when there is no back image), and hands the request to
 * Mpin.initTransaction(CHEQUE_DEPOSIT), whose ChequeDepositAsync uploads it, images included,
 * through MakeServiceRequest.postRequestFileUpload.
 */
public class ChequeDepositConfirmation extends AppCompatActivity {

    TextView accountNumberView, amountView, chequeAccountNumberView, chequeNumberView, chequeDateView;
    ImageView frontImageView, backImageView;
    PinView pinView;
    Button submitButton, cancelButton;

    JSONObject dataJson;
    String frontImagePath, backImagePath;
    String encryptionKey;
    private long mLastClickTime = 0;

    private void init() {
        accountNumberView = findViewById(R.id.tv_account_number);
        amountView = findViewById(R.id.tv_amount);
        chequeAccountNumberView = findViewById(R.id.tv_cheque_account_number);
        chequeNumberView = findViewById(R.id.tv_cheque_number);
        chequeDateView = findViewById(R.id.tv_cheque_date);
        frontImageView = findViewById(R.id.iv_cheque_front);
        backImageView = findViewById(R.id.iv_cheque_back);
        pinView = findViewById(R.id.cheque_deposite_mpin);
        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);

        encryptionKey = Utility.getEncryptionKey(this);

        frontImagePath = getIntent().getStringExtra("frontImage");
        backImagePath = getIntent().getStringExtra("backImage");
        frontImageView.setImageBitmap(BitmapFactory.decodeFile(frontImagePath));
        if (backImagePath != null) {
            backImageView.setImageBitmap(BitmapFactory.decodeFile(backImagePath));
        }

        try {
            dataJson = new JSONObject(getIntent().getStringExtra("data"));
            accountNumberView.setText(dataJson.getString("AccountNumber"));
            amountView.setText("Nu. " + Utility.rupeeFormat(dataJson.getString("TXNAMT")));
            chequeAccountNumberView.setText(dataJson.getString("ChequeAccountNumber"));
            chequeNumberView.setText(dataJson.getString("ChequeNumber"));
            chequeDateView.setText(dataJson.getString("ChequeDate"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        eventHandling();
    }

    private void eventHandling() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 2000 ms of the last accepted one are ignored, so one tap cannot
                // upload the cheque twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void process() {
        if (!Utility.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        if (Utility.mPinValidation(pinView, this)) {
            try {
                dataJson.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                // A new reference number on each confirm.
                dataJson.put("ReferenceNumber", Utility.generateReferenceId());
                // The images go as the paths of their JPEG files, which postRequestFileUpload sends
                // as file parts of its multipart request.
                dataJson.put("ChequeFrontImage", frontImagePath);
                dataJson.put("ChequeBackImage", backImagePath == null ? "" : backImagePath);
                new Mpin().initTransaction(ComingFrom.CHEQUE_DEPOSIT, dataJson.toString(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by ChequeDepositAsync when the deposit is refused: clears the TPIN for another try.
     */
    public void resetEdittext() {
        pinView.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_deposit_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(this, null);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}

/*
 * Lets the user choose how many votes to buy for one contestant and a source account, then builds
 * the payment summary. The contestant JSON ("data"), show JSON ("previousdata") and image bytes
 * ("image") come from the intent. The show's per-vote Amount and TransferLimit are parsed into
 * doubles. A text watcher recomputes voteCount and totalAmount on every edit and shows the
 * formatted total. On a debounced vote tap, process checks the network and validate checks
 * account, count and limit. It then packs the request fields into JSON and opens
 * VotingConfirmation with it as "data".
 */
package com.norneto.maximusflexi.more.voting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class VotingDetails extends AppCompatActivity {

    ImageView contestantImageView;
    TextView contestantNameView, amountView, showNameView;
    Button voteButton;
    EditText voteCountInput;
    Spinner accountSpinner;

    /**
     * showJson carries the show's ID, name, per-vote amount and transfer limit; contestantJson
     * carries the contestant's ID, name and number.
     */
    JSONObject showJson, contestantJson;
    /**
     * totalAmount and voteCount are written only by the text watcher; validate reads those cached
     * values rather than re-parsing the input.
     */
    double totalAmount, transferLimit;
    double amount;
    int voteCount;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voting_details);
        GoBackButton.getInstance().setActivityForBackButton(VotingDetails.this);
        // The spinner has to be found before getAccounts, because SelectBankAccount fills this
        // view; init looks up the same view again.
        accountSpinner = findViewById(R.id.voting_acc_spinner);
        getAccounts();
        init();

    }

    private void init(){
        contestantImageView = findViewById(R.id.iv_contestant_image);
        showNameView = findViewById(R.id.tv_show_name);
        contestantNameView = findViewById(R.id.tv_name);
        amountView = findViewById(R.id.tv_amount);
        voteButton = findViewById(R.id.btn_vote);
        voteCountInput = findViewById(R.id.et_vote_count);
        accountSpinner = findViewById(R.id.voting_acc_spinner);

        byte[] imageBytes = getIntent().getByteArrayExtra("image");
        // The "image" extra must hold encoded image bytes; decodeByteArray returns null if it
        // cannot decode them, leaving the image view empty.
        Bitmap image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        try {
            contestantJson = new JSONObject(getIntent().getStringExtra("data"));
            showJson = new JSONObject(getIntent().getStringExtra("previousdata"));

            contestantNameView.setText(contestantJson.getString("ContestantName"));
            showNameView.setText(showJson.getString("ShowName"));

            // Both values arrive as strings and are parsed once here. If parsing throws, they keep
            // their default of 0.0.
            transferLimit = Double.parseDouble(showJson.getString("TransferLimit"));
            amount = Double.parseDouble(showJson.getString("Amount"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        contestantImageView.setImageBitmap(image);
        eventHandler();
    }

    private void eventHandler(){

        voteCountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                try {

                    // When the field is emptied, only the label is cleared; voteCount keeps its
                    // last value, which is why validate checks the text for emptiness before
                    // voteCount.
                    if (!voteCountInput.getText().toString().equalsIgnoreCase("")){
                        voteCount = Integer.parseInt(voteCountInput.getText().toString());

                        // Example: 25 votes at an amount of 10 gives 250.0, shown as "Amount Nu.
                        // 250.00". A number too large for int makes parseInt throw, so the
                        // previous total and label stay.
                        totalAmount = Double.parseDouble(String.valueOf(voteCount * amount));

                        // The pattern always prints two decimals and groups thousands. For
                        // example, 15000.0 becomes "15,000.00".
                        DecimalFormat mFormat = new DecimalFormat("#,###.00");
                        String totalAmt = mFormat.format(totalAmount);

                        amountView.setText("Amount Nu. " + totalAmt);
                    } else {
                        amountView.setText("");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        voteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the confirmation screen, the timestamp is not reset when validation
                // fails, so a second tap within two seconds is ignored even after an error toast.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

    }

    private void process(){
        if (Utility.isNetworkConnected(VotingDetails.this)){

            if (validate()){
                JSONObject jsonObject = new JSONObject();

                try{
                    DatabaseHelper databaseHelper = new DatabaseHelper(VotingDetails.this);

                    jsonObject.put("DeviceID", Utility.getDeviceId(VotingDetails.this));
                    jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    // The customer account is always the first stored account number; the account
                    // picked in the spinner is sent separately as REMITTERACC.
                    jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    // strip the "Amount Nu. " prefix from the displayed total
                    jsonObject.put("TXNAMT", amountView.getText().toString().substring(11));
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("USERID", databaseHelper.getUserId());
                    jsonObject.put("CUSTOMERID", databaseHelper.getCustomerId());
                    jsonObject.put("SHOWID", showJson.getString("SHOWID"));
                    jsonObject.put("ContestantID", contestantJson.getString("ContestantID"));
                    jsonObject.put("VoteCount", voteCountInput.getText().toString());
                    jsonObject.put("ShowName", showJson.getString("ShowName"));
                    jsonObject.put("ContestantsName", contestantJson.getString("ContestantName"));
                    jsonObject.put("ContestantNumber", contestantJson.getString("ContestantNumber"));
                    jsonObject.put("REMITTERACC", accountSpinner.getSelectedItem().toString());
                    jsonObject.put("REMITTERNAME", Utility.getName(VotingDetails.this));
                    // The account type is derived from the same spinner text that is sent as
                    // REMITTERACC.
                    jsonObject.put("accountType", Utility.getAccountType(accountSpinner.getSelectedItem().toString()));

                    Intent intent = new Intent(VotingDetails.this, VotingConfirmation.class);
                    intent.putExtra("redirectTo", RedirectTo.VOTING);
                    intent.putExtra("data", jsonObject.toString());
                    startActivity(intent);

                }catch (Exception e){
                    Toast.makeText(VotingDetails.this, "Error Occurred", Toast.LENGTH_LONG).show();
                    finish();
                }

            }

        } else {
            Toast.makeText(VotingDetails.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    private boolean validate(){
        boolean flag = false;
        String errorMessage = "";

        // Checks run in order and only the first failing one is reported: placeholder account,
        // empty count, zero votes, then the limit.
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")){
            errorMessage = "Please Select Account";
        } else if (!voteCountInput.getText().toString().equalsIgnoreCase("")){
            if (voteCount != 0){
                // A total equal to the limit is accepted. For example, with limit 5000 and amount
                // 10, 500 votes pass, while 501 votes (5010) fail with "Amount cannot be more than
                // 5000.0".
                if (!(totalAmount > transferLimit)){
                    flag = true;
                } else {
                    errorMessage = "Amount cannot be more than " + transferLimit;
                }
            } else {
                errorMessage = "Vote count cannot be 0";
            }
        } else {
            errorMessage = "Vote count cannot be empty";
        }

        if (flag){
            return true;
        } else {
            Toast.makeText(VotingDetails.this, errorMessage, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    public void getAccounts() {
        try {
            SelectBankAccount selectBankAccount = new SelectBankAccount();
            // SelectBankAccount fills the spinner for the VOTING flow; the validate check treats
            // the entry "From Account" as no account chosen.
            selectBankAccount.init(accountSpinner, RedirectTo.VOTING, VotingDetails.this);
        }catch (Exception e){
            e.getStackTrace();
        }
    }

    /**
     * Time of the last accepted vote tap in elapsedRealtime milliseconds; 0 lets the first tap
     * through.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onResume() {
        // Registering again on resume hands the shared GoBackButton instance this activity when
        // the user returns from VotingConfirmation.
        GoBackButton.getInstance().setActivityForBackButton(VotingDetails.this);
        super.onResume();
    }
}

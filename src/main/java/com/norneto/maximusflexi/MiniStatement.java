/*
 * Shows a mini statement for an account picked from a spinner. getAccounts has SelectBankAccount
 * fill the spinner for RedirectTo.MINI_STATEMENT. Choosing any item after position 0 calls init,
 * which builds the request from stored device and customer data plus the chosen account. It then
 * runs MiniStatementAsync, which receives the ListView and the account's currency code. The
 * profile picture is loaded with Glide from the "path" stored in the MainDashBoard.MYPREFERENCES
 * preferences.
 */
package com.norneto.maximusflexi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.backgroundservice.MiniStatementAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.utility.Utility;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class MiniStatement extends AppCompatActivity {
    ListView statementList;
    CircleImageView profileImage;
    SharedPreferences preferences;
    ImageView goBackButton;
    Spinner accountSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_statement);
        GoBackButton.getInstance().setActivityForBackButton(this);
        accountSpinner = findViewById(R.id.mini_statement_spinner);
        getAccounts();
        goBackButton = findViewById(R.id.iv_go_back_mini_statement);
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedPosition, long l) {
                // Position 0 is skipped, including the callback the spinner fires for its initial
                // item, so no request is sent until the user picks a later entry.
                if (selectedPosition > 0) {
                    SelectAccount selectAccount = (SelectAccount) accountSpinner.getSelectedItem();
                    init(selectAccount);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        statementList = findViewById(R.id.lv_mini_statement);
        profileImage = findViewById(R.id.iv_profile_pic);
        preferences = getSharedPreferences(MainDashBoard.MYPREFERENCES, Context.MODE_PRIVATE);
        if (preferences == null) {
            profileImage.setImageResource(R.drawable.profilepic);
        } else {
            // The stored path may be missing, in which case null is passed on to Glide.
            loadImageFromStorage(preferences.getString("path", null));
        }


    }

    /**
     * CUST_AC_NO is the first stored account, REMITTERACC and ACCOUNTTYPE come from the chosen
     * spinner item, and DeviceLocation is always sent empty. When offline, only a toast is shown
     * and nothing is sent.
     */
    private void init(SelectAccount account) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (Utility.isNetworkConnected(this)) {
                jsonObject.put("DeviceID", Utility.getDeviceId(this));
                jsonObject.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
                jsonObject.put("CUST_AC_NO", new DatabaseHelper(this).getAccountNumber().get(0));
                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                jsonObject.put("DeviceLocation", "");
                jsonObject.put("REMITTERACC", account.getAccountNumber());
                jsonObject.put("ACCOUNTTYPE", account.getAccountType());
                new MiniStatementAsync(this, statementList, jsonObject, account.getCurrencyCode()).execute();
            } else {
                Toast toast = Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadImageFromStorage(String path) {

        // Load failures that Glide reports show profilepic through error(); exceptions thrown
        // while starting the load are only logged.
        try {
            Glide.with(this)
                    .load(path)
                    .error(R.drawable.profilepic)
                    .into(profileImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getAccounts() {
        try {
            new SelectBankAccount().init(accountSpinner, RedirectTo.MINI_STATEMENT, this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * Finishes directly, the same as the back arrow.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}

/*
 * A fund-transfer menu with eight tappable layouts; each opens another screen except the
 * own-account entry, which starts a background fetch. onCreate sets the layout, registers with
 * GoBackButton and calls init. init finds every view and only then calls eventHandling, so
 * listeners are attached after all views exist. Five entries (own account, withinBnb, tour
 * payment, wallet, other bank) check Utility.isNetworkConnected first and show a short
 * no-connection toast when offline. Manage beneficiary, limit control and add beneficiary open
 * their screens without that check. The own-account entry builds a request in getToAccountList and
 * hands it, with this activity, to FetchOwnAccountTransferList.
 */
package com.norneto.maximusflexi.fundtransfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.FetchOwnAccountTransferList;
import com.norneto.maximusflexi.beneficiarymanagement.AddBeneficiary;
import com.norneto.maximusflexi.beneficiarymanagement.DisplayBeneficiaryList;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;
import com.norneto.maximusflexi.wallettransfer.WalletFundTransfer;

import org.json.JSONObject;

public class FundTransferDashBoard extends AppCompatActivity {
    /**
     * Assigned in init from the layout inflated in onCreate; every listener in eventHandling
     * assumes these are non-null, so init must run after setContentView.
     */
    LinearLayout ownAccountLayout, withinBnbLayout, tourPaymentLayout, otherBankLayout, manageBeneficiaryLayout,
                limitControlLayout, addBeneficiaryLayout, walletLayout;
    TextView disclaimerText;

    private void eventHandling(){
        ownAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(FundTransferDashBoard.this)){
                    // No screen is opened here; only the background fetch is started.
                    getToAccountList();
                }else{
                    Toast.makeText(FundTransferDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        withinBnbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(FundTransferDashBoard.this)){
                    Intent intent = new Intent(FundTransferDashBoard.this, WithInBnbFundTransfer.class);
                    // The redirectTo extra carries a RedirectTo value that the opened screen can
                    // read.
                    intent.putExtra("redirectTo", RedirectTo.WITHIN_BNB_TRANSFER);
                    startActivity(intent);
                }else{
                    Toast.makeText(FundTransferDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        tourPaymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(FundTransferDashBoard.this)){
                    Intent intent = new Intent(FundTransferDashBoard.this, TourPayment.class);
                    // Passes RedirectTo.WITHIN_BNB_TRANSFER, the same value the withinBnb entry
                    // passes.
                    intent.putExtra("redirectTo", RedirectTo.WITHIN_BNB_TRANSFER);
                    startActivity(intent);
                }else{
                    Toast.makeText(FundTransferDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        walletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(FundTransferDashBoard.this)){
                    Intent intent = new Intent(FundTransferDashBoard.this, WalletFundTransfer.class);
                    // The wallet screen gets its own RedirectTo value, WALLET_FUND_TRANSFER.
                    intent.putExtra("redirectTo", RedirectTo.WALLET_FUND_TRANSFER);
                    startActivity(intent);
                }else{
                    Toast.makeText(FundTransferDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        otherBankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(FundTransferDashBoard.this)){
                    Intent intent = new Intent(FundTransferDashBoard.this, OtherBankFundTransfer.class);
                    // Other-bank transfers are tagged OTHER_BANK_TRANSFER in the same extra.
                    intent.putExtra("redirectTo", RedirectTo.OTHER_BANK_TRANSFER);
                    startActivity(intent);
                }else{
                    Toast.makeText(FundTransferDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        manageBeneficiaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry, like limit control and add beneficiary, needs no connectivity check
                // here and sends no extras.
                Intent intent = new Intent(FundTransferDashBoard.this, DisplayBeneficiaryList.class);
                startActivity(intent);
            }
        });

        limitControlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FundTransferDashBoard.this, SetLimitControl.class);
                startActivity(intent);
            }
        });

        addBeneficiaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FundTransferDashBoard.this, AddBeneficiary.class);
                startActivity(intent);
            }
        });
    }

    // To get account List for FT own account
    private void getToAccountList(){
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // Each tap creates a new DatabaseHelper and a new reference id; the four Is* flags are
            // fixed strings, and only IsFundTrasfer is "true".
            jsonObject.put("CustomerID", databaseHelper.getCustomerId());
            jsonObject.put("UserID", databaseHelper.getUserId());
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("IsFundTrasfer","true");
            jsonObject.put("IsManageAccount","false");
            jsonObject.put("IsBLQ","false");
            jsonObject.put("IsMini","false");

            // The task is created and started inside the try, so it runs only when every put has
            // succeeded.
            FetchOwnAccountTransferList fetchOwnAccountTransferList = new FetchOwnAccountTransferList(this, jsonObject);
            fetchOwnAccountTransferList.execute();
        }catch (Exception e){
            // A failure while building the request closes the dashboard itself and shows no
            // message.
            finish();
        }
    }

    private void init(){
        disclaimerText = findViewById(R.id.tv_disclaimer);
        // setSelected(true) is what allows a TextView that uses marquee ellipsizing to start
        // scrolling.
        disclaimerText.setSelected(true);
        ownAccountLayout = findViewById(R.id.ll_to_own_account);
        withinBnbLayout = findViewById(R.id.ll_within_bnb);
        tourPaymentLayout = findViewById(R.id.ll_tour_payment);
        walletLayout = findViewById(R.id.ll_wallet);
        otherBankLayout = findViewById(R.id.ll_other_bank);
        manageBeneficiaryLayout = findViewById(R.id.ll_manage_beneficiary);
        limitControlLayout = findViewById(R.id.ll_limit_control);
        addBeneficiaryLayout = findViewById(R.id.ll_add_beneficiary);

        // Listeners are attached last, once every layout field has been assigned.
        eventHandling();
    }

    @Override
    public void onBackPressed() {
        // Back simply closes the dashboard.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer_dash_board);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Registering again on resume points the shared GoBackButton back at the dashboard after a
        // screen it opened closes.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}

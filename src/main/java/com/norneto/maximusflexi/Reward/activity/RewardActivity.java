/*
 * Builds the rewards screen. onCreate wires the views, a two-tab pager and three clickable tiles,
 * then starts three background requests: the loyalty program, the loyalty definitions and the
 * customer's accounts. Each request returns through its own callback on this class. The callback
 * pushes the result into the shared view model, and for the program and the definitions it also
 * keeps a copy in a field. Those copies travel as intent extras when a tile is tapped, so they are
 * null until their callback has run. The program callback also fills the points, rank and years
 * texts, and sets the public static LoyaltyPoints and PerNuPoint.
 */
package com.norneto.maximusflexi.Reward.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.async.AllAccountNumberAsync;
import com.norneto.maximusflexi.Reward.async.LoyaltyDefinitionAsync;
import com.norneto.maximusflexi.Reward.async.LoyaltyProgramAsync;
import com.norneto.maximusflexi.Reward.async.OnAllAccountNumberReceived;
import com.norneto.maximusflexi.Reward.async.OnLayaltyProgramReceive;
import com.norneto.maximusflexi.Reward.async.OnLoyaltyDefintionReceived;
import com.norneto.maximusflexi.Reward.fragments.ViewPagerAdapter;
import com.norneto.maximusflexi.Reward.model.CustomerDetail;
import com.norneto.maximusflexi.Reward.model.LayaltyProgram;
import com.norneto.maximusflexi.Reward.model.ProgramResponse;
import com.norneto.maximusflexi.Reward.model.SharedViewModel;
import com.norneto.maximusflexi.Reward.model.ViewModelProviderFactory;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardActivity extends AppCompatActivity implements View.OnClickListener,
        OnAllAccountNumberReceived, OnLayaltyProgramReceive,
        OnLoyaltyDefintionReceived {


    // Declare UI elements
    RelativeLayout journeyLayout, monthlyRankLayout, wayToEarnLayout;
    TextView pointsText, bronzeText;
    TextView monthlyRankText, wayToEarnText, categoryText;
    ImageView homeImage, goBackImage;
    ImageView bronzeImage;

    ViewPagerAdapter viewPagerAdapter;
    /**
     * Points count with every ".00" stripped. It is set by onLoyaltyPragramReceive and read as a
     * static, so it stays null until that callback runs.
     */
    public static String LoyaltyPoints;
    /**
     * Raw perNuPoint value from the last loyalty program response; null before one arrives.
     */
    public static String PerNuPoint;
    private SharedViewModel sharedViewModel;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;

    /**
     * Set by the program and definition callbacks. onClick forwards both as extras, so a tap
     * before a response arrives sends null.
     */
    private LayaltyProgram layaltyProgram;
    private ProgramResponse programResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        GoBackButton.getInstance().setActivityForBackButton(this);
        sharedViewModel = ViewModelProviderFactory.getInstance(this);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        pointsText = findViewById(R.id.txtPoints);
        bronzeText = findViewById(R.id.txtBronze);
        homeImage = findViewById(R.id.iv_main_home);
        goBackImage = findViewById(R.id.iv_main_go_back);
        categoryText = findViewById(R.id.txtCategory);
        monthlyRankText = findViewById(R.id.txtMonthlyRank);
        wayToEarnText = findViewById(R.id.txtWayToEarn);
        bronzeImage = findViewById(R.id.bronzeImageView);

        journeyLayout = findViewById(R.id.journeyLayout);
        journeyLayout.setOnClickListener(this);
        monthlyRankLayout = findViewById(R.id.monthlyRankLayout);
        monthlyRankLayout.setOnClickListener(this);

        wayToEarnLayout = findViewById(R.id.wayToEarnLayout);
        wayToEarnLayout.setOnClickListener(this);

        viewPagerAdapter = new ViewPagerAdapter(this);
        viewPager.setAdapter(viewPagerAdapter);
        // Gives the years text an initial message; onLoyaltyPragramReceive may replace it once
        // program data arrives.
        setUpStaticText();


        // Connect TabLayout with ViewPager2
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // Only positions 0 and 1 get titles; any other tab would keep empty text.
            switch (position) {
                case 0:
                    tab.setText("Redeem");
                    break;
                case 1:
                    tab.setText("History");
                    break;
            }
        }).attach();

        goBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        homeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dashboard without calling finish() here, so this activity is not
                // closed by the tap.
                startActivity(new Intent(RewardActivity.this, MainDashBoard.class));
            }
        });
        // None of the three callbacks reads what another writes. When offline, each of these
        // methods shows its own non-cancelable dialog whose Ok finishes the activity.
        getUserRewardData();
        apiCall();
        listofAccount();

    }

    /**
     * Requests all of the customer's accounts. The body uses IDs stored in DatabaseHelper, a fresh
     * reference ID and fixed flags, with only IsBLQ set to "true"; the answer arrives in
     * onAccountNumberReceived.
     */
    private void listofAccount() {
        DatabaseHelper db = new DatabaseHelper(RewardActivity.this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerID", db.getCustomerId());
            jsonObject.put("UserID", db.getUserId());
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceID", Utility.getDeviceId(RewardActivity.this));
            jsonObject.put("IsFundTrasfer", "false");
            jsonObject.put("IsManageAccount", "false");
            jsonObject.put("IsBLQ", "true");
            jsonObject.put("IsMini", "false");
            jsonObject.put("IsPayment", "false");
            jsonObject.put("IsCreditCard", "false");
            jsonObject.put("IsCardless", "false");
            // JSONObject keeps one value per key, so this put replaces the DeviceID above.
            // Likewise, the ReferenceNumber put below replaces the earlier one with a newly
            // generated ID.
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("MobileNumber", new DatabaseHelper(RewardActivity.this).getPhoneNumber());
            // Uses the first stored account. If reading it throws, the catch below logs the error,
            // and neither the request nor the offline dialog happens.
            jsonObject.put("CUST_AC_NO", new DatabaseHelper(RewardActivity.this).getAccountNumber().get(0));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("USERID", new DatabaseHelper(RewardActivity.this).getUserId());
            jsonObject.put("CustomerBaseNumber", new DatabaseHelper(RewardActivity.this).getCustomerId());
            if (Utility.isNetworkConnected(RewardActivity.this)) {
                new AllAccountNumberAsync(RewardActivity.this, jsonObject, RewardActivity.this, "GetAllCustomerAccounts").execute();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(RewardActivity.this);
                builder.setTitle("Internet Required").setMessage(R.string.no_internet_connection).setCancelable(false);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.create();
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpStaticText() {
        bronzeText.setText(MainDashBoard.YearOfcustomerShortMsg);

    }

    /**
     * Asks for the customer's loyalty program; the answer comes back in onLoyaltyPragramReceive.
     */
    private void getUserRewardData() {

        JSONObject jsonObject = new JSONObject();
        // A failure while filling the body is only logged. The request below is still sent with
        // whatever keys were put before the failure.
        try {
            jsonObject.put("MobileNumber", new DatabaseHelper(RewardActivity.this).getPhoneNumber());
            jsonObject.put("AccountNumber", new DatabaseHelper(RewardActivity.this).getAccountNumber().get(0));
            jsonObject.put("CustomerID", new DatabaseHelper(RewardActivity.this).getCustomerId());
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utility.isNetworkConnected(RewardActivity.this)) {

            new LoyaltyProgramAsync(RewardActivity.this, jsonObject, RewardActivity.this).execute();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(RewardActivity.this);
            builder.setTitle("Internet Required").setMessage(R.string.no_internet_connection).setCancelable(false);
            builder.setPositiveButton("Ok", (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            builder.create();
            builder.show();
        }
    }

    /**
     * Fetches the loyalty program definitions with just a reference ID; the answer arrives in
     * onLoyaltyDefintionReceived.
     */
    private void apiCall() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Utility.isNetworkConnected(RewardActivity.this)) {

            new LoyaltyDefinitionAsync(RewardActivity.this, jsonObject, RewardActivity.this).execute();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(RewardActivity.this);
            builder.setTitle("Internet Required").setMessage(R.string.no_internet_connection).setCancelable(false);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    finish();
                }
            });
            builder.create();
            builder.show();
        }
    }

    //getAccountNumberList by Api
    @Override
    public void onAccountNumberReceived(ArrayList<CustomerDetail> allAccountDetailArrayList) {

        // An empty list leaves the view model's account details untouched.
        if (allAccountDetailArrayList.size() > 0) {
            //Keep BTN savings accounts and all current accounts

            ArrayList<CustomerDetail> filteredCust = new ArrayList<>();
            for (CustomerDetail c : allAccountDetailArrayList) {
                // Because && binds tighter than ||, the BTN check applies only to the saving test.
                // All comparisons ignore case, so "Saving" or "btn" also pass.
                if ("BTN".equalsIgnoreCase(c.getcCY()) && "saving".equalsIgnoreCase(c.getaCCOUNTTYPE()) || "CURRENT".equalsIgnoreCase(c.getaCCOUNTTYPE())) {
                    filteredCust.add(c);
                }
            }
            sharedViewModel.setAccountDetails(filteredCust);
        }
    }

    @Override
    public void onClick(View v) {

        Intent intent;
        // Each tile maps to one screen, and only the journey and monthly-rank screens also get the
        // loyalty program. Views with any other id return without starting anything.
        if (v.getId() == R.id.journeyLayout) {
            intent = new Intent(this, YearsInBankActivity.class)
                    .putExtra("loyaltyProgram", layaltyProgram);
        } else if (v.getId() == R.id.monthlyRankLayout) {
            intent = new Intent(this, TopUseRewardActivity.class)
                    .putExtra("loyaltyProgram", layaltyProgram);
        } else if (v.getId() == R.id.wayToEarnLayout) {
            intent = new Intent(this, WayToEarnActivity.class);
        } else return;
        // programResponse is added for all three screens and is null if the definitions have not
        // arrived yet.
        startActivity(intent.putExtra("programResponse", programResponse));

    }

    @Override
    public void onLoyaltyDefintionReceived(ProgramResponse programResponse) {
        // Stored both in the view model and in the field that onClick forwards.
        sharedViewModel.setProgramResponse(programResponse);
        this.programResponse = programResponse;

    }


    @Override
    public void onLoyaltyPragramReceive(LayaltyProgram layaltyProgram) {
        sharedViewModel.setEarnRedeemHistory(layaltyProgram);
        // Any exception in this block is logged and skips the remaining updates, including storing
        // layaltyProgram. For example, a null loyaltyCount fails at the replace below, leaving the
        // field and the extras onClick sends null.
        try {
            // Strips every ".00" occurrence, so "1250.00" becomes "1250", while "12.50" stays
            // unchanged.
            LoyaltyPoints = layaltyProgram.loyaltyCount.replace(".00", "");
            PerNuPoint = layaltyProgram.perNuPoint;
            try {
                // Formatting needs a numeric count. If parsing fails, for example on a non-numeric
                // string, the catch shows the stripped raw text, such as "1250 Points", instead.
                String formattedPoints = Utility.formatWithCommas(Double.parseDouble(layaltyProgram.loyaltyCount));
                pointsText.setText(formattedPoints + " Points");

            } catch (Exception ex) {
                pointsText.setText(layaltyProgram.loyaltyCount.replace(".00", "") + " Points");
            }


            this.layaltyProgram = layaltyProgram;

            // A null or empty rank hides the medal image. Otherwise the rank is shown with "! "
            // appended, e.g. "Gold! ".
            if (layaltyProgram.noofYearWithBankRank == null || layaltyProgram.noofYearWithBankRank.isEmpty()) {
                bronzeImage.setVisibility(View.GONE);
            } else{
                categoryText.setText(layaltyProgram.noofYearWithBankRank+"! ");
            }

            // Picks the medal by case-insensitive name and accepts both "Daimond" and "Diamond".
            // An unmatched rank keeps the layout's image while its name is still shown above.
            if("Bronze".equalsIgnoreCase(layaltyProgram.noofYearWithBankRank)){
                bronzeImage.setImageDrawable(getResources().getDrawable(R.drawable.bronze));
            }else if("Silver".equalsIgnoreCase(layaltyProgram.noofYearWithBankRank)){
                bronzeImage.setImageDrawable(getResources().getDrawable(R.drawable.silver));
            }else if("Gold".equalsIgnoreCase(layaltyProgram.noofYearWithBankRank)){
                bronzeImage.setImageDrawable(getResources().getDrawable(R.drawable.gold));
            }else if("Platinum".equalsIgnoreCase(layaltyProgram.noofYearWithBankRank)){
                bronzeImage.setImageDrawable(getResources().getDrawable(R.drawable.platinum));
            }else if("Daimond".equalsIgnoreCase(layaltyProgram.noofYearWithBankRank) || "Diamond".equalsIgnoreCase(layaltyProgram.noofYearWithBankRank)){
                bronzeImage.setImageDrawable(getResources().getDrawable(R.drawable.diamond));
            }


            // Null, empty or "0" years all show the NoOneYear message; any other value shows the
            // short years-as-customer message.
            if (layaltyProgram.noofYearWithBank == null || "".equalsIgnoreCase(layaltyProgram.noofYearWithBank)) {
                bronzeText.setText(MainDashBoard.NoOneYear);
            } else {
                if ("0".equalsIgnoreCase(layaltyProgram.noofYearWithBank)) {
                    bronzeText.setText(MainDashBoard.NoOneYear);
                } else {
                    bronzeText.setText(MainDashBoard.YearOfcustomerShortMsg);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}

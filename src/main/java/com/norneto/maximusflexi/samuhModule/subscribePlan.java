/*
 * Turns a JSON plan list handed over in the launching intent into four period lists of plan models
 * and shows one of them at a time in a RecyclerView. getData fills the four lists once in
 * onCreate. After that, the spinner picks the period and the radio group picks the plan type. Both
 * paths end in setRecylerData, which builds a new adapter from the matching list and that type.
 * The chosen type lives in the static plan_type, so it carries into later spinner changes and into
 * the first adapter of any later instance.
 */
package com.norneto.maximusflexi.samuhModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.samuhModule.Adapters.subscribePlanAdapter;
import com.norneto.maximusflexi.samuhModule.Model.subscribePlanModule;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class subscribePlan extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    RecyclerView planList;
    Spinner planSpinner;
    TextView planHeader;
    /**
     * Header text as loaded from the layout, saved in onCreate before any change so setRecylerData
     * can put it back after showing No Plan Available.
     */
    CharSequence planHeaderText;
    RadioGroup planRadioGroup;
    String responseData;
    subscribePlanAdapter planAdapter;
    subscribePlanModule lastPlan;
    /**
     * One list per billing period, filled by getData and handed to each new subscribePlanAdapter;
     * an empty list makes setRecylerData hide the plan views instead.
     */
    ArrayList monthlyModules = new ArrayList();
    ArrayList quarterlyModules = new ArrayList();
    ArrayList halfYearlyModules = new ArrayList();
    ArrayList yearlyModules = new ArrayList();
    JSONArray monthlyPlans;
    JSONArray quarterlyPlans;
    JSONArray halfYearlyPlans;
    JSONArray yearlyPlans;
    JSONObject response;
    /**
     * Spinner labels and also the period keys that setRecylerData compares against; the spinner
     * position indexes this array, so the order and the exact spellings in both places must stay
     * in step.
     */
    String periodNames[] = {"Monthly", "Quaterly", "Half-yearly", "Yearly"};
    /**
     * Null until the spinner reports a selection; the radio listener passes whatever value it
     * holds at that moment.
     */
    String selectedPeriod;
    /**
     * Static, so the last chosen plan type outlives this activity instance and is used for the
     * first adapter built in any later onCreate.
     */
    public static  String plan_type = "";


    static void refreshPlans(subscribePlan activity,String period, String planType)
    {
        activity.setRecylerData(period, planType);
    }


    /**
     * Replaces the list's adapter with one built from the list matching period and the given
     * planType, or hides the radio group and list when that list is empty. For example, "yearly"
     * still matches the Yearly branch because comparisons ignore case; if yearlyModules is empty
     * the header reads No Plan Available and the method returns before the header is restored.
     */
    private void setRecylerData(String period, String planType)
    {
        try
        {
            if (period.equalsIgnoreCase("Quaterly"))
            {
                if(quarterlyModules.size() == 0)
                {
                    planRadioGroup.setVisibility(View.GONE);
                    planList.setVisibility(View.GONE);
                    planHeader.setText("No Plan Available");
                    return;
                }

                planRadioGroup.setVisibility(View.VISIBLE);
                planList.setVisibility(View.VISIBLE);
                planAdapter = new subscribePlanAdapter(quarterlyModules, this, planType);
                planList.setAdapter(planAdapter);
            }
            else if (period.equalsIgnoreCase("Half-yearly"))
            {
                if(halfYearlyModules.size() == 0)
                {
                    planRadioGroup.setVisibility(View.GONE);
                    planList.setVisibility(View.GONE);
                    planHeader.setText("No Plan Available");
                    return;
                }

                planRadioGroup.setVisibility(View.VISIBLE);
                planList.setVisibility(View.VISIBLE);
                planAdapter = new subscribePlanAdapter(halfYearlyModules, this, planType);
                planList.setAdapter(planAdapter);
            }
            else if (period.equalsIgnoreCase("Yearly"))
            {
                if(yearlyModules.size() == 0)
                {
                    planRadioGroup.setVisibility(View.GONE);
                    planList.setVisibility(View.GONE);
                    planHeader.setText("No Plan Available");
                    return;
                }

                planRadioGroup.setVisibility(View.VISIBLE);
                planList.setVisibility(View.VISIBLE);
                planAdapter = new subscribePlanAdapter(yearlyModules, this, planType);
                planList.setAdapter(planAdapter);
            }
            else
            {
                // Reached by "Monthly" and by any string matching none of the other three periods,
                // so an unknown period shows the monthly plans.
                if(monthlyModules.size() == 0)
                {
                    planRadioGroup.setVisibility(View.GONE);
                    planList.setVisibility(View.GONE);
                    planHeader.setText("No Plan Available");
                    return;
                }

                planRadioGroup.setVisibility(View.VISIBLE);
                planList.setVisibility(View.VISIBLE);
                planAdapter = new subscribePlanAdapter(monthlyModules, this, planType);
                planList.setAdapter(planAdapter);
            }
            // Only reached when a plan list was shown, so a header that had switched to No Plan
            // Available returns to the layout text.
            planHeader.setText(planHeaderText);
        }
        catch(Exception ex)
        {
            // A null period makes the first equalsIgnoreCase call throw, which lands here and
            // leaves the current adapter and visibility unchanged.
            ex.printStackTrace();
        }
    }

    /**
     * Reads the JSON under the intent extra subscribePlan and appends one subscribePlanModule per
     * entry to the list of its period. Any exception, such as a missing extra, invalid JSON or an
     * absent key, is printed and stops parsing where it occurs, so lists can be left empty or
     * partly filled.
     */
    public void getData()
    {
        try
        {
            responseData = getIntent().getStringExtra("subscribePlan");
            response = new JSONObject(responseData);

            String reponseCode = response.getString("ResponseCode");

            // Only the code "00" leads to parsing; any other code shows the server's ResponseDesc
            // text and leaves every list empty.
            if(reponseCode.equalsIgnoreCase("00"))
            {
                // All four arrays are fetched before any loop runs, so if one key is missing
                // getJSONArray throws and no plans are added at all.
                monthlyPlans = response.getJSONArray("MonthlyPlan");
                quarterlyPlans = response.getJSONArray("QuarterlyPlan");
                halfYearlyPlans = response.getJSONArray("HalfYearlyPlan");
                yearlyPlans = response.getJSONArray("YearlyPlan");

                for(int i = 0; i < monthlyPlans.length(); i++)
                {
                    JSONObject plans = monthlyPlans.getJSONObject(i);

                    // Each entry must carry all seven string fields; getString throws on the first
                    // absent one, ending parsing with the earlier entries already added.
                    lastPlan = new subscribePlanModule(plans.getString("name_ar"), plans.getString("userid"),
                            plans.getString("status"), plans.getString("Prices_Price"),
                            plans.getString("Prices_Currency"), plans.getString("Prices_Country"),
                            plans.getString("subscription_group_id"));
                    monthlyModules.add(lastPlan);
                }

                for(int i = 0; i < quarterlyPlans.length(); i++)
                {
                    JSONObject plans = quarterlyPlans.getJSONObject(i);

                    lastPlan = new subscribePlanModule(plans.getString("name_ar"), plans.getString("userid"),
                            plans.getString("status"), plans.getString("Prices_Price"),
                            plans.getString("Prices_Currency"), plans.getString("Prices_Country"),
                            plans.getString("subscription_group_id"));
                    quarterlyModules.add(lastPlan);
                }

                for(int i = 0; i < halfYearlyPlans.length(); i++)
                {
                    JSONObject plans = halfYearlyPlans.getJSONObject(i);

                    lastPlan = new subscribePlanModule(plans.getString("name_ar"), plans.getString("userid"),
                            plans.getString("status"), plans.getString("Prices_Price"),
                            plans.getString("Prices_Currency"), plans.getString("Prices_Country"),
                            plans.getString("subscription_group_id"));
                    halfYearlyModules.add(lastPlan);
                }

                for(int i = 0; i < yearlyPlans.length(); i++)
                {
                    JSONObject plans = yearlyPlans.getJSONObject(i);

                    lastPlan = new subscribePlanModule(plans.getString("name_ar"), plans.getString("userid"),
                            plans.getString("status"), plans.getString("Prices_Price"),
                            plans.getString("Prices_Currency"), plans.getString("Prices_Country"),
                            plans.getString("subscription_group_id"));
                    yearlyModules.add(lastPlan);
                }
            }
            else
            {
                Toast.makeText(this, response.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Wires the header icons: back finishes this activity, home opens MainDashBoard and then
     * finishes this one, logout hands off to Utility.logoutUser.
     */
    public void init()
    {
        try
        {
            ImageView _goBack = findViewById(R.id.iv_main_go_back);
            ImageView _goHome = findViewById(R.id.iv_main_home);
            ImageView _logout = findViewById(R.id.iv_logout);
            ImageView _help = findViewById(R.id.iv_help);

            _goBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subscribePlan.this.finish();
                }
            });

            _goHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mainDashBoard = new Intent(subscribePlan.this, MainDashBoard.class);
                    startActivity(mainDashBoard);
                    finish();
                }
            });

            _logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.logoutUser(subscribePlan.this);

                }
            });


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_plan);

        GoBackButton.getInstance().setActivityForBackButton(subscribePlan.this);
        init();
        // getData must run before the first adapter below is created so monthlyModules already
        // holds the parsed plans when the list first draws.
        getData();

        planList = findViewById(R.id.subscribe_plan_list);
        planSpinner = findViewById(R.id.plan_spinner);
        planRadioGroup = findViewById(R.id.plan_radio_group);

        planSpinner.setOnItemSelectedListener(this);

        planHeader = findViewById(R.id.choose_plan_header);
        planHeaderText = planHeader.getText();

        planList.setLayoutManager(new LinearLayoutManager(this));
        // Starts on the monthly list with the current static plan type, without the empty-list
        // check that setRecylerData applies.
        planAdapter = new subscribePlanAdapter(monthlyModules, this, plan_type);
        planList.setAdapter(planAdapter);

        // The item-selected listener is already set, so any selection the spinner reports after
        // its adapter is attached goes through setRecylerData.
        setSpinnerData();
        radioGroupChangeEvent();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Position indexes periodNames directly because setSpinnerData builds the spinner from
        // that same array; position 1, for example, yields "Quaterly" and so the quarterly branch.
        selectedPeriod = periodNames[position].toString();
        setRecylerData(selectedPeriod, plan_type);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void radioGroupChangeEvent()
    {
        planRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String planType = "";

                if (checkedId == R.id.basic_plan) {
                        planType = "Basic";
                } else if (checkedId == R.id.standard_plan) {
                        planType = "Standard";
                } else if (checkedId == R.id.premium_plan) {
                        planType = "Premium";
                } else {
                        // Any other id, including the -1 RadioGroup reports when the check is
                        // cleared, leaves plan_type and the list as they are.
                        return;
                }
                // Stored in the static field so a later spinner change rebuilds the list with this
                // type; the list is then rebuilt now for the current period.
                plan_type = planType;
                subscribePlan.refreshPlans(subscribePlan.this, selectedPeriod, planType);

            }
        });
    }

    public void setSpinnerData()
    {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, periodNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        planSpinner.setAdapter(adapter);
    }
}

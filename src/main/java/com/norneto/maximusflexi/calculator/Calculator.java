package com.norneto.maximusflexi.calculator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.CalculatorTabAdapter;
import com.norneto.maximusflexi.utility.Utility;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * The drawer's calculators, one tab each: EMI (loan), recurring deposit and fixed deposit, in the
 * order CalculatorTabAdapter builds them. Each tab's fragment asks the server for its own result.
 */
public class Calculator extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(this, null);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.vp_fragment_holder);

        // The adapter draws each tab's icon over the first character of its title, hence the
        // leading space.
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(" EMI");
        tabTitles.add(" Recurring Deposit");
        tabTitles.add(" Fixed Deposit");

        CalculatorTabAdapter adapter = new CalculatorTabAdapter(this, getSupportFragmentManager(), tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}

/*
 * Hosts the notification tabs in a ViewPager2 fed by TabAdapter, labels them through
 * TabLayoutMediator and opens the tab that matches the "type" extra of the launching intent.
 * Opening the screen clears the stored notification count. Both the system back action and the
 * back image go to the dashboard when LoginAsync.IS_LOGIN is set and to the login screen
 * otherwise, so that flag must reflect the session before this screen is left.
 */
package com.norneto.maximusflexi.request_money.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.norneto.maximusflexi.ApplicationLogin;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.firebase.MyInstanceIDListenerService;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class NotificationActivity extends AppCompatActivity {

    ImageView goBackImage;
    String notificationType = null, comingFrom = null;

    @Override
    public void onBackPressed() {
        // super finishes this activity first, then the next screen is started; the back image
        // below starts the same screens but does not finish this one.
        super.onBackPressed();
        Intent intent;
        if (LoginAsync.IS_LOGIN) {
            intent = new Intent(NotificationActivity.this, MainDashBoard.class);
            startActivity(intent);
        } else {
            intent = new Intent(NotificationActivity.this, ApplicationLogin.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        goBackImage = findViewById(R.id.iv_go_back);

        viewPager.setAdapter(new TabAdapter(this));
        //If Activity comes from FireBase Service
        Intent intent = getIntent();
        //Reset the stored notification count
        MyInstanceIDListenerService.resetNotificationCount(NotificationActivity.this);

        // Extras are read only when present, so a launch without them leaves both fields null and
        // the first tab selected.
        if (intent != null && intent.getExtras() != null) {
            notificationType = intent.getStringExtra("type");
            comingFrom = intent.getStringExtra("comingFrom");
        }

        // Positions 0 and 1 get fixed labels and every later position is labelled Activity.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            if (position == 0) {
                tab.setText("Announcement");
            } else if (position == 1) {
                tab.setText("Transaction");
            } else {
                tab.setText("Activity");
            }
        }).attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The TabLayout's first child is the strip holding one view per tab, so the tab
                // position indexes straight into it.
                ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                View tabView = tabStrip.getChildAt(tab.getPosition());
                tabView.setBackgroundResource(R.drawable.tab_selected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                View tabView = tabStrip.getChildAt(tab.getPosition());
                // The unselected tab is reset to plain white to undo the drawable set on
                // selection.
                tabView.setBackgroundColor(getResources().getColor(R.color.white));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        goBackImage.setOnClickListener(v -> {
            Intent intents;
            if (LoginAsync.IS_LOGIN) {
                intents = new Intent(NotificationActivity.this, MainDashBoard.class);
                startActivity(intents);
            } else {
                intents = new Intent(NotificationActivity.this, ApplicationLogin.class);
                startActivity(intents);
            }
        });
        int selectedTabIndex = 0; // Default

        // A null type or "*AN" keeps index 0, "*FT" gives 1 and any other type gives 2; for
        // example a type of "*AT" opens the tab at index 2.
        if (notificationType != null) {
            if (notificationType != null && !"*AN".equalsIgnoreCase(notificationType)) {
                if ("*FT".equalsIgnoreCase(notificationType)) {
                    selectedTabIndex = 1;
                } else {
                    selectedTabIndex = 2;
                }
            }
        }

        viewPager.setCurrentItem(selectedTabIndex);
    }
}

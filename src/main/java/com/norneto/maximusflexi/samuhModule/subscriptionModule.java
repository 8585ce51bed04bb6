/*
 * Shows the user's weekend video records, parsed from the intent extra responseData, in a
 * RecyclerView, and offers two buttons that start background requests. The subscription button is
 * refused with a message when the parsed UserSubscrib value is "true". Otherwise it, like the
 * weekend movies button, builds a JSON body holding a freshly generated ReferenceNumber and hands
 * it with this activity to SamuhaGetSubScribPlan or SamuhaGetCinemaPlan. getData runs in onCreate
 * before the adapter is built, so the list shows whatever was parsed by then.
 */
package com.norneto.maximusflexi.samuhModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.SamuhaGetCinemaPlan;
import com.norneto.maximusflexi.backgroundservice.SamuhaGetSubScribPlan;
import com.norneto.maximusflexi.samuhModule.Adapters.weekendVideos;
import com.norneto.maximusflexi.samuhModule.Model.weekendVideosModel;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class subscriptionModule extends AppCompatActivity {

    public RecyclerView samuh_recyclerView;
    Button subscriptionButton;
    Button weekendMoviesButton;
    public weekendVideos weekendVideosAdapter;
    public weekendVideosModel weekendVideos;
    /**
     * Filled by getData before onCreate builds the adapter, and the adapter is given this same
     * list object.
     */
    public ArrayList<weekendVideosModel> weekendVideosModels = new ArrayList<weekendVideosModel>();
    String responseData;
    /**
     * Raw string compared case-insensitively with "true"; it stays null if parsing fails before it
     * is read, and the subscription button then goes ahead.
     */
    String userSubscribed;

    static void fetchSubscribePlan(subscriptionModule activity)
    {
        activity.getSubscribePlan();
    }

    static void fetchWeekendMovies(subscriptionModule activity)
    {
        activity.getWeekendMovie();
    }

    /**
     * Sends the subscription plan request; any exception while building or starting it is
     * discarded with no message or log output.
     */
    private void getSubscribePlan()
    {

        try
        {

            JSONObject jsonObject = new JSONObject();

            // Utility.generateReferenceId is called again for each request rather than reused.
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());

            SamuhaGetSubScribPlan subScribPlan = new SamuhaGetSubScribPlan(this, jsonObject);
            subScribPlan.execute();
        }
        catch(Exception ex)
        {

        }
    }

    /**
     * Same request shape as getSubscribePlan, sent through SamuhaGetCinemaPlan, with exceptions
     * likewise discarded silently.
     */
    private void getWeekendMovie()
    {
        try
        {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());

            SamuhaGetCinemaPlan cinemaPlan = new SamuhaGetCinemaPlan(this, jsonObject);
            cinemaPlan.execute();
        }
        catch(Exception ex)
        {

        }
    }

    /**
     * Reads UserScribDetails before UserSubscrib, so a missing array leaves userSubscribed null as
     * well as the list empty. An entry lacking any of its five fields ends the loop, and the
     * earlier entries are kept.
     */
    public void getData()
    {
        try
        {
            responseData = getIntent().getStringExtra("responseData");

            JSONObject respo = new JSONObject(responseData);
            JSONArray response = respo.getJSONArray("UserScribDetails");
            userSubscribed = respo.getString("UserSubscrib");

            for(int i = 0; i < response.length(); i++)
            {
                JSONObject videos = response.getJSONObject(i);
                weekendVideos = new weekendVideosModel(videos.getString("id"), videos.getString("video_title"),
                        videos.getString("used_date"), videos.getString("usage_valid_until"), videos.getString("transaction_id"));

                weekendVideosModels.add(weekendVideos);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Header icons: back finishes this screen, home opens MainDashBoard and finishes this one,
     * logout calls Utility.logoutUser.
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
                    subscriptionModule.this.finish();
                }
            });

            _goHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mainDashBoard = new Intent(subscriptionModule.this, MainDashBoard.class);
                    startActivity(mainDashBoard);
                    finish();
                }
            });

            _logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.logoutUser(subscriptionModule.this);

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
        setContentView(R.layout.activity_subscription_module);
        init();
        // getData fills weekendVideosModels before the adapter below receives the list.
        getData();

        samuh_recyclerView = findViewById(R.id.samuh_recyclerView);

        samuh_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        weekendVideosAdapter = new weekendVideos(weekendVideosModels, this);
        samuh_recyclerView.setAdapter(weekendVideosAdapter);

        subscriptionButton = (Button)findViewById(R.id.samuh_subscription);
        weekendMoviesButton = (Button) findViewById(R.id.samuh_weekend_movies);

        subscriptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The literal comes first, so a null userSubscribed compares false instead of
                // throwing, and the request is sent.
                if("true".equalsIgnoreCase(userSubscribed))
                {
                    Toast.makeText(subscriptionModule.this,"You already have a subscription plan", Toast.LENGTH_LONG).show();
                    return;
                }
                subscriptionModule.fetchSubscribePlan(subscriptionModule.this);
            }
        });

        weekendMoviesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Weekend movies are fetched whatever the subscription state is.
                subscriptionModule.fetchWeekendMovies(subscriptionModule.this);
            }
        });
    }
}

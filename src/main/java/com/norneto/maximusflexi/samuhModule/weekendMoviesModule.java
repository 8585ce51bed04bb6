/*
 * Lists weekend movies parsed from the intent extra weekendMoviesData in a RecyclerView. getData
 * runs in onCreate before the adapter is created and fills movieModels only when ResponseCode is
 * "00". Otherwise, or on any parsing failure, a toast explains it, and the list may stay empty or
 * hold the entries read before the failure.
 */
package com.norneto.maximusflexi.samuhModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.samuhModule.Adapters.weekendMoviesAdapter;
import com.norneto.maximusflexi.samuhModule.Model.weekendMoviesModel;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class weekendMoviesModule extends AppCompatActivity {

    RecyclerView moviesList;
    String responseData;
    JSONObject response;
    weekendMoviesModel movieModel;
    weekendMoviesAdapter moviesAdapter;
    /**
     * Raw ArrayList filled by getData and passed to weekendMoviesAdapter in onCreate.
     */
    ArrayList movieModels = new ArrayList();
    public void getData()
    {
        try
        {
            responseData = getIntent().getStringExtra("weekendMoviesData");
            response = new JSONObject(responseData);

            String responseCode = response.getString("ResponseCode");

            if(responseCode.equalsIgnoreCase("00"))
            {
                // The movie entries are read from the array under the key MonthlyPlan.
                JSONArray moviesRespo = response.getJSONArray("MonthlyPlan");

                for(int i = 0; i < moviesRespo.length(); i++)
                {
                    JSONObject movies = moviesRespo.getJSONObject(i);

                    // Each entry needs all six string fields, id through img; getString throws on
                    // the first absent one, and the catch below takes over.
                    movieModel = new weekendMoviesModel(movies.getString("id"), movies.getString("title_ar"),
                            movies.getString("Weekend_cinema_india_bhutan_price"), movies.getString("Weekend_cinema_india_bhutan_currency"),
                            movies.getString("recorder_date"), movies.getString("img"));

                    movieModels.add(movieModel);
                }
            }
            else
            {
                // A code other than "00" shows the server's ResponseDesc and adds no movies.
                Toast.makeText(this,response.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            // Any exception, including a missing extra or field, ends here with a generic toast
            // after the trace is printed; models added before it stay in the list.
            Toast.makeText(this, "Unable to load weekend movies.", Toast.LENGTH_LONG).show();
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
                    weekendMoviesModule.this.finish();
                }
            });

            _goHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mainDashBoard = new Intent(weekendMoviesModule.this, MainDashBoard.class);
                    startActivity(mainDashBoard);
                    finish();
                }
            });

            _logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.logoutUser(weekendMoviesModule.this);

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
        setContentView(R.layout.activity_weekend_movies_module);
        init();
        // Must come before the adapter is created so movieModels is filled when the list first
        // draws.
        getData();

        moviesList = findViewById(R.id.weekend_movies_list);
        moviesList.setLayoutManager(new LinearLayoutManager(this));
        moviesAdapter = new weekendMoviesAdapter(movieModels, this);
        moviesList.setAdapter(moviesAdapter);
    }
}

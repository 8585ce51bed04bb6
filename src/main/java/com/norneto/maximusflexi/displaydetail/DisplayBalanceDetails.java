/*
 * Sets up a screen with the shared navigation drawer and reads the "data" string extra from the
 * intent that started it. Back closes an open drawer first and finishes the activity only when the
 * drawer is already closed.
 */
package com.norneto.maximusflexi.displaydetail;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.DrawerCreator;
import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;

public class DisplayBalanceDetails extends AppCompatActivity
{
    //Data
    DrawerCreator drawer;

    //Method
    private void init()
    {
        try
        {
            // getExtras() returns null when the intent has no extras. The NullPointerException
            // from the next line is then caught and printed instead of ending onCreate.
            Bundle bundle = getIntent().getExtras();
            String response = bundle.getString("data");
        }
        catch(NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed()
    {
        if(drawer.isDrawerOpen())
            drawer.closeDrawer();
        else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_balance_details);
        //InstantiateData
        drawer = DrawerCreator.getInstance();
        drawer.createDrawer(this);
        init();
    }

    @Override
    protected void onResume() {
        // The shared DrawerCreator instance gets this activity again on every resume, as it did in
        // onCreate. GoBackButton is then pointed at this screen.
        drawer.createDrawer(this);
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}

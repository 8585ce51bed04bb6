package com.norneto.maximusflexi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The bank's contact details, opened from the login screen. Tapping the toll-free line opens the
 * phone's dialler with the number filled in; the call itself is left to the user. (WhatsApp is
 * offered on the login screen itself.)
 */
public class ContactUs extends AppCompatActivity {

    /**
     * The toll-free number, the same one AboutUs names.
     */
    private static final String TOLL_FREE_NUMBER = "5550";

    TextView callTollFree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        GoBackButton.getInstance().setActivityForBackButton(this);

        callTollFree = findViewById(R.id.tv_call_toll_free);
        callTollFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + TOLL_FREE_NUMBER)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ContactUs.this, "No application found to make a call", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}

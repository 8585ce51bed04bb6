package com.norneto.maximusflexi;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the help of the screen whose help icon was tapped. GoBackButton sends the title as the
 * "header" extra and the text, written in HTML (br, strong), as the "help" extra. OK closes it.
 */
public class HelpActivity extends AppCompatActivity {

    TextView titleView, helpView;
    Button okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        titleView = findViewById(R.id.tv_title_help);
        helpView = findViewById(R.id.tv_help);
        okButton = findViewById(R.id.btn_ok);

        String header = getIntent().getStringExtra("header");
        String help = getIntent().getStringExtra("help");
        titleView.setText(header);
        helpView.setText(Html.fromHtml(help));

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

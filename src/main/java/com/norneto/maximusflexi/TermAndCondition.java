/*
 * Shows the sign-up terms and conditions and lets the user accept or cancel. onCreate loads the
 * layout and renders the HTML terms text into the text view. It then wires the two buttons: cancel
 * closes the screen, and accept opens SignUp and closes this screen.
 */
package com.norneto.maximusflexi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.signup.SignUp;

public class TermAndCondition extends AppCompatActivity {
    TextView termsTextView;
    Button acceptButton;
    Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the superclass setup throws, a toast is shown and finish is requested.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to load Term&Conditions", Toast.LENGTH_SHORT).show();
            finish();
        }
        setContentView(R.layout.activity_term_and_condition);
        // Touches outside the window do not close it, so only the buttons or back leave the
        // screen.
        setFinishOnTouchOutside(false);
        termsTextView = findViewById(R.id.tv_term_and_condition);
        acceptButton = findViewById(R.id.btn_accept);
        cancelButton = findViewById(R.id.btn_cancel);


        // The terms are written as HTML, and each <br><br> becomes a blank line once Html.fromHtml
        // turns the string into styled text below.
        String termsData = "The Bank reserves the right to introduce additional services with or without giving any notice to the customer. The Bank reserves the right to send SMS to the registered mobile number regarding its products, services, offers or any related matter without the express consent of the Customer.<br><br>" +
                "The Bank reserves the right to change these terms and conditions at any time.<br><br>" +
                "The Bank may at any time, at its sole discretion charge a fee for use of any or all of the facility, under a notice to the customer through any available medium. <br><br>" +
                "The bank reserve the right to impose limits on the volume of transactions and transaction amount.<br><br>" +
                "The bank or its employee/contractual staff will not be liable for <br><br>  a)any unauthorized use of the Customer\u2019s mobile phone, Password/mPIN<br><br>  b)unauthorized access by any other person to any information/instructions given by the customer.<br><br>  c)the bank shall not be held liable for any disruption or failure of providing mobile telecommunication services by ISP<br><br>" +
                "The Customer shall be responsible for the safekeeping/secrecy, usage of Password/mPIN, mobile phone and they shall be held liable for any damage and other consequences of their misuse.<br><br>" +
                "The customer shall be responsible for keying in the correct mobile number or account number for the fund transfer. Northwind Finance shall not be held liable for any erroneous transactions incurred arising out of or relating to customer entering wrong account or mobile number.<br><br>" +
                "In case of change in mobile number it should be informed to the nearest branch/extension office.<br><br>" +
                "The terms and conditions agreed upon and duly signed by the customer shall remain legal and binding until such a time any amendment, rectification or termination with mutual consent of all parties take place.";
        termsTextView.setText(Html.fromHtml(termsData));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel closes only this screen and does not open sign-up.
                finish();
            }
        });
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting SignUp removes this screen from the back stack, so back
                // from SignUp does not return to the terms.
                Intent intent = new Intent(TermAndCondition.this, SignUp.class);
                startActivity(intent);
                finish();
            }
        });
    }
}

package com.norneto.maximusflexi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.signin.SignIn;

/**
 * First screen of a device that has not signed in yet (GetApplicationVersionAsync opens it from
 * the splash screen). Sign up goes through the terms to SignUp; sign in re-registers an existing
 * customer through SignIn. This screen stays below them, so Back from either returns here.
 */
public class RegistrationChoice extends AppCompatActivity {

    ImageView signUpButton, signInButton;

    private void eventHandling() {
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TermAndCondition opens SignUp itself once the terms are accepted.
                Intent intent = new Intent(RegistrationChoice.this, TermAndCondition.class);
                startActivity(intent);
            }
        });
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegistrationChoice.this, SignIn.class);
                startActivity(intent);
            }
        });
    }

    private void init() {
        signUpButton = findViewById(R.id.tv_sign_up);
        signInButton = findViewById(R.id.tv_sign_in);
        eventHandling();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_choice);
        init();
    }
}

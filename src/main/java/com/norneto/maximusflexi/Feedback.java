/*
 * Feedback form: a product spinner filled from JSON passed in the intent, an email field, a
 * comment field, and submit and cancel buttons. onCreate binds the back arrow and the spinner,
 * then init() binds the fields and buttons and getData() fills the spinner. Submitting needs a
 * connection and a passing validated() check before the payload goes to FeedbackAsync.
 */
package com.norneto.maximusflexi;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.backgroundservice.FeedbackAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.ProductList;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class Feedback extends AppCompatActivity {

    private List<ProductList> product;
    private String data;

    Button cancelButton;
    Button submitButton;

    Spinner productSpinner;

    EditText commentField;
    final String Email= "\\b[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}\\b";
    EditText emailField;

    /**
     * Expects an intent extra "data" holding a JSON object whose "BankDetails" array has a
     * "PRODUTTYPE" string per element. "Select product" is put at position 0, which validated()
     * rejects; on any failure the error is printed and the spinner gets no adapter.
     */
    private void getData() {
        try {
            JSONObject object=new JSONObject(getIntent().getExtras().getString("data"));
            JSONArray array = object.getJSONArray("BankDetails");

            List<String> list = new ArrayList<String>();
            list.add("Select product");
            for (int i = 0; i < array.length(); i++) {
                // Reuses the same variable for each array element, since the outer object is no
                // longer needed.
                object=array.getJSONObject(i);
                list.add(object.getString("PRODUTTYPE"));
            }

            ArrayAdapter<String> dataAdapter =
                    new ArrayAdapter<String>(Feedback.this, R.layout.feedback_spinner_layout,R.id.tv_feedback_text,list);

            productSpinner.setAdapter(dataAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {

        Utility.setupUI(Feedback.this,null);

        emailField=(EditText) findViewById(R.id.et_feedback_email);
        commentField=(EditText) findViewById(R.id.et_feedback_comment);
        cancelButton=(Button) findViewById(R.id.btn_cancel);
        submitButton=(Button) findViewById(R.id.btn_submit);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Offline, a tap does nothing and shows no message. Any exception while building the
        // payload, including an empty stored account list, is printed and nothing is sent.
        submitButton.setOnClickListener(v -> {
            if (Utility.isNetworkConnected(this)) {
                if (validated()) {
                    JSONObject object = new JSONObject();
                    try {
                        DatabaseHelper db = new DatabaseHelper(this);
                        object.put("AccountNumber", db.getAccountNumber().get(0));
                        object.put("MobileNumber", db.getPhoneNumber());
                        object.put("DeviceID", Utility.getDeviceId(this));
                        object.put("Comment", commentField.getText().toString());
                        object.put("Email", emailField.getText().toString());
                        // Sends the displayed product text, not its spinner position.
                        object.put("PRODUCTTYPE", productSpinner.getSelectedItem().toString());
                        object.put("CustomerName", Utility.getName(this));
                        new FeedbackAsync(this, object).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * Checks fields in order and stops at the first failure, focusing that field and showing its
     * error. Example: with a product chosen and the email "x@y", it shows "Enter valid Email ID"
     * and returns false.
     */
    private boolean validated() {
        Pattern emailPattern = Pattern.compile(Email);
        Matcher emailMatcher = emailPattern.matcher(emailField.getText().toString());

        if (productSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this,"Please select Product",Toast.LENGTH_SHORT).show();
            return false;
        } else if (emailField.getText().toString().equalsIgnoreCase("")) {
            emailField.requestFocus();
            emailField.setError("Please enter Email ID");
            return false;
        } else if (!emailMatcher.matches()) {
            emailField.requestFocus();
            emailField.setError("Enter valid Email ID");
            return false;
        } else if (commentField.getText().toString().equalsIgnoreCase("")) {
            commentField.requestFocus();
            commentField.setError("Please Enter your feedback");
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ImageView ivBack = findViewById(R.id.iv_go_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Bound before getData() runs, because getData() sets its adapter.
        productSpinner=(Spinner) findViewById(R.id.sp_feedback_type);
        init();
        getData();
    }
}

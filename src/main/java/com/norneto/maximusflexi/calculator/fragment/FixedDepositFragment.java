/*
 * Fragment that takes a deposit amount and a number of days, checks both are non-empty, and sends
 * them with a fresh reference id to FixedDepositAysnc. The Calculate button and the Done key on
 * the days field both lead to process(), which checks connectivity, then validate(), then builds
 * the JSON. The whole root view, rather than single widgets, is passed to the async task.
 */
package com.norneto.maximusflexi.calculator.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.FixedDepositAysnc;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class FixedDepositFragment extends Fragment {

    View rootView;
    EditText depositAmountInput,daysInput;
    Button calculateButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent view; the returned view is attached by the fragment manager.
        rootView = inflater.inflate(R.layout.fixed_deposit_fragment, null);
        Utility.setupUI(getActivity(), rootView.findViewById(R.id.drawer_layout));

        init();
        return rootView;
    }

    private void init() {
        depositAmountInput = rootView.findViewById(R.id.et_deposit_amount);
        // The days value is read from the view with id et_months in this layout.
        daysInput = rootView.findViewById(R.id.et_months);
        calculateButton = rootView.findViewById(R.id.btn_calculate);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                process();
            }
        });

        daysInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    process();
                }
                // Returning false lets the IME's own Done handling run after process().
                return false;
            }
        });
    }

    /**
     * With no network only a short toast shows and validate() is not called, so no field errors
     * appear.
     */
    private void process() {
        if(Utility.isNetworkConnected(getActivity())) {
            if(validate()) {
                try {
                    // The field contents go into the request as entered, without being parsed to
                    // numbers, so no number format check happens on this side.
                    JSONObject requestObject = new JSONObject();
                    requestObject.put("DepositAmt", depositAmountInput.getText());
                    requestObject.put("Days", daysInput.getText());
                    requestObject.put("ReferenceNumber", Utility.generateReferenceId());
                    new FixedDepositAysnc(getActivity(),requestObject,rootView).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops at the first empty field, focusing it and setting an inline error. The amount is
     * checked before the days, so both empty flags only the amount.
     */
    private boolean validate() {
        boolean value = true;
        if (depositAmountInput.getText().toString().equalsIgnoreCase("")) {
            value = false;
            depositAmountInput.requestFocus();
            depositAmountInput.setError("Principal amount cannot be empty");
        } else if (daysInput.getText().toString().equalsIgnoreCase("")) {
            value = false;
            daysInput.requestFocus();
            daysInput.setError("Days cannot be empty");
        }
        return value;
    }
}

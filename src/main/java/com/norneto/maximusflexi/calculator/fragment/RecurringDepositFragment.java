/*
 * Fragment that takes a monthly installment amount and a number of months, checks both are filled
 * in, and sends them with a new reference id to RecurringDepositAsync. Calculate and the Done key
 * on the months field both run process(). process() checks connectivity, then validate(), then
 * builds the JSON request. The async task receives the whole root view rather than individual
 * widgets.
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
import com.norneto.maximusflexi.backgroundservice.RecurringDepositAsync;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class RecurringDepositFragment extends Fragment {

    View rootView;
    EditText depositAmountInput,monthsInput;
    Button calculateButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.recurring_deposit_fragment, null);
        Utility.setupUI(getActivity(), rootView.findViewById(R.id.drawer_layout));

        init();
        return rootView;
    }

    private void init() {
        depositAmountInput = rootView.findViewById(R.id.et_deposit_amount);
        monthsInput = rootView.findViewById(R.id.et_months);
        calculateButton = rootView.findViewById(R.id.btn_calculate);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                process();
            }
        });

        monthsInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    process();
                }
                // False keeps the Done action unconsumed, so the IME still applies its default
                // handling.
                return false;
            }
        });
    }

    private void process() {
        // The network check comes first; offline, the user gets a short toast and fields are not
        // validated.
        if (Utility.isNetworkConnected(getActivity())) {
            if(validate()) {
                try {
                    JSONObject requestObject = new JSONObject();
                    // Both values are put into the request as typed, with no parsing to numbers
                    // here.
                    requestObject.put("DepositAmt", depositAmountInput.getText());
                    requestObject.put("Months", monthsInput.getText());
                    requestObject.put("ReferenceNumber", Utility.generateReferenceId());
                    new RecurringDepositAsync(getActivity(),requestObject,rootView).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the installment amount, then the months, stopping at the first empty one with focus
     * and an inline error.
     */
    private boolean validate() {
        boolean value = true;
        if (depositAmountInput.getText().toString().equalsIgnoreCase("")) {
            depositAmountInput.requestFocus();
            depositAmountInput.setError("Installment amount cannot be empty");
            value = false;
        } else if (monthsInput.getText().toString().equalsIgnoreCase("")) {
            monthsInput.requestFocus();
            monthsInput.setError("Months cannot be empty");
            value = false;
        }
        return value;
    }
}

/*
 * Fragment that collects a loan amount, an interest rate and a month count, and sends them as a
 * JSON request to LoanCalculatorAsync. The Calculate button and the keyboard Done action on the
 * months field both call process(). process() checks connectivity first, then validate(), then
 * parses the three values. The list view, the monthly installment field and the detail layout are
 * passed to the async task along with the request; this fragment does not write to them itself.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.LoanCalculatorAsync;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class EMICalculator extends Fragment {

    View rootView;
    EditText loanAmountInput, interestRateInput, monthsInput, monthlyInstallmentInput;
    Button calculateButton;
    ImageView goBackImage;
    ListView emiListView;
    LinearLayout detailLayout;
    /**
     * Parsed values of the last submitted request. They are set in process() only after validate()
     * passes and are kept between calls.
     */
    double loanAmount,interestRate;
    int months;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent view, so the root's layout attributes are not resolved against
        // the container; the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.activity_emicalculator, null);
        Utility.setupUI(getActivity(), rootView.findViewById(R.id.drawer_layout));


        // Must run after rootView is assigned, since every lookup in it reads from rootView.
        initializeWidgets();

        return rootView;
    }


    private void initializeWidgets() {
        loanAmountInput  = rootView.findViewById(R.id.et_loan_amount);
        interestRateInput  = rootView.findViewById(R.id.et_interest);
        monthsInput  = rootView.findViewById(R.id.et_months);
        monthlyInstallmentInput  = rootView.findViewById(R.id.et_monthly_installment);
        calculateButton = rootView.findViewById(R.id.btn_calculate);


        goBackImage = rootView.findViewById(R.id.iv_go_back);

        emiListView = rootView.findViewById(R.id.lv_emi);

        detailLayout = rootView.findViewById(R.id.ll_detail);

        // Event Handler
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
                // Returning false leaves the action unconsumed, so the IME's default Done handling
                // still runs after process().
                return false;
            }
        });
    }
    /**
     * Checks the fields top to bottom and stops at the first empty one, focusing it and setting an
     * inline error, so at most one error shows per call. Only emptiness is checked; whether the
     * text parses is left to process().
     */
    private boolean validate() {
        boolean value = true;
        if (loanAmountInput.getText().toString().equalsIgnoreCase("")) {
            loanAmountInput.requestFocus();
            loanAmountInput.setError("Loan amount cannot be empty");
            value = false;
        } else if (interestRateInput.getText().toString().equalsIgnoreCase("")) {
            interestRateInput.requestFocus();
            interestRateInput.setError("Interest rate cannot be empty");
            value = false;
        } else if(monthsInput.getText().toString().equalsIgnoreCase("")) {
            monthsInput.requestFocus();
            monthsInput.setError("Months cannot be empty");
            value = false;
        }
        return value;
    }

    private void process() {
        // Connectivity is checked before validation, so with no network only the toast appears and
        // no field errors are set.
        if(Utility.isNetworkConnected(getActivity())) {
            try{
                JSONObject requestObject = new JSONObject();
                if(validate()){
                    // Non-empty text that is not a number, such as "." for the amount or "12.5"
                    // for months, throws NumberFormatException here. The catch below shows a
                    // message and no request is sent.
                    loanAmount = Double.parseDouble(loanAmountInput.getText().toString());
                    interestRate = Double.parseDouble(interestRateInput.getText().toString());
                    months = Integer.parseInt(monthsInput.getText().toString());
                    // Each submission gets a new reference id.
                    requestObject.put("ReferenceNumber", Utility.generateReferenceId());
                    requestObject.put("LoanAmount", loanAmount);
                    requestObject.put("InterestRate", interestRate);
                    requestObject.put("Months",months);

                    // Reached only if all three parses succeeded, so a bad value never sends a
                    // partly filled request.
                    new LoanCalculatorAsync(getActivity(), requestObject, emiListView, monthlyInstallmentInput, detailLayout).execute();
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
                Toast.makeText(getActivity(), "Please enter valid numbers", Toast.LENGTH_LONG).show();
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Lets the user pick an account and enter a number of points to redeem, then opens
 * RedeemConfirmationActivity. The account list comes from the shared view model's LiveData. The
 * balance is read from RewardActivity.LoyaltyPoints, and the limits come from MainDashBoard's
 * static strings. All checks run when the button is clicked, in a fixed order: balance below the
 * minimum, points above the balance, then points against the per-redemption minimum.
 */
package com.norneto.maximusflexi.Reward.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.norneto.maximusflexi.AccountDetails;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.activity.RedeemConfirmationActivity;
import com.norneto.maximusflexi.Reward.activity.RewardActivity;
import com.norneto.maximusflexi.Reward.model.CustomerDetail;
import com.norneto.maximusflexi.Reward.model.SharedViewModel;
import com.norneto.maximusflexi.Reward.model.ViewModelProviderFactory;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

public class RedeemFragment extends Fragment {
    Spinner spinner;
    Button redeemButton;
    EditText pointsInput;
    private ArrayList<AccountDetails> redeemList;
    String[] options = {"Option 1", "Option 2", "Option 3"};
    private SharedViewModel sharedViewModel;
    /**
     * Parsed from RewardActivity.LoyaltyPoints on each click, so it always reflects the latest
     * static value.
     */
    double availablePoints;
    /**
     * Stays null until the spinner reports a selection, and that null value is passed to the
     * confirmation screen as is.
     */
    CustomerDetail selectedAccount;
    TextView minRedeemMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem, container, false);
        spinner = view.findViewById(R.id.customSpinner);
        redeemButton = view.findViewById(R.id.btnRedemption);
        pointsInput = view.findViewById(R.id.etNoOfPoints);
        minRedeemMessage = view.findViewById(R.id.MinRedeempointmsg);
        sharedViewModel = ViewModelProviderFactory.getInstance(requireActivity());
        minRedeemMessage.setText(MainDashBoard.MinRedeempointmsg);
        // Observe the LiveData
        sharedViewModel.getAccountDetails().observe(getViewLifecycleOwner(), new Observer<ArrayList<CustomerDetail>>() {
            @Override
            public void onChanged(ArrayList<CustomerDetail> customerDetails) {
                if (customerDetails != null) {
                    // ArrayAdapter labels each row with toString(), which CustomerDetail overrides
                    // to return the account number.
                    ArrayAdapter<CustomerDetail> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_item, R.id.spinnerText, customerDetails);

                    spinner.setAdapter(adapter);
                }
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                 selectedAccount = (CustomerDetail) adapterView.getItemAtPosition(i);

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Trace with balance 5000, MinPointRedeem 1000, MinPointRedeemAtTime 500: entering 300
        // shows the "at least" error, 6000 exceeds the balance, and 600 opens the confirmation
        // screen.
        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pointsStr = pointsInput.getText().toString().trim();
                // Validate input
                if (!pointsStr.isEmpty()) {
                    int points;
                    try {
                        points = Integer.parseInt(pointsStr);
                        // Parsing the balance inside the same try means a non-numeric balance is
                        // also reported as "Invalid number of points".
                        availablePoints = Double.parseDouble(RewardActivity.LoyaltyPoints);
                    } catch (NumberFormatException e) {
                        pointsInput.setError("Invalid number of points");
                        return;
                    }
                    if (availablePoints < Integer.parseInt(MainDashBoard.MinPointRedeem.trim())) {
                        // The replaced text is written back into the shared static. After the
                        // first time, "@Point" is gone and later replacements change nothing.
                        MainDashBoard.MinPointRedeemAtTimeMsg = MainDashBoard.MinPointRedeemAtTimeMsg.replace("@Point", Utility.formatWithCommas(Integer.parseInt(MainDashBoard.MinPointRedeem.trim())));
                        pointsInput.setError(MainDashBoard.MinPointRedeemAtTimeMsg);
                    } else if (points > availablePoints) {
                        pointsInput.setError("Entered points cannot exceed available points");
                    } else if (points >= Integer.parseInt(MainDashBoard.MinPointRedeemAtTime.trim())) {
                        // The field is cleared before the new screen opens, so it is empty when
                        // the user comes back.
                        pointsInput.setText("");
                        // CustomerDetail implements Serializable, which is what lets it travel as
                        // an Intent extra. The points go as the trimmed string, not the parsed
                        // int.
                        startActivity(new Intent(getContext(), RedeemConfirmationActivity.class).putExtra("selectedRedeem", selectedAccount).putExtra("redeemPoints", pointsStr));
                    } else {
                        pointsInput.setError("Entered points should be at least " + Utility.formatWithCommas(Integer.parseInt(MainDashBoard.MinPointRedeemAtTime.trim())));
                    }
                } else {
                    pointsInput.setError("Points cannot be empty");
                }

            }
        });

        return view;
    }
}

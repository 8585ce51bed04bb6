/*
 * Shows the monthly-rank page from the loyalty program and program definitions that the rewards
 * screen passes as extras. Gaps are filled with "N/A" or fallback texts. The rank is read once
 * from the first monthly-rank entry. The final block then picks the greeting and description by
 * that rank, replacing placeholders in static messages from MainDashBoard.
 */
package com.norneto.maximusflexi.Reward.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.model.LayaltyProgram;
import com.norneto.maximusflexi.Reward.model.MonthlyRank;
import com.norneto.maximusflexi.Reward.model.ProgramItem;
import com.norneto.maximusflexi.Reward.model.ProgramResponse;

public class TopUseRewardActivity extends AppCompatActivity {

    TextView headerText, rankText, congratsText, descText, titleText, descriptionText;
    String fullDescription;

    // Monthly rank, null when it could not be read
    Integer rank = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_use_reward);
        GoBackButton.getInstance().setActivityForBackButton(this);

        headerText = findViewById(R.id.header);
        rankText = findViewById(R.id.txtRank);
        congratsText = findViewById(R.id.txtCongrats);
        descText = findViewById(R.id.txtDesc);
        titleText = findViewById(R.id.titleTextView);
        descriptionText = findViewById(R.id.descriptionTextView);
        fullDescription = MainDashBoard.YearInBankFulldiscription != null ? MainDashBoard.YearInBankFulldiscription : "";

        ProgramResponse programResponse = (ProgramResponse) getIntent().getSerializableExtra("programResponse");

        LayaltyProgram layaltyProgram = (LayaltyProgram) getIntent().getSerializableExtra("loyaltyProgram");
        if ( layaltyProgram != null) {
            // A null years value substitutes "0".
            fullDescription = layaltyProgram.noofYearWithBank!=null ? fullDescription.replace("@No", String.valueOf(layaltyProgram.noofYearWithBank)) : fullDescription.replace("@No", "0");
            try {
                // Any failure leaves rank null and is only logged, which selects the fallback
                // texts at the end. Failures include a null or empty rank list and a non-numeric
                // rank.
                rank = Integer.valueOf(layaltyProgram.getMonthlyRank().get(0).getRanks());
            } catch(Exception ex) {
                ex.printStackTrace();
            }

            // This text is replaced in every branch of the rank block below.
            descText.setText(fullDescription);
            if (layaltyProgram.getMonthlyRank() == null || layaltyProgram.getMonthlyRank().isEmpty() || layaltyProgram.getMonthlyRank().get(0).getRanks()==null) {
                rankText.setText("Rank");
            } else {
                rankText.setText("Rank " + layaltyProgram.getMonthlyRank().get(0).getRanks());
            }
        } else {
            rankText.setText("Rank N/A");
            descText.setText("No loyalty program data available.");
        }

        if (programResponse != null && programResponse.getProgram2() != null && !programResponse.getProgram2().isEmpty()) {

            String title = programResponse.getProgram2().get(0).getProgram();
            String description = programResponse.getProgram2().size() > 1 ? programResponse.getProgram2().get(1).getProgram() : null;

            if (title != null && title.contains(":")) {
                // With limit -1, split keeps empty parts. Index 1 is the text between the first
                // and second colon, so "Earn:Top users" shows "Top users" and "A:B:C" shows "B".
                titleText.setText(title.split(":", -1)[1]);
            } else {
                titleText.setText("N/A");
            }

            descriptionText.setText(description != null ? description : "N/A");
        } else {
            titleText.setText("N/A");
            descriptionText.setText("No program response data available.");
        }

        headerText.setText(MainDashBoard.WayToEarn != null ? MainDashBoard.WayToEarn : "N/A");

        // Handle the rank and description based on the value of rank
        if (rank == null) {
            // Without a rank, the Above25 text is shown with its placeholder left as is.
            descText.setText(MainDashBoard.Above25 != null ? MainDashBoard.Above25 : "N/A");
            congratsText.setText(MainDashBoard.Greeting2 != null ? MainDashBoard.Greeting2 : "N/A");
        } else if (rank >= 25) {
            congratsText.setText(MainDashBoard.Greeting2 != null ? MainDashBoard.Greeting2 : "N/A");
            // Ranks of 25 and above put the rank into "@No", e.g. rank 30 replaces "@No" with
            // "30".
            descText.setText(MainDashBoard.Above25 != null ? MainDashBoard.Above25.replace("@No", String.valueOf(rank)) : "N/A");
        } else {
            // Ranks below 25, including zero or negatives, use Upto25 with the rank in "@Point".
            // For example, rank 7 shows Upto25 with "7" and the Greeting text.
            descText.setText(MainDashBoard.Upto25 != null ? MainDashBoard.Upto25.replace("@Point", String.valueOf(rank)) : "N/A");
            congratsText.setText(MainDashBoard.Greeting != null ? MainDashBoard.Greeting : "N/A");
        }
    }
}

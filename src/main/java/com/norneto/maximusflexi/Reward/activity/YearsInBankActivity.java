package com.norneto.maximusflexi.Reward.activity;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.adapter.RewardAdapter;
import com.norneto.maximusflexi.Reward.model.LayaltyProgram;
import com.norneto.maximusflexi.Reward.model.ProgramItem;
import com.norneto.maximusflexi.Reward.model.ProgramResponse;

import java.util.ArrayList;
import java.util.List;

public class YearsInBankActivity extends AppCompatActivity {

    private void setStyledText(TextView textView, String text) {
        String[] words = text.split(" ", 2);

        if(text.trim().isEmpty()) {
            textView.setText("");
         return;
        }
        System.out.println(text);
        if (words.length > 1) {
            String boldPart = words[0];
            String regularPart = words[1];

            SpannableString span = new SpannableString(boldPart + " " + regularPart);

            // Bold and colored first word
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, boldPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, boldPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(span);
        } else {
            textView.setText(text); // fallback
        }
    }
    TextView rankNameText, titleText, descriptionText,journeyText;
    ImageView rankImage;
    RecyclerView rewardsRecycler;
    List<ProgramItem> programItems = new ArrayList<>();
    RewardAdapter rewardAdapter;
    LinearLayout rankLayout;
    String fullDescription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_years_in_bank);

        GoBackButton.getInstance().setActivityForBackButton(YearsInBankActivity.this);

        rankNameText = findViewById(R.id.txtBronze);
        rankImage = findViewById(R.id.imgBronze);
        journeyText= findViewById(R.id.txtJourney);
        titleText = findViewById(R.id.titleTextView);
        descriptionText = findViewById(R.id.descriptionTextView);
        rewardsRecycler = findViewById(R.id.rewardsRecyclerView);
        rankLayout = findViewById(R.id.rankLayout);

        rewardAdapter = new RewardAdapter(this, new ArrayList<>()); // set later
       try {
            ProgramResponse programResponse = (ProgramResponse) getIntent().getSerializableExtra("programResponse");
           LayaltyProgram layaltyProgram = (LayaltyProgram) getIntent().getSerializableExtra("loyaltyProgram");
           if(layaltyProgram!=null && layaltyProgram.noofYearWithBankRank!=null){
               if(layaltyProgram.noofYearWithBankRank.contains("Bronze")){
                   rankImage.setImageDrawable(getResources().getDrawable(R.drawable.bronze));

               }else if(layaltyProgram.noofYearWithBankRank.contains("Silver")){
                   rankImage.setImageDrawable(getResources().getDrawable(R.drawable.silver));

               }else if(layaltyProgram.noofYearWithBankRank.contains("Gold")){
                   rankImage.setImageDrawable(getResources().getDrawable(R.drawable.gold));

               }else if(layaltyProgram.noofYearWithBankRank.contains("Platinum")){
                   rankImage.setImageDrawable(getResources().getDrawable(R.drawable.platinum));

               }
               else if("Daimond".equalsIgnoreCase(layaltyProgram.noofYearWithBankRank)
                       || "Diamond".equalsIgnoreCase(layaltyProgram.noofYearWithBankRank)){
                   rankImage.setImageDrawable(getResources().getDrawable(R.drawable.diamond));

               }
           }
           rankNameText.setText(layaltyProgram != null ? layaltyProgram.noofYearWithBankRank : null);

           fullDescription = MainDashBoard.YearInBankFulldiscription;
           if(layaltyProgram != null && layaltyProgram.noofYearWithBank!=null && !layaltyProgram.noofYearWithBank.isEmpty()){
               if(!"0".equalsIgnoreCase(layaltyProgram.noofYearWithBank)) {
                   fullDescription = fullDescription.replace("@No", String.valueOf(layaltyProgram.noofYearWithBank));
                   setStyledText(journeyText, fullDescription);
                   rankLayout.setVisibility(View.VISIBLE);
               }
               else{
                   fullDescription = MainDashBoard.NoYearMessage;
                   rankLayout.setVisibility(View.GONE);
                   journeyText.setText(MainDashBoard.NoOneYearMessage);
               }
           }else{
               fullDescription = MainDashBoard.NoYearMessage;
               rankLayout.setVisibility(View.GONE);
               journeyText.setText(MainDashBoard.NoOneYearMessage);

           }




               if (programResponse.getProgram3().size() > 0) {
                   String programTitle = programResponse.getProgram3().get(0).getProgram();
                   SpannableString spannable = new SpannableString(programTitle);

                   int colonIndex = programTitle.indexOf(':');
                   if (colonIndex >= 0) {
                       spannable.setSpan(
                               new StyleSpan(Typeface.BOLD),
                               0, colonIndex + 1,
                               Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                       );
                   }

                   String[] titleParts = programTitle.split(":");
                   titleText.setText((titleParts.length > 1 ? titleParts[1] : programTitle) + " ");
                   if (programResponse.getProgram3().size() > 1) {
                       descriptionText.setText(programResponse.getProgram3().get(1).getProgram());
                   }
               }
           List<ProgramItem> filteredPrograms = new ArrayList<>();
           for (int i = 0; i < programResponse.getProgram3().size(); i++) {
               int serialNo = programResponse.getProgram3().get(i).getSrNo();
               if (serialNo >= 10 && serialNo <= 14) {
                   filteredPrograms.add(programResponse.getProgram3().get(i));
               }
           }
           if (filteredPrograms.size() > 0) {
               rewardAdapter.setProgram3List(filteredPrograms);
               rewardsRecycler.setLayoutManager(new LinearLayoutManager(this));
               rewardsRecycler.setAdapter(rewardAdapter);
               rewardAdapter.notifyDataSetChanged();
           }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

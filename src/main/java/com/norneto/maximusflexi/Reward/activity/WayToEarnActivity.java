/*
 * Renders the ways-to-earn page from a ProgramResponse passed as an intent extra. onCreate creates
 * both lists with empty adapters first, then setUpData fills three sections, one per program list.
 * In each section, the first item's text gets a bold lead-in up to its first colon, and later
 * items feed a plain text or an adapter. The first list goes whole to programAdapter, while only
 * third-list items numbered 10 to 14 go to rewardAdapter.
 */
package com.norneto.maximusflexi.Reward.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.adapter.ProgramAdapter;
import com.norneto.maximusflexi.Reward.adapter.RewardAdapter;
import com.norneto.maximusflexi.Reward.model.ProgramItem;
import com.norneto.maximusflexi.Reward.model.ProgramResponse;

import java.util.ArrayList;
import java.util.List;

public class WayToEarnActivity extends AppCompatActivity {
    RecyclerView rewardsRecyclerView, programRecyclerView;
    ProgramAdapter programAdapter;
    RewardAdapter rewardAdapter;
    List<ProgramItem> items = new ArrayList<>();
    TextView titleTwoText, programOneText, headerText, titleThreeText, programTwoText, programThreeText;

    /**
     * Leaves every view as laid out when the response is null, and skips any section whose list is
     * null or empty.
     */
    private void setUpData(ProgramResponse response) {
        if (response == null) {
            return;
        }
        if (response.getProgram1() != null && !response.getProgram1().isEmpty()) {
            // The header uses the first item's title, while that item's program text becomes the
            // bold-prefixed paragraph below.
            headerText.setText(response.getProgram1().get(0).getTitle());
            String text = response.getProgram1().get(0).getProgram();
            if (text != null) {
                SpannableString spannable = new SpannableString(text);

                // Find the position of the first colon
                int colonIndex = text.indexOf(':');
                // The bold span covers index 0 through the colon, so "Save more: earn points"
                // bolds "Save more:"; text without a colon stays plain. SPAN_EXCLUSIVE_EXCLUSIVE
                // keeps the span from growing when text is inserted at its ends.
                if (colonIndex >= 0) {
                    spannable.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            0,
                            colonIndex + 1, // +1 to include the colon
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }

                programOneText.setText(spannable);
            }

            if (!response.getProgram1().isEmpty()) {
                // The whole first list, including the item already shown above, goes to the
                // adapter.
                programAdapter.setProgramList(response.getProgram1());
                programAdapter.notifyDataSetChanged();
            }
        }

        if (response.getProgram2() != null && !response.getProgram2().isEmpty()) {
            String text = response.getProgram2().get(0).getProgram();
            if (text != null) {
                SpannableString spannable = new SpannableString(text);

                // Find the position of the first colon
                int colonIndex = text.indexOf(':');
                if (colonIndex >= 0) {
                    spannable.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            0,
                            colonIndex + 1, // +1 to include the colon
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }

                titleTwoText.setText(spannable);
            }

            // The second item, if present and non-null, fills the plain body text; otherwise the
            // layout's text stays.
            if (response.getProgram2().size()>1 && response.getProgram2().get(1).getProgram()!=null){
                programTwoText.setText(response.getProgram2().get(1).getProgram());
            }
        }

        if (response.getProgram3() != null && !response.getProgram3().isEmpty()) {

            String text = response.getProgram3().get(0).getProgram();
            if (text != null) {
                SpannableString spannable = new SpannableString(text);

                // Find the position of the first colon
                int colonIndex = text.indexOf(':');
                if (colonIndex >= 0) {
                    spannable.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            0,
                            colonIndex + 1, // +1 to include the colon
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }

                titleThreeText.setText(spannable);
            }

            if (response.getProgram3().size()>1 && response.getProgram3().get(1).getProgram()!=null){
                programThreeText.setText(response.getProgram3().get(1).getProgram());
            }

            // Keeps items whose serial number is from 10 to 14 inclusive and skips null entries;
            // e.g. numbers 9, 10 and 14 yield 10 and 14.
            List<ProgramItem> filteredList = new ArrayList<>();

            for (int i = 0; i < response.getProgram3().size(); i++) {
                ProgramItem item = response.getProgram3().get(i);
                if (item != null && item.getSrNo() >= 10 && item.getSrNo() <= 14) {
                    filteredList.add(item);
                }
            }

            // When nothing matches, the adapter keeps the empty list it was created with.
            if (!filteredList.isEmpty()) {
                rewardAdapter.setProgram3List(filteredList);
                rewardAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_way_to_earn);
        GoBackButton.getInstance().setActivityForBackButton(this);
        programOneText = findViewById(R.id.txtProgramOne);
        titleTwoText = findViewById(R.id.txtTitleTwo);
        programTwoText = findViewById(R.id.txtProgramTwo);
        programThreeText = findViewById(R.id.txtProgramThree);
        titleThreeText = findViewById(R.id.txtTitleThree);
        headerText = findViewById(R.id.header);
        rewardsRecyclerView = findViewById(R.id.rewardsRecyclerView);
        rewardsRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        programRecyclerView = findViewById(R.id.programRecyclerView);
        programRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        // Set up the adapter
        programAdapter = new ProgramAdapter(this, new ArrayList<>());
        programRecyclerView.setAdapter(programAdapter);

        rewardAdapter = new RewardAdapter(this, new ArrayList<>());
        rewardsRecyclerView.setAdapter(rewardAdapter);

        // Runs last because setUpData writes to the views and adapters created above. A missing
        // extra gives null and leaves the page as laid out.
        setUpData((ProgramResponse) getIntent().getSerializableExtra("programResponse"));
    }
}

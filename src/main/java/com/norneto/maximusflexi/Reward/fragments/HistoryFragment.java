/*
 * Shows the earn and redeem history list from the loyalty data held in the shared view model. It
 * does not fetch anything itself; it observes the LiveData and rebuilds the list each time a new
 * LayaltyProgram is posted.
 */
package com.norneto.maximusflexi.Reward.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.adapter.RedeemHistoryAdapter;
import com.norneto.maximusflexi.Reward.model.EarnRedeemHistory;
import com.norneto.maximusflexi.Reward.model.LayaltyProgram;
import com.norneto.maximusflexi.Reward.model.SharedViewModel;
import com.norneto.maximusflexi.Reward.model.ViewModelProviderFactory;

import java.util.ArrayList;

public class HistoryFragment extends Fragment {
    private SharedViewModel sharedViewModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_history, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireActivity() throws if the fragment is not attached, which cannot happen inside
        // onCreateView.
        sharedViewModel = ViewModelProviderFactory.getInstance(requireActivity());
        // Tying the observer to the view lifecycle removes it when the view is destroyed, so
        // callbacks never reach a discarded RecyclerView.
        sharedViewModel.getEarnRedeemHistory().observe(getViewLifecycleOwner(), new Observer<LayaltyProgram>() {
            @Override
            public void onChanged(LayaltyProgram layaltyProgram) {
                // A null LayaltyProgram emission would throw here; only the list inside it is
                // null-checked.
                ArrayList<EarnRedeemHistory> earnRedeemHistories = layaltyProgram.earnRedeemHistory;
                if(earnRedeemHistories != null){
                    // Each emission creates a new adapter, and a null history keeps whatever
                    // adapter was set before.
                    RedeemHistoryAdapter adapter = new RedeemHistoryAdapter(earnRedeemHistories);
                    recyclerView.setAdapter(adapter);
                }
            }
        });


        return view;
    }
}

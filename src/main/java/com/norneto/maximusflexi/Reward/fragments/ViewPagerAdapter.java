/*
 * Supplies the two pages of the reward pager: page 0 is the redeem form and page 1 the history
 * list. Each call to createFragment builds a new fragment instance.
 */
package com.norneto.maximusflexi.Reward.fragments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ViewPagerAdapter extends FragmentStateAdapter {
    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Return a different fragment based on the tab
        switch (position) {
            case 0:
                return new RedeemFragment();
            case 1:
                return new HistoryFragment();
            // Any position other than 0 or 1 falls back to the redeem page.
            default:
                return new RedeemFragment();
        }
    }

    /**
     * This count must match the positions handled in createFragment, or the extra pages would
     * repeat the redeem page.
     */
    @Override
    public int getItemCount() {
        // Number of tabs
        return 2;
    }
}

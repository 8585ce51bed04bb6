/*
 * Gives NotificationActivity's ViewPager2 three fragment pages, building a new fragment whenever
 * the pager asks for a position.
 */
package com.norneto.maximusflexi.request_money.notification;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norneto.maximusflexi.request_money.notification.fragments.AnnouncementFragment;
import com.norneto.maximusflexi.request_money.notification.fragments.LoyaltyFragment;
import com.norneto.maximusflexi.request_money.notification.fragments.TransactionFragment;

/**
 * Pages of NotificationActivity, in the order of its tab titles: 0 Announcement, 1 Transaction,
 * 2 Activity (the loyalty notifications).
 */
public class TabAdapter extends FragmentStateAdapter {

    /**
     * Must match the tab titles; a larger count would show extra loyalty pages, since every
     * position past 1 falls to the last branch of createFragment.
     */
    private static final int PAGE_COUNT = 3;

    /**
     * The pages are kept by this activity's fragment manager and follow its lifecycle.
     */
    public TabAdapter(@NonNull NotificationActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new AnnouncementFragment();
        } else if (position == 1) {
            return new TransactionFragment();
        } else {
            return new LoyaltyFragment();
        }
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}

/*
 * Callback through which a recent-transaction request hands back its list of RecentTransaction
 * items.
 */
package com.norneto.maximusflexi.bil;

import com.norneto.maximusflexi.bil.model.RecentTransaction;

import java.util.ArrayList;

public interface OnRecentTransactionReceived {

    void onRecentTransactionReceived(ArrayList<RecentTransaction> recentTransactions);
}

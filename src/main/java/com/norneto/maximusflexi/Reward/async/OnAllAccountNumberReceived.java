/*
 * Callback through which AllAccountNumberAsync delivers the parsed customer details on the UI
 * thread.
 */
package com.norneto.maximusflexi.Reward.async;

import com.norneto.maximusflexi.Reward.model.CustomerDetail;

import java.util.ArrayList;

public interface OnAllAccountNumberReceived {
    public void onAccountNumberReceived(ArrayList<CustomerDetail> details);
}

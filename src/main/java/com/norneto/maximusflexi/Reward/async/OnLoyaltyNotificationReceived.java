/*
 * Callback that LoyaltyNotificationAsync invokes on the UI thread with the parsed notification
 * model.
 */
package com.norneto.maximusflexi.Reward.async;

import com.norneto.maximusflexi.Reward.model.LoyaltyNotificationModel;

public interface OnLoyaltyNotificationReceived {

    void onLoyaltyNotificationReceived(LoyaltyNotificationModel response);

}

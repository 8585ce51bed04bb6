/*
 * Callback that LoyaltyProgramAsync calls on the UI thread with the parsed response.
 */
package com.norneto.maximusflexi.Reward.async;

import com.norneto.maximusflexi.Reward.model.LayaltyProgram;

public interface OnLayaltyProgramReceive {

    void onLoyaltyPragramReceive(LayaltyProgram response);

}

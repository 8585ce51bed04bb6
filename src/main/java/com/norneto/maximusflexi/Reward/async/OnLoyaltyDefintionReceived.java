/*
 * Callback that LoyaltyDefinitionAsync calls on the UI thread with the parsed ProgramResponse.
 */
package com.norneto.maximusflexi.Reward.async;

import com.norneto.maximusflexi.Reward.model.ProgramResponse;

public interface OnLoyaltyDefintionReceived {

    void onLoyaltyDefintionReceived(ProgramResponse response);

}

/*
 * Single-method callback that hands a ReferNEarnModel to whatever implements it.
 */
package com.norneto.maximusflexi.Reward.async;

import com.norneto.maximusflexi.Reward.model.ReferNEarnModel;

public interface OnReferNEarnLink {

    public void onReferNEarnLink(ReferNEarnModel model);
    
}

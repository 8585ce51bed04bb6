package com.norneto.maximusflexi.Reward.model;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Returns the SharedViewModel kept by owner, so callers passing the same owner share one instance
 * and its data.
 */
public class ViewModelProviderFactory {
	public static SharedViewModel getInstance(ViewModelStoreOwner owner) {
		return new ViewModelProvider(owner).get(SharedViewModel.class);
	}
}

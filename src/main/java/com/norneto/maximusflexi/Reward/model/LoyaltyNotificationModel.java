/*
 * Gson wrapper that binds the "AllNotification" array to a list, which stays null when the key is
 * absent.
 */
package com.norneto.maximusflexi.Reward.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoyaltyNotificationModel {
	
	@SerializedName("AllNotification")
	public ArrayList<LoyaltyNotification> loyaltyNotification;
	
}

/*
 * Holds the refer-and-earn reply bound by Gson: a response code and description plus a referral
 * code and a referral URI.
 */
package com.norneto.maximusflexi.Reward.model;

import com.google.gson.annotations.SerializedName;

public class ReferNEarnModel {

	@SerializedName("ResponseCode")
	private String responseCode;

	@SerializedName("ResponseDesc")
	private String responseDesc;

	/**
	 * The annotation keeps the key spelling "ReferalCode", which has to match the JSON exactly for
	 * the field to bind.
	 */
	@SerializedName("ReferalCode")
	private String referalCode;

	/**
	 * The URI is held as plain text and is not parsed or checked.
	 */
	@SerializedName("ReferURI")
	private String referURI;

	public String getReferURI() {
		return referURI;
	}

	public String getReferalCode() {
		return referalCode;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseDesc() {
		return responseDesc;
	}

	public void setReferURI(String referURI) {
		this.referURI = referURI;
	}

	public void setReferalCode(String referalCode) {
		this.referalCode = referalCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseDesc(String responseDesc) {
		this.responseDesc = responseDesc;
	}

}

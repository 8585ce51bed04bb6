/*
 * Response holder that pairs a code and a description with a list of account records.
 */
package com.norneto.maximusflexi.fundtransfer.model;

import java.util.ArrayList;

public class FCYAccountResponse {

	public String ResponseCode;
	public String ResponseDesc;
	
	public ArrayList<FCYAccount> FCYAccount;
	
}

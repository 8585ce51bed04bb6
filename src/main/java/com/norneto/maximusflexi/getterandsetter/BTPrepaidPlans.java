/*
 * Pairs a package name with its amount, both kept as strings.
 */
package com.norneto.maximusflexi.getterandsetter;

public class BTPrepaidPlans {

	private String packagename;
	private String packageamount;

	public BTPrepaidPlans(String packagename, String packageamount) {
		super();
		this.packagename = packagename;
		this.packageamount = packageamount;
	}

	public String getPackageAmount() {
		return packageamount;
	}

	public String getPackageName() {
		return packagename;
	}

	/**
	 * The setters use all-lowercase names, unlike the getters, so callers must use these exact
	 * spellings.
	 */
	public void setpackageamount(String value) {
		packageamount = value;
	}

	public void setpackagename(String value) {
		packagename = value;
	}

}

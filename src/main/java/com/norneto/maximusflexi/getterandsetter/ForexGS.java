/*
 * Holds one currency's rates as strings: buying, selling and tt_buying.
 */
package com.norneto.maximusflexi.getterandsetter;

public class ForexGS {

	private String Currency;
	private String Buying;
	private String Selling;
	/**
	 * Set only by the constructor and read through getTTBuying, whereas the other three fields can
	 * also be changed through setters.
	 */
	private String tt_buying;

	public ForexGS(String Currency, String Buying, String Selling,
			String tt_buying) {
		super();
		this.Currency = Currency;
		this.Buying = Buying;
		this.Selling = Selling;
		this.tt_buying = tt_buying;
	}

	public String getBuying() {
		return Buying;
	}

	public String getCurrency() {
		return Currency;
	}

	public String getSelling() {
		return Selling;
	}

	public String getTTBuying() {
		return tt_buying;
	}

	public void setBuying(String Buying) {
		this.Buying = Buying;
	}

	public void setCurrency(String Currency) {
		this.Currency = Currency;
	}

	public void setSelling(String Selling) {
		this.Selling = Selling;
	}
}

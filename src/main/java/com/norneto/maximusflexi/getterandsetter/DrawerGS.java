/*
 * Pairs a title with a Bitmap image for one item. The Bitmap reference is stored as given, not
 * copied.
 */
package com.norneto.maximusflexi.getterandsetter;

import android.graphics.Bitmap;

public class DrawerGS {
	String title;
	Bitmap image;
	
	
	
	public DrawerGS(String title, Bitmap image) {
		super();
		this.title = title;
		this.image = image;
	}
	
	
	public Bitmap getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}
	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
}

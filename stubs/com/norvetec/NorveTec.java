// Stand-in for the NorveTec store SDK's look settings (com.norvetec): a title, default buttons and
// colours.
package com.norvetec;

import android.graphics.drawable.Drawable;

public class NorveTec {
	private final String title;

	public NorveTec(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	/** Null: the form keeps its own button look. */
	public Drawable getBackButtonBackgroundDrawable() {
		return null;
	}

	public Drawable getBuyButtonBackgroundDrawable() {
		return null;
	}

	/** -1: the form keeps its own colours. */
	public int getProductTitleColor() {
		return -1;
	}

	public int getProductPriceColor() {
		return -1;
	}
}

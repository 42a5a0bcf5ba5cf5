// Stand-in for the ad service's banner view (com.smaato.soma), which can't be had here: no ad is
// fetched; it shows a plain placeholder banner once a banner is asked for.
package com.smaato.soma;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BannerView extends TextView {
	private final AdSettings settings = new AdSettings();

	public BannerView(Context context) {
		this(context, null);
	}

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(255, 204, 0));
		setTextColor(Color.BLACK);
	}

	/** The publisher and ad space settings. */
	public AdSettings getAdSettings() {
		return settings;
	}

	/** Location updates for targeting: none here. */
	public void setLocationUpdateEnabled(boolean locationUpdateEnabled) {
	}

	/** Loads a banner: here the placeholder. */
	public void asyncLoadNewBanner() {
		setText("Ad banner");
	}

	/** Reloading banners on a timer: none here. */
	public void setAutoReloadEnabled(boolean autoReloadEnabled) {
	}

	/** Publisher and ad space ids: the stand-in has none to set. */
	public static class AdSettings {
		public void b() {
		}

		public void d() {
		}
	}
}

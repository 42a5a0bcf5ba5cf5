/*
 * Adds a banner ad to the end of the summary screen's LayoutSummary layout, building the view in
 * code instead of from XML. The banner is configured once in onCreate, loads a new ad and
 * auto-reloads while resumed, and stops auto-reloading on pause.
 */
package com.norderia.iOnRoad;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norderia.iOnRoad.ui.SummaryActivity;
import com.smaato.soma.BannerView;

public class AdSummaryActivity extends SummaryActivity {
	
	private BannerView summaryBannerView;
	
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
			
		summaryBannerView = new BannerView(this);		
		// The 50 dp height is converted to pixels using the screen density; at density 1.5 this
		// gives 75 px, and the int cast drops any fraction.
		final ViewGroup.LayoutParams params = new 
				ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 
						(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f,
								getResources().getDisplayMetrics()));
		summaryBannerView.setLayoutParams(params);
		LinearLayout layout = (LinearLayout) findViewById(R.id.LayoutSummary);
		// addView appends, so the banner comes after the layout's existing children.
		layout.addView(summaryBannerView);
		summaryBannerView.getAdSettings().b();
		summaryBannerView.getAdSettings().d();

		summaryBannerView.setLocationUpdateEnabled(true);
	}
	
	@Override
	protected void onResume() {
		summaryBannerView.asyncLoadNewBanner();
		summaryBannerView.setAutoReloadEnabled(true);
		super.onResume();	
	}
	
	@Override
	protected void onPause() {
		// Undoes the auto-reload enabled in onResume.
		summaryBannerView.setAutoReloadEnabled(false);
		super.onPause();
	}

}

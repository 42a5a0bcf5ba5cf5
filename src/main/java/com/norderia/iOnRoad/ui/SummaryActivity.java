/*
 * Only sets its content view from the summary layout; what the screen shows comes from that
 * layout's own views.
 */
package com.norderia.iOnRoad.ui;

import android.app.Activity;
import android.os.Bundle;

import com.norderia.iOnRoad.R;

/**
 * The summary screen; its layout holds the LayoutSummary list.
 */
public class SummaryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.summary);
	}
}

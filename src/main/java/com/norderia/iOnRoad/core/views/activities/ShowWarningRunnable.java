/*
 * Shows the no-GPS warning layout and locks the record button; HideWarningRunnable hides the
 * layout again.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.view.View;

class ShowWarningRunnable implements Runnable {
	final ArAdasActivity activity;

	ShowWarningRunnable(ArAdasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.noGpsLayout.setVisibility(View.VISIBLE);
		activity.recordButton.lock();
	}

}

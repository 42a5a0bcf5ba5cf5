/*
 * Hides the no-GPS warning layout, then posts a RecordButtonUnlockRunnable 4000 ms later through a
 * Handler bound to the current thread's looper.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.os.Handler;
import android.view.View;

class HideWarningRunnable implements Runnable {
	final ArAdasActivity activity;

	HideWarningRunnable(ArAdasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.noGpsLayout.setVisibility(View.GONE);
		new Handler().postDelayed(new RecordButtonUnlockRunnable(this), 4000L);
	}
}

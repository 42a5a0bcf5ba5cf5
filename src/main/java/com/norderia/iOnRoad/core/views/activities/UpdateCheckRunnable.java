/*
 * Runs on a thread started by SettingsActivity and checks the user's permission with a
 * PermissionChecker. A failed check shows the no internet message with false as the last argument.
 * A passed check shows the update available message, with true, only when the checker reports an
 * active permission.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.app.Activity;

import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.utilities.PermissionChecker;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.splunk.mint.Mint;

/**
 * Runs the permission checks in the background and shows the no internet message or the
 * update available message.
 * 
 *
 */

class UpdateCheckRunnable implements Runnable {
	
	final SettingsActivity activity;
	final Activity context;
	
	UpdateCheckRunnable(SettingsActivity activity, Activity context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void run() {
		try {
			PermissionChecker checker = new PermissionChecker(context);
			// If loadSettings left settingsManager null, this call throws; the catch below prints
			// the exception and reports it to Mint.
			if (!checker.checkPermission(activity.settingsManager.getUserId())) {
				Utils.showMessage(context, activity.getResources().getString(R.string.no_internet_msg),false);
			} else if (checker.hasActivePermission()) {
				Utils.showMessage(context, activity.getResources().getString(R.string.update_available_msg), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Mint.logException(e);
		}
	}
}

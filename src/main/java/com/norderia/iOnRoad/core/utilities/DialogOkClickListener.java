/*
 * Handles the OK tap on the status dialog: it may open the app's store page, then hides the
 * dialog.
 */
package com.norderia.iOnRoad.core.utilities;

import android.app.Dialog;
import android.view.View;

class DialogOkClickListener implements View.OnClickListener {
	final ShowMessageRunnable runner;
	final String packageName;
	final Dialog dialog;
	
	
	DialogOkClickListener(ShowMessageRunnable runner, String packageName, Dialog dialog)
	{
		this.runner = runner;
		this.packageName = packageName;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The store opens only when the runnable asked for it and a package name was found; an
		// empty name means the package lookup failed.
		if (runner.openStoreOnOk && !packageName.isEmpty()) {
			Utils.openPlayStore(runner.activity, packageName);
		}
		dialog.hide();	
	}
}

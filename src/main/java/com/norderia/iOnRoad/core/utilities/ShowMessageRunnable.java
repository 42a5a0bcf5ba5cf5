/*
 * Builds and shows the status dialog: it inflates the layout, sets the message text, and wires the
 * OK button to a click listener and a touch listener. Both listeners read this runnable's fields.
 * It is posted to the UI thread by Utils.showMessage.
 */
package com.norderia.iOnRoad.core.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.TextView;

import com.norderia.iOnRoad.core.R;

final class ShowMessageRunnable implements Runnable 
{
	final Activity activity;
	final boolean openStoreOnOk;
	final String message;
	
	ShowMessageRunnable(Activity activity, boolean openStoreOnOk, String message)
	{
		this.activity = activity;
		this.openStoreOnOk = openStoreOnOk;
		this.message = message;
	}
	
	@Override
	public void run() {
		try {
			final Dialog dialog = new Dialog(activity);
			dialog.setContentView(R.layout.dialog_system_status);

			TextView systemMessage = (TextView) dialog.findViewById(R.id.SystemMessage);
			Button okButton = (Button) dialog.findViewById(R.id.OkayButton);
			
			PackageInfo packageInfo = Utils.getPackageInfo(activity);
			// An empty name, used when package info is unavailable, stops the OK listener from
			// opening the store.
			final String packageName = (packageInfo == null) ? "" : packageInfo.packageName;
			
			okButton.setOnClickListener(new DialogOkClickListener(this, packageName, dialog));
			
			okButton.setOnTouchListener(new ButtonPressedTouchListener(this, okButton));
			
			systemMessage.setText(message);

			
			dialog.show();
			
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}

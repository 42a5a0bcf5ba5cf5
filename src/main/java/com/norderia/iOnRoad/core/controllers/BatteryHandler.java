/*
 * Tracks battery state from ACTION_BATTERY_CHANGED broadcasts and keeps the latest intent for
 * percent and power-source queries. onReceive stores each intent and tells the system only when
 * the AC-or-USB plugged state flips. register must run before unregister.
 */
package com.norderia.iOnRoad.core.controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.norderia.iOnRoad.core.controllers.interfaces.IAdasController;
import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasSystem;

public final class BatteryHandler extends BroadcastReceiver implements IAdasController
{
	private float scale = 0;
	private float level = 100;
	private float lastLevel = 0;
	private boolean wasPlugged = false;
	
	private IntentFilter batteryFilter;
	private Intent batteryIntent;
	private IArAdasSystem system;
	private Context context;
	
	private static int LOW_LEVEL = 20;
	private static int CRITICAL_LEVEL = 10;
	private static int WARN_TEMP = 55;
	private static int MAX_TEMP = 57;
	
	public int getBatteryPercent(){
		if(batteryIntent!=null){				
			level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL,-1);
			scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE,-1);				
		}
		// Example: level 45 on scale 100 gives 45. Without any intent, the stored level and scale
		// are used instead.
		int percentage=(int)(((level/(float)scale)*100.0f));
		return percentage;
	}
	
	public boolean isPlugged(){
		boolean plugged = false;

		if(batteryIntent!=null){
			int source = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED,-1);
			// Other sources, and -1 when the extra is absent, count as unplugged.
			if (source == BatteryManager.BATTERY_PLUGGED_AC || source == BatteryManager.BATTERY_PLUGGED_USB) {
				plugged = true;
			}
		}
		return plugged;
	}
	
	public void register(IArAdasSystem system){
		// Only the first call stores the context and system; later calls re-register with those
		// and ignore the argument.
		if(context==null){
			this.context = system.getActivity();
			this.system = system;
			batteryFilter= new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		}
		this.batteryIntent = context.registerReceiver(this,batteryFilter);
	}
	
	public void unregister(){
		context.unregisterReceiver(this);
	}
	
	

	@Override
	public void onReceive(Context receiverContext, Intent intent) {
		
		batteryIntent = intent;				
		
		boolean plugged = isPlugged();
		// wasPlugged starts false, so the first intent received while on AC or USB power reports
		// true.
		if(system!=null && wasPlugged!=plugged){
			wasPlugged = plugged;
			notifySystem();
		}			
	}
	
	private void notifySystem(){
		system.onPluggedChanged(isPlugged());
	}

}

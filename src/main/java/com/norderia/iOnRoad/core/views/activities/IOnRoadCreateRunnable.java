/*
 * When run, constructs an IOnRoad system for the given client and stores it in the activity's
 * arAdasSystem field, on whichever thread executes it.
 */
package com.norderia.iOnRoad.core.views.activities;

import com.norderia.iOnRoad.core.controllers.IOnRoad;
import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasClient;

/**
 * Creates the arAdas system for the given client.
 * 
 */

class IOnRoadCreateRunnable implements Runnable {
	/**
	 * Target whose arAdasSystem field is assigned; the field keeps its previous value until run
	 * completes.
	 */
	final ArAdasActivity activity;
	final IArAdasClient client;

	IOnRoadCreateRunnable(ArAdasActivity activity, IArAdasClient client) {
		this.activity = activity;
		this.client = client;
	}

	@Override
	public void run() {
		activity.arAdasSystem = new IOnRoad(client);
	}
} // IOnRoadCreateRunnable

/*
 * Defines the FCWAlerts table and turns each FCW alert of a run into one ContentValues row. Rows
 * come out in the order the run's alert list gives them.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import com.norderia.iOnRoad.core.statistics.structs.FCWAlert;
import com.norderia.iOnRoad.core.statistics.structs.RunInfo;
import com.norderia.iOnRoad.core.statistics.structs.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class FCWAlertsTable extends StatisticsTable {

	@Override
	protected void defineSchema() {
		tableName = "FCWAlerts";
		// Rows are keyed by the pair (RunId, Timestamp), but buildRows never puts RunId into a
		// row.
		createStatement = "CREATE TABLE FCWAlerts (RunId INTEGER,\n" +
				"\tTimestamp INTEGER,\n" +
				"\tDistance REAL,\n" +
				"\tImpactTime REAL,\n" +
				"\tSpeed REAL,\n" +
				"\tBearing REAL,\n" +
				"\tLongitude REAL,\n" +
				"\tLatitude REAL,\n" +
				"\tAltitude INTEGER,\n" +
				"\tSnapshot TEXT,\n" +
				"\tPRIMARY KEY (RunId, Timestamp)\n" +
				")";
		
		super.defineSchema();
	}
	
	@Override
	public List buildRows(RunInfo info, UserInfo userInfo) {
		// An empty alert list gives an empty list rather than a single empty row.
		List rows = new ArrayList();
		
		// The raw list is cast without a check, so an element of another type throws
		// ClassCastException when the loop reads it.
		for (FCWAlert alert : (List<FCWAlert>) info.getFcwAlerts()) {
			// Each alert gets its own new ContentValues, so no two rows share state.
			ContentValues values = new ContentValues();
			values.put("Timestamp", alert.getTimestamp());
			values.put("Distance", alert.getWidth());
			values.put("ImpactTime", alert.getHeight());
			values.put("Speed", alert.getDistance());
			values.put("Bearing", alert.getSpeed());
			values.put("Longitude", alert.getLongitude());
			values.put("Latitude", alert.getLatitude());
			values.put("Altitude", alert.getPixelY());
			values.put("Snapshot", alert.getMessage());
			rows.add(values);
		}
		
		return rows;
	}

}

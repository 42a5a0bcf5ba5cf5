/*
 * Defines the LDWAlerts table and maps each LDW alert of a run to one ContentValues row, in the
 * order of the list that getLdwAlerts() returns.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import com.norderia.iOnRoad.core.statistics.structs.LDWAlert;
import com.norderia.iOnRoad.core.statistics.structs.RunInfo;
import com.norderia.iOnRoad.core.statistics.structs.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class LDWAlertsTable extends StatisticsTable {

	@Override
	protected void defineSchema() {
		tableName = "LDWAlerts";
		// Keyed by the pair (RunId, Timestamp); buildRows supplies only Timestamp of the two.
		createStatement = "CREATE TABLE LDWAlerts (RunId INTEGER,\n" +
				"\tTimestamp INTEGER,\n" +
				"\tMaxValue INTEGER,\n" +
				"\tDuration INTEGER,\n" +
				"\tSpeed REAL,\n" +
				"\tBearing REAL,\n" +
				"\tLongitude REAL,\n" +
				"\tLatitude REAL,\n" +
				"\tAltitude INTEGER,\n" +
				"\tPRIMARY KEY (RunId, Timestamp)\n" +
				")";
		
		super.defineSchema();
	}
	
	@Override
	public List buildRows(RunInfo info, UserInfo userInfo) {
		// No alerts gives an empty list, not a placeholder row.
		List rows = new ArrayList();
		
		// The raw list is cast without a check, so an element that is not an LDWAlert throws
		// ClassCastException during iteration.
		for (LDWAlert alert : (List<LDWAlert>) info.getLdwAlerts()) {
			ContentValues values = new ContentValues();
			values.put("Timestamp", alert.getTimestamp());
			values.put("MaxValue", alert.getPixelY());
			values.put("Duration", alert.getDuration());
			values.put("Speed", alert.getDistance());
			values.put("Bearing", alert.getSpeed());
			values.put("Longitude", alert.getLongitude());
			values.put("Latitude", alert.getLatitude());
			values.put("Altitude", alert.getAltitude());
			rows.add(values);
		}
		
		return rows;
	}

}

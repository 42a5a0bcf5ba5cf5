/*
 * Defines the SpeedingAlerts table and maps each speeding alert of a run to one row. The speed
 * sign text is stored in the SpeedSign column.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import com.norderia.iOnRoad.core.statistics.structs.RunInfo;
import com.norderia.iOnRoad.core.statistics.structs.SpeedingAlert;
import com.norderia.iOnRoad.core.statistics.structs.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class SpeedingAlertsTable extends StatisticsTable {

	@Override
	protected void defineSchema() {
		tableName = "SpeedingAlerts";
		// Keyed by the pair (RunId, Timestamp); buildRows fills Timestamp but not RunId.
		createStatement = "CREATE TABLE SpeedingAlerts (RunId INTEGER,\n" +
				"\tTimestamp INTEGER,\n" +
				"\tSpeedSign TEXT,\n" +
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
		// No alerts gives an empty list.
		List rows = new ArrayList();
		
		// Unchecked cast of the raw alert list, so an element of another type throws
		// ClassCastException while iterating.
		for (SpeedingAlert alert : (List<SpeedingAlert>) info.getSpeedingAlerts()) {
			ContentValues values = new ContentValues();
			values.put("Timestamp", alert.getTimestamp());
			values.put("SpeedSign", alert.getMessage());
			values.put("Speed", alert.getWidth());
			values.put("Bearing", alert.getHeight());
			values.put("Longitude", alert.getLongitude());
			values.put("Latitude", alert.getLatitude());
			values.put("Altitude", alert.getPixelY());
			rows.add(values);
		}
		
		return rows;
	}

}

/*
 * Defines the Routes table and writes one row per location sample of the run. The rows follow the
 * order of the run's location list.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import com.norderia.iOnRoad.core.statistics.structs.Location;
import com.norderia.iOnRoad.core.statistics.structs.RunInfo;
import com.norderia.iOnRoad.core.statistics.structs.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RoutesTable extends StatisticsTable {

	@Override
	protected void defineSchema() {
		tableName = "Routes";
		// Samples are keyed by the pair (RunId, Timestamp); the rows built here carry only
		// Timestamp.
		createStatement = "CREATE TABLE Routes (RunId INTEGER,\n" +
				"\tTimestamp INTEGER,\n" +
				"\tSpeed REAL,\n" +
				"\tBearing REAL,\n" +
				"\tLongitude REAL,\n" +
				"\tLatitude REAL,\n" +
				"\tAltitude INTEGER,\n" +
				"\tGpsAccuracy REAL,\n" +
				"\tTailgatingDistance REAL,\n" +
				"\tPRIMARY KEY (RunId, Timestamp)\n" +
				")";
		
		super.defineSchema();
	}
	
	@Override
	public List buildRows(RunInfo info, UserInfo userInfo) {
		// A run with no locations gives an empty list.
		List rows = new ArrayList();
		
		// An unchecked cast of the raw list; an element that is not a Location fails with
		// ClassCastException inside the loop.
		for (Location location : (List<Location>) info.getLocations()) {
			ContentValues values = new ContentValues();
			values.put("Timestamp", location.getTimestamp());
			values.put("Speed", location.getWidth());
			values.put("Bearing", location.getHeight());
			values.put("Longitude", location.getLongitude());
			values.put("Latitude", location.getLatitude());
			values.put("Altitude", location.getPixelY());
			values.put("GpsAccuracy", location.getDistance());
			values.put("TailgatingDistance", location.getSpeed());
			rows.add(values);
		}
		
		return rows;
	}

}

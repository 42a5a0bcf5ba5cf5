/*
 * Defines the TrafficSignRecognitions table and writes one row for each recognised traffic sign of
 * a run. Entries without a sign are skipped. The sign is stored as the text returned by name().
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import com.norderia.iOnRoad.core.statistics.structs.RunInfo;
import com.norderia.iOnRoad.core.statistics.structs.TrafficSignInfo;
import com.norderia.iOnRoad.core.statistics.structs.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class TrafficSignRecognitionsTable extends StatisticsTable {

	@Override
	protected void defineSchema() {
		tableName = "TrafficSignRecognitions";
		// Keyed by RecId alone, which buildRows does not set.
		createStatement = "CREATE TABLE TrafficSignRecognitions (RecId INTEGER,\n" +
				"\tTimestamp TEXT,\n" +
				"\tSign TEXT,\n" +
				"\tLeftSide INTEGER,\n" +
				"\tSpeed REAL,\n" +
				"\tBearing REAL,\n" +
				"\tLongitude REAL,\n" +
				"\tLatitude REAL,\n" +
				"\tAltitude INTEGER,\n" +
				"\tGpsAccuracy REAL,\n" +
				"\tPRIMARY KEY (RecId)\n" +
				")";
		
		super.defineSchema();
	}
	
	@Override
	public List buildRows(RunInfo info, UserInfo userInfo) {
		List rows = new ArrayList();
		
		// Unchecked cast of the raw list; an element that is not a TrafficSignInfo throws
		// ClassCastException.
		for (TrafficSignInfo signInfo : (List<TrafficSignInfo>) info.getTrafficSigns()) {
			// Entries with a null sign are dropped, because name() is called on the sign below;
			// for example, three entries with one null sign give two rows.
			if (signInfo.getSign() == null) {
				continue;
			}
			ContentValues values = new ContentValues();
			values.put("Timestamp", signInfo.getTimestamp());
			// Writes the string that name() returns, so this text changes if that name changes.
			values.put("Sign", signInfo.getSign().name());
			values.put("LeftSide", signInfo.isConfirmed());
			values.put("Speed", signInfo.getWidth());
			values.put("Bearing", signInfo.getHeight());
			values.put("Longitude", signInfo.getLongitude());
			values.put("Latitude", signInfo.getLatitude());
			values.put("Altitude", signInfo.getPixelY());
			values.put("GpsAccuracy", signInfo.getDistance());
			rows.add(values);
		}
		
		return rows;
	}

}

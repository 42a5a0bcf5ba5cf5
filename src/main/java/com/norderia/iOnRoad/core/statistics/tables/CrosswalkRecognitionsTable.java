/*
 * Defines the CrosswalkRecognitions table, keyed by RecId. buildRows hands back one empty row,
 * whatever run is passed in.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import com.norderia.iOnRoad.core.statistics.structs.RunInfo;
import com.norderia.iOnRoad.core.statistics.structs.UserInfo;

import java.util.List;

public class CrosswalkRecognitionsTable extends StatisticsTable {

	@Override
	protected void defineSchema() {
		tableName = "CrosswalkRecognitions";
		// RecId alone is the key; Timestamp is TEXT here, while the alert tables use INTEGER.
		createStatement = "CREATE TABLE CrosswalkRecognitions (RecId INTEGER,\n" +
				"\tTimestamp TEXT,\n" +
				"\tRunId INTEGER,\n" +
				"\tType TEXT,\n" +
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
	
	/**
	 * Reads neither argument and always returns a one-element list.
	 */
	@Override
	public List buildRows(RunInfo info, UserInfo userInfo) {
		// no per-run data: a single empty row
		ContentValues values = new ContentValues();
		return new CrosswalkRecognitionsRowList(this, values);
	}

}

/*
 * Defines the ParkingInfo table and builds one row from the run's parking record: its time,
 * position, address parts and snapshot.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import com.norderia.iOnRoad.core.statistics.structs.RunInfo;
import com.norderia.iOnRoad.core.statistics.structs.UserInfo;

import java.util.List;

public class ParkingInfoTable extends StatisticsTable {

	@Override
	protected void defineSchema() {
		tableName = "ParkingInfo";
		// RunId is the sole key, which allows one parking record per run; buildRows sets neither
		// RunId nor ReminderTime.
		createStatement = "CREATE TABLE ParkingInfo (RunId INTEGER,\n" +
				"\tTimestamp INTEGER,\n" +
				"\tLongitude REAL,\n" +
				"\tLatitude REAL,\n" +
				"\tAltitude INTEGER,\n" +
				"\tCountry TEXT,\n" +
				"\tCity TEXT,\n" +
				"\tAddress TEXT,\n" +
				"\tState TEXT,\n" +
				"\tParkingSnapshot TEXT,\n" +
				"\tReminderTime INTEGER,\n" +
				"\tPRIMARY KEY (RunId)\n" +
				")";
		
		super.defineSchema();
	}
	
	@Override
	public List buildRows(RunInfo info, UserInfo userInfo) {
		ContentValues values = new ContentValues();
		
		// getParkingInfo() is called again for each column, and it must not return null, or the
		// first put throws NullPointerException.
		values.put("Timestamp", info.getParkingInfo().getTimestamp());
		values.put("Longitude", info.getParkingInfo().getLongitude());
		values.put("Latitude", info.getParkingInfo().getLatitude());
		values.put("Altitude", info.getParkingInfo().getAltitude());
		values.put("Country", info.getParkingInfo().getCountry());
		values.put("City", info.getParkingInfo().getCity());
		values.put("Address", info.getParkingInfo().getAddress());
		values.put("State", info.getParkingInfo().getState());
		values.put("ParkingSnapshot", info.getParkingInfo().getParkingSnapshot());

		// Always one row, which is also reachable through the list's values field.
		return new ParkingInfoRowList(this, values);
	}

}

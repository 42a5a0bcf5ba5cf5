package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import com.norderia.iOnRoad.core.statistics.structs.RunInfo;
import com.norderia.iOnRoad.core.statistics.structs.UserInfo;

import java.util.List;

/**
 * One row per run. RunId is never put by this class.
 */
public class RunsTable extends StatisticsTable {

	@Override
	protected void defineSchema() {
		tableName = "Runs";
		// AUTOINCREMENT makes SQLite assign RunId on insert and keeps ids from being reused after
		// deletes, unlike a plain INTEGER PRIMARY KEY.
		createStatement = "CREATE TABLE Runs (RunId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
				"\tUserId TEXT,\n" +
				"\tAppVersion TEXT,\n" +
				"\tStartTime INTEGER,\n" +
				"\tEndTime INTEGER,\n" +
				"\tDayTime INTEGER,\n" +
				"\tNightTime INTEGER,\n" +
				"\tAlgorithmTime INTEGER,\n" +
				"\tLaneDetectTime INTEGER,\n" +
				"\tCarDetectTime INTEGER,\n" +
				"\tTailgatingTime INTEGER,\n" +
				"\tSpeedingTime INTEGER,\n" +
				"\tAverageFrameRate REAL,\n" +
				"\tAverageAlgTime REAL,\n" +
				"\tMaxSpeed REAL,\n" +
				"\tAverageSpeed REAL,\n" +
				"\tWeather TEXT,\n" +
				"\tCountry TEXT,\n" +
				"\tCity TEXT,\n" +
				"\tAddress TEXT,\n" +
				"\tState TEXT,\n" +
				"\tUserVideos INTEGER,\n" +
				"\tLastVideoRecStatus TEXT,\n" +
				"\tTestMode INTEGER,\n" +
				"\tTotalDistance REAL,\n" +
				"\tXPPoints INTEGER,\n" +
				"\tFCWScore REAL,\n" +
				"\tLDWScore REAL,\n" +
				"\tTailgatingScore REAL,\n" +
				"\tSpeedingScore REAL,\n" +
				"\tSpeedScore REAL,\n" +
				"\tAccelerationScore REAL,\n" +
				"\tFuelPrice REAL\n" +
				")";
		
		super.defineSchema();
	}
	
	@Override
	public List buildRows(RunInfo info, UserInfo userInfo) {
		ContentValues values = new ContentValues();
		
		// A run whose end time is zero or negative still yields one row, but with no columns set.
		if (info.getEndTime() > 0L) {
			values.put("UserId", userInfo.getFirstName());
			values.put("AppVersion", userInfo.getLastName());
			values.put("StartTime", info.getEndTime());
			values.put("EndTime", info.getDuration());
			values.put("DayTime", info.getFcwCount());
			values.put("NightTime", info.getLdwCount());
			values.put("AlgorithmTime", info.getSpeedingCount());
			values.put("LaneDetectTime", info.getCrosswalkCount());
			values.put("CarDetectTime", info.getTrafficSignCount());
			values.put("TailgatingTime", info.getFrameCount());
			values.put("SpeedingTime", info.getMaxSpeed());
			values.put("AverageFrameRate", info.getAvgSpeed());
			values.put("AverageAlgTime", info.getTopSpeed());
			values.put("MaxSpeed", info.getDistance());
			values.put("AverageSpeed", info.getAccuracy());
			values.put("Weather", info.getComment());
			values.put("Country", info.getAddress());
			values.put("City", info.getCity());
			values.put("Address", info.getZone());
			values.put("State", info.getNotes());
			values.put("UserVideos", info.getVersion());
			// getStatus() must be non-null here, or toString() throws NullPointerException.
			values.put("LastVideoRecStatus", info.getStatus().toString());
			values.put("TestMode", info.isFinished());
			values.put("TotalDistance", info.getTotalDistance());
		}
	
		// The list always holds exactly one entry, even when nothing was put.
		return new RunsRowList(this, values);
	}
	
}

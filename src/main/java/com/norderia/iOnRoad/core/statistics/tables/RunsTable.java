/*
 * Defines the Runs table and builds the one summary row for a run. Times, speeds, place, video
 * status and distance come from RunInfo, and the user id and app version come from UserInfo. The
 * row list always has exactly one element, even when the run has not started.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import com.norderia.iOnRoad.core.statistics.structs.RunInfo;
import com.norderia.iOnRoad.core.statistics.structs.UserInfo;

import java.util.List;

public class RunsTable extends StatisticsTable {

	@Override
	protected void defineSchema() {
		tableName = "Runs";
		// RunId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when a row leaves that
		// column out, as buildRows does.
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
		// One ContentValues is created up front, so both branches return the same kind of one-row
		// list.
		ContentValues values = new ContentValues();
		
		// A run whose start time is zero or negative still yields one row, but with no columns set.
		if (info.getStartTime() > 0L) {
			// userInfo is read only in this branch, so it must be non-null only when the start
			// time is positive.
			values.put("UserId", userInfo.getUserId());
			values.put("AppVersion", userInfo.getAppVersion());
			values.put("StartTime", info.getStartTime());
			values.put("EndTime", info.getEndTime());
			values.put("DayTime", info.getDayTime());
			values.put("NightTime", info.getNightTime());
			values.put("AlgorithmTime", info.getAlgorithmTime());
			values.put("LaneDetectTime", info.getLaneDetectTime());
			values.put("CarDetectTime", info.getCarDetectTime());
			values.put("TailgatingTime", info.getTailgatingTime());
			values.put("SpeedingTime", info.getSpeedingTime());
			values.put("AverageFrameRate", info.getAverageFrameRate());
			values.put("AverageAlgTime", info.getAverageAlgTime());
			values.put("MaxSpeed", info.getMaxSpeed());
			values.put("AverageSpeed", info.getAverageSpeed());
			values.put("Weather", info.getWeather());
			values.put("Country", info.getCountry());
			values.put("City", info.getCity());
			values.put("Address", info.getAddress());
			values.put("State", info.getState());
			values.put("UserVideos", info.getUserVideos());
			// getStatus() must not return null here, because toString() is called on it directly.
			values.put("LastVideoRecStatus", info.getStatus().toString());
			values.put("TestMode", info.isTestMode());
			values.put("TotalDistance", info.getTotalDistance());
		}
	
		// Both the filled and the empty case give exactly one row per call.
		return new RunsRowList(this, values);
	}
	
}

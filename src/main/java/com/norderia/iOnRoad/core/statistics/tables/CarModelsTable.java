/*
 * Defines the CarModels table as one row of model, engine, size and fuel figures keyed by ModelId.
 * buildRows returns a single row that does not depend on the run or user passed in.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import com.norderia.iOnRoad.core.statistics.structs.RunInfo;
import com.norderia.iOnRoad.core.statistics.structs.UserInfo;

import java.util.List;

public class CarModelsTable extends StatisticsTable {

	@Override
	protected void defineSchema() {
		tableName = "CarModels";
		// ModelId is the only primary key column, so two models with the same id cannot both be
		// stored.
		createStatement = "CREATE TABLE CarModels (\n" +
				"ModelId INTEGER,\n" +
				"\tMakerId TEXT,\n" +
				"\tName TEXT,\n" +
				"\tTrim TEXT,\n" +
				"\tYear INTEGER,\n" +
				"\tBodyStyle TEXT,\n" +
				"\tEnginePosition TEXT,\n" +
				"\tEngineCC TEXT,\n" +
				"\tEngineNumCyl INTEGER,\n" +
				"\tEngineType TEXT,\n" +
				"\tEngineValvesPerCyl INTEGER,\n" +
				"\tEnginePowerPS INTEGER,\n" +
				"\tEnginePowerRPM TEXT,\n" +
				"\tEngineTorqueNM INTEGER,\n" +
				"\tEngineTorqueRPM INTEGER,\n" +
				"\tEngineBoreMM REAL,\n" +
				"\tEngineStrokeMM REAL,\n" +
				"\tEngineCompression TEXT,\n" +
				"\tEngineFuel TEXT,\n" +
				"\tTopSpeedKPH INTEGER,\n" +
				"\tZeroTo100 REAL,\n" +
				"\tDrive TEXT,\n" +
				"\tTransmissionType TEXT,\n" +
				"\tSeats INTEGER,\n" +
				"\tDoors TEXT,\n" +
				"\tWeightKG INTEGER,\n" +
				"\tLengthMM INTEGER,\n" +
				"\tWidthMM INTEGER,\n" +
				"\tHeightMM INTEGER,\n" +
				"\tWheelBaseMM INTEGER,\n" +
				"\tLkmHwy REAL,\n" +
				"\tLkmMixed REAL,\n" +
				"\tLkmCity REAL,\n" +
				"\tFuelCapL INTEGER,\n" +
				"\tSoldInUS INTEGER,\n" +
				"\tCO2 INTEGER,\n" +
				"\tMakerName TEXT,\n" +
				"\tPRIMARY KEY (ModelId)\n" +
				")";
		
		// This call comes after tableName and createStatement are set, so the base implementation
		// works with this table's values.
		super.defineSchema();
	}
	
	/**
	 * Never reads info or userInfo, so a null for either does not matter here; the result always
	 * has size one, and its only element is a fresh, empty ContentValues.
	 */
	@Override
	public List buildRows(RunInfo info, UserInfo userInfo) {
		// no per-run data: a single empty row
		ContentValues values = new ContentValues();
		return new CarModelsRowList(this, values);
	}

}

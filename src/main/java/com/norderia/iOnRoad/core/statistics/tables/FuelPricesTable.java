/*
 * Defines the FuelPrices table, one price per country. buildRows yields one empty row regardless
 * of the run.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import com.norderia.iOnRoad.core.statistics.structs.RunInfo;
import com.norderia.iOnRoad.core.statistics.structs.UserInfo;

import java.util.List;

public class FuelPricesTable extends StatisticsTable {

	@Override
	protected void defineSchema() {
		tableName = "FuelPrices";
		// Country is the primary key, so there is at most one price per country.
		createStatement = "CREATE TABLE FuelPrices (Country TEXT,\n" +
				"\tPrice REAL,\n" +
				"\tPRIMARY KEY (Country)\n" +
				")";
		
		super.defineSchema();
	}
	
	/**
	 * Ignores info and userInfo entirely.
	 */
	@Override
	public List buildRows(RunInfo info, UserInfo userInfo) {
		// no per-run data: a single empty row
		ContentValues values = new ContentValues();
		return new FuelPricesRowList(this, values);
	}

}

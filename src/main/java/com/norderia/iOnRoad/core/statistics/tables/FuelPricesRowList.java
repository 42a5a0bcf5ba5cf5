/*
 * A single-row list pairing a FuelPricesTable with the one ContentValues it was built from.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import java.util.ArrayList;

class FuelPricesRowList extends ArrayList {
	
	final FuelPricesTable table;
	final ContentValues values;

	FuelPricesRowList(FuelPricesTable table, ContentValues values) {
		super();
		this.table = table; this.values = values;
		add(this.values);
	}

}

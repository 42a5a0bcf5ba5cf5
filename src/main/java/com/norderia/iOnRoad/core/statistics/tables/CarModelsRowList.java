/*
 * A list that starts with exactly one element, the ContentValues passed in, and also keeps that
 * row and its CarModelsTable in final fields.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import java.util.ArrayList;

class CarModelsRowList extends ArrayList {
	
	final CarModelsTable table;
	final ContentValues values;

	CarModelsRowList(CarModelsTable table, ContentValues values) {
		super();
		this.table = table; this.values = values;
		add(this.values);
	}

}

/*
 * A list whose only element is the row given to the constructor. The CrosswalkRecognitionsTable
 * that built it is kept alongside.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import java.util.ArrayList;

class CrosswalkRecognitionsRowList extends ArrayList {
	
	final CrosswalkRecognitionsTable table;
	final ContentValues values;

	CrosswalkRecognitionsRowList(CrosswalkRecognitionsTable table, ContentValues values) {
		super();
		this.table = table; this.values = values;
		add(this.values);
	}

}

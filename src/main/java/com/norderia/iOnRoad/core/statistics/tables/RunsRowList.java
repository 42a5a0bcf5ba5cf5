/*
 * Pairs a run's single ContentValues row with its RunsTable; the list contains only that row.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import java.util.ArrayList;

class RunsRowList extends ArrayList {

	final RunsTable table;
	final ContentValues values;

	/**
	 * The implicit no-arg ArrayList constructor runs before the fields are set.
	 */
	RunsRowList(RunsTable table, ContentValues values) {
		this.table = table; this.values = values;
		add(values);
	}
	
}

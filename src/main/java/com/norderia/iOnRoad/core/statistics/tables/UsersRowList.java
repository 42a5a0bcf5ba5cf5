/*
 * A list with exactly one ContentValues row, kept together with its UsersTable.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import java.util.ArrayList;

class UsersRowList extends ArrayList {
	
	final UsersTable table;
	final ContentValues values;

	UsersRowList(UsersTable table, ContentValues values) {
		super();
		this.table = table; this.values = values;
		add(this.values);
	}

}

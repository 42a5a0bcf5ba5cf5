/*
 * Defines the Users table and supplies one fixed user row. That row does not depend on the run or
 * user info passed in.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import android.content.ContentValues;

import com.norderia.iOnRoad.core.statistics.structs.RunInfo;
import com.norderia.iOnRoad.core.statistics.structs.UserInfo;

import java.util.List;

public class UsersTable extends StatisticsTable {

	@Override
	protected void defineSchema() {
		tableName = "Users";
		// ID is the primary key, so there can be only one row per ID value.
		createStatement = "CREATE TABLE Users (ID INTEGER,\n" +
				"\tAccountType TEXT,\n" +
				"\tAccountName TEXT,\n" +
				"\tProfilePic TEXT,\n" +
				"\tPRIMARY KEY (ID)\n" +
				")";
		
		super.defineSchema();
	}
	
	@Override
	public List buildRows(RunInfo info, UserInfo userInfo) {
		// Every call builds the same row, with ID 1 and the three text columns empty, so repeated
		// calls produce rows with the same key.
		ContentValues values = new ContentValues();
		values.put("ID", 1);
		values.put("AccountType", "");
		values.put("AccountName", "");
		values.put("ProfilePic", "");
		return new UsersRowList(this, values);
	}

}

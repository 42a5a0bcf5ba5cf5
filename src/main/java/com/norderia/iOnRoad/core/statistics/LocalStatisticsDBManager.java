/*
 * Stores each drive's statistics in a local SQLite database as one shared SQLiteOpenHelper, with
 * one table object per kind of record. The constructor takes user and run info from
 * StatisticsManager, builds the table objects and then opens the writable database. On a first
 * open, onCreate creates every table and index and inserts the user row. saveStatistics reloads
 * the info, checks the run is worth keeping and has each table turn the run into rows, tagging
 * alert and route rows with the newest RunId.
 */
package com.norderia.iOnRoad.core.statistics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasClient;
import com.norderia.iOnRoad.core.statistics.structs.RunInfo;
import com.norderia.iOnRoad.core.statistics.structs.UserInfo;
import com.norderia.iOnRoad.core.statistics.tables.RunsTable;
import com.norderia.iOnRoad.core.statistics.tables.StatisticsTable;
import com.norderia.iOnRoad.core.statistics.tables.UsersTable;
import com.splunk.mint.Mint;

import java.util.List;

public class LocalStatisticsDBManager extends SQLiteOpenHelper {
	
	//region Members
	
	private static LocalStatisticsDBManager instance;
	private SQLiteDatabase database;
	private UserInfo userInfo;
	private RunInfo runInfo;
	private IArAdasClient client;
	private List tables;
	
	UsersTable usersTable;
	RunsTable runsTable;
	
	//endregion
	
	//region Constructor
	
	public static LocalStatisticsDBManager getInstance(Context context) {
		// Not synchronized: the first context builds the instance, and later calls ignore their
		// argument.
		if (instance == null)
			instance = new LocalStatisticsDBManager(context);
		return instance;
	}
	
	private LocalStatisticsDBManager(Context context) {
		super(context, "ionroad.db", null, 1);
		// The cast throws ClassCastException unless the context implements IArAdasClient.
		this.client = (IArAdasClient)context;
		// Must come before initTables, because a first-time database open runs onCreate, which
		// builds the user row from this info.
		loadStatisticsInfo();
		initTables();
	}
	
	//endregion
	
	//region Public methods
	
	public void saveStatistics() {
		// Fetched again because after StatisticsManager.reset, getInstance returns a new instance
		// with new info objects.
		loadStatisticsInfo();
		if (canSave()) {
			for (StatisticsTable table : (List<StatisticsTable>)tables) {
				List<ContentValues> contents = null;
				try {
					// A failing table is logged and the loop moves on, so one bad table does not
					// stop the rest from being saved.
					contents = table.buildRows(runInfo,  userInfo);
					insertRows(table, contents);
				} catch (Exception e) {
					e.printStackTrace();
					Mint.logException(e);
				}
			}
		}
	}


	public void loadAccountInfo() {
		try {
			StatisticsTable table = usersTable;
			Cursor cursor = database.query(
				table.getTableName(),
				new String[] { "AccountType", "AccountName" },
				null, null, null, null, null);
			
			if (cursor != null) {
				try {
					// Reads only the newest row. On an empty cursor the read throws and is
					// swallowed by the catch below, after the cursor is closed.
					cursor.moveToLast();
					// Column 0 is AccountType, column 1 AccountName.
					userInfo.setAccountType(cursor.getString(0));
					userInfo.setAccountName(cursor.getString(1));
				} finally {
					cursor.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//endregion
	
	//region Overrides
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			createTables(db);
		} catch (Exception e) {
			e.printStackTrace();
			Mint.logException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Replacing SQLiteOpenHelper's default, which throws on a downgrade, makes a downgrade run
		// the same steps as an upgrade.
		onUpgrade(db, oldVersion, newVersion);
	}
	
	//endregion
	
	//region Private methods

	private void loadStatisticsInfo() {
		userInfo = StatisticsManager.getInstance().getUserInfo();
		runInfo = StatisticsManager.getInstance().getRunInfo();
	}

	private void initTables() {
		runsTable = new RunsTable();
		usersTable = new UsersTable();
		// The list reads usersTable and runsTable, so those two must be set first. The list must
		// also exist before getWritableDatabase, whose first open calls onCreate and iterates it.
		tables = new StatisticsTableList(this);
		database = database == null ? getWritableDatabase() : database;
	}
	
	private void createTables(SQLiteDatabase db) {
		for (StatisticsTable table : (List<StatisticsTable>)tables) {
			db.execSQL(table.getCreateSql());
			db.execSQL(table.getIndexSql());
		}
		// Needed because insertUser writes through this field, and during onCreate
		// getWritableDatabase has not yet returned a database to it.
		database = db;
		insertUser();
	}
	
	private void insertUser() {
		try {
			StatisticsTable table = usersTable;
			// The Users table gets its row only here, at creation, because insertRows skips it on
			// every save.
			database.insert(table.getTableName(), null, (ContentValues)table.buildRows(runInfo, userInfo).get(0));
		} catch (Exception e) {
			e.printStackTrace();
			Mint.logException(e);
		}
	}
	
	private void insertRows(StatisticsTable table, List rows) {
		if (rows == null || rows.size() <= 0)
			return;
		if (table.getTableName().equals("Users"))
			return;
		for (Object row : rows) {
			ContentValues values = (ContentValues)row;
			if (values == null || values.size() <= 0)
				continue;
			// The table is emptied before each row, so ParkingInfo keeps only the last row
			// inserted.
			clearParkingIfNeeded(table);
			attachRunId(table, values);
			database.insert(table.getTableName(), null, values);
		}
	}

	private void clearParkingIfNeeded(StatisticsTable table) {
		if (table.getTableName().equals("ParkingInfo"))
			database.delete(table.getTableName(), null, null);
	}

	private void attachRunId(StatisticsTable table, ContentValues values) {
		if (needsRunId(table)) {
			try {
				// Takes RunId from the last row returned. Runs is saved before these tables in the
				// same pass, so that is normally the run just stored. On an empty result getInt
				// throws, the error is printed, and the row is inserted without a RunId.
				Cursor cursor = database.query(runsTable.getTableName(), new String[] { "RunId" }, null, null, null, null, null);
				if (cursor != null) {
					try {
						cursor.moveToLast();
						values.put("RunId", cursor.getInt(0));
					} finally {
						cursor.close();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private boolean needsRunId(StatisticsTable table) {
		return table.getTableName().equals("FCWAlerts")
			|| table.getTableName().equals("SpeedingAlerts")
			|| table.getTableName().equals("LDWAlerts")
			|| table.getTableName().equals("Routes");
	}

	private boolean canSave() {
		// Saves only runs of at least 0.1 distance units, and only outside no-GPS mode or in
		// simulation.
		return (runInfo != null && runInfo.getTotalDistance() >= 0.1d) && 
		(client != null && (!client.isNoGpsMode() || client.isSimulationMode()));
	}
	
	//endregion
	
}

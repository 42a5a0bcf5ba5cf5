/*
 * Subclasses give a table's name and its CREATE TABLE text; the base derives an index on the first
 * column, and buildRows maps one run and its user to rows.
 */
package com.norderia.iOnRoad.core.statistics.tables;

import com.norderia.iOnRoad.core.statistics.structs.RunInfo;
import com.norderia.iOnRoad.core.statistics.structs.UserInfo;

import java.util.List;

/**
 * One table of the local statistics database: its schema, and the rows a run gives it.
 */
public abstract class StatisticsTable {
	protected String tableName;
	protected String createStatement;
	private String indexStatement;

	/**
	 * This runs before any subclass constructor body or field initializer, so the name and the
	 * statement must already be set by the time the base body of defineSchema reads them.
	 */
	protected StatisticsTable() {
		defineSchema();
	}

	/**
	 * Subclasses set the name and the create statement, then call this, which indexes the
	 * table's first column.
	 */
	protected void defineSchema() {
		// For "CREATE TABLE runs (run_id INTEGER, ...)" the body is "run_id INTEGER, ...", the
		// first column is run_id, and the index is "CREATE INDEX IF NOT EXISTS idx_runs ON runs
		// (run_id)"; a first column with no space after it makes indexOf return -1, and substring
		// then throws.
		String body = createStatement.substring(createStatement.indexOf('(') + 1).trim();
		String firstColumn = body.substring(0, body.indexOf(' '));
		indexStatement = "CREATE INDEX IF NOT EXISTS idx_" + tableName + " ON " + tableName + " (" + firstColumn + ")";
	}

	public String getTableName() {
		return tableName;
	}

	public String getCreateSql() {
		return createStatement;
	}

	public String getIndexSql() {
		return indexStatement;
	}

	/**
	 * The rows to insert, as ContentValues.
	 */
	public abstract List buildRows(RunInfo info, UserInfo userInfo);
}

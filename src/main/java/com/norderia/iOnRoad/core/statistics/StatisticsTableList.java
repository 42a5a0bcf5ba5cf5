/*
 * Lists, in a fixed order, the table objects that LocalStatisticsDBManager iterates both to create
 * the schema and to save a run. The owner's usersTable and runsTable must already be set when this
 * list is built. Runs comes before the alert and route tables, so their rows can take the newest
 * RunId.
 */
package com.norderia.iOnRoad.core.statistics;

import com.norderia.iOnRoad.core.statistics.tables.CarModelsTable;
import com.norderia.iOnRoad.core.statistics.tables.CrosswalkRecognitionsTable;
import com.norderia.iOnRoad.core.statistics.tables.FCWAlertsTable;
import com.norderia.iOnRoad.core.statistics.tables.FuelPricesTable;
import com.norderia.iOnRoad.core.statistics.tables.LDWAlertsTable;
import com.norderia.iOnRoad.core.statistics.tables.ParkingInfoTable;
import com.norderia.iOnRoad.core.statistics.tables.RoutesTable;
import com.norderia.iOnRoad.core.statistics.tables.SpeedingAlertsTable;
import com.norderia.iOnRoad.core.statistics.tables.TrafficSignRecognitionsTable;

import java.util.ArrayList;

class StatisticsTableList extends ArrayList {
	
	private final LocalStatisticsDBManager owner;
	
	StatisticsTableList(LocalStatisticsDBManager owner) {
		super();
		this.owner = owner;
		add(this.owner.usersTable);
		add(this.owner.runsTable);
		add(new ParkingInfoTable());
		add(new FCWAlertsTable());
		add(new SpeedingAlertsTable());
		add(new LDWAlertsTable());
		add(new CarModelsTable());
		add(new CrosswalkRecognitionsTable());
		add(new FuelPricesTable());
		add(new RoutesTable());
		add(new TrafficSignRecognitionsTable());
	}
}

package com.norderia.iOnRoad.core.statistics;

import android.app.Activity;
import android.text.format.Time;

import com.norderia.iOnRoad.core.models.data.SerializedData;
import com.norderia.iOnRoad.core.models.proxies.ServerConnectionProxy;
import com.norderia.iOnRoad.core.statistics.structs.CrosswalkInfo;
import com.norderia.iOnRoad.core.statistics.structs.FCWAlert;
import com.norderia.iOnRoad.core.statistics.structs.LDWAlert;
import com.norderia.iOnRoad.core.statistics.structs.Location;
import com.norderia.iOnRoad.core.statistics.structs.ParkingInfo;
import com.norderia.iOnRoad.core.statistics.structs.RunInfo;
import com.norderia.iOnRoad.core.statistics.structs.SpeedingAlert;
import com.norderia.iOnRoad.core.statistics.structs.TrafficSignInfo;
import com.norderia.iOnRoad.core.statistics.structs.UserInfo;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.splunk.mint.Mint;

import java.util.List;
import java.util.Locale;

/**
 * Collects one run's statistics and serializes them to XML. Durations are milliseconds from the
 * monotonic clock.
 */
public final class StatisticsManager extends SerializedData {

	//region Members
	
	private boolean initialized = false;
	private static final Object lock = new Object();
	private static volatile StatisticsManager instance;

	private Time time;
	private long sessionStart;
	private long baseTime;
	private long lastUpdateTime;
	private boolean lastStateFlag;
	private int sampleCount;
	private String startTimeText;
	private String endTimeText;
	private long nightStart;
	private long algorithmStart;
	private long laneStart;
	private long carStart;
	private long tailgatingStart;
	private long speedingStart;
	private boolean night;
	private boolean algorithmActive;
	private boolean laneActive;
	private boolean carActive;
	private boolean tailgatingActive;
	private boolean speedingActive;
	private StringBuilder output;
	private UserInfo userInfo = new UserInfo();
	private RunInfo runInfo = new RunInfo();
	
	//endregion
	
	//region Properties
	
	public static StatisticsManager upload() {
		// The instance is created lazily, with the lock guarding the creation.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null)
					instance = new StatisticsManager();
			}
		}
		return instance;
	}
	
	/**
	 * The next upload() returns a fresh instance with empty user and run info.
	 */
	public static void reset() {
		instance = null;
	}
	
	public UserInfo getUserInfo() { return userInfo; }
	public RunInfo getRunInfo() { return runInfo; }
	public boolean isDay() { return !night; }
	
	//endregion

	//region Mutable properties
	
	public void setLaneDetecting(boolean value) {
		long now = Utils.monotonicMillis();
		// On switching off, adds the milliseconds since the last change to the run's crosswalk
		// count. For example, on at 1000 and off at 4000 adds 3000.
		if (laneStart > 0 && laneActive && !value)
			getRunInfo().setCrosswalkCount(getRunInfo().getCrosswalkCount() + (int)(now - laneStart));
		// The stamp moves only on a real change or the first call, so repeating the same value
		// keeps the interval open.
		if (laneStart == 0 || laneActive != value) {
			laneStart = now;
			laneActive = value;
		}
	}
	
	public void setCarDetecting(boolean value) {
		long now = Utils.monotonicMillis();
		if (carStart > 0 && carActive && !value)
			getRunInfo().setTrafficSignCount(getRunInfo().getTrafficSignCount() + (int)(now - carStart));
		if (carStart == 0 || carActive != value) {
			carStart = now;
			carActive = value;
		}
	}
	
	public void setTailgating(boolean value) {
		long now = Utils.monotonicMillis();
		if (tailgatingStart > 0 && tailgatingActive && !value)
			getRunInfo().setFrameCount(getRunInfo().getFrameCount() + (int)(now - tailgatingStart));
		if (tailgatingStart == 0 || tailgatingActive != value) {
			tailgatingStart = now;
			tailgatingActive = value;
		}
	}
	
	public void addSpeedSample(float value) {
		// The distance field holds the largest sample, and accuracy holds the running mean. For
		// example, a mean of 10 over 2 samples plus 16 gives (20+16)/3 = 12.
		if (value > getRunInfo().getDistance())
			getRunInfo().setDistance(value);
        float acc = getRunInfo().getAccuracy();
		getRunInfo().setAccuracy((acc * sampleCount +  value)/(sampleCount+1));
		sampleCount++;
	}
	
	public ParkingInfo createParkingInfo() {
		ParkingInfo parkingInfo = new ParkingInfo();
		getRunInfo().setParkingInfo(parkingInfo);
		parkingInfo.setTimestamp(System.currentTimeMillis());
		List<Location> list = getRunInfo().getLdwAlerts();
		// Position and altitude come from the last entry that addLocation appended, if there is
		// one.
		Location ldwAlert = list != null && !list.isEmpty() ? list.get(list.size() - 1) : null;
		if (ldwAlert != null) {
			parkingInfo.setAltitude(ldwAlert.getPixelY());
			parkingInfo.setLongitude(ldwAlert.getLatitude());
			parkingInfo.setLatitude(ldwAlert.getLongitude());
		}
		
		return parkingInfo;
	}

    public SpeedingAlert addSpeedingAlert() {
        SpeedingAlert alert = new SpeedingAlert();
        initIfNeeded();
        getRunInfo().getLocations().add(alert);
        // pixelX stores milliseconds since sessionStart. The int cast wraps after about 24.8 days.
        alert.setPixelX((int)(Utils.monotonicMillis() - sessionStart));
        return alert;
    }

    public FCWAlert addFcwAlert() {
		FCWAlert alert = new FCWAlert();
		initIfNeeded();
		getRunInfo().getCrosswalks().add(alert);
		alert.setPixelX((int)(Utils.monotonicMillis() - sessionStart));
		return alert;
	}
	
	public LDWAlert addLdwAlert() {
		LDWAlert alert = new LDWAlert();
		initIfNeeded();
		getRunInfo().getFcwAlerts().add(alert);
		alert.setPixelX((int)(Utils.monotonicMillis() - sessionStart));
		return alert;
	}
	
	public com.norderia.iOnRoad.core.statistics.structs.Location addLocation() {
		com.norderia.iOnRoad.core.statistics.structs.Location alert = new com.norderia.iOnRoad.core.statistics.structs.Location();
		initIfNeeded();
		getRunInfo().getLdwAlerts().add(alert);
		alert.setPixelX((int)(Utils.monotonicMillis() - sessionStart));
		return alert;
	}

	public TrafficSignInfo addTrafficSign() {
		TrafficSignInfo alert = new TrafficSignInfo();
		initIfNeeded();
		getRunInfo().getSpeedingAlerts().add(alert);
		alert.setPixelX((int)(Utils.monotonicMillis() - sessionStart));
		return alert;
	}

	public CrosswalkInfo addCrosswalk() {
		CrosswalkInfo ldw = new CrosswalkInfo();
		initIfNeeded();
		getRunInfo().getTrafficSigns().add(ldw);
		ldw.setPixelX((int)(Utils.monotonicMillis() - sessionStart));
		return ldw;
	}
	
	public synchronized void updateTimers() {
		// The duration field stores the wall-clock time of this update, and initTimes formats it
		// as EndTime.
		getRunInfo().setDuration(System.currentTimeMillis());
        long now = Utils.monotonicMillis();
		// Open intervals are added up to now and go on from now, so no time is counted twice.
		if (nightStart > 0) {
			addElapsedTime(now);
			nightStart = now;
		}
		if (algorithmActive && algorithmStart > 0) {
			getRunInfo().setSpeedingCount(getRunInfo().getSpeedingCount() + (int)(now - algorithmStart));
			algorithmStart = now;
		}
		if (laneActive && laneStart > 0) {
			getRunInfo().setCrosswalkCount(getRunInfo().getCrosswalkCount() + (int)(now - laneStart));
			laneStart = now;
		}
		if (carActive && carStart > 0) {
			getRunInfo().setTrafficSignCount(getRunInfo().getTrafficSignCount() + (int)(now - carStart));
			carStart = now;
		}
		if (tailgatingActive && tailgatingStart > 0) {
			getRunInfo().setFrameCount(getRunInfo().getFrameCount() + (int)(now - tailgatingStart));
			tailgatingStart = now;
		}
		if (speedingActive && speedingStart > 0) {
			getRunInfo().setMaxSpeed(getRunInfo().getMaxSpeed() + (int)(now - speedingStart));
			speedingStart = now;
		}
	}
	
	public void updateState(boolean ldw, boolean fcw, boolean state) {
		// Restart the run time if the stored start time is too old
		final long now = System.currentTimeMillis();
		// 500000000 ms is roughly 5.8 days. The end-time field is formatted as StartTime in
		// initTimes.
		if (now - getRunInfo().getEndTime() > 500000000)
			getRunInfo().setEndTime(now);
		initIfNeeded();
		// Save the new values
		lastStateFlag = state;
		lastUpdateTime = sessionStart;
	}
	
	//endregion
	
	//region Settable properties

	public void setNight(boolean value) {
        // Leaving night adds the interval to ldwCount (NightTime), and entering night adds it to
        // fcwCount (DayTime).
        long now = Utils.monotonicMillis();
		if (nightStart > 0) {
			if (night && !value)
				getRunInfo().setLdwCount(getRunInfo().getLdwCount() + (int)(now - nightStart));
			else if (!night && value)
				getRunInfo().setFcwCount(getRunInfo().getFcwCount() + (int)(now - nightStart));
		}
		if (nightStart == 0 || night != value) {
			nightStart = now;
			night = value;
		}
	}
	
	public void setAlgorithmActive(boolean value) {
        long now = Utils.monotonicMillis();

		// Stopping the algorithm closes the lane, car and tailgating intervals and flushes day or
		// night time.
		if (algorithmStart > 0) {
			if (algorithmActive && !value) {
				getRunInfo().setSpeedingCount(getRunInfo().getSpeedingCount() + (int)(now - algorithmStart));
				setLaneDetecting(false);
				setCarDetecting(false);
				setTailgating(false);
				
				if (nightStart > 0)
					addElapsedTime(now);
				
				nightStart = now;
				
			} else if (!algorithmActive && value && nightStart > 0) {
				// Restarting nightStart on resume keeps the stopped period out of day and night
				// totals.
				nightStart = now;
			}
		}
		if (algorithmStart == 0 || algorithmActive != value) {
			algorithmStart = now;
			algorithmActive = value;
		}
	}

	/**
	 * Posts this run's XML to the server on its own thread; the answer is not read.
	 */
	public void sendStatistics(Activity activity) {
		final String xml = toXml();
		final ServerConnectionProxy server = ServerConnectionProxy.getInstance(activity);
		new Thread(new Runnable() {
			@Override
			public void run() {
				server.sendStatistics(xml);
			}
		}).start();
	}

	public synchronized void recordRunStart() {
		getRunInfo().setEndTime(System.currentTimeMillis());
		initIfNeeded();
	}

	//endregion
	
	//region Overrides
	
	@Override
	protected synchronized String toXml() {
		// initTimes must run first because it creates the output builder. The call order below
		// fixes the element order, and Run is closed last to match writeGeneral's open tag.
		initTimes();
		// 1. Write general info
		writeGeneral();
		// 2. Write the recorded sections
		writeFcwAlerts();
		writeLdwAlerts();
		writeRoute();
		writeTrafficSigns();
		writeCrosswalks();
		output.append(closeTag("Run"));
		return output.toString();
	}
	
	//endregion
	
	//region Private methods
	
	private StatisticsManager() {
		super("Statistics");
	}

	private void initIfNeeded() {
		// Runs once per instance. A start stamp of 0 means no interval yet, which the setters
		// check before adding time.
		if (!initialized) {
			synchronized (lock) {
				if (!initialized) {
					baseTime = sessionStart = Utils.monotonicMillis();
					lastUpdateTime = 0;
					laneStart = tailgatingStart = carStart = algorithmStart = nightStart = 0;

					getRunInfo().setFcwCount(0);
					getRunInfo().setLdwCount(0);
					getRunInfo().setSpeedingCount(0);
					getRunInfo().setCrosswalkCount(0);
					getRunInfo().setTrafficSignCount(0);
					getRunInfo().setFrameCount(0);
					getRunInfo().setMaxSpeed(0);
					initialized = true;
				}
			}
		}
	}
	
	private void addElapsedTime(long now) {
		if (night) {
			getRunInfo().setLdwCount(getRunInfo().getLdwCount() + (int)(now - nightStart));
		} else {
			getRunInfo().setFcwCount(getRunInfo().getFcwCount() + (int)(now - nightStart));
		}
	}
	
	private void writeCrosswalks() {
		output.append(openTag("Crosswalks"));
		for (CrosswalkInfo ldw : (List<CrosswalkInfo>)getRunInfo().getTrafficSigns())
			output
				.append(openTag("Crosswalk"))
					.append(intElement("Timestamp", ldw.getPixelX()))
					.append(wrapTag("Type", ldw.getType().toString()))
					.append(floatElement("Speed", ldw.getWidth()))
					.append(floatElement("Bearing", ldw.getHeight()))
					.append(doubleElement("Longitude", ldw.getLatitude()))
					.append(doubleElement("Latitude", ldw.getLongitude()))
					.append(intElement("Altitude", ldw.getPixelY()))
					.append(floatElement("GpsAccuracy", ldw.getDistance()))
				.append(closeTag("Crosswalk"));
		output.append(closeTag("Crosswalks"));
	}
	
	private void writeTrafficSigns() {
		output.append(openTag("TrafficSigns"));
		// Entries without a sign are skipped. On an exception the TrafficSigns tag is still
		// closed.
		try {
            for (TrafficSignInfo alert : (List<TrafficSignInfo>)getRunInfo().getSpeedingAlerts()) {
                if (alert != null && alert.getSign() != null)
                    output
                            .append(openTag("TrafficSign"))
                            .append(intElement("Timestamp", alert.getPixelX()))
                            .append(wrapTag("Sign", alert.getSign().toString()))
                            .append(boolElement("LeftSide", alert.isConfirmed()))
                            .append(floatElement("Speed", alert.getWidth()))
                            .append(floatElement("Bearing", alert.getHeight()))
                            .append(doubleElement("Longitude", alert.getLatitude()))
                            .append(doubleElement("Latitude", alert.getLongitude()))
                            .append(intElement("Altitude", alert.getPixelY()))
                            .append(floatElement("GpsAccuracy", alert.getDistance()))
                            .append(closeTag("TrafficSign"));

            }
		} catch (Exception e) {
			e.printStackTrace();
			Mint.logException(e);
		}
		output.append(closeTag("TrafficSigns"));
	}

	private void writeRoute() {
		output.append(openTag("Route"));
		for (com.norderia.iOnRoad.core.statistics.structs.Location l : (List<com.norderia.iOnRoad.core.statistics.structs.Location>)getRunInfo().getLdwAlerts())
			output
				.append(openTag("L"))
				.append(String.format(Locale.US, "%d,%.2f,%.2f,", l.getPixelX(), l.getWidth(), l.getHeight()))
				.append(l.getLatitude() + "," + l.getLongitude())
				.append(String.format(Locale.US, ",%d,%.2f,%.2f", l.getPixelY(), l.getDistance(), l.getSpeed()))
				.append(closeTag("L"));
		output.append(closeTag("Route"));
	}

	private void writeLdwAlerts() {
		output.append(openTag("LDWAlerts"));
		for (LDWAlert a : (List<LDWAlert>)getRunInfo().getFcwAlerts())
			output
				.append(openTag("LDWAlert"))
					.append(intElement("Timestamp", a.getPixelX()))
					.append(intElement("MaxValue", a.getPixelY()))
					.append(intElement("Duration", a.getWidth()))
					.append(floatElement("Speed", a.getDistance()))
					.append(floatElement("Bearing", a.getSpeed()))
					.append(doubleElement("Longitude", a.getLatitude()))
					.append(doubleElement("Latitude", a.getLongitude()))
					.append(intElement("Altitude", a.getHeight()))
				.append(closeTag("LDWAlert"));
		output.append(closeTag("LDWAlerts"));
	}
	
	private void initTimes() {
		time = new Time();
		time.set(getRunInfo().getEndTime());
		// Keeps the first 15 characters of Time.toString(), the yyyyMMddTHHmmss part.
		startTimeText = time.toString().substring(0, 15);
		time.set(getRunInfo().getDuration());
		endTimeText = time.toString().substring(0, 15);
		output = new StringBuilder(getXmlHeader());
	}
	
	private void writeFcwAlerts() {
		// getSimpleName() gives the plain class name, so these element names change if the class
		// is renamed.
		output.append(openTag(FCWAlert.class.getSimpleName() + "s"));
		for (FCWAlert a : (List<FCWAlert>)getRunInfo().getCrosswalks())
			output
				.append(openTag(FCWAlert.class.getSimpleName()))
					.append(intElement("Timestamp", a.getPixelX()))
					.append(floatElement("Distance", a.getWidth()))
					.append(floatElement("ImpactTime", a.getHeight()))
					.append(floatElement("Speed", a.getDistance()))
					.append(floatElement("Bearing", a.getSpeed()))
					.append(doubleElement("Longitude", a.getLatitude()))
					.append(doubleElement("Latitude", a.getLongitude()))
					.append(intElement("Altitude", a.getPixelY()))
					.append(wrapTag("Snapshot", a.getMessage()))
				.append(closeTag(FCWAlert.class.getSimpleName()));
		output.append(closeTag(FCWAlert.class.getSimpleName() + "s"));
	}
	
	private void writeGeneral() {
		output
		.append(openTag("Run"))
			.append(openTag("General"))
				.append(wrapTag("UserId", getUserInfo().getFirstName()))
				.append(wrapTag("AppVersion", getUserInfo().getLastName()))
				.append(wrapTag("Model", getUserInfo().getEmail()))
				.append(wrapTag("FirmwareVersion", getUserInfo().getPhone()))
				.append(wrapTag("CPU", getUserInfo().getAddress()))
				.append(longElement("MemorySize", getUserInfo().getRegisteredAt()))
				.append(wrapTag("ScreenRes", getUserInfo().getCity()))
				.append(wrapTag("PreviewSize", getUserInfo().getCountry()))
				.append(wrapTag("ViewAngle", getUserInfo().getZipCode()))
				.append(wrapTag("SpeedUnits", getUserInfo().getBirthday()))
				.append(intElement("SpeedLimit", getUserInfo().getAge()))
				.append(wrapTag("AccountName", getUserInfo().getLanguage()))
				.append(wrapTag("AccountType", getUserInfo().getNickname()))
				.append(wrapTag("StartTime", startTimeText))
				.append(wrapTag("EndTime", endTimeText))
				.append(wrapTag("DriveStartTime", startTimeText))
				.append(intElement("DayTime", getRunInfo().getFcwCount()))
				.append(intElement("NightTime", getRunInfo().getLdwCount()))
				.append(intElement("AlgorithmTime", getRunInfo().getSpeedingCount()))
				.append(intElement("LaneDetectTime", getRunInfo().getCrosswalkCount()))
				.append(intElement("CarDetectTime", getRunInfo().getTrafficSignCount()))
				.append(intElement("TailgatingTime", getRunInfo().getFrameCount()))
				.append(intElement("SpeedingTime", getRunInfo().getMaxSpeed()))
				.append(floatElement("AverageFrameRate", getRunInfo().getAvgSpeed()))
				.append(floatElement("AverageAlgTime", getRunInfo().getTopSpeed()))
				.append(floatElement("MaxSpeed", getRunInfo().getDistance()))
				.append(floatElement("AverageSpeed", getRunInfo().getAccuracy()))
				.append(wrapTag("Country", getRunInfo().getAddress()))
				.append(wrapTag("City", getRunInfo().getCity()))
				.append(wrapTag("Weather", getRunInfo().getComment()))
				.append(intElement("UserVideos", getRunInfo().getVersion()))
				.append(wrapTag("LastVideoRecStatus", getRunInfo().getStatus().toString()))
				.append(boolElement("TestMode", getRunInfo().isFinished()))
				
			.append(closeTag("General"));
	}
	
	//endregion
}

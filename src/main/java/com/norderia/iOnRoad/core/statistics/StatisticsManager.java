/*
 * Collects one drive's statistics in memory as a process-wide singleton and turns them into XML
 * for upload. The add methods append alert, location, sign and crosswalk records to the RunInfo
 * and return them for the caller to fill in. Each record's timestamp is in milliseconds since the
 * session start, which the first initIfNeeded call fixes. Paired start times and flags track
 * day/night, algorithm, lane, car and tailgating intervals: a setter adds the open interval to
 * RunInfo when its flag turns off, and updateTimers adds every open interval up to now. toXml
 * writes a General block and then the recorded sections, and sendStatistics posts that text from a
 * new thread.
 */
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

public final class StatisticsManager extends SerializedData {

	//region Members
	
	private boolean initialized = false;
	/**
	 * Shared by getInstance and initIfNeeded for their double-checked creation and setup.
	 */
	private static final Object lock = new Object();
	/**
	 * volatile so a thread that sees a non-null instance in getInstance's unlocked check also sees
	 * it fully built.
	 */
	private static volatile StatisticsManager instance;

	private Time time;
	/**
	 * Monotonic milliseconds when initIfNeeded first ran; every add method subtracts it to get a
	 * record's timestamp.
	 */
	private long sessionStart;
	private long baseTime;
	private long lastUpdateTime;
	private boolean lastStateFlag;
	/**
	 * Number of samples in the running speed average; only a new instance made after reset starts
	 * it again at 0.
	 */
	private int sampleCount;
	/**
	 * Filled by initTimes before each XML build.
	 */
	private String startTimeText;
	private String endTimeText;
	/**
	 * Each *Start holds the monotonic time when its flag last changed or was last flushed by
	 * updateTimers. A value of 0 means no interval is open, so the first setter call only starts
	 * one.
	 */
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
	/**
	 * Created again by initTimes on each toXml call, so repeated builds do not append to earlier
	 * text.
	 */
	private StringBuilder output;
	private UserInfo userInfo = new UserInfo();
	private RunInfo runInfo = new RunInfo();
	
	//endregion
	
	//region Properties
	
	public static StatisticsManager getInstance() {
		// Double-checked locking: the lock is taken only while no instance exists.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null)
					instance = new StatisticsManager();
			}
		}
		return instance;
	}
	
	/**
	 * The next getInstance() returns a fresh instance with empty user and run info.
	 */
	public static void reset() {
		// Code still holding the old instance keeps writing to it, not to the new one.
		instance = null;
	}
	
	public UserInfo getUserInfo() { return userInfo; }
	public RunInfo getRunInfo() { return runInfo; }
	public boolean isDay() { return !night; }
	
	//endregion

	//region Mutable properties
	
	public void setLaneDetecting(boolean value) {
		long now = Utils.monotonicMillis();
		// On switching off, adds the milliseconds since the last change to the run's lane
		// detection time. For example, on at 1000 and off at 4000 adds 3000.
		if (laneStart > 0 && laneActive && !value)
			getRunInfo().setLaneDetectTime(getRunInfo().getLaneDetectTime() + (int)(now - laneStart));
		// The first call or a real change starts a new interval, while a repeated value leaves the
		// start as it is so the open interval keeps growing.
		if (laneStart == 0 || laneActive != value) {
			laneStart = now;
			laneActive = value;
		}
	}
	
	/**
	 * Same interval logic as setLaneDetecting, applied to car detection time.
	 */
	public void setCarDetecting(boolean value) {
		long now = Utils.monotonicMillis();
		if (carStart > 0 && carActive && !value)
			getRunInfo().setCarDetectTime(getRunInfo().getCarDetectTime() + (int)(now - carStart));
		if (carStart == 0 || carActive != value) {
			carStart = now;
			carActive = value;
		}
	}
	
	/**
	 * Same interval logic as setLaneDetecting, applied to tailgating time.
	 */
	public void setTailgating(boolean value) {
		long now = Utils.monotonicMillis();
		if (tailgatingStart > 0 && tailgatingActive && !value)
			getRunInfo().setTailgatingTime(getRunInfo().getTailgatingTime() + (int)(now - tailgatingStart));
		if (tailgatingStart == 0 || tailgatingActive != value) {
			tailgatingStart = now;
			tailgatingActive = value;
		}
	}
	
	public void addSpeedSample(float value) {
		// maxSpeed holds the largest sample, and averageSpeed the running mean. For
		// example, a mean of 10 over 2 samples plus 16 gives (20+16)/3 = 12.
		if (value > getRunInfo().getMaxSpeed())
			getRunInfo().setMaxSpeed(value);
        float acc = getRunInfo().getAverageSpeed();
		getRunInfo().setAverageSpeed((acc * sampleCount +  value)/(sampleCount+1));
		sampleCount++;
	}
	
	public ParkingInfo createParkingInfo() {
		ParkingInfo parkingInfo = new ParkingInfo();
		// Replaces any parking info set earlier in this run.
		getRunInfo().setParkingInfo(parkingInfo);
		// Wall-clock time, unlike the alert and location timestamps, which count from
		// sessionStart.
		parkingInfo.setTimestamp(System.currentTimeMillis());
		List<Location> list = getRunInfo().getLocations();
		// Position and altitude come from the last entry that addLocation appended, if there is
		// one.
		Location lastLocation = list != null && !list.isEmpty() ? list.get(list.size() - 1) : null;
		if (lastLocation != null) {
			parkingInfo.setAltitude(lastLocation.getPixelY());
			parkingInfo.setLongitude(lastLocation.getLongitude());
			parkingInfo.setLatitude(lastLocation.getLatitude());
		}
		
		return parkingInfo;
	}

    public SpeedingAlert addSpeedingAlert() {
        SpeedingAlert alert = new SpeedingAlert();
        // Runs before the timestamp is taken; on the first call it fixes sessionStart, so the
        // first record's timestamp is close to 0.
        initIfNeeded();
        getRunInfo().getSpeedingAlerts().add(alert);
        // The timestamp is the milliseconds since sessionStart. The int cast wraps after about
        // 24.8 days.
        alert.setTimestamp((int)(Utils.monotonicMillis() - sessionStart));
        return alert;
    }

    /**
     * Same pattern as addSpeedingAlert: the returned alert is already in the run's list, so the
     * caller's changes to it are what gets saved.
     */
    public FCWAlert addFcwAlert() {
		FCWAlert alert = new FCWAlert();
		initIfNeeded();
		getRunInfo().getFcwAlerts().add(alert);
		alert.setTimestamp((int)(Utils.monotonicMillis() - sessionStart));
		return alert;
	}
	
	public LDWAlert addLdwAlert() {
		LDWAlert alert = new LDWAlert();
		initIfNeeded();
		getRunInfo().getLdwAlerts().add(alert);
		alert.setTimestamp((int)(Utils.monotonicMillis() - sessionStart));
		return alert;
	}
	
	/**
	 * Each call appends one route point; createParkingInfo later reads the last one appended.
	 */
	public com.norderia.iOnRoad.core.statistics.structs.Location addLocation() {
		com.norderia.iOnRoad.core.statistics.structs.Location location = new com.norderia.iOnRoad.core.statistics.structs.Location();
		initIfNeeded();
		getRunInfo().getLocations().add(location);
		location.setTimestamp((int)(Utils.monotonicMillis() - sessionStart));
		return location;
	}

	public TrafficSignInfo addTrafficSign() {
		TrafficSignInfo sign = new TrafficSignInfo();
		initIfNeeded();
		getRunInfo().getTrafficSigns().add(sign);
		sign.setTimestamp((int)(Utils.monotonicMillis() - sessionStart));
		return sign;
	}

	public CrosswalkInfo addCrosswalk() {
		CrosswalkInfo crosswalk = new CrosswalkInfo();
		initIfNeeded();
		getRunInfo().getCrosswalks().add(crosswalk);
		crosswalk.setTimestamp((int)(Utils.monotonicMillis() - sessionStart));
		return crosswalk;
	}
	
	/**
	 * Synchronized with toXml so a flush cannot change the totals while they are being written.
	 */
	public synchronized void updateTimers() {
		// The end time is the wall-clock time of this update.
		getRunInfo().setEndTime(System.currentTimeMillis());
        long now = Utils.monotonicMillis();
		// Open intervals are added up to now and go on from now, so no time is counted twice.
		if (nightStart > 0) {
			addDayOrNightTime(now);
			nightStart = now;
		}
		if (algorithmActive && algorithmStart > 0) {
			getRunInfo().setAlgorithmTime(getRunInfo().getAlgorithmTime() + (int)(now - algorithmStart));
			algorithmStart = now;
		}
		// For example, with laneStart at 1000 and now at 4000, this adds 3000 and moves laneStart
		// to 4000, so a later switch-off counts only from 4000.
		if (laneActive && laneStart > 0) {
			getRunInfo().setLaneDetectTime(getRunInfo().getLaneDetectTime() + (int)(now - laneStart));
			laneStart = now;
		}
		if (carActive && carStart > 0) {
			getRunInfo().setCarDetectTime(getRunInfo().getCarDetectTime() + (int)(now - carStart));
			carStart = now;
		}
		if (tailgatingActive && tailgatingStart > 0) {
			getRunInfo().setTailgatingTime(getRunInfo().getTailgatingTime() + (int)(now - tailgatingStart));
			tailgatingStart = now;
		}
		if (speedingActive && speedingStart > 0) {
			getRunInfo().setSpeedingTime(getRunInfo().getSpeedingTime() + (int)(now - speedingStart));
			speedingStart = now;
		}
	}
	
	public void updateState(boolean ldw, boolean fcw, boolean state) {
		// Restart the run time if the stored start time is too old
		final long now = System.currentTimeMillis();
		// 500000000 ms is roughly 5.8 days.
		if (now - getRunInfo().getStartTime() > 500000000)
			getRunInfo().setStartTime(now);
		// Called after the start-time check, so on a first call the session base is fixed only
		// after any start-time reset.
		initIfNeeded();
		// Save the new values
		lastStateFlag = state;
		lastUpdateTime = sessionStart;
	}
	
	//endregion
	
	//region Settable properties

	public void setNight(boolean value) {
        // Leaving night adds the interval to the night time, and entering night adds it to the
        // day time.
        long now = Utils.monotonicMillis();
		// The guard means the first call only opens an interval and adds nothing.
		if (nightStart > 0) {
			if (night && !value)
				getRunInfo().setNightTime(getRunInfo().getNightTime() + (int)(now - nightStart));
			else if (!night && value)
				getRunInfo().setDayTime(getRunInfo().getDayTime() + (int)(now - nightStart));
		}
		// Same rule as the other setters: only the first call or a real change restarts the
		// interval.
		if (nightStart == 0 || night != value) {
			nightStart = now;
			night = value;
		}
	}
	
	public void setAlgorithmActive(boolean value) {
        long now = Utils.monotonicMillis();

		if (algorithmStart > 0) {
			// Turning the algorithm off adds its interval and also switches off lane, car and
			// tailgating, so their open intervals end at the same moment.
			if (algorithmActive && !value) {
				getRunInfo().setAlgorithmTime(getRunInfo().getAlgorithmTime() + (int)(now - algorithmStart));
				setLaneDetecting(false);
				setCarDetecting(false);
				setTailgating(false);
				
				// Closes the current day or night interval at the moment of switch-off.
				if (nightStart > 0)
					addDayOrNightTime(now);
				
				nightStart = now;
				
			} else if (!algorithmActive && value && nightStart > 0) {
				nightStart = now;
			}
		}
		// Same rule as the other setters: only the first call or a real change restarts the
		// interval.
		if (algorithmStart == 0 || algorithmActive != value) {
			algorithmStart = now;
			algorithmActive = value;
		}
	}

	/**
	 * Posts this run's XML to the server on its own thread; the answer is not read.
	 */
	public void sendStatistics(Activity activity) {
		// The XML is built on the calling thread, so the new thread only sends a finished string.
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
		// Wall-clock start of the run. updateState resets it too if it is more than 500000000 ms
		// old.
		getRunInfo().setStartTime(System.currentTimeMillis());
		initIfNeeded();
	}

	//endregion
	
	//region Overrides
	
	@Override
	protected synchronized String toXml() {
		// Must run first: it creates output and the start and end text that writeGeneral uses.
		initTimes();
		// 1. Write general info
		writeGeneral();
		// 2. Write the recorded sections
		writeFcwAlerts();
		writeLdwAlerts();
		writeRoute();
		writeTrafficSigns();
		writeCrosswalks();
		// Closes the Run element that writeGeneral opened.
		output.append(closeTag("Run"));
		return output.toString();
	}
	
	//endregion
	
	//region Private methods
	
	private StatisticsManager() {
		super("Statistics");
	}

	private void initIfNeeded() {
		if (!initialized) {
			synchronized (lock) {
				if (!initialized) {
					// Runs once per instance. It fixes the base for all record timestamps and
					// clears the interval starts, so an interval a setter opened before this first
					// call is dropped. It also zeroes the totals in RunInfo.
					baseTime = sessionStart = Utils.monotonicMillis();
					lastUpdateTime = 0;
					laneStart = tailgatingStart = carStart = algorithmStart = nightStart = 0;

					getRunInfo().setDayTime(0);
					getRunInfo().setNightTime(0);
					getRunInfo().setAlgorithmTime(0);
					getRunInfo().setLaneDetectTime(0);
					getRunInfo().setCarDetectTime(0);
					getRunInfo().setTailgatingTime(0);
					getRunInfo().setSpeedingTime(0);
					initialized = true;
				}
			}
		}
	}
	
	/**
	 * Adds the time since nightStart to whichever total the current flag selects. Callers move
	 * nightStart to now afterwards, or the same span would be counted again.
	 */
	private void addDayOrNightTime(long now) {
		if (night) {
			getRunInfo().setNightTime(getRunInfo().getNightTime() + (int)(now - nightStart));
		} else {
			getRunInfo().setDayTime(getRunInfo().getDayTime() + (int)(now - nightStart));
		}
	}
	
	private void writeCrosswalks() {
		output.append(openTag("Crosswalks"));
		// A null crosswalk or crosswalk type throws NullPointerException, and unlike
		// writeTrafficSigns nothing here catches it, so it leaves toXml.
		for (CrosswalkInfo crosswalk : (List<CrosswalkInfo>)getRunInfo().getCrosswalks())
			output
				.append(openTag("Crosswalk"))
					.append(intElement("Timestamp", crosswalk.getTimestamp()))
					.append(wrapTag("Type", crosswalk.getType().toString()))
					.append(floatElement("Speed", crosswalk.getWidth()))
					.append(floatElement("Bearing", crosswalk.getHeight()))
					.append(doubleElement("Longitude", crosswalk.getLongitude()))
					.append(doubleElement("Latitude", crosswalk.getLatitude()))
					.append(intElement("Altitude", crosswalk.getPixelY()))
					.append(floatElement("GpsAccuracy", crosswalk.getDistance()))
				.append(closeTag("Crosswalk"));
		output.append(closeTag("Crosswalks"));
	}
	
	private void writeTrafficSigns() {
		output.append(openTag("TrafficSigns"));
		// A failure is logged and stops the loop, dropping the signs after it, but the closing
		// TrafficSigns tag is still appended.
		try {
            for (TrafficSignInfo sign : (List<TrafficSignInfo>)getRunInfo().getTrafficSigns()) {
                // Signs that are null or have no sign value are left out.
                if (sign != null && sign.getSign() != null)
                    output
                            .append(openTag("TrafficSign"))
                            .append(intElement("Timestamp", sign.getTimestamp()))
                            .append(wrapTag("Sign", sign.getSign().toString()))
                            .append(boolElement("LeftSide", sign.isConfirmed()))
                            .append(floatElement("Speed", sign.getWidth()))
                            .append(floatElement("Bearing", sign.getHeight()))
                            .append(doubleElement("Longitude", sign.getLongitude()))
                            .append(doubleElement("Latitude", sign.getLatitude()))
                            .append(intElement("Altitude", sign.getPixelY()))
                            .append(floatElement("GpsAccuracy", sign.getDistance()))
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
		// Each point becomes one L element of comma-separated values: timestamp, width and height
		// to two decimals, longitude and latitude as Double text, then pixelY, distance and speed.
		// For example, timestamp 1500, width 3.14159 and height 2 begin "1500,3.14,2.00,".
		// Locale.US keeps the decimal point a dot on every device locale.
		for (com.norderia.iOnRoad.core.statistics.structs.Location l : (List<com.norderia.iOnRoad.core.statistics.structs.Location>)getRunInfo().getLocations())
			output
				.append(openTag("L"))
				.append(String.format(Locale.US, "%d,%.2f,%.2f,", l.getTimestamp(), l.getWidth(), l.getHeight()))
				.append(l.getLongitude() + "," + l.getLatitude())
				.append(String.format(Locale.US, ",%d,%.2f,%.2f", l.getPixelY(), l.getDistance(), l.getSpeed()))
				.append(closeTag("L"));
		output.append(closeTag("Route"));
	}

	private void writeLdwAlerts() {
		output.append(openTag("LDWAlerts"));
		for (LDWAlert a : (List<LDWAlert>)getRunInfo().getLdwAlerts())
			output
				.append(openTag("LDWAlert"))
					.append(intElement("Timestamp", a.getTimestamp()))
					.append(intElement("MaxValue", a.getPixelY()))
					.append(intElement("Duration", a.getDuration()))
					.append(floatElement("Speed", a.getDistance()))
					.append(floatElement("Bearing", a.getSpeed()))
					.append(doubleElement("Longitude", a.getLongitude()))
					.append(doubleElement("Latitude", a.getLatitude()))
					.append(intElement("Altitude", a.getAltitude()))
				.append(closeTag("LDWAlert"));
		output.append(closeTag("LDWAlerts"));
	}
	
	private void initTimes() {
		time = new Time();
		time.set(getRunInfo().getStartTime());
		// Time.toString starts with the YYYYMMDDTHHMMSS form, so the first 15 characters keep the
		// date and time and drop the time-zone suffix.
		startTimeText = time.toString().substring(0, 15);
		time.set(getRunInfo().getEndTime());
		endTimeText = time.toString().substring(0, 15);
		output = new StringBuilder(getXmlHeader());
	}
	
	private void writeFcwAlerts() {
		// getSimpleName() gives the plain class name, so these element names change if the class
		// is renamed.
		output.append(openTag(FCWAlert.class.getSimpleName() + "s"));
		for (FCWAlert a : (List<FCWAlert>)getRunInfo().getFcwAlerts())
			output
				.append(openTag(FCWAlert.class.getSimpleName()))
					.append(intElement("Timestamp", a.getTimestamp()))
					.append(floatElement("Distance", a.getWidth()))
					.append(floatElement("ImpactTime", a.getHeight()))
					.append(floatElement("Speed", a.getDistance()))
					.append(floatElement("Bearing", a.getSpeed()))
					.append(doubleElement("Longitude", a.getLongitude()))
					.append(doubleElement("Latitude", a.getLatitude()))
					.append(intElement("Altitude", a.getPixelY()))
					.append(wrapTag("Snapshot", a.getMessage()))
				.append(closeTag(FCWAlert.class.getSimpleName()));
		output.append(closeTag(FCWAlert.class.getSimpleName() + "s"));
	}
	
	private void writeGeneral() {
		// Opens the Run element that toXml closes. StartTime and DriveStartTime both carry
		// startTimeText, and a null video status throws NullPointerException.
		output
		.append(openTag("Run"))
			.append(openTag("General"))
				.append(wrapTag("UserId", getUserInfo().getUserId()))
				.append(wrapTag("AppVersion", getUserInfo().getAppVersion()))
				.append(wrapTag("Model", getUserInfo().getDeviceModel()))
				.append(wrapTag("FirmwareVersion", getUserInfo().getOsVersion()))
				.append(wrapTag("CPU", getUserInfo().getCpuSpec()))
				.append(longElement("MemorySize", getUserInfo().getMaxMemory()))
				.append(wrapTag("ScreenRes", getUserInfo().getScreenResolution()))
				.append(wrapTag("PreviewSize", getUserInfo().getPreviewSize()))
				.append(wrapTag("ViewAngle", getUserInfo().getCameraViewAngles()))
				.append(wrapTag("SpeedUnits", getUserInfo().getSpeedUnits()))
				.append(intElement("SpeedLimit", getUserInfo().getSpeedAlertThreshold()))
				.append(wrapTag("AccountName", getUserInfo().getAccountName()))
				.append(wrapTag("AccountType", getUserInfo().getAccountType()))
				.append(wrapTag("StartTime", startTimeText))
				.append(wrapTag("EndTime", endTimeText))
				.append(wrapTag("DriveStartTime", startTimeText))
				.append(intElement("DayTime", getRunInfo().getDayTime()))
				.append(intElement("NightTime", getRunInfo().getNightTime()))
				.append(intElement("AlgorithmTime", getRunInfo().getAlgorithmTime()))
				.append(intElement("LaneDetectTime", getRunInfo().getLaneDetectTime()))
				.append(intElement("CarDetectTime", getRunInfo().getCarDetectTime()))
				.append(intElement("TailgatingTime", getRunInfo().getTailgatingTime()))
				.append(intElement("SpeedingTime", getRunInfo().getSpeedingTime()))
				.append(floatElement("AverageFrameRate", getRunInfo().getAverageFrameRate()))
				.append(floatElement("AverageAlgTime", getRunInfo().getAverageAlgTime()))
				.append(floatElement("MaxSpeed", getRunInfo().getMaxSpeed()))
				.append(floatElement("AverageSpeed", getRunInfo().getAverageSpeed()))
				.append(wrapTag("Country", getRunInfo().getCountry()))
				.append(wrapTag("City", getRunInfo().getCity()))
				.append(wrapTag("Weather", getRunInfo().getWeather()))
				.append(intElement("UserVideos", getRunInfo().getUserVideos()))
				.append(wrapTag("LastVideoRecStatus", getRunInfo().getStatus().toString()))
				.append(boolElement("TestMode", getRunInfo().isTestMode()))
				
			.append(closeTag("General"));
	}
	
	//endregion
}

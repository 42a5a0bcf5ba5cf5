/*
 * Runs a single notice area that shows one notice at a time from a priority queue. update polls
 * the head, displays it through runnables posted to the UI thread, and puts ordinary notices back
 * so they cycle with refreshed battery and weather values. A High-priority notice pauses the
 * rotation while it is current and is not requeued. The pause ends when the notice is hidden or
 * preempted, or after 20005 ms outside test mode for any type except VideoRecording. Public entry
 * points each start a new thread, and the queue, current notice and flags change under the static
 * LOCK.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.controllers.WeatherInfoHandler.WeatherInfo;
import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasClient;
import com.norderia.iOnRoad.core.models.NotificationModel;
import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;
import com.norderia.iOnRoad.core.models.structes.ENotificationTypes.ENotificationPriorities;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.norderia.iOnRoad.core.views.interfaces.IAdasView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.concurrent.PriorityBlockingQueue;

public class NotificationsCenterView implements View.OnClickListener, IAdasView
{
	/**
	 * Static, so the id-to-type map is built by the first setup and shared afterwards;
	 * fetchWeather looks weather ids up here.
	 */
	private static HashMap typesById;

	private static NotificationsCenterView instance;
	private IArAdasClient adasClient;
	private Activity activity;
	/**
	 * Selects the test layout and test notice instead of the status notices, and turns off both
	 * the idle refresh and the pause timeout.
	 */
	boolean testMode;
	private int temperature;
	/**
	 * True from reset until the first notice is shown. While it is true, submit accepts anything,
	 * the first notice becomes current, and display skips the fade-out and the wait.
	 */
	private boolean initial;
	/**
	 * False after a fade-out has been posted, which makes waitBeforeShow sleep 1000 ms before the
	 * next notice appears. It is set true after that wait and after hideAll.
	 */
	boolean switching;
	/**
	 * While true, nothing is taken from the queue; only setCurrent with a High-priority notice
	 * sets it.
	 */
	private boolean paused;
	/**
	 * Gates dequeuing. resetAndRefresh clears it during refreshAll so the new status notices are
	 * only queued there, and the following update shows them.
	 */
	private boolean active;
	/**
	 * Stamped when a pause starts and reset to 0, so no timeout can fire before a High-priority
	 * notice has been shown.
	 */
	private long displayStartMillis;
	private NotificationModel current;
	/**
	 * Set once startSync has started the sync thread; isIdle requires it, so the idle refresh
	 * never runs before startSync.
	 */
	private Thread timerThread;
	private Queue queue;
	private long lastTickMillis;
	/**
	 * Limits weather retries to one scheduled task per 20000 ms.
	 */
	private long lastRetryMillis;
	
	/**
	 * Kept so hideTypeNow can remove this same object from the queue.
	 */
	private NotificationModel noGpsNotification;
	/**
	 * A High-priority copy of the latest battery notice, which showPending submits again later.
	 */
	NotificationModel pending;

	// UI Components
	TextView clock;
	ImageView badge;
	ImageView badgeWithText;
	TextView videoRecordingText;
	AnimationDrawable noGpsAnimation;
	Chronometer recordingChronometer;
	private ImageView signBackground;
	RelativeLayout recordingTimerLayout;
	ImageView recordingImage;
	
	// Test UI Components
	TextView testModeText;
	TextView textDescription; // for both modes

	private NotificationsCenterView(Activity inputActivity, boolean isTestMode)
	{
		this.activity = inputActivity;
		this.adasClient = (IArAdasClient) inputActivity;
		testMode = isTestMode;
		setup();
	}

	public IArAdasClient getAdasClient()
	{
		return adasClient;
	}

	protected Activity getActivity()
	{
		return activity;
	}

	/**
	 * Only the first call uses the activity argument. Later calls return the same instance and
	 * rerun setup when the test flag differs, which clears the queue and swaps to the other
	 * layout.
	 */
	public static NotificationsCenterView getInstance(Activity activity, boolean isTestMode)
	{
		if (instance == null)
		{
			instance = new NotificationsCenterView(activity, isTestMode);
		}
		else if (instance.testMode != isTestMode)
		{
			instance.testMode = isTestMode;
			instance.setup();
		}

		return instance;
	}

	private boolean isPaused()
	{
		return paused;
	}

	private void setPaused(boolean value)
	{
		paused = value;
		// Ending a pause leaves the old stamp in place; isTimedOut also checks current, so only an
		// active pause matters.
		if (value)
		{
			displayStartMillis = Utils.monotonicMillis();
		}
	}

	public void setup()
	{
		// The type map and queue must exist before reset and hideAll. runOnUiThread runs the
		// layout lookup at once only when setup is already on the UI thread, and later otherwise.
		initTypeMap();
		initQueue();
		initLayouts();
		reset();
		hideAll();
	}

	@Override
	public void onClick(View v)
	{
		Thread refreshThread = new Thread(new NotificationsCenterRefreshRunnable(this));
		refreshThread.start();
	}

	public void startSync()
	{
		if (timerThread == null)
		{
			timerThread = new Thread(new NotificationsSyncRunnable(this));
			timerThread.start();
		}
	}

	public void updateView()
	{
		Thread updateThread = new Thread(new NotificationsUpdateRunnable(this));
		updateThread.start();
	}

	public void showType(ENotificationTypes type)
	{
		Thread selectThread = new Thread(new NotificationTypeShowRunnable(this, type));
		selectThread.start();
	}
	
	public void hideType(ENotificationTypes type)
	{
		Thread showThread = new Thread(new NotificationTypeHideRunnable(this, type));
		showThread.start();
	}

	public void showBattery()
	{
		Thread refreshThread = new Thread(new NotificationsBatteryRunnable(this));
		refreshThread.start();
	}

	public void clear()
	{
		Thread clearThread = new Thread(new NotificationsClearRunnable(this));
		clearThread.start();
	}

	final void onTick()
	{
		long now = Utils.monotonicMillis();
		
		if (shouldRefresh(now))
		{
			// The test is repeated under LOCK so two threads that both saw the interval elapse run
			// update only once.
			synchronized (LOCK)
			{
				if (shouldRefresh(now))
				{
					lastTickMillis = now;
					update();
				}
			}
		}
	}

	private void addNotification(ENotificationTypes notificationType, String text)
	{
		synchronized (LOCK)
		{
			NotificationModel notification = new NotificationModel(notificationType, text);

			// A battery notice also leaves a High-priority copy in pending, so showPending can
			// bring the level back after this notice has rotated out.
			if (isBattery(notification))
			{
				pending = notification.copy();
				pending.setPriority(ENotificationPriorities.High);
			}

			submit(notification);
		}
	}

	void showTypeNow(ENotificationTypes notificationType)
	{
		synchronized (LOCK)
		{
			NotificationModel notification = new NotificationModel(notificationType, "");
			
			if (notificationType.equals(ENotificationTypes.NoGPSAlert))
			{
				noGpsNotification = notification;
			}
			
			submit(notification);
		}
	}
	
	/**
	 * Hides a type: the current one is dismissed and a queued one is
	 * dropped.
	 */
	void hideTypeNow(ENotificationTypes notificationType)
	{
		// The stored NoGPS object leaves the queue and the display moves on, even when another
		// type is current.
		if (notificationType.equals(ENotificationTypes.NoGPSAlert) && noGpsNotification != null)
		{
			queue.remove(noGpsNotification);
			hideCurrent();
		}
		
		// This part holds no lock of its own; hideCurrent locks, and PriorityBlockingQueue makes
		// each contains and remove call thread-safe by itself.
		if (isCurrentType(notificationType))
		{
			hideCurrent();
		}
		else
		{
			removeQueued(notificationType);
		}
	}

	final void showPending()
	{
		synchronized (LOCK)
		{
			if (canShowPending())
			{
				fillBattery(pending);
				submit(pending);
				// After the battery notice is submitted, a daemon Timer runs NotificationTimerTask
				// 20000 ms later.
				new Timer(true).schedule(new NotificationTimerTask(this), 20000L);
			}
		}
	}

	final void hideCurrent()
	{
		synchronized (LOCK)
		{
			setPaused(false);
			update();
		}
	}
	
	private boolean canShowPending()
	{
		// Skipped before activate has run and while a battery notice is already current, so the
		// level is not shown twice in a row.
		return active && !isBattery(current) && pending != null;
	}

	private void initTypeMap()
	{
		if (typesById == null)
		{
			List types = Arrays.asList(ENotificationTypes.values());
			typesById = new HashMap();

			for (Object type : types)
			{
				ENotificationTypes notificationType = (ENotificationTypes) type;
				// If two types share an id, the later one in values() order replaces the earlier.
				typesById.put(notificationType.GetId(), notificationType);
			}
		}
	}

	private void showTestNotification()
	{
		addNotification(ENotificationTypes.TestMode, getActivity().getResources().getString(R.string.test_mode_text));
	}

	private void showStatus()
	{
		showWeather();

		// battery
		addNotification(batteryType(), batteryText());

		// clock
		addNotification(ENotificationTypes.Clock, currentTime());
	}

	final void activate()
	{
		if (!active)
		{
			active = true;
			update();
		}
	}

	final void showWeather()
	{
		try
		{
			addNotification(weatherType(), temperatureText());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void submit(NotificationModel notification)
	{
		if (shouldSubmit(notification))
		{
			// Only the first notice after reset becomes current here, before it is displayed;
			// differsFromCurrent then relies on initial to show it anyway.
			current = (initial) ? notification : current;
			dispatch(notification);
			update();
		}
	}

	private boolean isRepeatHighPriority(NotificationModel notification)
	{
		// Lets a High battery notice equal to the current one pass shouldSubmit again, which
		// showPending depends on; other duplicates of current are refused.
		return current.equals(notification) && isBattery(notification)
				&& notification.getPriority().equals(ENotificationPriorities.High);
	}

	private void dispatch(NotificationModel notification)
	{
		// When both sides are High, preempt puts both back in the queue, and the comparator then
		// decides which comes first. The first notice after reset() is current itself, and is
		// queued once.
		if (isHighPriority(notification) && isHighPriority(current) && current != notification)
		{
			preempt(notification);
		}
		else if (canQueue(notification))
		{
			synchronized (LOCK)
			{
				if (canQueue(notification))
				{
					queue.add(notification);
				}
			}
		}
	}
	
	private boolean canQueue(NotificationModel notification)
	{
		// Rejects a notice with no priority or type, such as a weather notice whose type came back
		// null after a failed fetch.
		return queue != null && notification != null
				&& notification.getPriority() != null && notification.getType() != null;
	}

	private boolean shouldSubmit(NotificationModel notification)
	{
		// Outside the initial state, a notice is refused when it is already queued, when nothing
		// is current, or when it equals the current notice.
		return initial || isRepeatHighPriority(notification)
				|| (!queue.contains(notification) && current != null && !current.equals(notification));
	}

	private void preempt(NotificationModel notification)
	{
		// Unpausing lets the next update dequeue at once. The old current is requeued here because
		// prepareAndQueue drops High notices after one showing.
		setPaused(false);
		queue.add(notification);
		queue.add(current);
	}

	private void removeQueued(ENotificationTypes type)
	{
		// A fresh model with empty text is the search key, so this finds a queued notice only when
		// NotificationModel.equals treats the two as equal.
		NotificationModel notification = new NotificationModel(type, "");

		if (queue.contains(notification))
		{
			queue.remove(notification);
		}
	}

	final void update()
	{
		try
		{
			// Exactly one action runs: show the next queued notice, rebuild the status notices
			// when the queue has run dry, or end a pause that has outlasted the timeout.
			// Exceptions are printed and swallowed so the calling thread carries on.
			if (canDequeue())
			{
				showNextFromQueue();
			}
			else if (isIdle())
			{
				resetAndRefresh();
			}
			else if (isTimedOut())
			{
				setPaused(false);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void showNextFromQueue()
	{
		synchronized (LOCK)
		{
			if (canDequeue())
			{
				NotificationModel notification = (NotificationModel) queue.poll();
		
				// A notice equal to current is not redrawn, but it still goes back into the queue
				// below.
				if (differsFromCurrent(notification))
				{
					display(notification);
				}
		
				prepareAndQueue(notification);
			}
		}
	}
	
	private void resetAndRefresh()
	{
		active = false;
		refreshAll();
		active = true;
	}
	
	private boolean isTimedOut()
	{
		// Example: a High notice shown at 100000 ms is unpaused by the first update at or after
		// 120005 ms.
		return displayStartMillis > 0L
				&& Utils.monotonicMillis() - displayStartMillis >= 20005L
				&& !testMode && current != null && current.getType() != null
				&& !current.getType().equals(ENotificationTypes.VideoRecording);
	}
	
	private boolean isIdle()
	{
		// The queue empties only when its last entries were High-priority or were removed by
		// hides, since other notices are requeued after each showing.
		return active && queue.size() == 0 && timerThread != null && !testMode;
	}

	private boolean canDequeue()
	{
		return !isPaused() && active && queue.size() > 0;
	}

	private void prepareAndQueue(NotificationModel notification)
	{
		// High notices are dropped after one showing. Others get fresh battery and weather values
		// before going back, so each pass shows current readings.
		if (!isHighPriority(notification))
		{
			fillBattery(notification);
			fillWeather(notification);
			queue.add(notification);
		}
	}

	private void updateClock(NotificationModel notification)
	{
		if (notification != null && notification.getType() != null && notification.getType().equals(ENotificationTypes.Clock))
		{
			// The text is refreshed on the calling thread; only the view update is posted to the
			// UI.
			notification.setMessage(currentTime());
			getActivity().runOnUiThread(new NotificationClockTextRunnable(this, notification));
		}
	}

	private void fillBattery(NotificationModel notification)
	{
		if (isBattery(notification))
		{
			// The type is replaced too, so a rotating battery notice changes icon as the charge
			// changes: at 40% unplugged a Battery80 notice becomes Battery40.
			notification.setType(batteryType());
			notification.setMessage(batteryText());
		}
	}

	private void fillWeather(NotificationModel notification)
	{
		if (isWeather(notification))
		{
			try
			{
				notification.setType(weatherType());
				notification.setMessage(temperatureText());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	private boolean isBattery(NotificationModel notification)
	{
		return notification != null && notification.getType() != null
				&& notification.getType().GetFamily().equals(ENotificationTypes.NotificationFamilies.Battery);
	}

	private boolean isWeather(NotificationModel notification)
	{
		return notification != null && notification.getType() != null
				&& notification.getType().GetFamily().equals(ENotificationTypes.NotificationFamilies.Weather);
	}

	private boolean differsFromCurrent(NotificationModel notification)
	{
		return !notification.equals(current) || initial;
	}

	private boolean isHighPriority(NotificationModel notification)
	{
		return (notification != null && notification.getPriority() != null
				&& notification.getPriority().equals(ENotificationTypes.ENotificationPriorities.High));
	}

	private void display(NotificationModel notification)
	{
		stopNoGpsAnimation();
		prepareView(notification);
		showModel(notification);
	}

	private void stopNoGpsAnimation()
	{
		if (noGpsAnimation != null)
		{
			getActivity().runOnUiThread(new StopNotificationAnimationRunnable(this));
		}
	}

	private void showModel(NotificationModel notification)
	{
		if (notification != null)
		{
			waitBeforeShow();
			setCurrent(notification);

			if (notification.getType().equals(ENotificationTypes.TestMode))
			{
				showTestView();
			}
			else if (notification.getType().equals(ENotificationTypes.Clock))
			{
				updateClock(notification);
				showClockView();
			}
			else if (notification.getType().equals(ENotificationTypes.VideoRecording))
			{
				showRecordingView();
			}
			else if (!notification.getType().IsWithTextDescription())
			{
				showImage(notification);
				showIconView();
			}
			else
			{
				updateIcon(notification);
				showPairView();
			}
		}
	}
	
	private void prepareView(NotificationModel notification)
	{
		if (!initial)
		{
			// A High notice on either side swaps at once with hideAll, and switching is set so no
			// 1000 ms wait follows. Otherwise the outgoing view fades, and waitBeforeShow gives
			// the fade time to run.
			if (isHighPriority(notification) || isHighPriority(current))
			{
				hideAll();
				switching = true;
			}
			else
			{
				View view = currentView();
				fadeOut(view);
			}
		}
	}
	
	private View currentView()
	{
		// Picks the view that shows current's type, following the same branches as showModel.
		return current.getType().equals(ENotificationTypes.Clock)
				? clock : current.getType().equals(ENotificationTypes.VideoRecording)
				? videoRecordingText : !current.getType().IsWithTextDescription()
				? badge : textDescription;
	}
	
	private void fadeOut(View view)
	{
		switching = false;
		
		if (view != null)
		{
			getActivity().runOnUiThread(new NotificationFadeOutRunnable(this, view));
		}
	}

	private void updateIcon(NotificationModel notification)
	{
		getActivity().runOnUiThread(new NotificationIconUpdateRunnable(this, notification));
	}
	
	private void showImage(NotificationModel notification)
	{
		getActivity().runOnUiThread(new NotificationImageRunnable(this, notification));
	}

	final void startNoGpsAnimation(NotificationModel notification)
	{
		if (notification.getType().equals(ENotificationTypes.NoGPSAlert))
		{
			// The cast requires the badge drawable to be an AnimationDrawable whenever a
			// NoGPSAlert is shown.
			noGpsAnimation = (AnimationDrawable) badge.getDrawable();
			
			if (noGpsAnimation != null)
			{
				noGpsAnimation.start();
			}
		}
	}
	
	private void setCurrent(NotificationModel notification)
	{
		// A High notice pauses the rotation while it is shown; showing any other notice ends a
		// pause.
		setPaused(isHighPriority(notification));
		current = notification;
		initial = false;
	}

	@SuppressLint("SimpleDateFormat")
	private String currentTime()
	{
		// 24-hour hours and minutes in the default time zone, such as "07:05".
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Calendar currentTime = Calendar.getInstance();
		return sdf.format(currentTime.getTime());
	}

	private String batteryText()
	{
		// The percentage comes from getBatteryPercent(), the same value batteryType classifies.
		return Integer.toString(getAdasClient().getBatteryPercent()) + "%";
	}

	private String temperatureText()
	{
		// The reading is in the display unit (°F in US territories); fetchWeather has already
		// range-checked it in Celsius.
		return Integer.toString(temperature) + "\u00B0";
	}

	private ENotificationTypes weatherType()
	{
		ENotificationTypes weatherType = null;
		
		try
		{
			weatherType = fetchWeather();
		}
		catch (Exception e)
		{
			scheduleWeatherRetry();
		}
		
		return weatherType;
	}
	
	private ENotificationTypes fetchWeather() throws Exception
	{
		WeatherInfo weatherInfo = getAdasClient().getWeatherInfo();
		ENotificationTypes weatherType = (ENotificationTypes) typesById.get(weatherInfo.weatherId);
		int weatherTemperature = (int) weatherInfo.temperature;
		// The raw reading is stored even when the check below throws. showWeather evaluates
		// weatherType() before temperatureText(), so the text uses this reading.
		temperature = weatherTemperature;
		weatherTemperature = (Utils.isUsTerritory(weatherInfo.countryCode))
				? (int) Utils.fahrenheitToCelsius(weatherInfo.temperature)
				: (int) weatherTemperature;
		
		// Example: 95 °F in a US territory converts to 35 °C and passes. A weatherId of 0, or -71
		// °C, throws, and weatherType turns that into a null type and a retry.
		if (weatherInfo.weatherId != 0 &&
				weatherTemperature >= -70 &&
				weatherTemperature <= 70)
		{
			return weatherType;
		}
		else
		{
			throw new Exception("Weather Error!");
		}
	}
	
	private void scheduleWeatherRetry()
	{
		if (Utils.isNetworkAvailable(getActivity()))
		{
			long now = Utils.monotonicMillis();
			
			// A retry needs a network and at least 20000 ms since the last scheduled one; the
			// daemon Timer then fires after another 20000 ms.
			if (now - lastRetryMillis >= 20000L)
			{
				lastRetryMillis = now;
				new Timer(true).schedule(new NotificationsCenterTimerTask(this), 20000L);
			}
		}
	}
	
	private ENotificationTypes batteryType()
	{
		// Being plugged in wins over every level. Above 80%, or when reading the battery throws,
		// the result stays Battery100. Example: 35% unplugged gives Battery40, 10% gives
		// EmptyBattery and 81% gives Battery100.
		ENotificationTypes batteryType = ENotificationTypes.Battery100;
		try
		{
			int percentage = getAdasClient().getBatteryPercent();
			if (getAdasClient().isPlugged())
			{
				batteryType = ENotificationTypes.Recharging;
			}
			else if (percentage <= 80 && percentage > 40)
			{
				batteryType = ENotificationTypes.Battery80;
			}
			else if (percentage <= 40 && percentage > 20)
			{
				batteryType = ENotificationTypes.Battery40;
			}
			else if (percentage <= 20 && percentage > 10)
			{
				batteryType = ENotificationTypes.Battery20;
			}
			else if (percentage <= 10)
			{
				batteryType = ENotificationTypes.EmptyBattery;
			}
		}
		catch (Exception e)
		{
		}

		return batteryType;
	}

	private void reset()
	{
		setPaused(false);
		active = false;
		switching = true;
		displayStartMillis = 0L;
		initial = true;
		// Forgetting the sync thread lets startSync start a new one after setup.
		timerThread = null;
		// The first tick refresh waits a full 20000 ms after reset.
		lastTickMillis = Utils.monotonicMillis();
	}

	private void initLayouts()
	{
		getActivity().runOnUiThread(new NotificationsLayoutRunnable(this));
	}

	final void findMainViews()
	{
		clock = (TextView) getActivity().findViewById(R.id.Clock);
		badge = (ImageView) getActivity().findViewById(R.id.NotificationBadge);
		videoRecordingText = (TextView) getActivity().findViewById(R.id.VideoRecorderTextView);
		recordingChronometer = (Chronometer) getActivity().findViewById(R.id.VideoRecorderChronometer);
		signBackground = (ImageView) getActivity().findViewById(R.id.NotificationSignBackground);
		textDescription = (TextView) getActivity().findViewById(R.id.NotificationTextDescription);
		recordingTimerLayout = (RelativeLayout) getActivity().findViewById(R.id.VideoRecorderTimerLayout);
		recordingImage = (ImageView) getActivity().findViewById(R.id.VideoRecorderRecordingImage);
		badgeWithText = (ImageView) getActivity().findViewById(R.id.NotificationBadgeWithTextDescription);
	}

	final void findTestViews()
	{
		testModeText = (TextView) getActivity().findViewById(R.id.TestModeTextView);
		badge = (ImageView) getActivity().findViewById(R.id.TestNotificationBadge);
		signBackground = (ImageView) getActivity().findViewById(R.id.TestNotificationSignBackground);
		textDescription = (TextView) getActivity().findViewById(R.id.TestNotificationTextDescription);
		badgeWithText = (ImageView) getActivity().findViewById(R.id.TestNotificationBadgeWithTextDescription);
	}
	
	final void bindClick()
	{
		signBackground.setOnClickListener(this);
	}
	
	private void initQueue()
	{
		if (queue == null)
		{
			// The initial capacity is the number of notice types; a PriorityBlockingQueue grows
			// past it if needed.
			queue = new PriorityBlockingQueue(ENotificationTypes.values().length, new NotificationPriorityComparator(this));
		}

		queue.clear();
		current = null;
	}

	private void waitBeforeShow()
	{
		if (!initial && !switching)
		{
			try
			{
				// When reached from showNextFromQueue this sleeps while holding LOCK, so other
				// notice calls wait behind it.
				Thread.sleep(1000L);
				switching = true;
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}

	private void showRecordingView()
	{
		getActivity().runOnUiThread(new NotificationRecordingFadeInRunnable(this));
	}
	
	private void showTestView()
	{
		getActivity().runOnUiThread(new NotificationTestFadeInRunnable(this));
	}
	
	private void showClockView()
	{
		getActivity().runOnUiThread(new NotificationClockFadeInRunnable(this));
	}
	
	private void showIconView()
	{
		getActivity().runOnUiThread(new NotificationIconFadeInRunnable(this));
	}
	
	private void showPairView()
	{
		getActivity().runOnUiThread(new NotificationPairFadeInRunnable(this));
	}
	
	final void hideAll()
	{
		getActivity().runOnUiThread(new NotificationHideRunnable(this));
	}
	
	private boolean isCurrentType(ENotificationTypes type)
	{
		return current != null && type != null && current.getType() != null
				&& current.getType().equals(type);
	}

	final void refreshAll()
	{
		hideAll();
		// Status mode queues weather, battery and clock notices; test mode queues only the test
		// notice.
		if (!testMode)
		{
			showStatus();
		}
		else
		{
			showTestNotification();
		}
	}
	
	private boolean shouldRefresh(long millis)
	{
		// Example: with lastTickMillis at 50000, the next refresh comes at 70000 or later, or on
		// any tick while a NoGPSAlert is current.
		return millis - lastTickMillis >= 20000L
				|| (current != null && current.getType() != null
				&& current.getType().equals(ENotificationTypes.NoGPSAlert));
	}
	
	/**
	 * Static and package-visible, so every instance and any code in this package that synchronizes
	 * on it share this one monitor.
	 */
	static final Object LOCK = new Object();
}

/*
 * Keeps one shared instance that reads and writes the app's "settings" SharedPreferences through
 * the owning activity, with typed getters that fall back to defaults. Construction runs init,
 * which registers the instance as a change listener, writes every default when the store has no
 * keys, and marks a new session. Each later change goes through onSharedPreferenceChanged to small
 * handlers. They convert the stored maximum speed when units flip, clear the in-memory maximum
 * speed, show and clear a pending error message, run a requested reset and schedule orientation
 * tasks. All writes share the one editor field, and the initialized flag keeps most handlers idle
 * until init has written defaults.
 */
package com.norderia.iOnRoad.core.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasClient;
import com.norderia.iOnRoad.core.controllers.interfaces.ISettingsManager;
import com.norderia.iOnRoad.core.models.structes.EProductTypes;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.splunk.mint.Mint;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

/**
 * Main settings class. This is the class that is responsible to cache and get
 * main values about the user.
 */
public class SettingsManager implements ISettingsManager {
    /**
     * Set by the first getInstance(client) call; getInstance() returns null before that.
     */
    private static SettingsManager instance;

    /**
     * Obtained by casting the client, so the client must be an Activity; it supplies the
     * preferences, resources and system services.
     */
    Activity ownerActivity;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    
    /**
     * Zero or less means nothing is cached, and getMaxSpeed then reloads the value from storage.
     */
    private int cachedMaxSpeed;
    
    /**
     * True only while handleResetSettings runs resetSettings; the default setters then leave the
     * navigation app lists, the product flags and the first-run flag as stored.
     */
    private boolean resetting;

    /**
     * False until init has written defaults, so the handlers that test it ignore callbacks that
     * arrive while it is false.
     */
    private boolean initialized;

    private IArAdasClient client;

    /**
     * Set through setActivity and used for messages and orientation; it stays null until then,
     * which isTestModeActive checks.
     */
    Activity currentActivity;

    private static final String showSpeedSignValues = new TimeIntervalSet()
            .toString();
    private static final String showHmwValues = new ThresholdSet().toString();
    private static final String videoMaxLengthValues = new TimeIntervalOptions()
            .toString();

    private static final String navigationAppNames = new GoogleMapsAppNameSet()
            .toString();
    private static final String navigationAppValues = new GoogleMapsPackageNameSet()
            .toString();

    private static final Map mphSpeedTable = new SpeedToDistanceMap();
    
    private static final Map kmhSpeedTable = new SpeedLimitMap();

    private static final ArrayList productNames = EProductTypes
            .GetProductsNames();

    /**
     * Built once when the class loads, ends with a slash, and serves both as the fallback of
     * getVideoLibrary and as the value written on reset.
     */
    private static final String videoLibraryPath = Environment
            .getExternalStorageDirectory().getPath()
            + "/Android/data/com.norderia.iOnRoad/files/iOnRoad Videos/";

    /**
     * Guards the reload of cachedMaxSpeed and the unit conversion so the two do not interleave.
     */
    private static final Object lock = new Object();

    private SettingsManager(IArAdasClient client) {
        this.client = client;
        this.ownerActivity = (Activity) this.client;
        this.resetting = false;
        this.initialized = false;

        // init relies on ownerActivity being set above, since initPreferences opens the store
        // through it.
        init();
    }

    public static SettingsManager getInstance(IArAdasClient client) {
        // Later calls return the first instance and ignore their argument.
        if (instance == null) {
            instance = new SettingsManager(client);
        }

        return instance;
    }

    public static SettingsManager getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return ownerActivity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Every handler runs for every changed key and tests the key itself; each reacts to a
     * different key, so their order here does not change the result.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {

        handleErrorMessage(key);
        onNoopChange(key);
        handleFirstRun(key);
        applySpeedUnits(key);
        onMaxSpeedChanged(key);
        handleTestModeChange(key);
        handleResetSettings(key);
        
    }

    public void init() {
        initPreferences();

        // Only a store with no keys at all gets defaults; a store missing some keys keeps them
        // missing, and the getters return their own fallbacks.
        if (isPreferencesEmpty()) {
            resetSettings();
        }
        
        // Clearing the cache makes the first getMaxSpeed read the stored value in the current
        // units.
        cachedMaxSpeed = 0;
        // Set only after the defaults are committed, so change callbacks seen during that reset
        // find it false and do nothing.
        initialized = true;
        
        markNewSession();
    }
    
    public void markNewSession() {
    	editor.putBoolean("is_new_session", true).commit();
    }
    
    @Override
    public void clearNewSession() {
    	editor.putBoolean("is_new_session", false).commit();   
    }

    /**
     * Every helper puts values into the shared editor and one commit at the end writes them; the
     * commit inside setDefaultProductFlags also writes whatever was put before it.
     */
    public void resetSettings() {
        setDefaultSpeedUnits();
        setDefaultAlerts();
        setDefaultCloudBackup();
        setDefaultSpeedSettings();
        setDefaultDebugSettings();
        setDefaultProductFlags();

        // @formatter:off
        editor.putBoolean("should_reset_settings", false); // ALWAYS at the end
        // Committing the flag as false means its change callback reads false, so
        // handleResetSettings does not start a second reset.
        editor.commit();
        // @formatter:on
    }

    public String getLastKnownCountryCode() {
        return getString("last_known_country_code", "IL");
    }

    @Override
    public String getVideoLibrary() {
        return getString("video_library", videoLibraryPath);
    }

    @Override
    public float getTailgatingAlertTime() {
        // Stored in milliseconds, returned in seconds: the reset value 600 gives 0.6f.
        return getInt("selected_tailgating_alert_time_value") / 1000.0f;
    }

    @Override
    public int getVideoMaxLength() {
        return getInt("video_max_length_value");
    }

    @Override
    public int getMaxSpeed() {

        // The outer test skips the lock once a value is cached; the inner one stops a thread that
        // waited on the lock from loading it again.
        if (cachedMaxSpeed <= 0) {
            synchronized (lock) {
                if (cachedMaxSpeed <= 0) {
                    // The stored value is in the selected units, with 110 when the key is absent.
                    int maxSpeed = getInt("max_speed_value", 110);

                    // When the units are not km/h the value goes through mphSpeedTable, and a
                    // speed that is not a key there gives 110.
                    if (!isSpeedUnitsKmh()) {
                        maxSpeed = lookupMphSpeed(maxSpeed);
                    }

                    cachedMaxSpeed = maxSpeed;
                }
            }
        }

        return cachedMaxSpeed;
    }

    @Override
    public long getTsrTime() {
        return getLong("selected_tsr_time_value");
    }

    @Override
    public String getNavigationPackage() {
        String selectedNavigationApp = getString("selected_navigation_pkg_name",
                "com.google.android.apps.maps");

        // The check is a substring match on the stored package list, not an exact element match;
        // anything not found falls back to the default package.
        if (!isNavigationAppKnown(selectedNavigationApp)) {
            return "com.google.android.apps.maps";
        }

        return selectedNavigationApp;

    }

    @Override
    public String getUserId() {
        String userId = "";

        // With cloud backup off every caller gets the fixed id "General", so generateUserId is
        // reached only when backup is on and no id is stored yet.
        if (isCloudBackup()) {
            userId = getString("IORUserId", "");
        } else {
            userId = "General";
        }

        if (userId.equals("")) {
            userId = generateUserId();
        }

        return userId;
    }

    //
    // Boolean getters
    //

    //@formatter:off
    @Override public boolean isLimitVideoLength() { return getBoolean("limit_video_length"); }
    @Override public boolean isSpeedUnitsKmh() { return getBoolean("speed_units"); }
    @Override public boolean isCollisionAlert() { return getBoolean("collision_alert"); }
    @Override public boolean isTailgatingAlert() { return getBoolean("tailgating_alert"); }
    @Override public boolean isOffRoadWarning() { return getBoolean("off_road_warning"); }
    @Override public boolean isSpeedingAlert() { return getBoolean("speeding_alert"); }
    @Override public boolean isTestMode() { return getBoolean("test_mode"); }
    @Override public boolean isDebugMode() { return getBoolean("debug_mode"); }
    @Override public boolean isLimitMaxSpeed() { return getBoolean("limit_max_speed"); }
    @Override public boolean isSpeedSignAlert() { return getBoolean("speed_sign_alert"); }
    @Override public boolean isShowDebugInfo() { return getBoolean("show_debug_info"); }
    @Override public boolean isEnableSounds() { return getBoolean("enable_sounds"); }
    @Override public boolean isMarkerInformation() { return getBoolean("marker_information"); }
    /**
     * Defaults to true, so a store without the key counts as a first run.
     */
    @Override public boolean isFirstAppRun() { return getBoolean("is_first_app_run", true); }
    @Override public boolean isOrientationLocked() { return getBoolean("should_lock_orientation", false); }
    @Override public void setOrientationLocked(boolean isLocked) { editor.putBoolean("should_lock_orientation", isLocked).commit(); }
	public boolean isCloudBackup() { return getBoolean("cloud_backup", false); }
	//@formatter:on

    //
    // Togglers
    //

    @Override
    public void toggleMarkerInformation() {
        // Writes the inverse of the current value; the commit fires onSharedPreferenceChanged for
        // this key.
        editor.putBoolean("marker_information", !isMarkerInformation()).commit();
    }

    @Override
    public void toggleSpeedUnits() {
        // Committing the new unit triggers applySpeedUnits, which converts the stored maximum
        // speed and the speed limit range.
        editor.putBoolean("speed_units", !isSpeedUnitsKmh()).commit();
    }

    @Override
    public void addNavigationApp(String name, String pkgName) {
        // Failures while rewriting the lists are printed and reported through Mint instead of
        // reaching the caller.
        try {
            addNavigationAppEntry(name, pkgName);
        } catch (Exception e) {
            e.printStackTrace();
            Mint.logException(e);
        }
    }

    @Override
    public void setMaxSpeed(int maxSpeed) {
        // Only the in-memory value changes; nothing is stored, and the next unit change,
        // max_speed_value change or resetMaxSpeedCache drops it.
        cachedMaxSpeed = maxSpeed;
    }

    public void setLastKnownCountryCode(String countryCode) {
        editor.putString("last_known_country_code", countryCode).commit();
    }

    @Override
    public void resetMaxSpeedCache() {
        cachedMaxSpeed = 0;
    }

    @Override
    public void resetNavigationApps() {
        // Writes back the built-in lists, dropping entries added through addNavigationApp.
        editor.putString("list_navigation_app", navigationAppNames);
        editor.putString("list_navigation_app_values", navigationAppValues);
        editor.commit();
    }

    @Override
    public void disableTestMode() {
        editor.putBoolean("test_mode", false).commit();
    }
    
    @Override
    public void enableFlag(String flagKey) {
    	editor.putBoolean(flagKey, true).commit();
    }
    
    @Override
    public void markStoreRequestFinished() {
    	editor.putString("store_request", "finished").commit();
    }
    
    private void addNavigationAppEntry(String name, String pkgName) {
        String appNames = preferences.getString("list_navigation_app",
                navigationAppNames);
        String appValues = preferences.getString("list_navigation_app_values",
                SettingsManager.navigationAppValues);

        Set namesSet = new NavigationAppNamesSet(this,
                appNames);
        Set valuesSet = new NavigationAppPackageNamesSet(
                this, appValues);

        // The name test is a substring match on the stored string, so a name contained in an
        // existing entry counts as present; names and packages are only added together, keeping
        // both lists in step.
        if (appNames != null && !appNames.contains(name)) {
            namesSet.add(name);
            valuesSet.add(pkgName);

            editor.putString("list_navigation_app", namesSet.toString());
            editor.putString("list_navigation_app_values", valuesSet.toString());
            editor.commit();
        }
    }

    private boolean isNavigationAppKnown(String pkgName) {
        String appValues = preferences.getString("list_navigation_app_values",
                SettingsManager.navigationAppValues);

        // A substring match on the serialized list; a null stored string counts as unknown.
        return appValues != null && appValues.contains(pkgName);
    }

    private void applySpeedUnits(String key) {
        // The outer test avoids the lock for unrelated keys, and the test is repeated under the
        // lock.
        if (key.equals("speed_units") && initialized) {
            synchronized (lock) {
                if (key.equals("speed_units") && initialized) {
                    int maxSpeed = getInt("max_speed_value", 110);

                    // The unit flag already holds the new unit. Switching to km/h maps the old
                    // value through mphSpeedTable (fallback 110) with the range 50 to 140;
                    // switching away maps it through kmhSpeedTable (fallback 70) with the range 30
                    // to 90.
                    if (isSpeedUnitsKmh()) {
                        editor.putInt("max_speed_value", lookupMphSpeed(maxSpeed));
                        editor.putInt("speed_limit_range_top", 140);
                        editor.putInt("speed_limit_range_bottom", 50);
                    } else {
                        editor.putInt("max_speed_value", lookupKmhSpeed(maxSpeed));
                        editor.putInt("speed_limit_range_top", 90);
                        editor.putInt("speed_limit_range_bottom", 30);
                    }

                    // This commit changes max_speed_value, which also reaches onMaxSpeedChanged;
                    // clearing the cache here makes the next getMaxSpeed read the converted value.
                    editor.commit();
                    cachedMaxSpeed = 0;
                }
            }
        }
    }

    private void onMaxSpeedChanged(String key) {
        if (key.equals("max_speed_value") && initialized) {
            resetMaxSpeedCache();
        }
    }

    private void handleResetSettings(String key) {
        if (key.equals("should_reset_settings") && initialized) {
            if (getBoolean("should_reset_settings")) {
                // Cleared again right after, so a reset run by init on an empty store still writes
                // all defaults.
                this.resetting = true;
                resetSettings();
                this.resetting = false;
            }
        }
    }

    private void handleFirstRun(String key) {
        if (key.equals("is_first_app_run") && initialized) {
            // Only the change to false schedules the task, 2000 ms later.
            if (!isFirstAppRun()) {
                scheduleOrientationReset(2000L);
            }
        }
    }

    private void handleTestModeChange(String key) {
        if (isTestModeActive(key)) {
            // Both activities are forced to landscape and an OrientationLockTask runs 15000 ms
            // later; isTestModeActive has already made sure currentActivity is not null.
            currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ownerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            scheduleOrientationReset(15000L);
        }
    }

    private void handleErrorMessage(String key) {
        if (key.equals("error_msg") && initialized) {
            String errorMessage = getString("error_msg", "");

            // Clearing the message fires this handler again for the same key, which then reads an
            // empty string and stops, so each message is shown once.
            if (!errorMessage.equals("")) {
                Utils.showMessage(currentActivity, errorMessage, false);
                editor.putString("error_msg", "").commit();
            }
        }
    }

    private void onNoopChange(String key) {

    }

    private boolean isTestModeActive(String key) {
        // Debug mode turns this handling off even when test mode is switched on.
        return key.equals("test_mode") && initialized && isTestMode() && currentActivity != null && !isDebugMode();
    }

    private void scheduleOrientationReset(long delay) {
        // A daemon timer does not keep the process alive, and the task runs on the timer's own
        // thread, not the UI thread.
        Timer orientationTimer = new Timer(true);
        orientationTimer.schedule(new OrientationLockTask(this), delay);
    }

    private void initPreferences() {
        preferences = ownerActivity.getSharedPreferences("settings",
                Context.MODE_PRIVATE);

        editor = preferences.edit();

        preferences.unregisterOnSharedPreferenceChangeListener(this);
        // SharedPreferences holds listeners only weakly; the static instance keeps this object
        // reachable so callbacks keep arriving.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    //
    // Setters
    //
    private void setDefaultDebugSettings() {
        editor.putBoolean("debug_mode", false);
        editor.putBoolean("test_mode", false);
        editor.putBoolean("show_debug_info", false);
        editor.putBoolean("enable_sounds", true);
        editor.putBoolean("should_lock_orientation", false);
        editor.putString("last_known_country_code", "IL");

        editor.putString("error_msg", "");

        // During a requested reset the first-run flag keeps its stored value.
        if (!this.resetting) {
            editor.putBoolean("is_first_app_run", true);
        }
    }

    private void setDefaultProductFlags() {
        // This commit writes every value the earlier setters put into the shared editor, not only
        // store_request.
        editor.putString("store_request", "finished").commit();
        if (!this.resetting) {
            // Each product name becomes a boolean key set to false, but only outside a requested
            // reset.
            for (String productName : (ArrayList<String>) productNames) {
                editor.putBoolean(productName, false);
            }
        }
    }

    private void setDefaultCloudBackup() {
        editor.putBoolean("cloud_backup", false);
    }

    private void setDefaultSpeedSettings() {
        editor.putBoolean("speed_sign_alert", true);

        editor.putBoolean("limit_max_speed", true);
        editor.putInt("speed_limit_range_top", 140);
        editor.putInt("speed_limit_range_bottom", 50);
        editor.putInt("max_speed_value", 110);
        editor.putString("video_library", videoLibraryPath);
        setDefaultSpeedSignSettings();
        setDefaultTailgatingTime();
        setDefaultVideoLength();
    }

    private void setDefaultVideoLength() {
        editor.putBoolean("limit_video_length", false);
        editor.putString("video_max_length_values", videoMaxLengthValues);
        editor.putString("video_max_length_names",
                new MinuteOptions(this).toString());
        // The value 10 matches the "10" label below; the unit word comes from the activity's
        // resources.
        editor.putInt("video_max_length_value", 10);
        editor.putString("video_max_length", Integer.toString(10) + " "
                + ownerActivity.getResources().getString(R.string.minutes));
    }

    private void setDefaultTailgatingTime() {
        editor.putString("show_hmw_values", showHmwValues);
        editor.putString("tailgating_alert_time", new HalfSecondOptions(this)
                .toString());
        // 600 ms matches the "0.6" label; getTailgatingAlertTime divides it by 1000.
        editor.putInt("selected_tailgating_alert_time_value", 600);
        editor.putString("selected_tailgating_alert_time", "0.6 "
                + ownerActivity.getResources().getString(R.string.seconds));
    }

    private void setDefaultSpeedSignSettings() {
        editor.putString("show_speed_sign_values", showSpeedSignValues);
        editor.putString("show_speed_sign", new SecondOptions(this).toString());
        // 15000 ms matches the "15" label; getTsrTime returns this value unchanged.
        editor.putLong("selected_tsr_time_value", 15000L);
        editor.putString("selected_show_speed_sign", "15 "
                + ownerActivity.getResources().getString(R.string.seconds));
    }

    private void setDefaultAlerts() {
        editor.putBoolean("collision_alert", true);
        editor.putBoolean("off_road_warning", true);
        editor.putBoolean("tailgating_alert", true);
        editor.putBoolean("speeding_alert", true);
    }

    private void setDefaultSpeedUnits() {
        editor.putBoolean("speed_units", true);
        editor.putBoolean("marker_information", true);

        setDefaultNavigationApp();
    }

    private void setDefaultNavigationApp() {
        // During a requested reset the stored lists are kept, but the selection is still set back
        // to the default package.
        if (!this.resetting) {
            editor.putString("list_navigation_app", navigationAppNames);
            editor.putString("list_navigation_app_values", navigationAppValues);
        }

        editor.putString("selected_navigation_app_name", "Google Maps");
        editor.putString("selected_navigation_pkg_name",
                "com.google.android.apps.maps");
    }

    private boolean isPreferencesEmpty() {
        return preferences.getAll().isEmpty();
    }

    private String generateUserId() {
        String userId = ((TelephonyManager) getActivity().getSystemService(
                Context.TELEPHONY_SERVICE)).getDeviceId();
        // When getDeviceId gives null, ANDROID_ID is used with "-" and System.nanoTime appended,
        // so two generated ids differ even on one device.
        if (userId == null) {
            userId = Settings.Secure.getString(getActivity()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
            userId += "-" + Long.toString(System.nanoTime());
        }

        // Committed at once, so later getUserId calls with backup on read it instead of generating
        // another.
        editor.putString("IORUserId", userId).commit();

        return userId;
    }

    private int lookupMphSpeed(int speed) {
        // The int key is autoboxed to Integer for the lookup; a speed that is not a key gives 110.
        if (mphSpeedTable.containsKey(speed)) {
            return (Integer) mphSpeedTable.get(speed);
        }

        return 110;
    }
    
    private int lookupKmhSpeed(int speed) {
        // Same lookup against kmhSpeedTable, with 70 for a speed that is not a key.
        if (kmhSpeedTable.containsKey(speed)) {
            return (Integer) kmhSpeedTable.get(speed);
        }

        return 70;
    }
}

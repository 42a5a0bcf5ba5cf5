/*
 * Cordova picks the branch by action name. Returning false for any other action makes Cordova
 * report it as unknown, while true means a callback has been sent.
 */
package com.norderia.iOnRoad.core.views.activities;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The settings page's plugin ("Settings" in res/xml/config.xml): "read" answers the "settings"
 * preferences that SettingsManager keeps, and "store" writes one key with the type its stored value
 * already has, so that SettingsManager's getters read it back.
 */
public class SettingsPlugin extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		SharedPreferences preferences = cordova.getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
		if (action.equals("read")) {
			callbackContext.success(new JSONObject(preferences.getAll()));
		} else if (action.equals("store")) {
			String key = args.getString(0);
			// Only keys that already exist can be stored: an absent key gives null, and a Float or
			// string-set value matches no branch, so both end in the error below. JSONArray's
			// getters coerce values, so an Integer setting accepts "80" as 80.
			Object stored = preferences.getAll().get(key);
			SharedPreferences.Editor editor = preferences.edit();
			if (stored instanceof Boolean) {
				editor.putBoolean(key, args.getBoolean(1));
			} else if (stored instanceof Integer) {
				editor.putInt(key, args.getInt(1));
			} else if (stored instanceof Long) {
				editor.putLong(key, args.getLong(1));
			} else if (stored instanceof String) {
				editor.putString(key, args.getString(1));
			} else {
				callbackContext.error("No setting " + key);
				return true;
			}
			// commit writes synchronously, so the value is on disk before success is sent.
			editor.commit();
			callbackContext.success();
		} else {
			return false;
		}
		return true;
	}
}

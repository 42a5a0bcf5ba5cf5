/*
 * Keeps one view per activity on the camera preview surface, with a NavigationSwipeListener built
 * from this view as its touch listener. Each getInstance call empties the settings manager's list
 * of navigation apps and refills it with the label and package of every installed application
 * whose package name contains one of several fixed substrings. launchNavigationApp starts the
 * package saved in settings. If the package manager gives no launch intent for it, that package
 * goes to Utils.openPlayStore instead.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.controllers.interfaces.ISettingsManager;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.norderia.iOnRoad.core.views.abstracts.AdasCompositeView;

import java.util.List;

public class NavigationAppTransitionView extends AdasCompositeView
{
	private static NavigationAppTransitionView instance;
	
	private NavigationAppTransitionView(Activity activity)
	{
		super(activity);
		
		setView(getActivity().findViewById(R.id.SurfacePreview));
		getView().setOnTouchListener(new NavigationSwipeListener(this, getActivity()));
	}
	
	/**
	 * A new activity (the screen recreated) gets a new instance on its own views. Every call,
	 * including the first, rebuilds the app list.
	 */
	public static NavigationAppTransitionView getInstance(Activity activity)
	{
		if (instance == null || instance.getActivity() != activity)
		{
			instance = new NavigationAppTransitionView(activity);
		}
		
		instance.refresh();
		
		return instance;
	}
	
	public void refresh()
	{
		// Clearing first means entries from earlier scans do not carry over, so apps removed since
		// then drop out of the list.
		clearSettings();
		addNavigationApps();
	}
	
	private boolean isNavigationApp(ApplicationInfo packageInfo)
	{
		// Matching is a case-sensitive substring test on the package name alone, so a package such
		// as "com.waze" matches on "waze".
		return packageInfo.packageName.contains("navigation")
				|| packageInfo.packageName.contains("igo")
				|| packageInfo.packageName.contains("waze")
				|| packageInfo.packageName.contains("tomtom")
				|| packageInfo.packageName.contains("maps")
				|| packageInfo.packageName.contains("here")
				|| packageInfo.packageName.contains("sygic");
	}
	
	final void launchNavigationApp()
	{
		ISettingsManager settingsManager = getAdasClient().getSettingsManager();
		String applicationPackage = settingsManager.getNavigationPackage();
		// getLaunchIntentForPackage returns null when the package is not installed or has no
		// launcher activity, and that selects the Play Store branch below.
		Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(applicationPackage);
		
		if (launchIntent != null)
		{
			launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			
			getActivity().startActivity(launchIntent);
		}
		else
		{
			Utils.openPlayStore(getActivity(), applicationPackage);
		}
	}
	
	private void addNavigationApps()
	{
		PackageManager packageManager = getActivity().getPackageManager();
		ISettingsManager settingsManager = getAdasClient().getSettingsManager();
		List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(256);
		for (ApplicationInfo packageInfo : installedApplications)
		{
			if (isNavigationApp(packageInfo))
			{
				// The label comes from the package manager, so the stored name is the one the
				// launcher shows, not the package id.
				String name = packageInfo.loadLabel(packageManager).toString();
				
				settingsManager.addNavigationApp(name, packageInfo.packageName);
			}
		}
	}
	
	private void clearSettings()
	{
		getAdasClient().getSettingsManager().resetNavigationApps();
	}
}

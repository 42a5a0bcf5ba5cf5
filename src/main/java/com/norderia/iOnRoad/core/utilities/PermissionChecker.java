/*
 * Decides whether the app holds a valid permission by combining a cached record on disk with a
 * fresh one from the server. checkPermission loads the cached PermissionData file and returns
 * false if that record fails processPermissionData, without contacting the server. Otherwise it
 * fetches a new record, saves it and checks it, falling back to the cached record when the fetch
 * returns null. The last reminder time and last update-request time are each kept as one long in
 * their own file in the same private data directory. processPermissionData reads and rewrites
 * those files, so each check can change state on disk.
 */
package com.norderia.iOnRoad.core.utilities;

import android.content.Context;

import com.norderia.iOnRoad.core.models.data.PermissionData;
import com.norderia.iOnRoad.core.models.proxies.ServerConnectionProxy;
import com.splunk.mint.Mint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class PermissionChecker {
	/**
	 * Set by checkPermission from the cached file; it stays null until then, and also when no
	 * readable file exists.
	 */
	private PermissionData permissionData;
	private final ServerConnectionProxy serverProxy;
	private String appVersion;
	private final Context context;
	
	public PermissionChecker(Context context) {
		this.serverProxy = ServerConnectionProxy.getInstance(context);
		this.appVersion = Utils.getAppVersionName(context);
		this.context = context;
	}
	
	public String getAppVersion() {
		return appVersion;
	}
	
	public boolean hasActivePermission() {
		return (permissionData != null && permissionData.getUpdateInterval() > 0);
	}
	
	public boolean checkPermission(String signature) {
		permissionData = loadPermissionData(signature);
		// A cached record that fails processing gives false before any server call; a missing
		// cache or a passing one goes on to the fetch.
		return needsRefresh() ? false : validatePermission(signature);
	}
	
	public boolean isPermissionExpired() {
		// upload() is compared as a millisecond time: the record counts as expired when it is more
		// than 30 days older than now.
		return (permissionData != null && permissionData.upload() < System.currentTimeMillis() - Utils.daysToMillis(30));
	}
	
	private PermissionData fetchPermission(String signature) {
		PermissionData data = this.serverProxy.fetchPermissionData(signature, appVersion, false);
		if (data != null) {
			savePermissionData(data);
		}
		return data;
	}
	
	private boolean savePermissionData(PermissionData data) {
		boolean isDone = false;
		try {
			File dataDirectory = context.getDir("data", Context.MODE_PRIVATE);
			File file = new File(dataDirectory, "PermissionData.dat");
			file.createNewFile();
			// The XML text is XOR-ed with the proxy's key before writing, and loadPermissionData
			// applies the same step to undo it.
			byte[] bytes = data.toXml().getBytes();
			ServerConnectionProxy.xorWithKey(bytes);
			FileOutputStream oos = new FileOutputStream(file);
			oos.write(bytes);
			oos.close();
			isDone = true;
		}
		catch (Exception e) {
			e.printStackTrace();
			Mint.logException(e);
		}
		return isDone;
	}

	private PermissionData loadPermissionData(String signature) {
		PermissionData data = null;
		try {
			File dataDirectory = context.getDir("data", Context.MODE_PRIVATE);
			File file = new File(dataDirectory, "PermissionData.dat");
			if (file.exists()) {
				// The buffer is sized from the file length and filled by a single read; the count
				// actually read is passed to the parser.
				byte[] bytes = new byte[(int)file.length()];
				FileInputStream ois = new FileInputStream(file);
				int length = ois.read(bytes);
				ois.close();
				ServerConnectionProxy.xorWithKey(bytes);
				data = PermissionData.parseFromBytes(bytes, length, signature, appVersion);
			}
		}
		catch (Exception e) {
			// Any failure, including a parse error, gives null, so the caller treats the cache as
			// absent.
			e.printStackTrace();
			Mint.logException(e);
		}
		return data;
	}
	
	private boolean processPermissionData(PermissionData data) {
		boolean isValid = false;
		
		if (data.isGranted()) {
			// An expiration date of zero or less skips the expiry and reminder checks.
			if (data.getExpirationDate() > 0) {
				long now = System.currentTimeMillis();
				if (data.getExpirationDate() < now) {
					return isValid;
				}
				long timeLeft = data.getExpirationDate() - now;
				// Within 30 days of expiry, a due reminder makes the method return true early and
				// skip the update-interval step. A reminder is due every 4 days while 3 or more
				// days remain, then daily. Example: 10 days left and the last reminder 5 days ago
				// gives 5 > 4, so now is saved and true returned. A stored time of 0 (no file) is
				// always due.
				if (timeLeft < Utils.daysToMillis(30)) {
					long notificationTime = loadNotificationTime();
					if ((timeLeft >= Utils.daysToMillis(3) && now - notificationTime > Utils.daysToMillis(4))
							|| (timeLeft < Utils.daysToMillis(3) && now - notificationTime > Utils.daysToMillis(1))) {
					  saveNotificationTime(now);
						return true;
					}
				}
			}
			
			// The update-request time is refreshed once more than getUpdateInterval() days have
			// passed since the last one; the result is true either way.
			if (data.getUpdateInterval() > 0) {
				long now = System.currentTimeMillis();
				if (now - loadUpdateRequestTime() > Utils.daysToMillis(data.getUpdateInterval())) {
					saveUpdateRequestTime(now);
				}
			}
			isValid = true;
		}
		return isValid;
	}
	
	private boolean saveNotificationTime(long notificationTime) {
		return writeTimestamp("NotificationTime.dat", notificationTime);
	}
	
	private long loadNotificationTime() {
		return readTimestamp("NotificationTime.dat");
	}
	
	private boolean saveUpdateRequestTime(long notificationTime) {
		return writeTimestamp("UpdateRequestTime.dat", notificationTime);
	}
	
	private long loadUpdateRequestTime() {
		return readTimestamp("UpdateRequestTime.dat");
	}
	
	private boolean writeTimestamp(String name, long timestamp) {
		boolean isDone = false;
		try {
			File dataDirectory = context.getDir("data", Context.MODE_PRIVATE);
			File file = new File(dataDirectory, name);
			file.createNewFile();
			ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file));
			oos.writeLong(timestamp);
			oos.close();
			isDone = true;
		}
		catch (Exception e) {
			e.printStackTrace();
			Mint.logException(e);
		}
		return isDone;
	}
	
	private long readTimestamp(String name) {
		// A missing file or a read error gives 0, which makes every elapsed-time check above count
		// as overdue.
		long value = 0;
		try {
			File dataDirectory = context.getDir("data", Context.MODE_PRIVATE);
			File file = new File(dataDirectory, name);
			if (file.exists()) {
				ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file));
				value = ois.readLong();
				ois.close();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			Mint.logException(e);
		}
		return value;
	}
	
	private boolean validatePermission(String signature) {
		PermissionData newPermissionData = fetchPermission(signature);
		// With no server answer, the cached record still passes if it exists and is within 30 days
		// of upload(). A fetched record is judged on its own.
		return (newPermissionData == null) ? (permissionData != null && !isPermissionExpired()) : processPermissionData(newPermissionData);
	}
	
	private boolean needsRefresh() {
		// True only when cached data exists and fails processing. Because processing may write
		// timestamps, a reminder due here is recorded before the fetched record is checked.
		return (permissionData != null && !processPermissionData(permissionData));
	}
}

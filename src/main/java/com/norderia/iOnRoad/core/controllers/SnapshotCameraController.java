/*
 * Turns raw camera frames into JPEG snapshots, 320 by 240 unless setHeight changes the height, and
 * keeps the two most recently stored frames. takeSnapshot fills an ARGB pixel array through the
 * native CreateSnapshot and compresses it once into memory at quality 90. Parking snapshots then
 * write LastParking.jpg and pass those bytes to storeFrame; collision snapshots write a time-named
 * file and put the bytes into the alert as Base64. onFrame limits how often parking snapshots are
 * taken, and getFrame picks between the two buffers by their monotonic timestamps.
 */
package com.norderia.iOnRoad.core.controllers;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;
import android.text.format.Time;

import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasSystem;
import com.norderia.iOnRoad.core.statistics.structs.FCWAlert;
import com.norderia.iOnRoad.core.utilities.Log;
import com.norderia.iOnRoad.core.utilities.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SnapshotCameraController extends AdasController {
	private byte[] frontFrame;
	private byte[] backFrame;
	
	private int width;
	private int height;
	
	/**
	 * Zero means the buffer was never filled; both start at zero.
	 */
	private long frontFrameTime;
	private long backFrameTime;
	
	private long lastParkingTime;
	
	public enum SnapshotTypes { ParkingSpot, FCW }
	
	
	public SnapshotCameraController(IArAdasSystem adasSystem) {
		super(adasSystem);
		
		setDefaultSize();
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Stores the frame into the older of the two frame buffers.
	 */
	public void storeFrame(byte[] frame) {
		String frameInfo;

		// Writes go to the older buffer, and a tie, as on the first call when both times are zero,
		// goes to the front, so calls alternate front, back, front.
		if (frontFrameTime > backFrameTime) {
			backFrame = frame;
			backFrameTime = Utils.monotonicMillis();
			
			frameInfo = String.format("S,2,%d", backFrameTime);
		}
		else {
			frontFrame = frame;
			frontFrameTime = Utils.monotonicMillis();
			
			frameInfo = String.format("S,1,%d", frontFrameTime);
		}
		
		Log.log(frameInfo);
	}

	public void takeSnapshot(byte[] camData, int camImgWidth, int camImgHeight, FCWAlert fcwAlert, SnapshotTypes snapshotType, boolean upsideDown) throws IOException {
		// Holds width × height pixels, the count Bitmap.createBitmap reads back after
		// CreateSnapshot fills it.
		int pixels[] = new int[width * height];
		CreateSnapshot(camData, camImgWidth, camImgHeight, pixels, upsideDown);
		Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		// Closing a ByteArrayOutputStream has no effect, so its bytes stay readable for the save
		// helpers.
		out.close();
		
		// Only the helper matching snapshotType acts; fcwAlert is used only for FCW, so it may be
		// null for parking snapshots.
		saveFcwSnapshot(fcwAlert, snapshotType, bitmap, out);
		saveParkingSnapshot(snapshotType, bitmap, out);
		
		// Recycled only after both helpers, since each compresses the bitmap again into its file.
		bitmap.recycle();
	}

	private void saveBitmap(Bitmap bitmap, String directory, String fileName) {
		String localDir = "/Android/data/com.norderia.iOnRoad/files/" + directory;
		File exDirectory = new File(Environment.getExternalStorageDirectory(), localDir);
		
		// mkdirs also creates the missing parents, as on a fresh install.
		if (exDirectory.exists() || exDirectory.mkdirs()) {
			try {
				// The directory argument must end with a slash, because the file name is appended
				// directly.
				String fullPath = localDir + fileName;
				File file = new File(Environment.getExternalStorageDirectory(), fullPath);
				FileOutputStream fos = new FileOutputStream(file);
				
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
				fos.close();
			}
			catch(Exception e) {
				// Failures are only logged, so a snapshot that cannot be written does not stop the
				// caller.
				Log.log("Error: " + e.getMessage());
			}
		}
	}
	
	/**
	 * Takes a parking spot snapshot of the frame when capturing is due.
	 */
	public void onFrame(byte[] frame, int frameWidth, int frameHeight, float speed, long speedTime, long timestamp, boolean upsideDown, boolean force)
		throws IOException {
		
		if (shouldCapture(speed, speedTime, timestamp, force)) {
			lastParkingTime = timestamp;
			takeSnapshot(frame, frameWidth, frameHeight, null, SnapshotTypes.ParkingSpot, upsideDown);
		}
	}

	public byte[] getFrame(long captureTime) {
		byte[] resultFrame = null;
		
		// A zero back time means only the front buffer was ever filled, or neither, which gives
		// null.
		if (backFrameTime == 0) {
			resultFrame = frontFrame;
		}
		else if (frontFrameTime > backFrameTime) {
			// The newer frame is returned when it was stored before captureTime, else the other;
			// with front at 1000, back at 500 and captureTime 1200 the front is returned, with
			// captureTime 800 the back.
			if (frontFrameTime < captureTime) {
				resultFrame = frontFrame;
			}
			else {
				resultFrame = backFrame;
			}
		}
		else {
			if (backFrameTime < captureTime) {
				resultFrame = backFrame;
			}
			else {
				resultFrame = frontFrame;
			}
		}
		
		return resultFrame;
	}
	
	// Native
	public native static void CreateSnapshot(byte[] camData, int camImgWidth, int camImgHeight, int rgbData[], boolean isFrontCamera);
	// End Native

	private void setDefaultSize() {
		width = 320;
		height = 240;
	}

	private void saveParkingSnapshot(SnapshotTypes snapshotType, Bitmap bitmap, ByteArrayOutputStream out) {
		if (snapshotType.equals(SnapshotTypes.ParkingSpot)) {
			saveBitmap(bitmap, "Parking/", "LastParking.jpg");
			storeFrame(out.toByteArray());
		}
	}

	private void saveFcwSnapshot(FCWAlert fcwAlert, SnapshotTypes snapshotType, Bitmap bitmap, ByteArrayOutputStream out) {
		if (snapshotType.equals(SnapshotTypes.FCW)) {
			saveBitmap(bitmap, "Collision Warnings/", buildFileName());
			// The alert gets the JPEG bytes as one line of Base64, as the parking snapshot.
			fcwAlert.setMessage(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
		}
	}
	
	private boolean shouldCapture(float speed, long speedTime, long timestamp, boolean force) {
		//Restrict so we only take a parking snapshot once per 4 seconds
		if ((timestamp - lastParkingTime) > 4000L && (speed < 15 || force)) {
			return true;
		}
		
		return false;
	}
	
	private String buildFileName() {
		Time now = new Time();
		now.set(System.currentTimeMillis());
		// Time.month counts from zero, hence the +1.
		String fileName = String.format("iOnRoad-%d.%02d.%02d-%02d.%02d.%02d.jpg", now.year, now.month+1, now.monthDay, 
				now.hour, now.minute, now.second);
		
		return fileName;
	}
}

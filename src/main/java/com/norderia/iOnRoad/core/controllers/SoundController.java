/*
 * Loads each alert sound once into a SoundPool held by one shared instance and plays them unless
 * muted. Alert sounds first push the music stream to its maximum volume, keep the earlier volume
 * and queue a handler message one second later for VolumeRestoreCallback. The two testing sounds
 * play at the current volume.
 */
package com.norderia.iOnRoad.core.controllers;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import com.norderia.iOnRoad.core.R;

public class SoundController {
	private static SoundController instance = null;
	
	AudioManager audioManager = null;
	private SoundPool soundPool = null;

	private int testCompletedSound = 0;

	private int snapshotSound = 0;
	private int speedingSound = 0;
	private int testingBleepSound = 0;
	private int fcwSound = 0;
	private int hmwSound = 0;
	private int ldwSound = 0;
	private int tsrSound = 0;
	
	private int maxVolume = 0;
	
	/**
	 * Integer.MIN_VALUE means no volume is saved, and raiseVolume stores the volume only while the
	 * field holds it.
	 */
	int savedVolume = Integer.MIN_VALUE;
	
	boolean enabled = true;
	
	private boolean isRestoring = false;
	private boolean muted = false;

	/**
	 * Handler(Callback) binds to the looper of the thread that creates the instance, so the first
	 * getInstance must run on a thread with a Looper.
	 */
	private Handler handler = new Handler(new VolumeRestoreCallback(this));
	
	private SoundController(Context context) {
		loadSounds(context);
	}
	
	public static SoundController getInstance(Context context) {
		// The context is used only by the first call.
		if (instance == null) {
			instance = new SoundController(context);
		}
		
		return instance;
	}
	
	public void mute() {
		muted = true;
	}

	public void unmute() {
		muted = false;
	}
	
	public void playFcw() {
		if (!muted) {
			raiseVolume();
			soundPool.play(fcwSound, 1, 1, 1, 0, 1f);
		}
	}
	
	public void playHmw() {
		if (!muted) {
			raiseVolume();
			soundPool.play(hmwSound, 1, 1, 1, 0, 1f);
		}
	}
	
	public void playSpeeding() {
		if (!muted) {
			raiseVolume();
			soundPool.play(speedingSound, 1, 1, 1, 0, 1f);
		}
	}
	
	public void playLdw() {
		if (!muted) {
			raiseVolume();
			soundPool.play(ldwSound, 1, 1, 1, 0, 1f);
		}
	}

	public void playTsr() {
		if (!muted) {
			raiseVolume();
			soundPool.play(tsrSound, 1, 1, 1, 0, 1f);
		}
	}
	
	public void playTestingBleep() {
		if (!muted) {
			soundPool.play(testingBleepSound, 1, 1, 1, 0, 1f);
		}
	}
	
	public void playTestingCompleted() {
		if (!muted) {
			soundPool.play(testCompletedSound, 1, 1, 1, 0, 1f);
		}
	}
	
	private void raiseVolume() {
		// Skipped when disabled or while Bluetooth A2DP audio is on.
		if (enabled && !audioManager.isBluetoothA2dpOn()) {
			// Saving only on the first raise keeps a second alert from recording the raised
			// maximum as the original volume.
			if (savedVolume == Integer.MIN_VALUE) {
				savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			}
		
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
			// Removing the pending message and queuing a new one moves the restore to 1000 ms
			// after the latest alert: alerts 500 ms apart restore 1000 ms after the last.
			handler.removeMessages(0);
			
			handler.sendEmptyMessageDelayed(0, 1000);
		}
	}
	
	private void loadSounds(Context context) {
		if (audioManager == null) {
			audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			// One stream at a time, so a new sound can stop one still playing; load returns ids at
			// once but decodes asynchronously.
			soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
			
			snapshotSound = soundPool.load(context, R.raw.snapshot, 1);

			fcwSound = soundPool.load(context, R.raw.fcw_alert, 1);
			hmwSound = soundPool.load(context, R.raw.hmw_alert, 1);
			speedingSound = soundPool.load(context, R.raw.speeding_alert, 1);
			
			ldwSound = soundPool.load(context, R.raw.ldw_alert, 1);
			tsrSound = soundPool.load(context, R.raw.tsr_alert, 1);
			
			testingBleepSound = soundPool.load(context, R.raw.testing_bleep, 1);
			testCompletedSound = soundPool.load(context, R.raw.testing_completed, 1);

			maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		}
	}
}

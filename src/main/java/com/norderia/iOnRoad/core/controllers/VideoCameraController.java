/*
 * Records camera video to an MP4 file with MediaRecorder and reports each start, end and failure
 * to the listener and the statistics run info. A recording is active while recorder is non-null.
 * Starting resolves the folder from settings, checks external storage for paths containing
 * "sdcard", creates the folder, unlocks the camera, then configures and starts the recorder.
 * Stopping stops and releases the recorder, reconnects the camera and adds the file to the
 * gallery. onRecordingEnded gets an empty string on success and a message otherwise.
 */
package com.norderia.iOnRoad.core.controllers;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.text.format.Time;
import android.view.SurfaceHolder;

import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.controllers.interfaces.IAdasController;
import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasSystem;
import com.norderia.iOnRoad.core.controllers.interfaces.IVideoRecordingListener;
import com.norderia.iOnRoad.core.statistics.StatisticsManager;
import com.norderia.iOnRoad.core.statistics.structs.VideoRecStatuses;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.splunk.mint.Mint;

import java.io.File;
import java.io.IOException;

public class VideoCameraController implements MediaRecorder.OnInfoListener, IAdasController
{
    private Camera camera;
    private IArAdasSystem system;
    private String outputPath;
    /**
     * Non-null exactly while recording; isRecording reads only this field.
     */
    private MediaRecorder recorder;
    private SurfaceHolder surfaceHolder;
    private IVideoRecordingListener listener;
    /**
     * When false, every recording is capped at 5000 ms; when true, maxDurationMs is used, with no
     * cap when it is 0.
     */
    private boolean recordingLimited;
    /**
     * Read from settings in the constructor and passed to setMaxDuration, so it is taken as
     * milliseconds; it stays 0 when the length limit is off.
     */
    private int maxDurationMs;

    public VideoCameraController(IArAdasSystem system, IVideoRecordingListener listener, Camera camera, SurfaceHolder surfaceHolder)
    {
        super();
        this.system = system;
        this.listener = listener;
        this.surfaceHolder = surfaceHolder;
        recordingLimited = false;
        maxDurationMs = 0;
        this.camera = camera;
        readSettings();
    }

    public IArAdasSystem getSystem()
    {
        return system;
    }

    public boolean isRecording()
    {
        return recorder != null;
    }

    public String getOutputPath()
    {
        return outputPath;
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra)
    {
        // Reaching a limit only reports the end. The recorder stays non-null, so isRecording stays
        // true until stopRecording runs.
        if (isLimitEvent(what))
        {
            StatisticsManager.getInstance().getRunInfo().setStatus(VideoRecStatuses.Succeeded);
            listener.onRecordingEnded("");
        }
    }

    public void startRecordingIfIdle()
    {
        if (!isRecording())
        {
            startRecording();
        }
    }

    public void stopRecording()
    {
        boolean failed;
        if (isRecording())
        {
            do
            {
                failed = false;
                try
                {
                    // The order matters: the recorder is stopped, reset and released, and only
                    // then is the camera reconnected, which takes it back from MediaRecorder.
                    recorder.stop();
                    recorder.reset();
                    recorder.release();
                    recorder = null;
                    camera.reconnect();
                    StatisticsManager.getInstance().getRunInfo().setStatus(VideoRecStatuses.Succeeded);
                    listener.onRecordingEnded("");
                    Utils.addVideoToGallery(getOutputPath(), system.getActivity());
                }
                catch (Exception e)
                {
                    // If a step after recorder is set to null throws, such as reconnect or the
                    // gallery call, the failure branch below is skipped and no end is reported.
                    e.printStackTrace();
                    failed = true;
                    // A recorder whose stop threw can't be stopped again: it is released and the
                    // end reported, so the loop ends.
                    if (isRecording())
                    {
                        recorder.release();
                        recorder = null;
                        listener.onRecordingEnded(getSystem().getActivity().getResources().getString(R.string.video_recording_failed));
                    }
                }
            } while (failed && isRecording());
        }
    }

    /**
     * Affects only recordings started afterwards, because the cap is set while the recorder is
     * configured.
     */
    public void enableRecordingLimit()
    {
        recordingLimited = true;
    }

    /**
     * The folder is read from settings again for every recording.
     */
    private void startRecording()
    {
        updateOutputPath();
        if (isOnSdCard())
        {
            startWithStorageCheck();
        }
        else
        {
            startInFolder();
        }
    }

    private void updateOutputPath()
    {
        outputPath = getSystem().getSettingsManager().getVideoLibrary();
    }

    private void startWithStorageCheck()
    {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            StatisticsManager.getInstance().getRunInfo().setStatus(VideoRecStatuses.StartFailed);
            listener.onRecordingEnded(getSystem().getActivity().getResources().getString(R.string.sd_not_mounted));
        }
        else
        {
            startInFolder();
        }
    }

    /**
     * prepareOutputFile already reports a folder that couldn't be made; this second check then
     * keeps recording from starting.
     */
    private void startInFolder()
    {
        File output = prepareOutputFile();
        if (ensureDirectory(output))
        {
            startRecordingInFile(output);
        }
    }

    private final boolean isOnSdCard()
    {
        return outputPath.contains("sdcard");
    }

    private void startRecordingInFile(File directory)
    {
        File file = new File(directory, buildFileName());
        // From here on, outputPath is the file rather than the folder; the recorder writes to it
        // and stopRecording adds it to the gallery.
        outputPath = file.getPath();
        // Missing coordinates are filled in from the last known location for the location tag, and
        // the camera is unlocked before MediaRecorder takes it over.
        getSystem().fillLastKnownLocation();
        try
        {
            unlockCamera();
            initRecorder();
            prepareAndStart();
        }
        catch (Exception e)
        {
            // A recorder that didn't start is released, so nothing counts it as recording.
            if (recorder != null)
            {
                recorder.release();
                recorder = null;
            }
            StatisticsManager.getInstance().getRunInfo().setStatus(VideoRecStatuses.StartFailed);
            // The exception message is passed as it is and may be null.
            listener.onRecordingEnded(e.getMessage());
            return;
        }
        StatisticsManager.getInstance().getRunInfo().setStatus(VideoRecStatuses.Started);
        listener.onRecordingStarted();
    }

    private File prepareOutputFile()
    {
        File out = new File(outputPath);
        if (!ensureDirectory(out))
        {
            StatisticsManager.getInstance().getRunInfo().setStatus(VideoRecStatuses.StartFailed);
            listener.onRecordingEnded(getSystem().getActivity().getResources().getString(R.string.video_recording_failed));
        }
        return out;
    }

    private boolean ensureDirectory(File directory)
    {
        boolean exists = directory.exists();
        if (!exists)
        {
            exists = directory.mkdirs();
        }
        return exists;
    }

    private void prepareAndStart() throws IOException
    {
        // MediaRecorder needs prepare before start. A throw from either reaches the catch in
        // startRecordingInFile, which releases the recorder.
        recorder.prepare();
        recorder.start();
    }

    private void initRecorder()
    {
        recorder = new MediaRecorder();
        configureHook();
        configureRecorder();
    }

    private void configureHook()
    {
    }

    private void configureRecorder()
    {
        // MediaRecorder requires this order: camera and video source before the output format, and
        // the format before the encoder, bitrate, file and size.
        recorder.setCamera(camera);
        recorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // 3000000 bits per second; the video size matches the system's frame width and height.
        recorder.setVideoEncodingBitRate(3000000);
        recorder.setOutputFile(outputPath);
        recorder.setVideoSize(getSystem().getFrameWidth(), getSystem().getFrameHeight());
        applyMaxDuration();
        recorder.setOnInfoListener(this);
        recorder.setPreviewDisplay(surfaceHolder.getSurface());
        // Rotated 180 degrees when the hardware camera reports right rotation, and unrotated
        // otherwise.
        recorder.setOrientationHint(getSystem().getHardwareCamera().isRightRotation() ? 180 : 0);
        // When both coordinates are exactly 0.0, the location tag is left out of the file.
        if (getSystem().getLatitude() != 0.0 || getSystem().getLongitude() != 0.0)
        {
            recorder.setLocation((float) getSystem().getLatitude(), (float) getSystem().getLongitude());
        }
    }

    private void applyMaxDuration()
    {
        // If setMaxDuration fails, the error is logged and the recording goes ahead without a cap.
        try
        {
            if (recordingLimited)
            {
                if (maxDurationMs > 0)
                {
                    recorder.setMaxDuration(maxDurationMs);
                }
            }
            else
            {
                recorder.setMaxDuration(5000);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Mint.logException(e);
        }

    }

    private void unlockCamera()
    {
        // Clearing the preview callback stops frames arriving while MediaRecorder owns the
        // unlocked camera.
        camera.setPreviewCallbackWithBuffer(null);
        camera.unlock();
    }

    private boolean isLimitEvent(int what)
    {
        // Only the duration-limit and file-size-limit events count, and only while a recorder
        // exists.
        return isRecording() && (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED ||
                                 what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED);
    }


    private void readSettings()
    {
        loadMaxDurationSetting();
    }

    private void loadMaxDurationSetting()
    {
        if (getSystem().getSettingsManager().isLimitVideoLength())
        {
            maxDurationMs = getSystem().getSettingsManager().getVideoMaxLength();
        }
    }

    private String buildFileName()
    {
        // Time.month counts from 0, hence the +1; two starts in the same second get the same file
        // name.
        Time t = new Time();
        t.set(System.currentTimeMillis());
        return String.format("iOnRoad-%d.%02d.%02d-%02d.%02d.%02d.mp4",
                             t.year, t.month+1, t.monthDay, t.hour, t.minute, t.second);
    }
}

/*
 * Drives an Android camera for the ADAS system: it chooses a preview size, focus mode, fps range
 * and stabilization, then starts a preview that fills one reused byte buffer per frame.
 * startPreview runs configureCamera, which applies all parameters through applyParameters, and
 * then beginPreview, which registers the callback, queues the buffer and starts frames.
 * bufferQueued records whether the buffer is with the camera. pauseBuffering clears it and posts a
 * delayed message; resumeBuffering hands the buffer back and cancels that message. Any failure
 * releases the camera, nulls it and comes back as a non-Ready SystemStatus.
 */
package com.norderia.iOnRoad.core.controllers;

import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasSystem;
import com.norderia.iOnRoad.core.statistics.StatisticsManager;
import com.norderia.iOnRoad.core.utilities.SystemStatus;
import com.splunk.mint.Mint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class AdasCameraController extends AdasController
{
   private Handler handler;
   private int previewWidth;
   private int previewHeight;
   boolean widescreen;

   Camera camera;
   private SurfaceHolder surfaceHolder;
   long timestamp;
   private byte[] previewBuffer;
   private boolean bufferQueued;
    
   public AdasCameraController(IArAdasSystem system, SurfaceHolder surfaceHolder, Camera camera){
		super(system);
		// Delayed messages with code 58674 go to AdasCameraMessageHandler, and the same code is
		// checked and cleared below.
		handler = new Handler(new AdasCameraMessageHandler(this));
		this.surfaceHolder = surfaceHolder;
		this.camera = camera;
		// initialize sets the 640x480 defaults and a zero timestamp; the camera itself is not
		// touched until startPreview.
		initialize();
	}
   
    public int getPreviewWidth()
    {
        return previewWidth;
    }

    public int getPreviewHeight()
    {
       return previewHeight;
    }

    public void setBufferQueued(boolean queued)
    {
        this.bufferQueued = queued;
    }
    
    public long getTimestamp()
    {
       return timestamp;
    }

    public void setTimestamp(long timestamp)
    {
       this.timestamp = timestamp;
    }
    
    public Camera.Parameters getParameters(){
    	return camera.getParameters();
    }
    
    /**
     * The callback is cleared before stopping so no frame arrives during release. camera is nulled
     * even when a step throws, which turns later resumeBuffering calls into no-ops.
     */
    public void releaseCamera(){
   	   if (camera != null)
   	   {
   		   try {
   			   camera.setPreviewCallbackWithBuffer(null);
   			   camera.stopPreview();
   			   camera.release();
   			   getSystem().setPreviewEnabled(false);
   		   }catch (Exception e) {
   			   e.printStackTrace();
   		   }
   		   camera = null;
   	   }
   }
    
    public void resumeBuffering()
    {
       if ((camera != null) && (!bufferQueued))
       {
          // Dropping the pending delayed message keeps it from queuing the buffer a second time
          // after this resume.
          handler.removeMessages(58674);
          queueCallbackBuffer();
       }
    }
    
    /**
     * There is no null check here: callers must make sure camera is non-null and allocateBuffer
     * has already run.
     */
    public void queueCallbackBuffer()
    {
		camera.addCallbackBuffer(previewBuffer);
		bufferQueued = true;
	}

    public void pauseBuffering()
    {
   	     // Marks the buffer as no longer with the camera; the scheduled message reaches the
   	     // handler callback 500 ms later.
   	     bufferQueued = false;
   	     scheduleBufferResume();    	
    }
    
    // Posts the delayed message to the handler callback unless one is already pending.
    public void scheduleBufferResume()
    {
        if (handler.hasMessages(58674))
        {
            return;
        }
        handler.sendEmptyMessageDelayed(58674, 500L);     
    }
    
    public SystemStatus startPreview(Camera.PreviewCallback callback,boolean failOnVga){
    	// beginPreview acts only if configuration left the status Ready; otherwise the failure
    	// status passes through unchanged.
    	return beginPreview(callback, configureCamera(SystemStatus.Ready,failOnVga));
    }

	private SystemStatus beginPreview(Camera.PreviewCallback callback, SystemStatus systemStatus) {
		if(systemStatus == SystemStatus.Ready){
			try
            {
                // The callback and a queued buffer are in place before startPreview, so the first
                // frame has somewhere to go. Any exception releases the camera and reports
                // StartPreviewFailed.
                camera.setPreviewCallbackWithBuffer(callback);    	
                allocateBuffer();
                queueCallbackBuffer();	        
                camera.startPreview();
                camera.setPreviewDisplay(surfaceHolder);
                getSystem().setPreviewEnabled(true);
            }
            catch (Exception e)
            {
            	e.printStackTrace();
            	releaseCamera();
            	systemStatus = SystemStatus.StartPreviewFailed;
            }
			
		}
		
		
		return systemStatus;
	}
	
	// The preview buffer is allocated once and reused for every frame.
	private void allocateBuffer(){
		// Uses 2.5 bytes per pixel: a 640x480 preview gives 768000 bytes.
		int scaleBufferSize = (int)(previewWidth * previewHeight * 2.5F);
		previewBuffer = previewBuffer != null ? previewBuffer : new byte[scaleBufferSize]; 
		
	}

	private SystemStatus configureCamera(SystemStatus systemStatus,boolean failOnVga) {		
		if(systemStatus == SystemStatus.Ready){
			try
			{												
				// Any exception while configuring, including an empty size list, releases the
				// camera and is reported as InsufficientCameraResolution.
				applyParameters(Camera.Parameters.FOCUS_MODE_INFINITY); 				
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Mint.logException(e);
				releaseCamera();
				systemStatus = SystemStatus.InsufficientCameraResolution;
			}
		}
		return systemStatus;
	}
	
	private void initialize()
    {
       resetFields();
       resetTimestamp();
    }
	
    private void resetFields()
    {
       previewBuffer = null;
       widescreen = false;
       bufferQueued = false;
       previewWidth = 640;
       previewHeight = 480;
    }
    
    private void resetTimestamp()
    {
       timestamp = 0L;
    }
    
    private void applyParameters(String focusMode)
    {
       // Each step writes the same parameters object back with setParameters, so every later call
       // also resends the earlier changes. A throw in any step skips the steps after it.
       Camera.Parameters parameters = camera.getParameters();
       applyPreviewSize(parameters);
       setFocusModeIfSupported(parameters, focusMode);
       setPreviewFpsRange(parameters);
       enableStabilization(parameters);
       logViewAngles(parameters);
    }
    
    private void enableStabilization(Camera.Parameters parameters)
    {
       if (parameters.isVideoStabilizationSupported())
       {
          parameters.setVideoStabilization(true);
          camera.setParameters(parameters);
       }
    }
    
    // Uses the first supported range starting at 10 fps or more, else 10-10 fps.
    private void setPreviewFpsRange(Camera.Parameters parameters)
    {
       List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();
       int minFps = 10000;
       Iterator<int[]> rangeIterator = fpsRanges.iterator();
       int maxFps = 10000;
       while (rangeIterator.hasNext())
       {          
          int[] range = rangeIterator.next();
          if (range[0] >= 10000)
          {
             minFps = range[0];
             // Example: ranges [7500,30000] and [15000,30000] give 15000-30000; if no range starts
             // at 10000 or more, 10000-10000 is requested.
             maxFps = range[1]; 
             break;                    
          }
       }
       
       parameters.setPreviewFpsRange(minFps, maxFps);
       camera.setParameters(parameters);
    }
    
    private void setFocusModeIfSupported(Camera.Parameters parameters, String focusMode)
    {
       for (String mode : parameters.getSupportedFocusModes())
       {
          // When the requested mode is not listed, the camera keeps its current focus mode.
          if (mode.equals(focusMode))
          {
             parameters.setFocusMode(focusMode);
             camera.setParameters(parameters);
             break;
          }
       }
    }
    
    private void applyPreviewSize(Camera.Parameters parameters)
    {
       // The list is empty when no supported size fits within 960x480, and get(0) then throws.
       List<Camera.Size> sizes = filterPreviewSizes(parameters);
       Camera.Size firstSize = sizes.get(0);
       // The first filtered size is used only when the device reports no video sizes.
       selectVideoSize(parameters, sizes, firstSize);
       parameters.setPreviewSize(previewWidth, previewHeight);
       camera.setParameters(parameters);
    }
    
    private List<Camera.Size> filterPreviewSizes(Camera.Parameters parameters)
    {
       List<Camera.Size> sortedSizes = sortSizes(parameters.getSupportedPreviewSizes());
       ArrayList<Camera.Size> filteredSizes = new ArrayList<Camera.Size>();
       Iterator<Camera.Size> sizeIterator = sortedSizes.iterator();
       while (sizeIterator.hasNext())
       {
          Camera.Size size = sizeIterator.next();
          if (widescreen)
          {
             // The ratio must equal 16/9 exactly as a float, as 640x360 does; a size such as
             // 854x480 is rejected.
             if ((getAspectRatio(size) == 16 / 9.0F) && (isWithinLimits(size)))
                filteredSizes.add(size);
          }
          else if (isWithinLimits(size))
             filteredSizes.add(size);
       }
       return filteredSizes;
    }
    
    boolean isWithinLimits(Camera.Size size)
    {
       boolean within = false;
       // Example: 800x480 passes, while 1280x720 fails on both width and height.
       if ((size.width <= 960) && (size.height <= 480))
          within = true;
       return within;
    }
    
    private void selectVideoSize(Camera.Parameters parameters, List<Camera.Size> previewSizes, Camera.Size size)
    {
       List<Camera.Size> videoSizes = parameters.getSupportedVideoSizes();
       if (videoSizes != null)
          size = findMatchingSize(previewSizes, videoSizes);
       // If video sizes exist but none matches, size is null and the previous dimensions stay,
       // 640x480 after a reset.
       if (size != null)
       {
          previewWidth = size.width;
          previewHeight = size.height;
       }
       // Gives the snapshot the preview's aspect ratio. Example: a 800x480 preview and a snapshot
       // width of 400 give 480*400/800 = 240. Multiplying first avoids truncating the ratio in
       // integer math.
       getSystem().getSnapshotCamera().setHeight(previewHeight * getSystem().getSnapshotCamera().getWidth() / previewWidth);
    }
    
    // Returns the first preview size that is also a supported video size, or null.
    private Camera.Size findMatchingSize(List<Camera.Size> previewSizes, List<Camera.Size> videoSizes)
    {
       for (Camera.Size previewSize : previewSizes)
       {
          for (Camera.Size videoSize : videoSizes)
          {
             if ((videoSize.width == previewSize.width) && (videoSize.height == previewSize.height))
                return previewSize;
          }
       }
       return null;
    }
    
    private List<Camera.Size> sortSizes(List<Camera.Size> sizes)
    {
       // Sorts the camera's own list in place, so this order decides both the fallback size and
       // which match findMatchingSize returns first.
       Collections.sort(sizes, new CameraSizeComparator(this));
       return sizes;
    }
    
    float getAspectRatio(Camera.Size size)
    {
       return (float) size.width / size.height;
    }
    
    private void logViewAngles(Camera.Parameters parameters)
    {
       // Locale.US keeps a dot as the decimal mark, e.g. 60.5 and 47.3 become "60.50x47.30".
       StatisticsManager.getInstance().getUserInfo().setCameraViewAngles(String.format(Locale.US, "%3.2fx%3.2f", parameters.getHorizontalViewAngle(), parameters.getVerticalViewAngle()));
    }
   
}

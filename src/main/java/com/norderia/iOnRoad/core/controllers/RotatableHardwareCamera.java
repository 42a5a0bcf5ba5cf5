/*
 * Keeps the back camera's display orientation in step with the screen rotation. It opens the
 * camera on first use and recomputes the orientation on every orientation event. Display rotation
 * 270 maps to Right (270 degrees) and any other rotation to Left (90 degrees). The applied value
 * is (sensor orientation − that value + 360) % 360. The first computation always applies; later
 * ones apply only when the side changes, and the preview is stopped and restarted around the
 * change while the system is previewing.
 */
package com.norderia.iOnRoad.core.controllers;

import android.app.Activity;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.view.OrientationEventListener;
import android.view.Surface;

import com.norderia.iOnRoad.core.controllers.interfaces.IAdasController;
import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasSystem;
import com.splunk.mint.Mint;

public class RotatableHardwareCamera extends OrientationEventListener implements IAdasController {

    private IArAdasSystem adasSystem;
    private CameraRotationTypes rotation;
    /**
     * False until the first rotation is applied; it then makes isRotationChanged compare sides.
     */
    private boolean rotationApplied;
    private Camera camera;
    private Activity activity;

    /**
     * Starts as Left. The camera is opened and oriented before orientation events are enabled.
     */
    public RotatableHardwareCamera(Activity parentActivity, IArAdasSystem adasSystem) {
        super(parentActivity);

        rotation = CameraRotationTypes.Left;
        this.adasSystem = adasSystem;
        rotationApplied = false;
        activity = parentActivity;

        updateOrientation();

        enable();
    }

    public IArAdasSystem getAdasSystem() {
        return adasSystem;
    }

    public Camera getCamera() {

        return camera;
    }

    public boolean isRightRotation() {

        return rotation.equals(CameraRotationTypes.Right);
    }

    /**
     * The reported angle is ignored; only the display rotation is used, and any failure is logged
     * rather than thrown.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        try {
            updateOrientation();
        } catch (Exception ex) {
            ex.printStackTrace();
            Mint.logException(ex);
        }
    }

    public void updateOrientation() {
        openCamera();

        computeOrientation();
    }

    /**
     * Only stops orientation events; the camera stays open.
     */
    public void stop() {
        disable();
    }

    private void openCamera() {

        if (camera == null) {
            camera = Camera.open(CameraInfo.CAMERA_FACING_BACK);
        }
    }

    private void computeOrientation() {

        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
        int r = activity.getWindowManager().getDefaultDisplay().getRotation();
        int display_rotation = 0;
        if (r == Surface.ROTATION_270) {
            display_rotation = CameraRotationTypes.Right.GetDegrees();
        } else {
            display_rotation = CameraRotationTypes.Left.GetDegrees();
        }
        // Example: sensor orientation 90 with Right gives (90 − 270 + 360) % 360 = 180, and with
        // Left gives 0.
        int result = (info.orientation - display_rotation + 360) % 360;

        applyFirstRotation(display_rotation, result);
        // On the first call applyFirstRotation has already set the same side, so this step does
        // not apply it a second time.
        reapplyIfChanged(display_rotation, result);
    }

    private void applyFirstRotation(int degrees, int result) {

        if (!rotationApplied) {
            rotationApplied = true;
            applyRotation(degrees, result);
        }
    }

    private void reapplyIfChanged(int degrees, int result) {

        if (isRotationChanged(degrees)) {
            applyRotation(degrees, result);
        }
    }

    private void applyRotation(int degrees, int result) {

        try {
            rotation = degrees == CameraRotationTypes.Right.GetDegrees() ? CameraRotationTypes.Right : CameraRotationTypes.Left;

            if (getAdasSystem().isPreviewing()) {
                camera.stopPreview();
            }

            camera.setDisplayOrientation(result);

            if (getAdasSystem().isPreviewing()) {
                camera.startPreview();
            }

        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private boolean isRotationChanged(int degrees) {

        return rotationApplied && rotation.GetDegrees() != degrees;
    }

}

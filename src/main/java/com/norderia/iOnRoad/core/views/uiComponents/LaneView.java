package com.norderia.iOnRoad.core.views.uiComponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.norderia.iOnRoad.core.models.data.DetectionInfo;
import com.norderia.iOnRoad.core.utilities.SmoothValue;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.norderia.iOnRoad.core.views.abstracts.AdasView;

public class LaneView extends AdasView
{
    //
    // Fields
    //

    private static final int[] highlightGradientColors = { 0xFF9966, 0xBFFF9966, 0xBFF53621 };
    private static final float[] highlightGradientStops = { 0.0f, 0.3f, 1.0f };
    private static final int[] dimmedGradientColors = { 0x000000, 0xBF000000, 0xBF000000 };
    private static final float[] dimmedGradientStops = { 0.0f, 0.2f, 1.0f };
    private static final int[] defaultGradientColors = { 0x00ECB2, 0xBF00ECB2, 0xBF00CBB5 };
    private static final float[] defaultGradientStops = { 0.0f, 0.3f, 1.0f };

    private Point topLeft;
    private Point topRight;
    private Point bottomLeft;
    private Point bottomRight;

    private Point leftOuterPoint;
    private Point leftInnerPoint;
    private Point rightOuterPoint;
    private Point rightInnerPoint;

    private Paint lanePaint;
    private Paint leftPaint;
    private Paint rightPaint;

    private static final float cameraFocal = (float)(1.2000000476837158 / Math.tan(0.3298672219690255));

    /**
     * Five-sample window; clearLanes replaces it so old distances do not leak into a new lane.
     */
    private SmoothValue smoother = new SmoothValue(5);
    private boolean warningLeft = false;
    private boolean leftWarningActive = false;
    private boolean rightWarningActive = false;
    private boolean laneDetected = false;

    //
    // (De)initialization and structors
    //

    /**
     * Initializes a new instance.
     *
     * @param context The host context.
     * @param attrs The layout attributes.
     */
    public LaneView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.init();
    }

    //
    // Properties
    //

    public boolean isLaneDetected()
    {
        return laneDetected;
    }

    //
    // Methods
    //

    /**
     * Initializes the view.
     */
    public void init()
    {
        this.initLanePaint();
        this.initSidePaints();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // topLeft is set only by computeHorizon and cleared by clearLanes, so it marks whether a
        // lane exists.
        if (topLeft != null)
            canvas.drawPath(getCurrentLanePath(), this.lanePaint);
    }

    /**
     * Updates the view with new detection values.
     *
     * @param inDetection The new detection values.
     * @param inFrameWidth The width of the video frame.
     * @param inFrameHeight The height of the video frame.
     * @param inDetectionRotation The detection rotation in degrees.
     */
    public void updateLanes(DetectionInfo inDetection, int inFrameWidth, int inFrameHeight, int inDetectionRotation)
    {
        if (this.isValidDetection(inDetection))
        {
            this.computeLanes(inDetection, inFrameWidth, inFrameHeight, inDetectionRotation);
        }
        else
        {
            this.clearLanes();
        }
    }

    /**
     * Activates the left LDW state.
     */
    public void activateLeftWarning(boolean warningLeft)
    {
        leftWarningActive = true;
        this.warningLeft = warningLeft;
    }

    /**
     * Activates the right LDW state.
     */
    public void activateRightWarning()
    {
        rightWarningActive = true;
    }

    /**
     * Disables the LDW warning.
     */
    public void deactivateLeftWarning()
    {
        leftWarningActive = false;
    }

    /**
     * Disables the right LDW.
     */
    public void deactivateRightWarning()
    {
        rightWarningActive = false;
    }

    public void clearLanes()
    {
        // The guard stops repeated invalid frames from resetting the smoother and redrawing each
        // time.
        if (topLeft != null)
        {
            this.topLeft = null;
            this.topRight = null;
            this.bottomLeft = null;
            this.bottomRight = null;
            warningLeft = false;

            smoother = new SmoothValue(5);
            laneDetected = false;

            this.invalidate();
        }
    }

    /**
     * Computes the lanes.
     *
     * @param inDetection The detection values.
     * @param inFrameWidth The width of the video frame.
     * @param inFrameHeight The height of the video frame.
     * @param inDetectionRotation The rotation of the video frame.
     */
    private void computeLanes(DetectionInfo inDetection, int inFrameWidth, int inFrameHeight, int inDetectionRotation)
    {
        // Order matters: applyGradient reads bottomLeft, computeInnerPoints needs the top points
        // set by computeHorizon, and applyInnerGradients needs the inner points.
        this.computeEndpoints(inDetection, inFrameWidth, inFrameHeight, inDetectionRotation);

        float distance = this.smoothDistance(inDetection.getCarDistance());
        int horizonY = this.computeHorizon(
                             inDetection.getLaneLeft(),
                             inDetection.getLaneRight(),
                             inDetection.getVanishingX(),
                             inDetection.getCarTop(),
                             distance,
                             inFrameWidth,
                             inFrameHeight,
                             this.getAdasClient().getFrameWidth(),
                             this.getAdasClient().getFrameHeight(),
                             inDetectionRotation);

        this.applyGradient(horizonY, inDetection);
        this.computeInnerPoints();
        this.applyInnerGradients();

        laneDetected = true;

        this.invalidate();
    }

    /**
     * Extracts the triangle coordinates from LD.
     *
     * @param inDetection The detection values.
     * @param inFrameWidth The width of the video frame.
     * @param inFrameHeight The height of the video frame.
     * @param inDetectionRotation The rotation of the video frame.
     */
    private void computeEndpoints(DetectionInfo inDetection, int inFrameWidth, int inFrameHeight, int inDetectionRotation)
    {
        // Only the bottom corners are set here; computeHorizon sets the top ones.
        bottomLeft = Utils.scalePoint(
                        inDetection.getLaneLeft(),
                        inDetection.getLaneBottomY(),
                        inFrameWidth,
                        inFrameHeight,
                        this.getAdasClient().getFrameWidth(),
                        this.getAdasClient().getFrameHeight(),
                        inDetectionRotation);

        bottomRight = Utils.scalePoint(
                        inDetection.getLaneRight(),
                        inDetection.getLaneBottomY(),
                        inFrameWidth,
                        inFrameHeight,
                        this.getAdasClient().getFrameWidth(),
                        this.getAdasClient().getFrameHeight(),
                        inDetectionRotation);
    }

    /**
     * Determines if the detection is valid.
     *
     * @param inDetection The detection values.
     *
     * @return True if the detection is valid, false if not.
     */
    private boolean isValidDetection(DetectionInfo inDetection)
    {
        // Requires a positive vanishing x, speed and lane right x, and an apex y (the car top) off
        // the frame height that computeHorizon divides by; anything else clears the lanes.
        return inDetection != null &&
               inDetection.getVanishingX() > 0 &&
               inDetection.getSpeed() > 0 &&
               inDetection.getLaneRight() > 0 &&
               inDetection.getCarTop() != this.getAdasClient().getFrameHeight();
    }

    /**
     * Computes the Y coordinate of the horizon.
     *
     * @param laneLeftX The x of the lane's bottom left.
     * @param laneRightX The x of the lane's bottom right.
     * @param apexX The x of the lane's apex.
     * @param apexY The y of the lane's apex.
     * @param distance The distance from the car.
     * @param width The width of the video frame.
     * @param height The height of the video frame.
     * @param previewWidth The width of the camera preview.
     * @param previewHeight The height of the camera preview.
     * @param rotation The rotation of the video frame.
     *
     * @return The horizon Y coordinate.
     */
    private int computeHorizon(int laneLeftX, int laneRightX, int apexX, int apexY, float distance, int width, int height, int previewWidth, int previewHeight, int rotation)
    {
        int middle = this.projectPosition(apexY, distance, previewHeight);
        // Integer math, multiplying before dividing. With apexX 300, laneLeftX 100, apexY 400,
        // middle 300 and previewHeight 200: 300 - 200*100/200 = 200. isValidDetection keeps apexY
        // off previewHeight.
        int orig2LeftX = apexX - (apexX - laneLeftX) * (apexY - middle) / (apexY - previewHeight);
        int orig2RightX = apexX - (apexX - laneRightX) * (apexY - middle) / (apexY - previewHeight);
        // Only y is kept from this point; both top corners share it, so the top edge is
        // horizontal.
        Point point = Utils.scalePoint(laneRightX, middle, width, height, previewWidth, previewHeight, rotation);

        int scaledY = point.y;
        point = Utils.scalePoint(orig2LeftX, scaledY, width, height, previewWidth, previewHeight, rotation);

        int scaledXOrig2Left = point.x;
        point = Utils.scalePoint(orig2RightX, scaledY, width, height, previewWidth, previewHeight, rotation);

        int scaledXOrig2Right = point.x;
        topLeft = new Point(scaledXOrig2Left, scaledY);
        topRight = new Point(scaledXOrig2Right, scaledY);

        return scaledY;
    }

    /**
     * Computes the gradient, based on the current warning state.
     *
     * @param topY The top Y coordinate.
     * @param detectionInfo The detection data.
     */
    private void applyGradient(int topY, DetectionInfo detectionInfo)
    {
        // Left warning wins if both are active. The first color in each set has no alpha byte, so
        // every gradient starts transparent at the horizon and runs down to bottomLeft.y.
        if (leftWarningActive)
        {
            // applying LDW left, dimming
            lanePaint.setShader(new LinearGradient(0, topY, 0, bottomLeft.y, dimmedGradientColors, dimmedGradientStops, Shader.TileMode.CLAMP));
        }
        else if (rightWarningActive)
        {
            // applying LDW right, highlighting
            lanePaint.setShader(new LinearGradient(0, topY, 0, bottomLeft.y, highlightGradientColors, highlightGradientStops, Shader.TileMode.CLAMP));
        }
        else
        {
            lanePaint.setShader(new LinearGradient(0, topY, 0, bottomLeft.y, defaultGradientColors, defaultGradientStops, Shader.TileMode.CLAMP));
        }

        lanePaint.setAntiAlias(true);
    }

    /**
     * Applies the inner gradients: left and right inner.
     */
    private void applyInnerGradients()
    {
        // right red gradient
        rightPaint.setShader(new LinearGradient(rightOuterPoint.x, 0, bottomRight.x, 0, 0xFF0000, 0xC3FF0000, Shader.TileMode.CLAMP));

        // The left and right gradients run in opposite directions across the lane.
        leftPaint.setShader(new LinearGradient(bottomLeft.x, 0, leftOuterPoint.x, 0, 0xC3FF0000, 0xFF0000, Shader.TileMode.CLAMP));

        rightPaint.setAntiAlias(true);
        leftPaint.setAntiAlias(true);
    }

    private void computeInnerPoints()
    {
        float topLaneWidth = topRight.x - topLeft.x;
        float bottomLaneWidth = bottomRight.x - bottomLeft.x;

        // With a top width of 100 and a bottom width of 400, the deltas are 30 and 60; they are
        // truncated to int when the points are built.
        float outerDelta = topLaneWidth * 0.3f;
        float innerDelta = bottomLaneWidth * 0.15f;

        leftOuterPoint = new Point(topLeft.x + (int)outerDelta, topRight.y);
        leftInnerPoint = new Point(bottomLeft.x + (int)innerDelta, bottomRight.y);

        rightOuterPoint = new Point(topRight.x - (int)outerDelta, topRight.y);
        rightInnerPoint = new Point(bottomRight.x - (int)innerDelta, bottomRight.y);
    }

    /**
     * Smooths the distance with a moving window.
     *
     * @param distance The distance.
     *
     * @return The smoothed distance.
     */
    private float smoothDistance(float distance)
    {
        // A non-positive distance is replaced by 50 before the offset.
        if (distance <= 0)
            distance = 50.0f;

        // Each sample is at least 1.5, so the average that projectPosition divides by is never
        // zero.
        distance += 1.5f;

        smoother.addSample(distance);

        return smoother.getWindowAverage();
    }

    /**
     * Gets the projected Y position.
     *
     * @param apexY The y of the lane's apex.
     * @param distance The distance from the vehicle.
     * @param previewHeight The height of the camera preview.
     *
     * @return The projected Y position.
     */
    private int projectPosition(int apexY, float distance, int previewHeight)
    {
        // At a distance equal to cameraFocal the ratio is 0 and the result equals previewHeight;
        // as distance grows the result tends toward apexY.
        float ratio = (distance - cameraFocal) / distance;

        return (int)(previewHeight - ratio * (previewHeight - apexY));
    }

    //
    //// Path calculations
    //

    /**
     * Gets the path for the whole lane.
     *
     * @return The path.
     */
    private Path getCurrentLanePath()
    {
        Path path = new Path();

        // Top-left, top-right, bottom-right, bottom-left. All four must be set; onDraw checks only
        // topLeft.
        path.moveTo(topLeft.x, topLeft.y);
        path.lineTo(topRight.x, topRight.y);
        path.lineTo(bottomRight.x, bottomRight.y);
        path.lineTo(bottomLeft.x, bottomLeft.y);

        path.close();

        return path;
    }

    /**
     * Gets the path for the left inner lane.
     *
     * @return The path.
     */
    private Path getLeftLanePath()
    {
        Path path = new Path();

        path.moveTo(topLeft.x, topLeft.y);
        path.lineTo(leftOuterPoint.x, leftOuterPoint.y);
        path.lineTo(leftInnerPoint.x, leftInnerPoint.y);
        path.lineTo(bottomLeft.x, bottomLeft.y);

        path.close();

        return path;
    }

    /**
     * Gets the path for the right inner lane.
     *
     * @return The path.
     */
    private Path getRightLanePath()
    {
        Path path = new Path();

        path.moveTo(rightOuterPoint.x, rightOuterPoint.y);
        path.lineTo(rightInnerPoint.x, rightInnerPoint.y);
        path.lineTo(bottomRight.x, bottomRight.y);
        path.lineTo(topRight.x, topRight.y);

        path.close();

        return path;
    }

    //
    //// Drawing
    //

    /**
     * Initialized the paint that draws the side lane parts.
     */
    private void initSidePaints()
    {
        leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * Initializes the lane paint.
     */
    private void initLanePaint()
    {
        lanePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }
}

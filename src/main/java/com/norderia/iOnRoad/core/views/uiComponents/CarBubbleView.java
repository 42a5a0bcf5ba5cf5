package com.norderia.iOnRoad.core.views.uiComponents;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.models.data.DetectionInfo;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.norderia.iOnRoad.core.views.abstracts.AdasCompositeView;

/**
 * View for TTC and distance.
 */
public class CarBubbleView extends AdasCompositeView
        implements View.OnClickListener, Animator.AnimatorListener
{
    //
    // Fields
    //

    private DetectionInfo detection;
    private TextView valueView;
    private TextView unitsView;
    private Point position;
    private boolean pendingFadeIn;

    //
    // (De)initialization and structors
    //

    /**
     * Initializes a new instance.
     *
     * @param inActivity The host activity.
     */
    public CarBubbleView(Activity inActivity)
    {
        super(inActivity);

        this.initViews();
    }

    //
    // Interface implementations
    //

    @Override
    public void onClick(View v)
    {
        // Only the units fade passes this view as its listener; the value fade has none.
        YoYo.with(Techniques.FadeOut).duration(300).playOn(valueView);
        YoYo.with(Techniques.FadeOut).duration(300).withListener(this).playOn(unitsView);
    }

    @Override
    public void onAnimationStart(Animator animation)
    {

    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // The next changed detection fades both texts back in.
        pendingFadeIn = true;
        this.getAdasClient().getSettingsManager().toggleMarkerInformation();
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {

    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
    }

    //
    // Methods
    //

    /**
     * Initializes views and attributes.
     */
    public void initViews()
    {
        this.setView(this.getActivity().findViewById(R.id.CarBubbleLayout));
        this.valueView = (TextView)this.getActivity().findViewById(R.id.CarBubbleTextView);
        this.unitsView = (TextView) this.getActivity().findViewById(R.id.CarBubbleUnitsTextView);

        // Starts false, so the first detection shown appears without a fade.
        pendingFadeIn = false;

        this.getView().setOnClickListener(this);
    }

    /**
     * Updates the view with new detection data.
     *
     * @param inDetection The new detection data.
     * @param width The width of the video frame.
     * @param height The height of the video frame.
     * @param rotation The rotation for the car bubble view.
     */
    public void update(DetectionInfo inDetection, int width, int height, int rotation)
    {
        // A null or rejected detection hides the bubble and returns it to the green style.
        if (this.isValid(inDetection))
            this.refresh(inDetection, width, height, rotation);
        else
            this.reset();
    }

    /**
     * Hides the view.
     */
    public void hide()
    {
        this.getView().setVisibility(View.INVISIBLE);
    }

    private void fadeIn()
    {
        if (pendingFadeIn)
        {
            pendingFadeIn = false;
            YoYo.with(Techniques.FadeIn).duration(300).playOn(valueView);
            YoYo.with(Techniques.FadeIn).duration(300).playOn(unitsView);
        }
    }

    /**
     * Refreshes the UI if the new detection data differs.
     *
     * @param inDetection The new detection values.
     * @param width The width of the video frame.
     * @param height The height of the video frame.
     * @param rotation The rotation for the car bubble view.
     */
    private void refresh(DetectionInfo inDetection, int width, int height, int rotation)
    {
        // Skipped when equals reports the same detection, so style, fade and position are not
        // redone each frame.
        if (this.detection == null || !this.detection.equals(inDetection))
        {
            // Stored first, so the next equal update is skipped.
            this.detection = inDetection;
            applyDetection(inDetection);
            // Fades in after the texts are set, and the bubble is placed before it is made
            // visible.
            fadeIn();
            placeBubble(inDetection, width, height, rotation);
            show();
        }
    }

    /**
     * Shows the view.
     */
    private void show()
    {
        this.getView().setVisibility(View.VISIBLE);
    }

    /**
     * Applies detection data.
     *
     * @param inDetection The detection data.
     */
    private void applyDetection(DetectionInfo inDetection)
    {
        // Close detections show time-to-collision; all others show distance.
        if (inDetection.isMarkerInformation())
        {
            this.showTimeToCollision(inDetection);
        }
        else
        {
            this.showDistance(inDetection);
        }
    }

    //
    //// Drawing
    //

    /**
     * Sets the distance in the view.
     *
     * @param inDetection The detection data.
     */
    private void showDistance(DetectionInfo inDetection)
    {
        // Rounded before any scaling; the int cast drops the fraction.
        int distance = (int)Utils.roundTo(inDetection.getCarDistance(),0);
        float ttc = Utils.roundTo(Utils.timeToContact(inDetection.getCarDistance(), inDetection.getSpeed()),1);

        if (inDetection.isSpeedUnitsKmh())
        {
            this.unitsView.setText(R.string.meters);
        }
        else
        {
            this.unitsView.setText(R.string.feet);
            // The compound assignment casts back to int and truncates: 10 becomes 32.
            distance *= 3.28084f;
        }

        this.valueView.setText(Integer.toString(distance));
        applyLevelColor(ttc, inDetection.getTailgatingAlertTime());
    }

    /**
     * Sets the time-to-collision in the view.
     *
     * @param inDetection The detection data.
     */
    private void showTimeToCollision(DetectionInfo inDetection)
    {
        float ttc = Utils.roundTo(Utils.timeToContact(inDetection.getCarDistance(), inDetection.getSpeed()),1);
        this.valueView.setText(Float.toString(ttc));
        this.unitsView.setText(R.string.car_bubble_units_seconds);
        applyLevelColor(ttc, inDetection.getTailgatingAlertTime());
    }

    /**
     * Resets the view.
     */
    private void reset()
    {
        this.hide();
        this.setGreenStyle();
        // After a reset no position is kept until the next placement, and the next detection is
        // shown even when it equals the last one.
        this.position = null;
        this.detection = null;
    }

    /**
     * Applies the right notification level color for the car bubble view.
     * @param ttc distance or time to collision
     * @param speed the speed of the car
     */
    private void applyLevelColor(float ttc, float speed)
    {
        // red or yellow overlay
        if (ttc <= speed)
            this.setRedStyle();
        else if (ttc <= speed + 0.3f)
            this.setYellowStyle();
        else
            this.setGreenStyle();
    }

    /**
     * Sets the "green" style for the bubble view.
     */
    private void setGreenStyle()
    {
        this.getView().setBackgroundResource(R.drawable.green_bubble);
        this.valueView.setTextColor(0xFFFFFFFF);
        this.unitsView.setTextColor(0xFFFFFFFF);
    }

    /**
     * Sets the "yellow" style for the bubble view.
     */
    private void setYellowStyle()
    {
        this.getView().setBackgroundResource(R.drawable.yellow_bubble);
        // The yellow background takes black text; red and green take white.
        this.valueView.setTextColor(0xFF000000);
        this.unitsView.setTextColor(0xFF000000);
    }

    /**
     * Sets the "red" style for the bubble view.
     */
    private void setRedStyle()
    {
        this.getView().setBackgroundResource(R.drawable.red_bubble);
        this.valueView.setTextColor(0xFFFFFFFF);
        this.unitsView.setTextColor(0xFFFFFFFF);
    }

    /**
     * Localizes the view on-screen, based on the detected car bounding box.
     *
     * @param detection The detection data to place through.
     * @param width The width of the video frame.
     * @param height The height of the video frame.
     * @param rotation The rotation for the car bubble view.
     */
    private void placeBubble(DetectionInfo detection, int width, int height, int rotation)
    {
        this.position = computePosition(detection, width, height, rotation);
        // setX and setY place the view's top-left corner.
        this.getView().setX(this.position.x);
        this.getView().setY(this.position.y);
    }

    /**
     * Computes the position of the car bubble based on available data.
     *
     * @param detection The detection data.
     * @param width The width of the video frame.
     * @param height The height of the video frame.
     * @param rotation The rotation for the car bubble view.
     *
     * @return The computed position.
     */
    private Point computePosition(DetectionInfo detection, int width, int height, int rotation)
    {
        Point position = Utils.scalePoint(
                            detection.getCarCenterX(),
                            detection.getCarTop(),
                            width,
                            height,
                            this.getAdasClient().getFrameWidth(),
                            this.getAdasClient().getFrameHeight(),
                            rotation);

        // place bubble center at horizontal center of car bbox
        position.set(
            position.x - this.getView().getMeasuredWidth()/2,
            // position point at the nearest upper border of the car bbox
            // move further down if distance > 0
            (int)Math.max(position.y - (this.getView().getMeasuredHeight() + 29) * (1.0f / (detection.getCarDistance() + 1.0f) + 1.0f), 0)
        );

        // Vertical offset is (height + 29) * (1/(d+1) + 1), clamped at 0. With height 71 and d 4
        // this is 100 * 1.2 = 120 px above the point. isValid keeps d in (0, 80], so the factor
        // stays between about 1.01 and 2.
        return position;
    }

    /**
     * Determines if the passed detection is valid.
     *
     * @param inDetection     The detection data.
     *
     * @return True if the detection is valid.
     */
    private boolean isValid(DetectionInfo inDetection)
    {
        // Accepts distance in (0, 80], the car centre x in (0, frame width) and positive speed;
        // anything else resets the view.
        return inDetection != null &&
               inDetection.getCarDistance() > 0 &&
               inDetection.getCarDistance() <= 80 &&
               inDetection.getCarCenterX() > 0 &&
               inDetection.getCarCenterX() < this.getAdasClient().getFrameWidth() &&
               inDetection.getSpeed() > 0;
    }
}

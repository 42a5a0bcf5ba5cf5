/*
 * Shows a traffic sign over a bar background in timed steps. show filters signs by shape and by a
 * 3000 ms gap, opens the bar, and 750 ms later fades the sign in over 700 ms on the UI thread.
 * When the fade-in ends, a hide task waits the show time, fades the sign out and closes the bar.
 * While isBarAnimating marks the bar open, a new sign skips the opening and is shown at once.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.models.structes.ETrafficSigns;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.norderia.iOnRoad.core.views.abstracts.AdasCompositeView;

import java.util.Timer;
import java.util.TimerTask;

public class TrafficSignView extends AdasCompositeView implements Animator.AnimatorListener {
    ImageView signImage;

    // Minimum time between two shown signs, in milliseconds
    private static final long SHOW_SIGN_DELAY = 3000;
    /**
     * Chooses between the EU and US close animations; it is set when a bar opens for a circle or
     * square sign.
     */
    private boolean isEuSign;
    /**
     * True from the start of a bar opening until startCloseAnimation runs.
     */
    private boolean isBarAnimating;
    private int upgradeCount;
    private ImageView speedBackground;
    /**
     * Daemon timer that carries the hide tasks; its thread does not keep the JVM running.
     */
    private Timer timer;
    /**
     * Monotonic time in ms of the last accepted or displayed sign, which starts the 3000 ms gap.
     */
    private long lastShownTime;
    private long hideDelay;
    private AnimationDrawable barAnimation;
    private int baseShapeRes;

    public TrafficSignView(Activity activity, int baseShapeRes) {
        super(activity);
        init();
        this.baseShapeRes = baseShapeRes;
    }

    public void setBaseShapeRes(int baseShapeRes) {
        this.baseShapeRes = baseShapeRes;
    }



    /**
     * Because lastShownTime is set to now, any sign arriving within 3000 ms of init is rejected by
     * shouldRefresh.
     */
    public void init() {
        timer = new Timer(true);
        signImage = (ImageView) getActivity().findViewById(R.id.TrafficSignImageView);
        speedBackground = (ImageView) getActivity().findViewById(R.id.SpeedBackground);
        lastShownTime = Utils.monotonicMillis();
        isEuSign = true;
        upgradeCount = 0;
    }

    public void show(ETrafficSigns sign, long showTime, boolean upgradeSign, boolean isSquare)
    {
        // A rejected sign is turned away before shouldRefresh stamps the time, so it doesn't block
        // the next 3000 ms.
        if(!isSignDisplayable(sign, isSquare) || !shouldRefresh())
            return;

        showOrAnimate(sign, showTime, upgradeSign);
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animator.removeAllListeners();
        // A hideDelay of zero or less schedules no hide task, so the sign stays visible.
        if(hideDelay > 0) {
            timer.schedule(createHideTask(), hideDelay);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    private boolean shouldRefresh(){
        long currentTime = Utils.monotonicMillis();
        // Example: with a last stamp of 10000 and now at 12500, the gap is 2500, under 3000, so
        // the result is false and the stamp stays. At 13000 the result is true and the stamp moves
        // to 13000.
        boolean shouldRefresh = currentTime - lastShownTime >= SHOW_SIGN_DELAY;
        lastShownTime = shouldRefresh ? currentTime : lastShownTime;

        return shouldRefresh;
    }

    final void displayWithDelay(ETrafficSigns sign, long showTime, boolean upgradeSign){
        // Stored before the fade-in starts so this class's own onAnimationEnd reads the current
        // show time as the hide delay.
        hideDelay = showTime;
        updateSignImage(sign, upgradeSign);
        signImage.setVisibility(View.VISIBLE);
        getAdasClient().getSoundController().playTsr();
        YoYo.with(Techniques.FadeIn)
                .duration(700L)
                .withListener(this)
                .playOn(signImage);
        // Restamped here too, so the 3000 ms gap also counts from the actual display, which comes
        // 750 ms after acceptance when the bar opens first.
        lastShownTime = Utils.monotonicMillis();
    }

    // From the fourth call without upgradeSign on, an upgrade image replaces the sign
    private void updateSignImage(ETrafficSigns sign, boolean upgradeSign){
        Drawable drawable = getActivity().getResources().getDrawable(sign.GetDrawableId());
        // Thanks to short-circuiting, upgradeCount rises only when upgradeSign is false. Calls 1
        // to 3 see 0 to 2, and from call 4 on every such call shows the upgrade image: the EU
        // image for circles and the US image otherwise.
        if(!upgradeSign && upgradeCount++ >= 3){
            drawable = sign.GetShape().equals(ETrafficSigns.TrafficSignShapes.Circle) ?
                    getActivity().getResources().getDrawable(R.drawable.eu_upgrade) :
                    getActivity().getResources().getDrawable(R.drawable.us_upgrade);
        }
        signImage.setImageDrawable(drawable);
    }

    private boolean isSignDisplayable(ETrafficSigns sign, boolean isSquare) {
        // Requires a drawable id other than 0 and a shape that matches the caller's flag: Circle
        // with isSquare false, or Square with isSquare true.
        return sign.GetDrawableId() != 0 &&
                (sign.GetShape().equals(ETrafficSigns.TrafficSignShapes.Circle) && !isSquare ||
                        sign.GetShape().equals(ETrafficSigns.TrafficSignShapes.Square) && isSquare);
    }

    private TimerTask createHideTask() {
        return new TrafficSignHideTask(this);
    }

    final void startCloseAnimation() {
        Timer close = new Timer(true);
        // Closes only when no bar animation exists yet or one is open. Clearing isBarAnimating
        // lets the next sign open the bar again.
        if (barAnimation == null || isBarAnimating)
        {
            isBarAnimating = false;
            if (isEuSign)
                speedBackground.setImageResource(R.drawable.eu_bar_animation_close);
            else
                speedBackground.setImageResource(R.drawable.us_bar_animation_close);

            barAnimation = (AnimationDrawable) speedBackground.getDrawable();
            barAnimation.start();


        }
    }

    private void showOrAnimate(final ETrafficSigns sign, final long showTime, final boolean upgradeSign) {
        Timer timer = new Timer(true);
        // A closed bar goes through startBarOpen and its 750 ms wait; an open bar shows the sign
        // at once.
        if (barAnimation == null || !isBarAnimating)
        {
            startBarOpen(sign, showTime, upgradeSign, timer, false);
        }
        else
        {
            displayWithDelay(sign, showTime, upgradeSign);
        }
    }

    private void startBarOpen(final ETrafficSigns sign, final long showTime, final boolean upgradeSign, Timer timer, boolean shouldStartAnimation) {
        // This is set even when neither branch below matches, which happens while the sign image
        // is still visible. In that case nothing starts or is scheduled, and the next sign takes
        // the open-bar path.
        isBarAnimating = true;
        if (isCircleHidden(sign)){
            speedBackground.setImageResource(R.drawable.eu_bar_animation_open);
            isEuSign = true;
            shouldStartAnimation = true;
        }

        else if (isSquareHidden(sign)){
            speedBackground.setImageResource(R.drawable.us_bar_animation_open);
            isEuSign = false;
            shouldStartAnimation = true;
        }

        if (shouldStartAnimation){
            barAnimation = (AnimationDrawable) speedBackground.getDrawable();
            barAnimation.start();
            // The 750 ms give the bar time to open; the task runs on the Timer's thread and
            // returns through showOnUiThread.
            timer.schedule(new TrafficSignShowTask(this, sign, showTime, upgradeSign), 750);
        }
    }

    final void showOnUiThread(ETrafficSigns sign, long showTime, boolean upgradeSign) {
        getActivity().runOnUiThread(new TrafficSignShowRunnable(this, sign, showTime, upgradeSign));
    }

    private boolean isSquareHidden(ETrafficSigns sign) {
        return sign.GetShape().equals(ETrafficSigns.TrafficSignShapes.Square) && signImage.getVisibility() != View.VISIBLE;
    }

    private boolean isCircleHidden(ETrafficSigns sign) {
        return sign.GetShape().equals(ETrafficSigns.TrafficSignShapes.Circle) && signImage.getVisibility() != View.VISIBLE;
    }

}

/*
 * Shows the current speed, which arrives in km/h, as either km/h or mph, and recolours it while
 * the speed limit is violated. During a violation it raises a SpeedingAlert notice no more often
 * than the configured interval. update redraws only when speed, violation or units change, or when
 * forced. A tap fades both texts out, and when the units fade ends the units are flipped, the
 * texts fade back in and the choice is toggled in settings.
 */
package com.norderia.iOnRoad.core.views.uiComponents;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.norderia.iOnRoad.core.R;
import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;
import com.norderia.iOnRoad.core.utilities.Utils;
import com.norderia.iOnRoad.core.views.abstracts.AdasCompositeView;
import com.splunk.mint.Mint;

import java.util.Timer;

/**
 * onAnimationEnd is the listener callback registered on the units fade-out in onClick.
 */
public class SpeedometerView extends AdasCompositeView implements View.OnClickListener, Animator.AnimatorListener
{
	private float speed;
	private boolean speeding;
	private boolean kmh;
	private boolean hidden;
	/**
	 * True from an alert until the violation ends, so one continuous violation raises a single
	 * alert.
	 */
	private boolean speedingNotified;
	/**
	 * Minimum gap in milliseconds between one speeding alert and the next.
	 */
	private int alertIntervalMs;
	private long lastAlertMillis;

	// Speedometer view object
	private TextView units;
	private TextView speedometer;

	public SpeedometerView(Activity activity, int notificationIntervalMs)
	{
		super(activity);
		
		alertIntervalMs = notificationIntervalMs;
		initialize();
	}
	
	public void initialize()
	{
		units = (TextView) getActivity().findViewById(R.id.SpeedometerUnits);
		speedometer = (TextView) getActivity().findViewById(R.id.Speedometer);

		// Stamped here, so the first alert can come only a full interval after initialize.
		lastAlertMillis = Utils.monotonicMillis();
		hidden = false;
		speedingNotified = false;

		units.setOnClickListener(this);
		speedometer.setOnClickListener(this);
		
		speed = 0.0f;
		speeding = false;
		kmh = true;
	}
	
	@Override
	public void onClick(View view)
	{
		YoYo.with(Techniques.FadeOut).duration(300L).playOn(speedometer);
		// Only the units animation carries this listener, so onAnimationEnd runs once per click.
		YoYo.with(Techniques.FadeOut).duration(300L).withListener(this).playOn(units);
	}

	@Override
	public void onAnimationStart(Animator animation)
	{
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		// Setting hidden makes update fade the views back in. Passing force=true redraws
		// even though nothing else changed.
		hidden = true;
		// The unit change also reruns updateSpeeding, so a tap during a violation can raise an
		// alert that is due.
		update(speed, speeding, !kmh, true);
		getAdasClient().getSettingsManager().toggleSpeedUnits();
	}

	@Override
	public void onAnimationCancel(Animator animation)
	{
	}

	@Override
	public void onAnimationRepeat(Animator animation)
	{
	}

	public void update(float inputSpeed, boolean speedLimitViolation, boolean kmhUnits, boolean force)
	{
		// A call that changes nothing returns at once, so the speeding state is checked only on
		// updates that change something.
		if (hasChanged(inputSpeed, speedLimitViolation, kmhUnits, force))
		{
			speed = inputSpeed;
			speeding = speedLimitViolation;
			kmh = kmhUnits;

			// For mph the km/h value is divided by 1.60934 and truncated, so 100 km/h shows as 62.
			speedometer.setText(Integer.toString(kmhUnits ? (int) inputSpeed : (int) (inputSpeed / 1.60934f)));
			setUnits(kmhUnits);
			fadeInIfHidden();
			updateSpeeding(speedLimitViolation);
		}
	}

	private boolean hasChanged(float inputSpeed, boolean speedLimitViolation, boolean kmhUnits, boolean force)
	{
		return speed != inputSpeed || speeding != speedLimitViolation || kmh != kmhUnits || force;
	}
	
	private void fadeInIfHidden()
	{
		if (hidden)
		{
			hidden = false;

			YoYo.with(Techniques.FadeIn).duration(300L).playOn(speedometer);
			YoYo.with(Techniques.FadeIn).duration(300L).playOn(units);
		}
	}

	private void setUnits(boolean kmhUnits)
	{
		if (kmhUnits)
		{
			units.setText(R.string.KpH);
		}
		else
		{
			units.setText(R.string.MpH);
		}
	}

	private void updateSpeeding(boolean speedLimitViolation)
	{
		long currentTimeMillis = Utils.monotonicMillis();
		
		if (speedLimitViolation)
		{
			showSpeeding(currentTimeMillis);
		}
		else
		{
			showNormalSpeed(speedLimitViolation);
		}
	}

	private void showNormalSpeed(boolean speedLimitViolation)
	{
		speedometer.setTextColor(0xFFFFCC00);
		clearSpeedingAlert(speedLimitViolation);
	}

	private void showSpeeding(long currentTimeMillis)
	{
		speedometer.setTextColor(0xFFF53621);

		if (isAlertDue(currentTimeMillis))
		{
			try
			{
				NotificationsCenterView.getInstance(getActivity(), false).showType(ENotificationTypes.SpeedingAlert);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Mint.logException(e);
			}
			
			recordAlert(currentTimeMillis);
		}
	}

	private void clearSpeedingAlert(boolean speedLimitViolation)
	{
		// When the violation ends, hideType removes the SpeedingAlert notice.
		if (speedingNotified && !speedLimitViolation)
		{
			try
			{
				NotificationsCenterView.getInstance(getActivity(), false).hideType(ENotificationTypes.SpeedingAlert);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Mint.logException(e);
			}
			
			speedingNotified = false;
		}
	}
	
	private void recordAlert(long currentTimeMillis)
	{
		// A daemon Timer runs SpeedometerRefreshTask 1000 ms after each alert.
		new Timer(true).schedule(new SpeedometerRefreshTask(this), 1000L);
		lastAlertMillis = currentTimeMillis;
		speedingNotified = true;
	}
	
	private boolean isAlertDue(long millis)
	{
		// Example: with a 30000 ms interval and the last alert at 10000, a violation at 35000
		// waits and one at 40000 alerts, as long as no alert is still active.
		return !speedingNotified && millis - lastAlertMillis >= (long) alertIntervalMs;
	}
}

/*
 * Each constant describes one kind of on-screen notification by bundling five fixed attributes: a
 * priority, a numeric id, a drawable resource id, a flag for whether text accompanies it, and the
 * family it belongs to. The constructor stores these once and the getters simply return them, so
 * the enum acts as a read-only lookup table used elsewhere. Two nested enums supply the priority
 * and family values, and the priority enum also carries an integer rank for ordering. Weather
 * entries are told apart by their ids, while every other entry has id 0 and differs only by
 * constant.
 */
package com.norderia.iOnRoad.core.models.structes;

import com.norderia.iOnRoad.core.R;

public enum ENotificationTypes {
	
	/* Basic Notifications */
	Clock(ENotificationPriorities.Low, 0, 0, true, NotificationFamilies.General),
	TestMode(ENotificationPriorities.Low, 0, 0, true, NotificationFamilies.General),
	
	/* Record Notifications */
	VideoRecording(ENotificationPriorities.High, 0, 0, true, NotificationFamilies.General),
	
	/* Battery Notifications */
	Recharging(ENotificationPriorities.Low, 0, R.drawable.recharging_battery, true, NotificationFamilies.Battery),
	/**
	 * Every Battery-family entry has id 0, so the constant itself, not GetId, tells the levels
	 * apart; EmptyBattery is the only High-priority battery entry.
	 */
	EmptyBattery(ENotificationPriorities.High, 0, R.drawable.empty_battery, true, NotificationFamilies.Battery),
	Battery20(ENotificationPriorities.Low, 0, R.drawable.battery_20, true, NotificationFamilies.Battery),
	Battery40(ENotificationPriorities.Low, 0, R.drawable.battery_40, true, NotificationFamilies.Battery),
	Battery80(ENotificationPriorities.Low, 0, R.drawable.battery_80, true, NotificationFamilies.Battery),
	Battery100(ENotificationPriorities.Low, 0, R.drawable.battery_100, true, NotificationFamilies.Battery),
	
	/* Driver Notifications */
	FCWAlert(ENotificationPriorities.High, 0, R.drawable.fcw_notification, false, NotificationFamilies.Alerts),
	/**
	 * Together with FCWAlert above, the six Alerts entries are all High priority and are the only
	 * constants that pass false for the text-description flag.
	 */
	LeftLDWAlert(ENotificationPriorities.High, 0, R.drawable.off_road_left, false, NotificationFamilies.Alerts),
	RightLDWAlert(ENotificationPriorities.High, 0, R.drawable.off_road_right, false, NotificationFamilies.Alerts),
	SpeedingAlert(ENotificationPriorities.High, 0, R.drawable.speeding, false, NotificationFamilies.Alerts),
	TailgatingAlert(ENotificationPriorities.High, 0, R.drawable.hmw_notification, false, NotificationFamilies.Alerts),
	NoGPSAlert(ENotificationPriorities.High, 0, R.drawable.no_gps_animation, false, NotificationFamilies.Alerts),

	/* Weather Notifications */
	ThunderstormWithLightRain(ENotificationPriorities.Low, 200, R.drawable.storm, true, NotificationFamilies.Weather),
	/**
	 * From ThunderstormWithLightRain onward, every entry is Weather family, Low priority and has a
	 * nonzero id. The ids are distinct and strictly ascending, while drawables are freely reused,
	 * for example storm for 200 through 202 and lightning for 210 through 232.
	 */
	ThunderstormWithRain(ENotificationPriorities.Low, 201, R.drawable.storm, true, NotificationFamilies.Weather),
	ThunderstormWithHeavyRain(ENotificationPriorities.Low, 202, R.drawable.storm, true, NotificationFamilies.Weather),
	LightThunderstorm(ENotificationPriorities.Low, 210, R.drawable.lightning, true, NotificationFamilies.Weather),
	Thunderstorm(ENotificationPriorities.Low, 211, R.drawable.lightning, true, NotificationFamilies.Weather),
	HeavyThunderstorm(ENotificationPriorities.Low, 212, R.drawable.lightning, true, NotificationFamilies.Weather),
	RaggedThunderstorm(ENotificationPriorities.Low, 221, R.drawable.lightning, true, NotificationFamilies.Weather),
	ThunderstormWithLightDrizzle(ENotificationPriorities.Low, 230, R.drawable.lightning, true, NotificationFamilies.Weather),
	ThunderstormWithDrizzle(ENotificationPriorities.Low, 231, R.drawable.lightning, true, NotificationFamilies.Weather),
	ThunderstormWithHeavyDrizzle(ENotificationPriorities.Low, 232, R.drawable.lightning, true, NotificationFamilies.Weather),
	LightIntensityDrizzle(ENotificationPriorities.Low, 300, R.drawable.drizzle, true, NotificationFamilies.Weather),
	Drizzle(ENotificationPriorities.Low, 301, R.drawable.drizzle, true, NotificationFamilies.Weather),
	HeavyIntensityDrizzle(ENotificationPriorities.Low, 302, R.drawable.drizzle, true, NotificationFamilies.Weather),
	LightIntensityDrizzleRain(ENotificationPriorities.Low, 310, R.drawable.drizzle, true, NotificationFamilies.Weather),
	DrizzleRain(ENotificationPriorities.Low, 311, R.drawable.drizzle, true, NotificationFamilies.Weather),
	HeavyIntensityDrizzleEain(ENotificationPriorities.Low, 312, R.drawable.drizzle, true, NotificationFamilies.Weather),
	ShowerRainAndDrizzle(ENotificationPriorities.Low, 313, R.drawable.drizzle, true, NotificationFamilies.Weather),
	HeavyShowerRainAndDrizzle(ENotificationPriorities.Low, 314, R.drawable.drizzle, true, NotificationFamilies.Weather),
	ShowerDrizzle(ENotificationPriorities.Low, 321, R.drawable.drizzle, true, NotificationFamilies.Weather),
	LightRain(ENotificationPriorities.Low, 500, R.drawable.sunny_rain, true, NotificationFamilies.Weather),
	ModerateRain(ENotificationPriorities.Low, 501, R.drawable.rain, true, NotificationFamilies.Weather),
	HeavyIntensityRain(ENotificationPriorities.Low, 502, R.drawable.strong_rain, true, NotificationFamilies.Weather),
	VeryHeavyRain(ENotificationPriorities.Low, 503, R.drawable.strong_rain, true, NotificationFamilies.Weather),
	ExtremeRain(ENotificationPriorities.Low, 504, R.drawable.strong_rain, true, NotificationFamilies.Weather),
	FreezingRain(ENotificationPriorities.Low, 511, R.drawable.snow_with_sun, true, NotificationFamilies.Weather),
	LightIntensityShowerRain(ENotificationPriorities.Low, 520, R.drawable.rain_partly_cloudy, true, NotificationFamilies.Weather),
	ShowerRain(ENotificationPriorities.Low, 521, R.drawable.rain_partly_cloudy, true, NotificationFamilies.Weather),
	HeavyIntensityShowerRain(ENotificationPriorities.Low, 522, R.drawable.ice, true, NotificationFamilies.Weather),
	RaggedShowerRain(ENotificationPriorities.Low, 531, R.drawable.ice, true, NotificationFamilies.Weather),
	LightSnow(ENotificationPriorities.Low, 600, R.drawable.snow_with_sun, true, NotificationFamilies.Weather),
	Snow(ENotificationPriorities.Low, 601, R.drawable.snow, true, NotificationFamilies.Weather),
	HeavySnow(ENotificationPriorities.Low, 602, R.drawable.snow, true, NotificationFamilies.Weather),
	Sleet(ENotificationPriorities.Low, 611, R.drawable.hail, true, NotificationFamilies.Weather),
	ShowerSleet(ENotificationPriorities.Low, 612, R.drawable.hail, true, NotificationFamilies.Weather),
	LightRainAndSnow(ENotificationPriorities.Low, 615, R.drawable.snow_with_sun, true, NotificationFamilies.Weather),
	RainAndSnow(ENotificationPriorities.Low, 616, R.drawable.snow, true, NotificationFamilies.Weather),
	LightShowerSnow(ENotificationPriorities.Low, 620, R.drawable.snow_with_sun, true, NotificationFamilies.Weather),
	ShowerSnow(ENotificationPriorities.Low, 621, R.drawable.snow, true, NotificationFamilies.Weather),
	HeavyShowerSnow(ENotificationPriorities.Low, 622, R.drawable.snow, true, NotificationFamilies.Weather),
	Mist(ENotificationPriorities.Low, 701, R.drawable.misty, true, NotificationFamilies.Weather),
	Smoke(ENotificationPriorities.Low, 711, R.drawable.fog, true, NotificationFamilies.Weather),
	Haze(ENotificationPriorities.Low, 721, R.drawable.fog, true, NotificationFamilies.Weather),
	SandAndDustWhirls(ENotificationPriorities.Low, 731, R.drawable.very_dusty, true, NotificationFamilies.Weather),
	Fog(ENotificationPriorities.Low, 741, R.drawable.fog, true, NotificationFamilies.Weather),
	Sand(ENotificationPriorities.Low, 751, R.drawable.dusty, true, NotificationFamilies.Weather),
	Dust(ENotificationPriorities.Low, 761, R.drawable.dusty, true, NotificationFamilies.Weather),
	VolcanicAsh(ENotificationPriorities.Low, 762, R.drawable.very_dusty, true, NotificationFamilies.Weather),
	Squalls(ENotificationPriorities.Low, 771, R.drawable.wind, true, NotificationFamilies.Weather),
	Tornado(ENotificationPriorities.Low, 781, R.drawable.tornado, true, NotificationFamilies.Weather),
	ClearSky(ENotificationPriorities.Low, 800, R.drawable.sunny, true, NotificationFamilies.Weather),
	FewClouds(ENotificationPriorities.Low, 801, R.drawable.partially_sunny, true, NotificationFamilies.Weather),
	ScatteredClouds(ENotificationPriorities.Low, 802, R.drawable.partially_sunny, true, NotificationFamilies.Weather),
	BrokenClouds(ENotificationPriorities.Low, 803, R.drawable.cloudy_partially_sunny, true, NotificationFamilies.Weather),
	OvercastClouds(ENotificationPriorities.Low, 804, R.drawable.cloudy_partially_sunny, true, NotificationFamilies.Weather),
	TornadoStorm(ENotificationPriorities.Low, 900, R.drawable.very_dusty, true, NotificationFamilies.Weather),
	TropicalStorm(ENotificationPriorities.Low, 901, R.drawable.fog, true, NotificationFamilies.Weather),
	Hurricane(ENotificationPriorities.Low, 902, R.drawable.dusty, true, NotificationFamilies.Weather),
	Cold(ENotificationPriorities.Low, 903, R.drawable.dusty, true, NotificationFamilies.Weather),
	Hot(ENotificationPriorities.Low, 904, R.drawable.very_dusty, true, NotificationFamilies.Weather),
	Windy(ENotificationPriorities.Low, 905, R.drawable.wind, true, NotificationFamilies.Weather),
	Hail(ENotificationPriorities.Low, 906, R.drawable.tornado, true, NotificationFamilies.Weather),
	Calm(ENotificationPriorities.Low, 951, R.drawable.misty, true, NotificationFamilies.Weather),
	LightBreeze(ENotificationPriorities.Low, 952, R.drawable.fog, true, NotificationFamilies.Weather),
	GentleBreeze(ENotificationPriorities.Low, 953, R.drawable.fog, true, NotificationFamilies.Weather),
	ModerateBreeze(ENotificationPriorities.Low, 954, R.drawable.very_dusty, true, NotificationFamilies.Weather),
	FreshBreeze(ENotificationPriorities.Low, 955, R.drawable.fog, true, NotificationFamilies.Weather),
	StrongBreeze(ENotificationPriorities.Low, 956, R.drawable.dusty, true, NotificationFamilies.Weather),
	HighWindNearGale(ENotificationPriorities.Low, 957, R.drawable.dusty, true, NotificationFamilies.Weather),
	Gale(ENotificationPriorities.Low, 958, R.drawable.very_dusty, true, NotificationFamilies.Weather),
	SevereGale(ENotificationPriorities.Low, 959, R.drawable.wind, true, NotificationFamilies.Weather),
	Storm(ENotificationPriorities.Low, 960, R.drawable.tornado, true, NotificationFamilies.Weather),
	ViolentStorm(ENotificationPriorities.Low, 961, R.drawable.tornado, true, NotificationFamilies.Weather),
	/**
	 * The semicolon ends the constant list; declaration order defines ordinal and values() order,
	 * so inserting a constant mid-list shifts the ordinals of every constant after it.
	 */
	HurricaneStorm(ENotificationPriorities.Low, 962, R.drawable.tornado, true, NotificationFamilies.Weather);
	
	/**
	 * Set only by the constructor and never reassigned, since there are no setters; each
	 * constant's values therefore stay fixed for the life of the process.
	 */
	private ENotificationPriorities m_Priority;
	private int m_Id;
	private int m_DrawableId;
	private boolean m_IsWithTextDescription;
	private NotificationFamilies m_Family;

	/**
	 * Argument order is priority, id, drawable, text flag, family; for Battery40 that gives Low,
	 * 0, battery_40, true, Battery. Swapping id and drawableId would still compile because both
	 * are int, so the compiler does not catch such mismatches.
	 */
	ENotificationTypes(ENotificationPriorities priority, int id, int drawableId, boolean isWithTextDesc, NotificationFamilies family) {
		this.m_Id = id;
		this.m_Family = family;
		this.m_Priority = priority;
		this.m_DrawableId = drawableId;
		this.m_IsWithTextDescription = isWithTextDesc;
	}
	
	/**
	 * Not unique: 15 constants return 0, so a reverse lookup by id only makes sense within the
	 * Weather family, where for example 200 maps to ThunderstormWithLightRain alone.
	 */
	public int GetId() {
		return this.m_Id;
	}

	/**
	 * Returns 0 for Clock, TestMode and VideoRecording; any other value is an R.drawable reference
	 * that several constants may share.
	 */
	public int GetDrawableId() {
		return this.m_DrawableId;
	}
	
	public NotificationFamilies GetFamily() {
		return this.m_Family;
	}

	public ENotificationTypes.ENotificationPriorities GetPriority() {
		return this.m_Priority;
	}
	
	/**
	 * True for every constant outside the Alerts family and false for all six alerts.
	 */
	public boolean IsWithTextDescription() {
		return this.m_IsWithTextDescription;
	}
	
	/**
	 * Grouping returned by GetFamily; General holds Clock, TestMode and VideoRecording, and each
	 * of the other three families matches one commented block of constants above.
	 */
	public enum NotificationFamilies {
		General,
		Battery,
		Alerts,
		Weather
	}
	
	/**
	 * Declared from highest to lowest, so ordinal and the built-in compareTo rank High below Low;
	 * compare GetValue results instead, where High 2 beats Medium 1 beats Low 0.
	 */
	public enum ENotificationPriorities {
		High(2),
		Medium(1),
		Low(0);
		
		private int m_Value;

		private ENotificationPriorities(int value) {
			this.m_Value = value;
		}

		/**
		 * The three values 0, 1 and 2 are distinct, so sorting by this in descending order puts
		 * High entries such as FCWAlert before Low ones such as Clock.
		 */
		public int GetValue() {
			return this.m_Value;
		}
	}
}

/*
 * Timer task in which each run performs one full weather refresh on the handler, on the timer's
 * thread.
 */
package com.norderia.iOnRoad.core.controllers;

import java.util.TimerTask;

class WeatherUpdateTask extends TimerTask
{

    final WeatherInfoHandler handler;

    WeatherUpdateTask(WeatherInfoHandler handler)
    {
        super();
        this.handler = handler;
    }

    public void run()
    {
        handler.refreshWeather();
    }
}

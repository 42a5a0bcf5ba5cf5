/*
 * Keeps the latest weather for the device's position, refreshed on a daemon Timer every 10 seconds
 * from construction on. Each refresh starts a new WeatherInfo, fills country and locality from the
 * proxy's address lookup, and requests the weather URL for the last known coordinates. It then
 * pulls temperature, weather id and description out of the raw text by string search, and only
 * after that publishes the object to the volatile currentWeather. The instance is a lazily created
 * singleton, and later getInstance calls ignore their arguments.
 */
package com.norderia.iOnRoad.core.controllers;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasSystem;
import com.norderia.iOnRoad.core.models.proxies.LocationProxy;
import com.norderia.iOnRoad.core.utilities.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Timer;

public final class WeatherInfoHandler extends AdasController
{
    private static WeatherInfoHandler instance;
    private Timer timer;
    /**
     * Filled by the running refresh. loadAddress replaces it with a new object, so an object
     * already published isn't written again.
     */
    private WeatherInfo pendingWeather;
    /**
     * Null until the first refresh ends; volatile so readers on other threads see the object the
     * timer thread publishes.
     */
    private volatile WeatherInfo currentWeather;
    private Location location;
    private Address address;

    private LocationProxy locationProxy;

    private WeatherInfoHandler(IArAdasSystem system, LocationProxy locationProxy)
    {
        super(system);
        timer = new Timer(true);
        this.locationProxy = locationProxy;
        // Runs once at once, then every 10000 ms; a daemon timer doesn't keep the process alive.
        timer.schedule(new WeatherUpdateTask(this), 0, 10000);
    }

    public static WeatherInfoHandler getInstance(IArAdasSystem system, LocationProxy locationProxy)
    {
        if (instance == null)
        {
            instance = new WeatherInfoHandler(system, locationProxy);
        }
        return instance;
    }

    public WeatherInfo getCurrentWeather()
    {
        return currentWeather;
    }

    /**
     * loadAddress must run first, because it creates pendingWeather and sets location, which
     * requestWeather needs. Publishing last means a reader never gets the object this refresh is
     * still filling.
     */
    final void refreshWeather()
    {
        loadAddress();
        requestWeather();
        currentWeather = pendingWeather;
    }

    /**
     * Every failure is swallowed and the text read so far is returned, possibly empty;
     * requestWeather treats an empty result as no answer.
     */
    private String fetchContent(URL location)
    {
        StringBuilder builder = new StringBuilder();
        try
        {
            readInto(location, builder);
        }
        catch (Exception e)
        {
        }
        return builder.toString();
    }

    private void readInto(URL location, StringBuilder builder) throws IOException
    {
        // The answer is read to its end, whatever its length and however it arrives; the stream
        // is closed on failure too.
        try (InputStream stream = location.openStream())
        {
            int bufferSize = 4096;
            byte[] buffer = new byte[bufferSize];
            int read;
            while ((read = stream.read(buffer)) != -1)
            {
                for (int i = 0 ; i < read ; i++)
                {
                    if (buffer[i] != '\n')
                    {
                        // Each byte becomes one char, so only ASCII text comes through unchanged;
                        // newlines are dropped.
                        builder.append((char) buffer[i]);
                    }
                }
            }
        }
    }

    private void requestWeather()
    {
        // The "weather_url" setting can point the request at another server.
        final String urlTemplate = getSystem().getActivity().getSharedPreferences("servers", Context.MODE_PRIVATE)
                .getString("weather_url", "http://openweathermap.org/data/2.5/weather?lat=%f&lon=%f&cnt=1");
        try
        {
            if (location != null)
            {
                // Locale.US keeps a dot as the decimal separator whatever the device locale; the
                // template takes latitude, then longitude, as floats.
                URL url = new URL(String.format(Locale.US, urlTemplate, location.getLatitude(), location.getLongitude()));
                String response = fetchContent(url);
                if (!response.equals(""))
                {
                    parseResponse(response);
                }
            }
        }
        catch (Exception e)
        {
            // Parse errors such as a malformed number land here and leave the later fields unset;
            // the refresh still publishes the object.
            e.printStackTrace();
        }
    }

    /**
     * Without a temp key, nothing is parsed. parseTemperature returns the whole response, so the
     * id is searched from the start, and the description only after the weather key.
     */
    private void parseResponse(String response)
    {
        int tempIdx = indexOfTemperature(response);
        if (tempIdx != -1)
        {
            String item = parseTemperature(response, tempIdx);
            item = parseWeatherId(item);
            parseDescription(item);
        }
    }

    private String parseDescription(String item)
    {
        int descriptionIdx = indexOfDescription(item);
        if (descriptionIdx != -1)
        {
            String constant = "\"description\":\"";
            item = item.substring(descriptionIdx + constant.length());
            // The description runs up to the next double quote.
            int descriptionEndIdx = item.indexOf('"');
            if (descriptionEndIdx != -1)
            {
                pendingWeather.description = item.substring(0, descriptionEndIdx);
            }
        }
        return item;
    }

    private int indexOfDescription(String item)
    {
        return item.indexOf("\"description\":\"");
    }

    private String parseWeatherId(String item)
    {
        String weatherConstant = "\"weather\":";
        int weatherIdx = item.indexOf(weatherConstant);
        if (weatherIdx != -1)
        {
            item = item.substring(weatherIdx + weatherConstant.length());
            final String idConstant = "\"id\":";
            int idIdx = item.indexOf(idConstant);
            if (idIdx != -1)
            {
                idIdx += idConstant.length();
                // The comma is searched from the start of the weather value, not from the id. For
                // [{"id":800,"main" the id starts at 7 and the comma is at 10, giving 800.
                int endIdx = item.indexOf(',');
                if (endIdx != -1)
                {
                    Integer val = Integer.parseInt(item.substring(idIdx, endIdx));
                    if (val != null)
                    {
                        pendingWeather.weatherId = val;
                    }
                }
            }
        }
        return item;
    }

    private String parseTemperature(String response, int tempIdx)
    {
        String constant = "\"temp\":";
        // The number runs up to the next comma, so 293.15 gives 20 Celsius. US territory country
        // codes, set earlier by loadAddress, get Fahrenheit.
        String temperature = response.substring(tempIdx + constant.length());
        int end = temperature.indexOf(',');
        if (end != -1)
        {
            String data = temperature.substring(0, end);
            float value = Float.parseFloat(data);
            // Kelvin to Celsius
            pendingWeather.temperature = value - 273.15F;
            if (Utils.isUsTerritory(pendingWeather.countryCode))
            {
                pendingWeather.temperature = Utils.celsiusToFahrenheit(pendingWeather.temperature);
            }
        }
        return response;
    }

    private int indexOfTemperature(String response)
    {
        return response.indexOf("\"temp\":");
    }

    private void loadAddress()
    {
        pendingWeather = new WeatherInfo();
        try
        {
            // A null address with a non-null location throws on the copy below; the catch only
            // prints, so those fields stay null.
            address = locationProxy.lookupAddress();
            location = locationProxy.getLastKnownLocation();
            if (location != null)
            {
                pendingWeather.countryName = address.getCountryName();
                pendingWeather.countryCode = address.getCountryCode();
                pendingWeather.locality = address.getLocality();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public class WeatherInfo
    {
        public String countryCode;
        public String countryName;
        public String locality;
        public float temperature;
        public String description;
        public int weatherId;

        public WeatherInfo()
        {
            super();
            // This starting value stays when no temperature is parsed, since the conversion runs
            // only after a successful parse.
            temperature = -273.15F;
        }
    }
}

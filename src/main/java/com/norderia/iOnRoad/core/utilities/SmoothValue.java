/*
 * Tracks a stream of float samples, keeping a ring buffer with the running sum of the last
 * windowSize samples and a total of all samples.
 */
package com.norderia.iOnRoad.core.utilities;

public class SmoothValue 
{
	private float total = 0.0f;
	private float windowSum = 0.0f;
	private float[] window;
	private int count = 0;
	private int windowSize = 0;

	/**
	 * A window of 0 makes addSample throw at the modulo.
	 */
	public SmoothValue(int window)
	{
		windowSize = window;
		this.window = new float[window];
	}

	public boolean hasSamples()
	{
		return count > 0;
	}

	public void addSample(float sample)
	{
		// The slot cycles through the buffer, and the old value leaves windowSum as the new one
		// enters. With window 3 and samples 1,2,3,4, the 4 overwrites the 1, giving a window
		// average of 3 and an overall average of 2.5.
		int idx = count++ % windowSize;
		windowSum -= window[idx];
		window[idx] = sample;
		windowSum += window[idx];
		
		total += sample;
	}

	public float getWindowAverage() 
	{
		if (count == 0)
			return 0;
		
		// Until the buffer fills, the sum is divided by the number of samples seen so far.
		return (count < windowSize) ? windowSum /  count : windowSum / windowSize;
	}
	
	public float getOverallAverage()
	{
		if (count == 0)
			return 0;
		
		return total / count;
	}
}

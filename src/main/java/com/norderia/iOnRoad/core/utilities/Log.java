/*
 * Appends timestamped lines to a static writer; while no writer is set, logging does nothing.
 */
package com.norderia.iOnRoad.core.utilities;

import android.text.format.Time;

import java.io.PrintWriter;

public final class Log {
  private static boolean enabled = false;
  private static long startMillis;
  private static PrintWriter writer;
  
  private static String imageFileNamePattern = "image%d.dat";
  
  public static boolean isEnabled() {
    return enabled;
  }
  
  /**
   * Synchronized so lines from different threads do not interleave, and each line is flushed at
   * once.
   */
  public static synchronized void log(String message) {
    if (writer != null) {
      Time itime = new Time();
      itime.set(System.currentTimeMillis());
      // Each line holds the first 15 characters of Time.toString(), then the milliseconds since
      // startMillis on the monotonic clock, then the message.
      writer.println(String.format("[%s],%d,%s", itime.toString().substring(0,15), (int)(Utils.monotonicMillis() - startMillis), message));
      writer.flush();
    }
  }
}

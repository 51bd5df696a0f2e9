/*
 * Static, process-wide slots for screen density, DPI, text size, two heights and screen size, plus
 * a per-instance log tag.
 */
package com.dorrorel.mongol.writer;

public class DefaultDisplay {
  String TAG = "DefaultDisplay_class";
  public static float density;
  public static int densityDPI;
  public static int textSize;
  public static float xdpi;
  public static float ydpi;
  public static int height1;
  public static int height2;
  public static int screenWidth;
  public static int screenHeight;
}

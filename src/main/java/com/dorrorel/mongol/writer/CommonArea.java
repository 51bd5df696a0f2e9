/*
 * Static values shared process-wide; MView and MViewSearch set their measured width from width.
 */
package com.dorrorel.mongol.writer;

import java.util.ArrayList;

public class CommonArea {
	public static int width = 2048;
	public static int height = 1024;
	public static ArrayList lineList = new ArrayList();
}

/*
 * Shared string constants: a CRLF line break, a single space, and the display names of three
 * Mongolian fonts.
 */
package com.dorrorel.mongol.writer;

public class Constants {
	public static final String NL = "\r\n";
	public static final String SP = " ";
	public static final String FONT_NAME_MONGOLIAN_ART = "Mongolian Art";
	public static final String FONT_NAME_MONGOLIAN_WRITING = "Mongolian Writing";
	public static final String FONT_NAME_MONGOLIAN_WHITE = "Mongolian White";
}

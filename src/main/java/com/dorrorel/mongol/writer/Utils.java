/*
 * Static helpers that convert Mongolian text to the private-use codes the fonts draw, and load a
 * TrueType font from assets/fonts by name; the default is the white Mongolian font.
 */
package com.dorrorel.mongol.writer;

import android.content.Context;
import android.graphics.Typeface;

import com.obsania.encode.MongolianConverter;

public class Utils {

	public static String encode18ToE8(String str) {
		return new MongolianConverter().convert(str);
	}

	public static Typeface getTypefaceByFontName(Context context, String name) {
		return Typeface.createFromAsset(context.getAssets(), "fonts/" + name
				+ ".ttf");
	}

	public static Typeface getDefaultTypeface(Context context) {
		return getTypefaceByFontName(context,
				Constants.FONT_NAME_MONGOLIAN_WHITE);
	}
}

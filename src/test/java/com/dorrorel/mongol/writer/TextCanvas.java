package com.dorrorel.mongol.writer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/** A canvas that keeps the strings drawn on it, with their x, y, drawn length and colour. */
public class TextCanvas extends Canvas {
	public final List<String> texts = new ArrayList<>();
	public final List<Float> xs = new ArrayList<>();
	public final List<Float> ys = new ArrayList<>();
	public final List<Float> lengths = new ArrayList<>();
	public final List<Integer> colours = new ArrayList<>();

	public TextCanvas() {
		super(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888));
	}

	@Override
	public void drawText(String text, float x, float y, Paint paint) {
		texts.add(text);
		xs.add(x);
		ys.add(y);
		lengths.add(paint.measureText(text));
		colours.add(paint.getColor());
		super.drawText(text, x, y, paint);
	}
}

package com.dorrorel.mongol.writer;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * One MViewSearch whose size and colour come from paint, broken into columns at the height passed
 * to redraw, and measured to the columns it draws.
 */
public class mmview extends MViewSearch {
	public Paint paint = new Paint();

	private String text = "";

	public mmview(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTypeface(Utils.getDefaultTypeface(context));
	}

	public void setText(String str) {
		text = str;
	}

	public void redraw(int height) {
		// The baseline sits one descent in, so each column fits inside its mFontHeight.
		redraw(text, (int) Math.ceil(paint.descent()), 0, height, height, 0,
				paint.getColor(), 255, (int) paint.getTextSize(), "");
		requestLayout();
		invalidate();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float longest = 0;
		for (int i = 0; i < mRealLine; i++) {
			longest = Math.max(longest, paint.measureText(mString.elementAt(i)));
		}
		setMeasuredDimension(mRealLine * mFontHeight, (int) Math.ceil(longest));
	}
}

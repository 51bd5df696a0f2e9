/*
 * Lays a string out as lines and paints each line turned a quarter turn, so lines run top to
 * bottom and stack left to right as columns. redraw stores the settings, styles the paint and
 * splits the text, and onDraw later paints the stored lines through DrawText. The setters and the
 * layout share one Paint object.
 */
package com.dorrorel.mongol.writer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.Vector;

/**
 * Draws text as vertical columns. Nothing is drawn before the first redraw, since mString stays
 * empty and mPaint null until TextUtil.
 */
public class MView extends View {
	private int height;
	// the position of canvas
	private int mTextPosx = 0;
	private int mTextPosy = 0;
	private int mTextWidth = 0;
	private int mTextHeight = 0;

	// the height of the font
	private int mFontHeight = 0;

	private int mPageLineNum = 0;
	private int mCanvasBGColor = 0;
	private int mFontColor = 0;
	private int mAlpha = 0;
	private int mRealLine = 0;
	private int mCurrentLine = 0;
	private int mTextSize = 0;
	private String mStrText = "";
	private Vector<String> mString = new Vector<String>();
	private Paint mPaint = null;
	private Typeface TypefaceWriting = null;
	private Typeface MongolianArt = null;

	private Paint paint = new Paint();

	private String text;

	// top space
	public static final int TOP_SPACE = 5;

	// bottom space
	public static final int BOTTOM_SPACE = 10;

	public MView(Context context) {
		super(context);
		paint.setTextSize(27);
		Log.i("MView", "paramContext");

		paint.setTypeface(Utils.getDefaultTypeface(context));

		TypefaceWriting = Utils.getTypefaceByFontName(context,
				Constants.FONT_NAME_MONGOLIAN_WRITING);
		MongolianArt = Utils.getTypefaceByFontName(context,
				Constants.FONT_NAME_MONGOLIAN_ART);
	}

	public MView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(27);
		Log.i("MView", "paramContext");

		paint.setTypeface(Utils.getDefaultTypeface(context));

		TypefaceWriting = Utils.getTypefaceByFontName(context,
				Constants.FONT_NAME_MONGOLIAN_WRITING);
		MongolianArt = Utils.getTypefaceByFontName(context,
				Constants.FONT_NAME_MONGOLIAN_ART);
	}

	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		DrawText(canvas);
	}

	/**
	 * Width is always exactly CommonArea.width, which is 2048 unless another class changes the
	 * static; MTextView scrolls across it.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		int height = 0;

		width = MeasureSpec.makeMeasureSpec(CommonArea.width,
				MeasureSpec.EXACTLY);

		height = MeasureSpec.makeMeasureSpec(heightMeasureSpec,
				MeasureSpec.EXACTLY);

		super.onMeasure(width, height);
	}

	/**
	 * TextUtil must run first because it replaces the line list and stores the values that
	 * InitText and GetTextIfon read. Nothing here invalidates the view, so the new lines appear at
	 * the next draw.
	 */
	public void redraw(String StrText, int canvasPosX, int canvasPosY,
			int canvasWidth, int canvasHeight, int canvasBGColor, int fontColor,
			int Alpha, int fontSize, String fontName) {

		TextUtil(Utils.encode18ToE8(StrText), canvasPosX, canvasPosY,
				canvasWidth, canvasHeight, canvasBGColor, fontColor, Alpha,
				fontSize, fontName);
		InitText();
	}

	/**
	 * Changes the typeface of the shared paint at once. A later redraw keeps it unless its font
	 * name equals one of the two Mongolian constants.
	 */
	public void setFontName(String name) {
		paint.setTypeface(Utils.getTypefaceByFontName(this.getContext(), name));
	}

	public void setText(String str) {
		text = str;
	}

	/**
	 * Takes effect at the next draw, but InitText overwrites it with the font size passed to
	 * redraw.
	 */
	public void setTextSize(int size) {
		paint.setTextSize(size);
	}

	public void TextUtil(String StrText, int canvasPosX, int canvasPosY,
			int canvasWidth, int canvasHeight, int canvasBGColor, int fontColor,
			int Alpha, int fontSize, String fontName) {
		mPaint = paint;

		// fontName must not be null. Any name other than these two keeps the paint's current
		// typeface.
		if (fontName.equals(Constants.FONT_NAME_MONGOLIAN_WRITING))
			mPaint.setTypeface(TypefaceWriting);
		if (fontName.equals(Constants.FONT_NAME_MONGOLIAN_ART))
			mPaint.setTypeface(MongolianArt);

		mString = new Vector<String>();

		mStrText = StrText;
		mTextPosx = canvasPosX;

		mTextPosy = canvasPosY;
		mTextWidth = canvasWidth;
		mTextHeight = canvasHeight;
		mCanvasBGColor = canvasBGColor;
		mFontColor = fontColor;
		mAlpha = Alpha;
		mTextSize = fontSize;
	}

	public void InitText() {
		// Styles the paint before GetTextIfon measures it, so the font height matches the drawn
		// text.
		mPaint.setTextSize(mTextSize);
		mPaint.setColor(mFontColor);
		GetTextIfon();
	}

	/**
	 * Splits mStrText into lines at each newline.
	 */
	public void GetTextIfon() {
		Log.i("GetTextIfon()", "....");
		Paint.FontMetrics fm;
		int curLineStartIndex = 0;

		fm = mPaint.getFontMetrics();
		// Line pitch in pixels: with top -28 and descent 7 it is ceil(35)+2 = 37. DrawText also
		// uses it as the gap between columns.
		mFontHeight = (int) (Math.ceil(fm.descent - fm.top) + 2);
		// The number of lines that fit in mTextHeight, for example 500 / 37 = 13 with integer
		// division.
		mPageLineNum = mTextHeight / mFontHeight;
		int count = mStrText.length();
		if (count == 0)
			mRealLine = 0;
		else {
			// For "ab\ncd", the newline at index 2 stores "ab" and the last index, 4, stores "cd".
			// A trailing newline adds no empty final line, while two newlines in a row add an
			// empty one.
			for (int i = 0; i < count; i++) {
				Log.i("countfor", i + "");
				char ch = mStrText.charAt(i);
				float[] widths = new float[1];
				mPaint.getTextWidths(String.valueOf(ch), widths);

				// if meet Enter, user changed line, it's a new line.
				if (ch == '\n') {
					mRealLine++;
					mString.addElement(mStrText.substring(curLineStartIndex, i));
					curLineStartIndex = i + 1;
				} else {
					// if i is last char, mark it as a end of mStrText
					if (i == (count - 1)) {
						mRealLine++;
						mString.addElement(mStrText.substring(curLineStartIndex,
								count));
					}
				}
			}

		}

	}

	/**
	 * 画text到canvas中
	 */
	public void DrawText(Canvas canvas) {
		// mFontHeight*k: font space
		for (int i = mCurrentLine, k = 0; i < mString.size(); i++, k++) {

			Log.i("mTextPosx" + i, mTextPosx + "");
			Log.i("mTextPosy" + k, (mTextPosy + mFontHeight * k) + "");
			// save and restore bracket each rotation, so the next line starts from the unrotated
			// canvas.
			canvas.save();
			// Rotating 90 degrees about the line's own start point turns its baseline downward.
			// Line k starts mFontHeight*k to the right, so with a pitch of 37 at x 10 the third
			// line starts at x 84.
			canvas.rotate(90, mTextPosx + mFontHeight * k, mTextPosy);
			canvas.drawText(mString.elementAt(i), mTextPosx + mFontHeight * k,
					mTextPosy, mPaint);
			canvas.restore();
		}

	}
}

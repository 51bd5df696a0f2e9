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
 * Like MView, but also wraps long lines at spaces, and only mRealLine lines are drawn.
 */
public class MViewSearch extends View {
	private int height;
	// the position of canvas
	private int mTextPosx = 0;
	private int mTextPosy = 0;
	private int mTextWidth = 0;
	private int mTextHeight = 0;

	// the height of the font
	protected int mFontHeight = 0;

	private int mPageLineNum = 0;
	private int mCanvasBGColor = 0;
	private int mFontColor = 0;
	private int mAlpha = 0;
	protected int mRealLine = 0;
	private int mCurrentLine = 0;
	private int mTextSize = 0;
	private String mStrText = "";
	protected Vector<String> mString = null;
	private Paint mPaint = null;
	private Typeface TypefaceWriting = null;
	private Typeface MongolianArt = null;

	private Paint paint = new Paint();

	private String text;

	// top space
	public static final int TOP_SPACE = 5;

	// bottom space
	public static final int BOTTOM_SPACE = 10;

	public MViewSearch(Context context,
			AttributeSet attrs) {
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
		DrawText(canvas);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		int height = 0;

		// Ignores the parent's width spec; the width is always CommonArea.width.
		width = MeasureSpec.makeMeasureSpec(CommonArea.width,
				MeasureSpec.EXACTLY);

		height = MeasureSpec.makeMeasureSpec(heightMeasureSpec,
				MeasureSpec.EXACTLY);

		super.onMeasure(width, height);
	}

	public void redraw(int code) {

		// If setText was never called, text is null and String.valueOf gives the string "null".
		String plain = String.valueOf(text);
		Log.i("str1", plain);
		// Fixed 100 px wrap width and 50 px height. "Mongolian White" matches neither name in
		// TextUtil, so the typeface stays as it is.
		TextUtil(Utils.encode18ToE8(plain), 0, 0, 100, 50, 0, 0xff00ff, 255, 20,
				Constants.FONT_NAME_MONGOLIAN_WHITE);
		InitText();
	}

	public void redraw(String StrText, int canvasPosX, int canvasPosY,
			int canvasWidth, int canvasHeight, int canvasBGColor, int fontColor,
			int Alpha, int fontSize, String fontName) {

		TextUtil(Utils.encode18ToE8(StrText), canvasPosX, canvasPosY,
				canvasWidth, canvasHeight, canvasBGColor, fontColor, Alpha,
				fontSize, fontName);
		InitText();
	}

	public void setFontName(String name) {
		paint.setTypeface(Utils.getTypefaceByFontName(this.getContext(), name));
	}

	public void setText(String str) {
		text = str;
	}

	public void setTextSize(int size) {
		paint.setTextSize(size);
	}

	public void TextUtil(String StrText, int canvasPosX, int canvasPosY,
			int canvasWidth, int canvasHeight, int canvasBGColor, int fontColor,
			int Alpha, int fontSize, String fontName) {
		mPaint = paint;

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
		// Clearing keeps a repeated InitText from appending to the previous lines.
		mString.clear();
		mPaint.setTextSize(mTextSize);
		mPaint.setColor(mFontColor);
		mPaint.setAlpha(mAlpha);
		GetTextIfon();
	}

	/**
	 * Splits mStrText into lines at each newline, and at a space once the
	 * line is wider than mTextWidth.
	 */
	public void GetTextIfon() {
		Paint.FontMetrics fm;
		int width = 0;
		int curLineStartIndex = 0;
		int mRealLinePart = 0;

		fm = mPaint.getFontMetrics();
		// Same pitch as MView, e.g. top -25.3 and descent 6.1 give 34 px.
		mFontHeight = (int) (Math.ceil(fm.descent - fm.top) + 2);
		mPageLineNum = mTextHeight / mFontHeight;
		int count = mStrText.length();
		// Empty text sets mRealLine to 0, so nothing is drawn.
		if (count == 0)
			mRealLine = mRealLinePart;
		else {
			for (int i = 0; i < count; i++) {
				Log.i("countfor", i + "");
				char ch = mStrText.charAt(i);
				
				float[] widths = new float[1];
				mPaint.getTextWidths(String.valueOf(ch), widths);

				// if meet Enter, user changed line, it's a new line.
				if (ch == '\n') {
					mRealLinePart++;
					mString.addElement(mStrText.substring(curLineStartIndex, i));
					curLineStartIndex = i + 1;
					width = 0;
				} else {
					// Widths are rounded up per character, so ten characters of 9.2 px count as
					// 100, not 92.
					width += (int) Math.ceil(widths[0]);
					// Breaks only at a space once the sum passes mTextWidth, so a line with no
					// spaces never wraps. At width 100 with 12 px characters, the first space from
					// the ninth character on ends the line. A space that starts its line does not
					// end it.
					if (width > mTextWidth && ch == ' ' && i > curLineStartIndex) {
						mRealLinePart++;
						mString.addElement(mStrText.substring(curLineStartIndex,
								i));
						// The space is left off the ended line and starts the next one; i--
						// processes it again with width reset to 0.
						curLineStartIndex = i;
						i--;
						width = 0;
					} else {
						// if i is last char, mark it as a end of mStrText
						if (i == (count - 1)) {
							mRealLinePart++;
							mString.addElement(mStrText.substring(
									curLineStartIndex, count));
						}
					}
				}
				// DrawText draws mRealLine lines.
				mRealLine = mRealLinePart;
			}

		}

	}

	/**
	 * 画text到canvas中
	 */
	public void DrawText(Canvas canvas) {
		// mFontHeight*k: font space
		for (int i = mCurrentLine, k = 0; i < mRealLine; i++, k++) {

			Log.i("mTextPosx" + i, mTextPosx + "");
			Log.i("mTextPosy" + k, (mTextPosy + mFontHeight * k) + "");
			canvas.save();
			// Each line runs downward from its origin, mFontHeight px to the right of the one
			// before; restore undoes the rotation before the next line.
			canvas.rotate(90, mTextPosx + mFontHeight * k, mTextPosy);

			canvas.drawText(mString.elementAt(i), mTextPosx
					+ mFontHeight * k, mTextPosy, mPaint);
			canvas.restore();
		}

	}
}

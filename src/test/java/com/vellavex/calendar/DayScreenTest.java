/*
 * Robolectric tests of the day screen. It should open on the senday extra, keep today for a
 * malformed one, step one day on the buttons and on horizontal flings, and show weekend days in
 * red. The helpers open the activity, read the day number from R.id.argudur, and draw a single
 * view onto a recording canvas.
 */
package com.vellavex.calendar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dorrorel.mongol.writer.TextCanvas;
import com.dorrorel.mongol.writer.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DayScreenTest {
	private static final int RED = 0xffff0000;
	private static final int BLACK = 0xff000000;

	/**
	 * Package-visible so that DateWidgetTest can open the day screen from the intent DateWidget
	 * sends.
	 */
	static MongolianCalendarActivity open(Intent intent) {
		return Robolectric.buildActivity(MongolianCalendarActivity.class, intent).setup().get();
	}

	private static MongolianCalendarActivity open(String senday) {
		return open(new Intent().putExtra("senday", senday));
	}

	static String dayNumber(MongolianCalendarActivity activity) {
		return ((TextView) activity.findViewById(R.id.argudur)).getText().toString();
	}

	/**
	 * Draws one view onto a TextCanvas, so a test sees the converted strings and the colours that
	 * view passes to drawText.
	 */
	private static TextCanvas drawn(MongolianCalendarActivity activity, int id) {
		TextCanvas canvas = new TextCanvas();
		activity.findViewById(id).draw(canvas);
		return canvas;
	}

	@Test
	public void opensOnSenday() {
		MongolianCalendarActivity activity = open("2026/02/17");
		assertEquals("17", dayNumber(activity));
		// The animal view and the year view each draw one converted string for their line of the
		// day.
		assertEquals(Collections.singletonList(Utils.encode18ToE8("ᠮᠣᠷᠢ")),
				drawn(activity, R.id.animal).texts);
		assertEquals(Arrays.asList(Utils.encode18ToE8("2026 ᠣᠨ")),
				drawn(activity, R.id.argajil).texts);
	}

	@Test
	public void malformedSendayLeavesToday() {
		// A senday not in yyyy/MM/dd form is ignored, and the screen shows today.
		MongolianCalendarActivity activity = open("17.02.2026");
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)),
				dayNumber(activity));
	}

	@Test
	public void buttonsStepOneDay() {
		// 2026 is not a leap year, so the day after 28 February is 1 March, and two steps back
		// from there give 27 February.
		MongolianCalendarActivity activity = open("2026/02/28");
		activity.findViewById(R.id.RightButton).performClick();
		assertEquals("1", dayNumber(activity));
		activity.findViewById(R.id.LeftButton).performClick();
		activity.findViewById(R.id.LeftButton).performClick();
		assertEquals("27", dayNumber(activity));
	}

	/**
	 * Sends down, move and up events 20 ms apart at y 200, with the move halfway between fromX and
	 * toX.
	 */
	private static void fling(MongolianCalendarActivity activity, float fromX, float toX) {
		long start = SystemClock.uptimeMillis();
		float[] xs = { fromX, (fromX + toX) / 2, toX };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 3; i++) {
			activity.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * i, actions[i],
					xs[i], 200, 0));
		}
	}

	@Test
	public void flingStepsOneDay() {
		MongolianCalendarActivity activity = open("2026/02/17");
		// A right-to-left fling moves a day forward, and a left-to-right fling moves a day back.
		fling(activity, 300, 50);
		assertEquals("18", dayNumber(activity));
		fling(activity, 50, 300);
		fling(activity, 50, 300);
		assertEquals("16", dayNumber(activity));
	}

	@Test
	public void weekendInRed() {
		// Saturday, Sunday and Friday: the weekend days draw the number and both weekday views in
		// red, and the Friday draws them in black.
		String[] days = { "2026/02/21", "2026/02/22", "2026/02/20" };
		int[] colours = { RED, RED, BLACK };
		for (int i = 0; i < days.length; i++) {
			MongolianCalendarActivity activity = open(days[i]);
			TextView number = activity.findViewById(R.id.argudur);
			assertEquals(days[i], colours[i], number.getCurrentTextColor());
			assertEquals(days[i], Arrays.asList(colours[i]),
					drawn(activity, R.id.garagduger).colours);
			assertEquals(days[i], Arrays.asList(colours[i]), drawn(activity, R.id.garag).colours);
		}
	}
}

/*
 * Tests the round trip from the day screen's refresh button to DateWidget and back. The click
 * starts DateWidget and finishes the day screen. Each date then set on the picker starts the day
 * screen with the matching senday extra and finishes the chooser.
 */
package com.vellavex.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DateWidgetTest {

	@Test
	public void refreshOpensTheChooserAndAChosenDayReopensTheDayScreen() {
		MongolianCalendarActivity day = DayScreenTest.open(new Intent());
		day.findViewById(R.id.RefreshButton).performClick();
		Intent chooser = shadowOf(day).getNextStartedActivity();
		assertEquals(DateWidget.class.getName(), chooser.getComponent().getClassName());
		assertTrue(day.isFinishing());

		// These are DatePicker's zero-based months, so {2024, 1, 10} is 10 February 2024, which
		// the expected strings show.
		int[][] chosen = { { 2024, 1, 10 }, { 1999, 11, 31 } };
		String[] senday = { "2024/02/10", "1999/12/31" };
		for (int i = 0; i < chosen.length; i++) {
			DateWidget widget = Robolectric.buildActivity(DateWidget.class, chooser).setup().get();
			ViewGroup content = widget.findViewById(android.R.id.content);
			((DatePicker) content.getChildAt(0)).updateDate(chosen[i][0], chosen[i][1], chosen[i][2]);
			Intent reopen = shadowOf(widget).getNextStartedActivity();
			assertEquals(MongolianCalendarActivity.class.getName(),
					reopen.getComponent().getClassName());
			assertEquals(senday[i], reopen.getStringExtra("senday"));
			assertTrue(widget.isFinishing());
			assertEquals(String.valueOf(chosen[i][2]), DayScreenTest.dayNumber(DayScreenTest.open(reopen)));
		}
	}
}

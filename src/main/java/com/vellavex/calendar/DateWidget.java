/*
 * Shows a date picker set to today. The first date the user changes to is sent as the "senday"
 * extra to a new MongolianCalendarActivity, and this activity then finishes.
 */
package com.vellavex.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

public class DateWidget extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DatePicker picker = new DatePicker(this);
		Calendar cal = Calendar.getInstance();
		picker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {

					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						Intent intent = new Intent();
						intent.setClass(DateWidget.this,
								MongolianCalendarActivity.class);
						// DatePicker months count from 0, hence the +1, and Locale.US keeps ASCII
						// digits: year 1999, month 11, day 31 gives "1999/12/31".
						intent.putExtra("senday", String.format(Locale.US,
								"%04d/%02d/%02d", year, monthOfYear + 1, dayOfMonth));
						startActivity(intent);
						finish();
					}
				});
		setContentView(picker);
	}
}

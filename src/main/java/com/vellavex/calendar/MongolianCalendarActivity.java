/*
 * Shows one day's calendar details. onCreate takes the date from an optional "senday" extra in
 * yyyy/MM/dd form, or uses today. drawCalendar builds a Lunar from that date, splits its text into
 * lines, and writes each line into its own view, with text sizes scaled to the screen. The
 * Calendar field cal is the only state all of these share: the left and right buttons and
 * horizontal flings each move it by one day and redraw. The refresh button opens DateWidget and
 * closes this activity. dispatchTouchEvent uses the gesture detector that onCreate creates, so
 * onCreate must finish before any touch arrives.
 */
package com.vellavex.calendar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorrorel.mongol.writer.mmview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MongolianCalendarActivity extends Activity {
	private static final String TAG = "Update";

	mmview argajil;

	mmview argasara;

	TextView argudur;

	mmview garag;

	mmview garagduger;

	mmview biligjil;

	mmview biligsar;

	mmview biligudvr1;

	mmview biligudvr2;

	mmview animal;

	mmview qagagvr;

	private Date date;

	/**
	 * Every navigation path changes this one Calendar in place and then redraws it, so the shown
	 * day builds up across clicks and swipes.
	 */
	private Calendar cal = Calendar.getInstance();

	private Handler handler = new Handler();

	public ProgressDialog pBar;

	private int newVerCode = 0;

	private String newVerName = "";

	private ImageButton LeftButton, RefreshButton, RightButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.day);

		argajil = findViewById(R.id.argajil);
		argasara = findViewById(R.id.argasara);
		argudur = findViewById(R.id.argudur);

		garag = findViewById(R.id.garag);
		garagduger = findViewById(R.id.garagduger);

		biligjil = findViewById(R.id.biligjil);
		biligsar = findViewById(R.id.biligsar);
		biligudvr1 = findViewById(R.id.biligudvr1);
		biligudvr2 = findViewById(R.id.biligudvr2);

		animal = findViewById(R.id.animal);

		qagagvr = findViewById(R.id.qagagvr);

		LeftButton = findViewById(R.id.LeftButton);
		LeftButton.setOnClickListener(LeftButtonOnClickListener);
		RefreshButton = findViewById(R.id.RefreshButton);
		RefreshButton.setOnClickListener(RefreshButtonOnClickListener);
		RightButton = findViewById(R.id.RightButton);
		RightButton.setOnClickListener(RightButtonOnClickListener);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

		try {
			String senday = this.getIntent().getStringExtra("senday");

			if (null == senday) {
				// Adding zero days leaves the Calendar at the current moment; only a supplied
				// extra changes the date.
				cal.add(Calendar.DATE, 0);
			} else {
				// If parsing fails, the ParseException is caught before setTime runs, so the
				// Calendar stays at today.
				cal.setTime(sdf.parse(senday));
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
		drawCalendar(cal);
		// 动画手势
		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}

		};
	}

	/**
	 * Everything is recomputed from the Calendar on each call, so it can be called repeatedly
	 * after any date change.
	 */
	private void drawCalendar(Calendar cal) {
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels; // 屏幕宽度（像素）
		int height = metric.heightPixels; // 屏幕高度（像素）
		int phoneWidth = getWindowManager().getDefaultDisplay().getWidth();
		int phoneHeight = getWindowManager().getDefaultDisplay().getHeight();

		Log.i("width", String.valueOf(width));
		Log.i("height", String.valueOf(height));
		Log.i("phoneWidth", String.valueOf(phoneWidth));
		Log.i("phoneHeight", String.valueOf(phoneHeight));
		int textSize = 0;
		int height1, height2 = 0;
		// The base is 480x800 in portrait and 800x480 in landscape, with rounding by +0.5.
		// Example: a 720x1280 portrait screen gives textSize (int)(720/480*2+0.5)=3, height1
		// (int)(1280/800*200+0.5)=320 and height2 368.
		if (phoneWidth <= phoneHeight) {
			textSize = (int) (phoneWidth / 480f * 2 + 0.5f);
			height1 = (int) (phoneHeight / 800f * 200 + 0.5f);
			height2 = (int) (phoneHeight / 800f * 230 + 0.5f);
		} else {
			textSize = (int) (phoneWidth / 800f * 2 + 0.5f);
			height1 = (int) (phoneHeight / 480f * 200 + 0.5f);
			height2 = (int) (phoneHeight / 480f * 230 + 0.5f);
		}

		Lunar lunar = new Lunar(cal.getTime());
		String lunardate = lunar.toString();

		// Each segment ends at a '\n' and is stored in order, so "a\nb\n" gives whatday[0]="a" and
		// whatday[1]="b". Text after the last newline is not kept. The views below read indices 0
		// to 10, so the Lunar text needs at least 11 newline-terminated lines and at most 20 to
		// fit the array.
		int count = lunardate.length();
		int istart = 0, arraysize = 20, arraynext = 0;
		String[] whatday = new String[arraysize];
		char ch;
		for (int i = 0; i < count; i++) {
			Log.i("countfor", String.valueOf(i));
			ch = lunardate.charAt(i);
			if (ch == '\n') {
				whatday[arraynext] = lunardate.substring(istart, i);
				istart = i + 1;
				arraynext++;
			}
		}

		argajil.paint.setTextSize(15 * textSize);
		argajil.setText(whatday[0]);
		argajil.redraw(height1);

		argasara.paint.setTextSize(15 * textSize);
		argasara.setText(whatday[1]);
		argasara.redraw(height1);

		// The fifth segment is compared with two fixed Mongolian-script strings. On a match the
		// day number and the weekday views are drawn red with the day at size 80; otherwise they
		// are black at size 90.
		if (whatday[4].equals("\u1821\u1833\u1826\u1837")
				|| whatday[4].equals("ᠵᠢᠷᠭᠤᠭᠠᠨ")) {
			argudur.setText(whatday[2]);
			argudur.setTextColor(Color.RED);
			argudur.setTextSize(80);

			garag.paint.setTextSize(15 * textSize);
			garag.paint.setColor(Color.RED);
			garag.setText(whatday[3]);
			garag.redraw(height1);

			garagduger.paint.setTextSize(15 * textSize);
			garagduger.paint.setColor(Color.RED);
			garagduger.setText(whatday[4]);
			garagduger.redraw(height1);
		} else {
			argudur.setText(whatday[2]);
			argudur.setTextColor(Color.BLACK);
			argudur.setTextSize(90);

			garag.paint.setTextSize(15 * textSize);
			garag.paint.setColor(Color.BLACK);
			garag.setText(whatday[3]);
			garag.redraw(height1);

			garagduger.paint.setTextSize(15 * textSize);
			garagduger.paint.setColor(Color.BLACK);
			garagduger.setText(whatday[4]);
			garagduger.redraw(height1);
		}

		biligjil.paint.setTextSize(15 * textSize);
		biligjil.setText(whatday[5]);
		// The biligjil and animal views are redrawn with height1 less 100; the other mmviews get
		// height1.
		biligjil.redraw(height1 - 100);

		biligsar.paint.setTextSize(15 * textSize);
		biligsar.setText(whatday[6]);
		biligsar.redraw(height1);

		biligudvr1.paint.setTextSize(20 * textSize);
		biligudvr1.setText(whatday[7]);
		biligudvr1.redraw(height1);

		biligudvr2.paint.setTextSize(20 * textSize);
		biligudvr2.setText(whatday[8]);
		biligudvr2.redraw(height1);

		qagagvr.paint.setTextSize(15 * textSize);
		qagagvr.setText(whatday[10]);
		qagagvr.redraw(height1);

		animal.paint.setTextSize(15 * textSize);
		animal.setText(whatday[9]);
		animal.redraw(height1 - 100);
	}

	/**
	 * This replaces the current screen with DateWidget, since finish() removes this activity from
	 * the back stack.
	 */
	private View.OnClickListener RefreshButtonOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(MongolianCalendarActivity.this, DateWidget.class);
			startActivity(intent);
			finish();
		}
	};

	/**
	 * The left button goes back one day and the right button goes forward one day, both through
	 * the shared Calendar.
	 */
	private View.OnClickListener LeftButtonOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			cal.add(Calendar.DATE, -1); // 调整day天
			drawCalendar(cal);
		}
	};

	private View.OnClickListener RightButtonOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			cal.add(Calendar.DATE, 1); // 调整day天
			drawCalendar(cal);
		}

	};

	// 左右滑动使用
	private GestureDetector gestureDetector;

	View.OnTouchListener gestureListener;

	/**
	 * When the detector reports the event handled, the action is changed to ACTION_CANCEL before
	 * child views see it, so they drop the gesture instead of acting on it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (gestureDetector.onTouchEvent(event)) {
			event.setAction(MotionEvent.ACTION_CANCEL);
		}

		return super.dispatchTouchEvent(event);
	}

	/**
	 * A fling counts only if it drifts at most 250 px vertically, travels more than 120 px
	 * horizontally, and moves faster than 200 px/s horizontally.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		private static final int SWIPE_MIN_DISTANCE = 120;
		private static final int SWIPE_MAX_OFF_PATH = 250;
		private static final int SWIPE_THRESHOLD_VELOCITY = 200;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
					return false;
				}

				// left
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

					// A leftward swipe moves forward a day. Example: x from 400 to 200 at
					// velocityX -800 gives 200>120 and 800>200, so the next day is drawn.
					Log.i("test ", "left");
					cal.add(Calendar.DATE, 1); // 调整day天
					drawCalendar(cal);
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// right
					Log.i("test ", "right");
					// A rightward swipe moves back a day, the mirror of the left case.
					cal.add(Calendar.DATE, -1); // 调整day天
					drawCalendar(cal);
				}
			} catch (Exception e) {
				Log.e(TAG, "onFling error", e);

			}

			// False is returned even after a date change, and any exception in the handling is
			// only logged.
			return false;
		}
	}

}

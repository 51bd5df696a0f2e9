package com.vellavex.calendar;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The Gregorian and the Chinese lunisolar date of one day, 1900 to 2100, as the eleven lines the
 * day screen shows, each ending in '\n'.
 */
public class Lunar {
	/**
	 * One entry a lunar year from 1900: bits 15 to 4 are months 1 to 12 (set: 30 days, clear: 29),
	 * bits 3 to 0 the leap month (0: none), bit 16 set when the leap month has 30 days.
	 */
	private static final long[] LUNAR_INFO = {
			0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
			0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
			0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
			0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
			0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
			0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
			0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
			0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
			0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
			0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
			0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
			0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
			0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
			0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
			0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
			0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
			0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
			0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
			0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
			0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
			0x0d520
	};

	/** Minutes from the year's minor cold to each of its 24 solar terms. */
	private static final int[] TERM_INFO = { 0, 21208, 42467, 63836, 85337,
			107014, 128867, 150921, 173149, 195551, 218072, 240693, 263343,
			285989, 308563, 331033, 353350, 375494, 397447, 419210, 440795,
			462224, 483532, 504758 };

	private static final double TERM_YEAR_MS = 31556925974.7;

	/** 1900-01-06 02:05 UTC, minor cold of 1900. */
	private static final long TERM_BASE_MS = -2208549300000L;

	/** 1900-01-31 UTC, the first day of the first lunar month of 1900. */
	private static final long LUNAR_BASE_MS = -2206396800000L;

	private static final long DAY_MS = 86400000L;

	/** 1 to 10, 20, 30; 1 to 6 also name Monday to Saturday. */
	private static final String[] NUMBERS = {
			"ᠨᠢᠭᠡᠨ", // nigen
			"ᠬᠣᠶᠠᠷ", // qoyar
			"ᠭᠤᠷᠪᠠᠨ", // γurban
			"ᠳᠥᠷᠪᠡᠨ", // dörben
			"ᠲᠠᠪᠤᠨ", // tabun
			"ᠵᠢᠷᠭᠤᠭᠠᠨ", // jirγuγan
			"ᠳᠣᠯᠣᠭᠠᠨ", // doloγan
			"ᠨᠠᠢᠮᠠᠨ", // naiman
			"ᠶᠢᠰᠦᠨ", // yisün
			"ᠠᠷᠪᠠᠨ", // arban
			"ᠬᠣᠷᠢᠨ", // qorin
			"ᠭᠤᠴᠢᠨ" // γučin
	};

	/** The animals of the earthly branches, from the rat. */
	private static final String[] ANIMALS = {
			"ᠬᠤᠯᠤᠭᠠᠨ᠎ᠠ", // quluγan-a
			"ᠦᠬᠡᠷ", // üker
			"ᠪᠠᠷᠰ", // bars
			"ᠲᠠᠤᠯᠠᠢ", // taulai
			"ᠯᠤᠤ", // luu
			"ᠮᠣᠭᠠᠢ", // moγai
			"ᠮᠣᠷᠢ", // mori
			"ᠬᠣᠨᠢᠨ", // qonin
			"ᠪᠡᠴᠢᠨ", // bečin
			"ᠲᠠᠬᠢᠶ᠎ᠠ", // takiy-a
			"ᠨᠣᠬᠠᠢ", // noqai
			"ᠭᠠᠬᠠᠢ" // γaqai
	};

	/** The colours of the heavenly stems, from the first. */
	private static final String[] COLOURS = {
			"ᠬᠥᠬᠡ", // köke
			"ᠬᠥᠬᠡᠭᠴᠢᠨ", // kökegčin
			"ᠤᠯᠠᠭᠠᠨ", // ulaγan
			"ᠤᠯᠠᠭᠴᠢᠨ", // ulaγčin
			"ᠰᠢᠷ᠎ᠠ", // sir-a
			"ᠰᠢᠷᠠᠭᠴᠢᠨ", // siraγčin
			"ᠴᠠᠭᠠᠨ", // čaγan
			"ᠴᠠᠭᠠᠭᠴᠢᠨ", // čaγaγčin
			"ᠬᠠᠷ᠎ᠠ", // qar-a
			"ᠬᠠᠷᠠᠭᠴᠢᠨ" // qaraγčin
	};

	/** The 24 solar terms, from minor cold. */
	private static final String[] TERMS = {
			"ᠪᠠᠭ᠎ᠠ ᠬᠦᠢᠲᠡᠨ", // baγ-a küiten
			"ᠶᠡᠬᠡ ᠬᠦᠢᠲᠡᠨ", // yeke küiten
			"ᠬᠠᠪᠤᠷ ᠡᠬᠢᠯᠡᠬᠦ", // qabur ekilekü
			"ᠬᠤᠷ᠎ᠠ ᠤᠰᠤ", // qur-a usu
			"ᠬᠣᠷᠣᠬᠠᠢ ᠰᠡᠷᠡᠬᠦ", // qoroqai serekü
			"ᠬᠠᠪᠤᠷ ᠤᠨ ᠲᠡᠭᠰᠢ", // qabur_un tegsi
			"ᠲᠤᠩᠭᠠᠯᠠᠭ ᠭᠡᠭᠡᠭᠡᠨ", // tungγalaγ gegegen
			"ᠲᠠᠷᠢᠶᠠᠨ ᠤ ᠬᠤᠷ᠎ᠠ", // tariyan_u qur-a
			"ᠵᠤᠨ ᠡᠬᠢᠯᠡᠬᠦ", // jun ekilekü
			"ᠪᠠᠭ᠎ᠠ ᠳᠦᠭᠦᠷᠡᠬᠦ", // baγ-a dügürekü
			"ᠲᠠᠷᠢᠶ᠎ᠠ ᠲᠠᠷᠢᠬᠤ", // tariy-a tariqu
			"ᠵᠤᠨ ᠤ ᠲᠤᠶᠢᠯ", // jun_u tuyil
			"ᠪᠠᠭ᠎ᠠ ᠬᠠᠯᠠᠭᠤᠨ", // baγ-a qalaγun
			"ᠶᠡᠬᠡ ᠬᠠᠯᠠᠭᠤᠨ", // yeke qalaγun
			"ᠨᠠᠮᠤᠷ ᠡᠬᠢᠯᠡᠬᠦ", // namur ekilekü
			"ᠬᠠᠯᠠᠭᠤᠨ ᠲᠥᠭᠦᠰᠡᠬᠦ", // qalaγun tögüsekü
			"ᠴᠠᠭᠠᠨ ᠰᠢᠭᠦᠳᠡᠷᠢ", // čaγan sigüderi
			"ᠨᠠᠮᠤᠷ ᠤᠨ ᠲᠡᠭᠰᠢ", // namur_un tegsi
			"ᠬᠦᠢᠲᠡᠨ ᠰᠢᠭᠦᠳᠡᠷᠢ", // küiten sigüderi
			"ᠬᠢᠷᠠᠭᠤ ᠣᠷᠣᠬᠤ", // kiraγu oroqu
			"ᠡᠪᠦᠯ ᠡᠬᠢᠯᠡᠬᠦ", // ebül ekilekü
			"ᠪᠠᠭ᠎ᠠ ᠴᠠᠰᠤ", // baγ-a času
			"ᠶᠡᠬᠡ ᠴᠠᠰᠤ", // yeke času
			"ᠡᠪᠦᠯ ᠦᠨ ᠲᠤᠶᠢᠯ" // ebül_ün tuyil
	};

	private static final String EDUR = "ᠡᠳᠦᠷ"; // edür
	private static final String GARAG = "ᠭᠠᠷᠠᠭ"; // garaγ
	private static final String ON = "ᠣᠨ"; // on
	private static final String SAR_A = "ᠰᠠᠷ᠎ᠠ"; // sar-a
	private static final String JIL = "ᠵᠢᠯ"; // jil
	private static final String SIN_E_YIN = "ᠰᠢᠨ᠎ᠡ ᠶᠢᠨ"; // sin-e_yin
	private static final String ILEGUU = "ᠢᠯᠡᠭᠦᠦ"; // ilegüü

	private int year;

	private int month;

	private int day;

	private int dayOfWeek;

	private int lunarYear;

	private int lunarMonth;

	private int lunarDay;

	private boolean leap;

	private int term;

	public Lunar(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH) + 1;
		day = cal.get(Calendar.DAY_OF_MONTH);
		dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		utc.clear();
		utc.set(year, month - 1, day);
		int offset = (int) ((utc.getTimeInMillis() - LUNAR_BASE_MS) / DAY_MS);

		lunarYear = 1900;
		while (offset >= yearDays(lunarYear)) {
			offset -= yearDays(lunarYear);
			lunarYear++;
		}
		int leapMonth = leapMonth(lunarYear);
		for (lunarMonth = 1;; lunarMonth++) {
			int days = monthDays(lunarYear, lunarMonth);
			if (offset < days) {
				break;
			}
			offset -= days;
			if (lunarMonth == leapMonth) {
				days = leapDays(lunarYear);
				if (offset < days) {
					leap = true;
					break;
				}
				offset -= days;
			}
		}
		lunarDay = offset + 1;

		int first = 2 * (month - 1);
		if (day >= termDay(year, first + 1)) {
			term = first + 1;
		} else if (day >= termDay(year, first)) {
			term = first;
		} else {
			term = (first + 23) % 24;
		}
	}

	private static int leapMonth(int y) {
		return (int) (LUNAR_INFO[y - 1900] & 0xf);
	}

	private static int leapDays(int y) {
		if (leapMonth(y) == 0) {
			return 0;
		}
		return (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
	}

	private static int monthDays(int y, int m) {
		return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
	}

	private static int yearDays(int y) {
		int days = leapDays(y);
		for (int m = 1; m <= 12; m++) {
			days += monthDays(y, m);
		}
		return days;
	}

	private static int termDay(int y, int n) {
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		utc.setTimeInMillis((long) (TERM_YEAR_MS * (y - 1900) + TERM_INFO[n]
				* 60000L) + TERM_BASE_MS);
		return utc.get(Calendar.DAY_OF_MONTH);
	}

	public String toString() {
		String weekday = dayOfWeek == Calendar.SUNDAY ? EDUR
				: NUMBERS[dayOfWeek - Calendar.MONDAY];
		String monthName = lunarMonth <= 10 ? NUMBERS[lunarMonth - 1]
				: NUMBERS[9] + " " + NUMBERS[lunarMonth - 11];
		String tens = lunarDay <= 10 ? SIN_E_YIN : NUMBERS[lunarDay / 10 + 8];
		String units = lunarDay == 10 ? NUMBERS[9]
				: lunarDay % 10 == 0 ? "" : NUMBERS[lunarDay % 10 - 1];
		String animal = ANIMALS[(lunarYear - 4) % 12];
		return year + " " + ON + "\n"
				+ month + " " + SAR_A + "\n"
				+ day + "\n"
				+ GARAG + "\n"
				+ weekday + "\n"
				+ COLOURS[(lunarYear - 4) % 10] + " " + animal + " " + JIL + "\n"
				+ (leap ? ILEGUU + " " : "") + monthName + " " + SAR_A + "\n"
				+ tens + "\n"
				+ units + "\n"
				+ animal + "\n"
				+ TERMS[term] + "\n";
	}
}

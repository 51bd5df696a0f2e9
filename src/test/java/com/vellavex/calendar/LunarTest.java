/*
 * Plain JUnit tests of Lunar's eleven lines near the edges of its reckoning: the lunar new year,
 * the colour and animal year name, a leap month, the last day of a 30-day month, the day words
 * around 10, 20 and 30, and the first days of solar terms.
 */
package com.vellavex.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;

public class LunarTest {

	/**
	 * Splitting with limit -1 keeps the empty piece after the last newline, so twelve pieces prove
	 * eleven lines that each end in '\n'.
	 */
	private static String[] lines(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month - 1, day);
		String[] lines = new Lunar(cal.getTime()).toString().split("\n", -1);
		assertEquals("eleven lines, each ending in a newline", 12, lines.length);
		assertEquals("", lines[11]);
		return lines;
	}

	/** Lines 5 to 10 of the day: lunar year, month, day over two lines, animal, solar term. */
	private static String[] lunarLines(int year, int month, int day) {
		return Arrays.copyOfRange(lines(year, month, day), 5, 11);
	}

	@Test
	public void gregorianLinesAndLunarNewYearBoundary() {
		assertArrayEquals(new String[] { "2026 ᠣᠨ", "2 ᠰᠠᠷ᠎ᠠ", "17", "ᠭᠠᠷᠠᠭ", "ᠬᠣᠶᠠᠷ" },
				Arrays.copyOfRange(lines(2026, 2, 17), 0, 5));
		assertArrayEquals(new String[] { "ᠤᠯᠠᠭᠠᠨ ᠮᠣᠷᠢ ᠵᠢᠯ", "ᠨᠢᠭᠡᠨ ᠰᠠᠷ᠎ᠠ", "ᠰᠢᠨ᠎ᠡ ᠶᠢᠨ",
				"ᠨᠢᠭᠡᠨ", "ᠮᠣᠷᠢ", "ᠬᠠᠪᠤᠷ ᠡᠬᠢᠯᠡᠬᠦ" },
				lunarLines(2026, 2, 17));
		// The day before is lunar 12/29 of the old year. Month 12 gives NUMBERS[9] plus
		// NUMBERS[1], and day 29 gives tens NUMBERS[29/10 + 8] and units NUMBERS[8].
		assertArrayEquals(new String[] { "ᠬᠥᠬᠡᠭᠴᠢᠨ ᠮᠣᠭᠠᠢ ᠵᠢᠯ", "ᠠᠷᠪᠠᠨ ᠬᠣᠶᠠᠷ ᠰᠠᠷ᠎ᠠ", "ᠬᠣᠷᠢᠨ",
				"ᠶᠢᠰᠦᠨ", "ᠮᠣᠭᠠᠢ", "ᠬᠠᠪᠤᠷ ᠡᠬᠢᠯᠡᠬᠦ" }, lunarLines(2026, 2, 16));
	}

	@Test
	public void cycleNameAcrossTheStemsEnd() {
		// For lunar 2023, (2023 - 4) % 10 = 9 and % 12 = 3, so the year name uses COLOURS[9] and
		// ANIMALS[3]. Lunar 2024 uses COLOURS[0] and ANIMALS[4].
		assertArrayEquals(new String[] { "ᠬᠠᠷᠠᠭᠴᠢᠨ ᠲᠠᠤᠯᠠᠢ ᠵᠢᠯ", "ᠠᠷᠪᠠᠨ ᠬᠣᠶᠠᠷ ᠰᠠᠷ᠎ᠠ",
				"ᠬᠣᠷᠢᠨ", "ᠶᠢᠰᠦᠨ", "ᠲᠠᠤᠯᠠᠢ", "ᠬᠠᠪᠤᠷ ᠡᠬᠢᠯᠡᠬᠦ" }, lunarLines(2024, 2, 8));
		assertArrayEquals(new String[] { "ᠬᠥᠬᠡ ᠯᠤᠤ ᠵᠢᠯ", "ᠨᠢᠭᠡᠨ ᠰᠠᠷ᠎ᠠ", "ᠰᠢᠨ᠎ᠡ ᠶᠢᠨ",
				"ᠨᠢᠭᠡᠨ", "ᠯᠤᠤ", "ᠬᠠᠪᠤᠷ ᠡᠬᠢᠯᠡᠬᠦ" }, lunarLines(2024, 2, 10));
	}

	@Test
	public void leapMonthFollowsItsNamesake() {
		assertEquals("ᠵᠢᠷᠭᠤᠭᠠᠨ ᠰᠠᠷ᠎ᠠ", lunarLines(2025, 7, 24)[1]);
		assertArrayEquals(new String[] { "ᠬᠥᠬᠡᠭᠴᠢᠨ ᠮᠣᠭᠠᠢ ᠵᠢᠯ", "ᠢᠯᠡᠭᠦᠦ ᠵᠢᠷᠭᠤᠭᠠᠨ ᠰᠠᠷ᠎ᠠ",
				"ᠰᠢᠨ᠎ᠡ ᠶᠢᠨ", "ᠨᠢᠭᠡᠨ", "ᠮᠣᠭᠠᠢ", "ᠶᠡᠬᠡ ᠬᠠᠯᠠᠭᠤᠨ" }, lunarLines(2025, 7, 25));
	}

	@Test
	public void lastDayOfALongMonth() {
		// Lunar day 30 gives tens NUMBERS[30/10 + 8] and empty units, since 30 % 10 is 0.
		assertArrayEquals(new String[] { "ᠠᠷᠪᠠᠨ ᠰᠠᠷ᠎ᠠ", "ᠭᠤᠴᠢᠨ", "" },
				Arrays.copyOfRange(lunarLines(2025, 12, 19), 1, 4));
		assertEquals("ᠠᠷᠪᠠᠨ ᠨᠢᠭᠡᠨ ᠰᠠᠷ᠎ᠠ", lunarLines(2025, 12, 20)[1]);
	}

	@Test
	public void dayWordsAroundTheTens() {
		// Day 10 gives SIN_E_YIN and NUMBERS[9], day 15 gives tens NUMBERS[9], and day 20 gives
		// NUMBERS[10] with no units.
		assertArrayEquals(new String[] { "ᠰᠢᠨ᠎ᠡ ᠶᠢᠨ", "ᠠᠷᠪᠠᠨ" },
				Arrays.copyOfRange(lunarLines(2026, 2, 26), 2, 4));
		assertArrayEquals(new String[] { "ᠠᠷᠪᠠᠨ", "ᠲᠠᠪᠤᠨ" },
				Arrays.copyOfRange(lunarLines(2026, 3, 3), 2, 4));
		assertArrayEquals(new String[] { "ᠬᠣᠷᠢᠨ", "" },
				Arrays.copyOfRange(lunarLines(2026, 3, 8), 2, 4));
	}

	@Test
	public void solarTermFromItsFirstDay() {
		// Before minor cold, the term is (0 + 23) % 24, the last one. From that day it is index 0,
		// and February stays at index 1 until the first day of index 2.
		assertEquals("ᠡᠪᠦᠯ ᠦᠨ ᠲᠤᠶᠢᠯ", lunarLines(2026, 1, 4)[5]);
		assertEquals("ᠪᠠᠭ᠎ᠠ ᠬᠦᠢᠲᠡᠨ", lunarLines(2026, 1, 5)[5]);
		assertEquals("ᠶᠡᠬᠡ ᠬᠦᠢᠲᠡᠨ", lunarLines(2026, 2, 3)[5]);
		assertEquals("ᠬᠠᠪᠤᠷ ᠡᠬᠢᠯᠡᠬᠦ", lunarLines(2026, 2, 4)[5]);
	}
}

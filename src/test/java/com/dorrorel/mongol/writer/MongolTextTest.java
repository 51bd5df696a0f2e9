/*
 * Robolectric tests, with native graphics, of the Mongolian text path. They cover the converter's
 * position-dependent forms, and how mmview, MTextView, MViewSearch and the frame widgets break
 * text into columns, measure it and draw it. Drawing goes to a TextCanvas, so the assertions check
 * the strings, positions and colours that reach drawText.
 */
package com.dorrorel.mongol.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.View.MeasureSpec;

import com.dorrorel.mongol.widget.MimageView;
import com.dorrorel.mongol.widget.MlableView;
import com.dorrorel.mongol.widget.MsearcheditView;
import com.obsania.encode.MongolianConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MongolTextTest {
	private static final String NIGEN = "ᠨᠢᠭᠡᠨ";
	private static final String QOYAR = "ᠬᠣᠶᠠᠷ";
	private static final String GURBAN = "ᠭᠤᠷᠪᠠᠨ";
	/**
	 * A zero-size UNSPECIFIED spec, so measured sizes come from each view's own onMeasure and not
	 * from a parent limit.
	 */
	private static final int UNSPECIFIED = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void encodeGivesJoinedForms() {
		// NIGEN has five letters, so equal length means one output code per letter, each in U+E800
		// to U+E8FF.
		String word = Utils.encode18ToE8(NIGEN);
		assertEquals(NIGEN.length(), word.length());
		for (char c : word.toCharArray()) {
			assertTrue(Integer.toHexString(c), c >= '\ue800' && c <= '\ue8ff');
		}
		char isolatedN = Utils.encode18ToE8(NIGEN.substring(0, 1)).charAt(0);
		char isolatedI = Utils.encode18ToE8(NIGEN.substring(1, 2)).charAt(0);
		// A letter alone and the same letter inside the word give different codes, and so do the
		// word's first and last n, so each form depends on its position.
		assertNotEquals(isolatedN, word.charAt(0));
		assertNotEquals(isolatedI, word.charAt(1));
		assertNotEquals(isolatedN, word.charAt(4));
		assertNotEquals(word.charAt(0), word.charAt(4));
		// A Latin prefix and a space pass through unchanged and leave the word's forms as they
		// were.
		assertEquals("a " + word, Utils.encode18ToE8("a " + NIGEN));
	}

	@Test
	public void encodeGivesEachLettersFormInItsPosition() {
		// This letter keeps one code in every position checked here: alone, first, middle and
		// last.
		assertEquals("\ue812 \ue812\ue820", Utils.encode18ToE8("\u1812 \u1812\u1820"));
		assertEquals('\ue812', Utils.encode18ToE8("\u1820\u1812\u1820").charAt(1));
		assertEquals('\ue812', Utils.encode18ToE8("\u1820\u1812").charAt(1));
		// The same second letter maps to different codes depending on the letter after it.
		assertEquals('\ue8aa', Utils.encode18ToE8("\u1820\u182b\u1823\u1828").charAt(1));
		assertEquals('\ue8ae', Utils.encode18ToE8("\u1820\u182b\u1824\u1828").charAt(1));
		assertEquals('\ue9ad', Utils.encode18ToE8("\u1820\u183b\u1827").charAt(1));
		// A trailing space leaves the preceding forms as they are when the text simply ends.
		assertEquals(Utils.encode18ToE8("\u1821\u182d ").substring(0, 2),
				Utils.encode18ToE8("\u1821\u182d"));
	}

	@Test
	public void converterStartsEachTextAfresh() {
		// One converter, reused after texts with these unusual endings, must give what a fresh
		// converter through Utils gives.
		MongolianConverter converter = new MongolianConverter();
		converter.convert(NIGEN + "\u202f");
		assertEquals(Utils.encode18ToE8("\u1822\u1828"), converter.convert("\u1822\u1828"));
		converter.convert(NIGEN + " \u180a");
		assertEquals(Utils.encode18ToE8(GURBAN), converter.convert(GURBAN));
	}

	@Test
	public void mmviewBreaksAtItsHeightAndMeasuresItsColumns() {
		mmview view = new mmview(context, null);
		view.paint.setTextSize(20);
		view.paint.setColor(Color.RED);
		view.setText(NIGEN + " " + QOYAR);
		view.redraw(1000);
		// At height 1000 both words share one column, and that column's drawn length sets the
		// measured height.
		view.measure(UNSPECIFIED, UNSPECIFIED);
		int oneColumn = view.getMeasuredWidth();
		assertTrue(oneColumn > 20);
		assertEquals(Math.ceil(view.paint.measureText(Utils.encode18ToE8(NIGEN + " " + QOYAR))),
				view.getMeasuredHeight(), 0);

		// Each word alone is longer than 30, so the text breaks at the space into two columns and
		// the measured width doubles.
		view.redraw(30);
		view.measure(UNSPECIFIED, UNSPECIFIED);
		assertEquals(2 * oneColumn, view.getMeasuredWidth());
		assertTrue(view.paint.measureText(Utils.encode18ToE8(NIGEN)) > 30);

		TextCanvas canvas = new TextCanvas();
		view.draw(canvas);
		// The space stays at the head of the second column. Both columns use the paint's colour,
		// sit one column width apart and end within the measured height.
		assertEquals(Arrays.asList(Utils.encode18ToE8(NIGEN), " " + Utils.encode18ToE8(QOYAR)),
				canvas.texts);
		assertEquals(Arrays.asList(Color.RED, Color.RED), canvas.colours);
		assertTrue(canvas.xs.get(0) > 0);
		assertEquals(oneColumn, canvas.xs.get(1) - canvas.xs.get(0), 0);
		for (int i = 0; i < canvas.texts.size(); i++) {
			assertTrue(canvas.ys.get(i) + canvas.lengths.get(i) <= view.getMeasuredHeight());
		}
	}

	@Test
	public void textViewDrawsOneColumnPerLine() {
		MTextView view = new MTextView(context, null);
		view.setText(NIGEN);
		view.measure(UNSPECIFIED, MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
		view.layout(0, 0, 400, 400);
		TextCanvas canvas = new TextCanvas();
		view.draw(canvas);
		// setText alone draws nothing until redraw is called.
		assertTrue(canvas.texts.isEmpty());

		view.setFontName(Constants.FONT_NAME_MONGOLIAN_ART);
		view.setTextSize(30);
		view.redraw(NIGEN + "\n" + QOYAR, 0, 0, 10, 400, 0, Color.BLUE, 255, 20,
				Constants.FONT_NAME_MONGOLIAN_WRITING);
		view.measure(UNSPECIFIED, MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
		// The drawn text is in an inner view, whose measured width comes from CommonArea.width.
		assertEquals(CommonArea.width, view.view.getMeasuredWidth());

		canvas = new TextCanvas();
		view.view.draw(canvas);
		// Each newline starts a new column, drawn left to right in the colour passed to redraw.
		assertEquals(Arrays.asList(Utils.encode18ToE8(NIGEN), Utils.encode18ToE8(QOYAR)),
				canvas.texts);
		assertEquals(Arrays.asList(Color.BLUE, Color.BLUE), canvas.colours);
		assertTrue(canvas.xs.get(1) > canvas.xs.get(0));
	}

	@Test
	public void searchViewBreaksAtASpaceOnlyPastTheWidth() {
		MViewSearch view = new MViewSearch(context, null);
		view.redraw(NIGEN + " " + QOYAR + " " + GURBAN, 0, 0, 100, 50, 0, Color.BLACK, 255, 20,
				Constants.FONT_NAME_MONGOLIAN_WHITE);
		TextCanvas canvas = new TextCanvas();
		view.draw(canvas);
		// With 100 as the fourth argument, the first two words share a column and the break falls
		// at the next space.
		assertEquals(Arrays.asList(Utils.encode18ToE8(NIGEN + " " + QOYAR),
				" " + Utils.encode18ToE8(GURBAN)), canvas.texts);

		view.setText(NIGEN + " " + QOYAR + " " + GURBAN);
		view.redraw(0);
		canvas = new TextCanvas();
		view.draw(canvas);
		assertEquals(Arrays.asList(Utils.encode18ToE8(NIGEN + " " + QOYAR),
				" " + Utils.encode18ToE8(GURBAN)), canvas.texts);
		// The one-argument redraw, on text from setText, breaks the same way but draws in
		// 0xffff00ff, not in the black passed before.
		assertEquals(Arrays.asList(0xffff00ff, 0xffff00ff), canvas.colours);

		view.redraw(NIGEN + "\n", 0, 0, 100, 50, 0, Color.BLACK, 255, 20, "");
		canvas = new TextCanvas();
		view.draw(canvas);
		// A trailing newline adds no empty column.
		assertEquals(Arrays.asList(Utils.encode18ToE8(NIGEN)), canvas.texts);

		view.redraw(NIGEN + " " + QOYAR, 0, 0, 1, 50, 0, Color.BLACK, 255, 20, "");
		canvas = new TextCanvas();
		view.draw(canvas);
		// With 1 as that argument, the break comes at every space.
		assertEquals(Arrays.asList(Utils.encode18ToE8(NIGEN), " " + Utils.encode18ToE8(QOYAR)),
				canvas.texts);
	}

	@Test
	public void frameViewsHoldTheirChildOnlyAfterRedraw() {
		MimageView image = new MimageView(context, null);
		MlableView lable = new MlableView(context);
		MsearcheditView search = new MsearcheditView(context, null);
		// No frame view has a child before redraw, and getMtext starts empty.
		assertEquals(0, image.getChildCount() + lable.getChildCount() + search.getChildCount());
		assertEquals("", image.getMtext());

		image.redraw(NIGEN, 0, 0, 100, 50, 0, Color.BLACK, 255, 20, "");
		image.redraw(QOYAR, 0, 0, 100, 50, 0, Color.BLACK, 255, 20, "");
		lable.redraw(NIGEN, 0, 0, 100, 50, 0, Color.BLACK, 255, 20, "");
		search.redraw(NIGEN, 0, 0, 100, 50, 0, Color.BLACK, 255, 20, "");
		// A second redraw still leaves one child, and getMtext reports the latest text.
		assertEquals(1, image.getChildCount());
		assertEquals(1, lable.getChildCount());
		assertEquals(1, search.getChildCount());
		assertEquals(QOYAR, image.getMtext());
		assertEquals(NIGEN, search.getMtext());
	}
}

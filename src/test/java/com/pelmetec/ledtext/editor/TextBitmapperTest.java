/*
 * Exercises TextBitmapper under Robolectric: one-line rendering with trimmed right columns,
 * multi-line rendering that centres lines and trims rows, and tiling a tile while tinting its
 * drawn pixels. The assertions test for ink, meaning any non-zero pixel, inside inclusive
 * rectangles.
 */
package com.pelmetec.ledtext.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextBitmapperTest {

	static boolean inked(Bitmap bitmap, int x0, int x1, int y0, int y1) {
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				if (bitmap.getPixel(x, y) != 0) return true;
		return false;
	}

	@Test
	public void renderTextTrimsEmptyRightColumns() {
		Bitmap text = TextBitmapper.renderText("AB", 20, Color.WHITE);
		int last = text.getWidth() - 1;
		assertTrue(text.getWidth() < 40);
		assertEquals(32, text.getHeight());
		// Trimming leaves exactly one blank column: the last column is empty and the one before it
		// is inked.
		assertFalse(inked(text, last, last, 0, 31));
		assertTrue(inked(text, last - 1, last - 1, 0, 31));
		// Empty text gives width 20, the size passed in, not zero.
		assertEquals(20, TextBitmapper.renderText("", 20, Color.WHITE).getWidth());
	}

	@Test
	public void renderLinesCentresMovesUpByThePaddingAndTrimsRows() {
		String[] lines = { "I", "WWW" };
		Bitmap close = TextBitmapper.renderLines(lines, 20, 0, Color.WHITE);
		Bitmap apart = TextBitmapper.renderLines(lines, 20, 5, Color.WHITE);
		assertEquals(TextBitmapper.renderText("WWW", 20, Color.WHITE).getWidth(), close.getWidth());
		// Passing 5 instead of 0 makes the two-line bitmap exactly 5 pixels shorter.
		assertEquals(close.getHeight() - 5, apart.getHeight());
		int last = close.getHeight() - 1;
		assertTrue(inked(close, 0, close.getWidth() - 1, 0, 0));
		assertFalse(inked(close, 0, close.getWidth() - 1, last, last));
		assertTrue(inked(close, 0, close.getWidth() - 1, last - 1, last - 1));
		int half = close.getWidth() / 2;
		assertFalse(inked(close, 0, half - 6, 0, 10));
		assertTrue(inked(close, half - 5, half + 5, 0, 10));
		// A comma below at the largest size inks the last row: every row stays.
		Bitmap low = TextBitmapper.renderLines(new String[] { "ș" }, 30, 0, Color.WHITE);
		assertTrue(inked(low, 0, low.getWidth() - 1, low.getHeight() - 1, low.getHeight() - 1));
	}

	@Test
	public void tileTintedTilesAndTintsTheOpaquePixels() {
		Bitmap tile = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		tile.setPixel(0, 0, Color.WHITE);
		Bitmap tiled = TextBitmapper.tileTinted(tile, Color.RED, 2, 2, 2, 3);
		assertEquals(4, tiled.getWidth());
		assertEquals(6, tiled.getHeight());
		// (2, 4) copies the tile's white (0, 0) and turns red; (3, 4) copies the empty (1, 0) and
		// stays 0.
		assertEquals(Color.RED, tiled.getPixel(2, 4));
		assertEquals(0, tiled.getPixel(3, 4));
	}
}

package com.pelmetec.ledtext.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.ArrayList;

/**
 * Contains methods that generate Bitmaps from Strings and from
 * tiled source bitmaps.
 * 
 */
public class TextBitmapper {
	/**
	 * Returns a tinted tiling of the specified source bitmap, using tiles of
	 * tileWidth x tileHeight, repeated tilesX times horizontally and tilesY times
	 * vertically.
	 * 
	 * @param srcBitmap 	The original source bitmap
	 * @param tintColor 	The tint color, in ARGB format
	 * @param tileWidth 	The width of one tile
	 * @param tileHeight	The height of one tile
	 * @param tilesX		The number of times the srcBitmap should be repeated horizontally
	 * @param tilesY		The number of times the srcBitmap should be repeated vertically
	 * @return The tiled bitmap
	 */
	public static Bitmap tileTinted(Bitmap srcBitmap, int tintColor, int tileWidth, int tileHeight, 
			int tilesX, int tilesY) {
		// The bitmap that will be returned
		Bitmap destBitmap = Bitmap.createBitmap(tileWidth*tilesX, tileHeight*tilesY, Bitmap.Config.ARGB_8888);
		
		// Create a canvas using destBitmap, and clear it
		Canvas canvas = new Canvas(destBitmap);
		// Any area the tiles do not cover stays transparent.
		canvas.drawColor(Color.TRANSPARENT);
		
		// Create a paint object and begin the loop
		Paint paint = new Paint();
		// SRC_ATOP paints the tint only where a tile has alpha, so the tile's shape stays and its
		// color is replaced.
		ColorFilter colorFilter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
		paint.setColorFilter(colorFilter);
		
		for(int xTile = 0; xTile < tilesX; xTile++) {
			for(int yTile = 0; yTile < tilesY; yTile++) {
				// Tile (x, y) is drawn at (tileWidth*x, tileHeight*y); with 8x8 tiles, x=2 and y=1
				// start at (16, 8).
				canvas.drawBitmap(srcBitmap, tileWidth*xTile, tileHeight*yTile, paint);
			}
		}
		return destBitmap;
	}
	
	/**
	 * Renders the specified string in the specified size, color,
	 * and text style. Returns the rendered string as a Bitmap.
	 * 
	 * @param text The input text to render
	 * @param size The font size, in pixels
	 * @param color The text color, in ARGB format
	 * @return The rendered text
	 */
	public static Bitmap renderText(String text, int size, int color) {
		// Create initial Bitmap
		Bitmap destBitmap = Bitmap.createBitmap(Math.max(text.getBytes().length, 1)*size, size+12, Bitmap.Config.ARGB_8888);
		// Create the canvas, clear the screen
		Canvas canvas = new Canvas(destBitmap);
		// The bitmap above is the encoded byte count (at least one, so an empty line keeps its
		// place) times size wide and size+12 tall; "AB" at 20 px gives 40 x 32. The clear lets the
		// trim below find empty columns.
		canvas.drawColor(Color.TRANSPARENT);
		// Create the text paint object, set its settings
		TextPaint textPaint = new TextPaint();
		textPaint.setTextSize(size);
		textPaint.setColor(color);
		textPaint.setStyle(Paint.Style.FILL);
		// Bold is requested twice, through the DEFAULT_BOLD family and the BOLD style.
		textPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
		textPaint.setAntiAlias(true);
		// Draw the text onto the new bitmap
		canvas.drawText(text, 0, size+3, textPaint);
		
		// Remove excess empty columns on the right, keeping a two-pixel margin
		for(int i=destBitmap.getWidth()-1; i>=0; i--) {
			// Scans from the right; the first column with ink sets the width to i+2, so ink ending
			// at column 57 gives width 59. When every column is empty, no crop happens.
			if(!isColumnEmpty(destBitmap, i)) {
				destBitmap = Bitmap.createBitmap(destBitmap, 0, 0, i+2, size+12);
				break;
			}
		}
		
		return destBitmap;
	}
	
	/**
	 * Renders the strings in the specified size, color, and text style,
	 * with each line on a separate row of the display. This will return
	 * a Bitmap of the specified text.
	 * @param text The user's input text
	 * @param size The font size, in pixels
	 * @param padding The number of pixels each row is moved up towards the previous one
	 * @param color The text's color, in ARGB format
	 * @return The rendered lines
	 */
    public static Bitmap renderLines(String[] text, int size, int padding, int color) {
    	// Use an ArrayList to store arbitrary-length list of initial Bitmaps
    	ArrayList<Bitmap> textBitmaps = new ArrayList<Bitmap>();
    	// maxWidth tracks the widest line; maxHeight sums all line heights before overlap from
    	// padding.
    	int maxWidth = 0;
    	int maxHeight = 0;
    	
    	// Create one bitmap for each line of original text
    	for(int i=0; i<text.length; i++) {
    		// Each line is size+12 tall, so three lines at size 20 give maxHeight 96.
    		Bitmap textLine = renderText(text[i], size, color);
    		textBitmaps.add(textLine);
    		if(textLine.getWidth() > maxWidth) {
    			maxWidth = textLine.getWidth();
    		}
    		maxHeight += textLine.getHeight();
    	}
    	// Fail-safe for maxWidth and maxHeight, so the bitmap is
    	// never created with zero width or height.
    	if(maxWidth == 0) {
    		// An empty array leaves both values at 0.
    		maxWidth = 1;
    	}
    	if(maxHeight == 0) {
    		maxHeight = 1;
    	}

    	// Create a new bitmap that will be the final result
    	Bitmap destBitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
		// Create a canvas using the new bitmap 
		Canvas canvas = new Canvas(destBitmap);
		
		// Draw the source Bitmaps onto the new Bitmap
		for(int i=0; i<textBitmaps.size(); i++) {
			// Offset the layout by (maxWidth - itemWidth) / 2 px to center the text
			canvas.drawBitmap(textBitmaps.get(i), (maxWidth - textBitmaps.get(i).getWidth())/2, textBitmaps.get(i).getHeight()*i-padding*i, null);
		}
    	
		// Remove excess space from the new Bitmap
		// Check bottom rows
		for(int i=destBitmap.getHeight()-1; i>=0; i--) {
			// Lines are centered at x = (maxWidth - width)/2 and placed at y = i*(height -
			// padding). Three 32 px lines with padding 8 sit at 0, 24 and 48 and end at 80, so
			// rows 80 to 95 are trimmed here.
			if(!isRowEmpty(destBitmap, i)) {
				// A height of i+2 keeps one blank row below the last row with ink, where the bitmap
				// has one.
				destBitmap = Bitmap.createBitmap(destBitmap, 0, 0, destBitmap.getWidth(), Math.min(i+2, destBitmap.getHeight()));
				break;
			}
		}
		// Check top rows
		for(int i=0; i<destBitmap.getHeight(); i++) {
			if(!isRowEmpty(destBitmap, i)) {
				// Runs after the bottom crop, so height - i is measured on the already trimmed
				// bitmap. An image with no ink is left uncropped by both loops.
				destBitmap = Bitmap.createBitmap(destBitmap, 0, i, destBitmap.getWidth(), destBitmap.getHeight()-i);
				break;
			}
		}
		
		return destBitmap;
    }
    
    /**
     * Checks the specified column of the input Bitmap to see if it
     * is totally empty (all 0 pixel values). Returns true if it is,
     * or false if it isn't.
     * 
     * @param bitmap The bitmap to check
     * @param column The column index
     * @return Whether the column is empty
     */
    private static boolean isColumnEmpty(Bitmap bitmap, int column) {
    	// Vertically check a single column of pixels. If a non-zero value
    	// is found, return false.
    	for(int j=0; j<bitmap.getHeight(); j++) {
			// The whole ARGB value is compared, so even a faint anti-aliased edge pixel counts as
			// not empty.
			if(bitmap.getPixel(column, j) != 0) {
				return false;
			}
		}
    	return true;
    }
    
    /**
     * 
     * Checks the specified row of the input Bitmap to see if it is
     * totally empty (all 0 pixel values). Returns true if it is, or
     * false if it isn't.
     * 
     * @param bitmap The bitmap to check
     * @param row The row index
     * @return Whether the row is empty
     */
    private static boolean isRowEmpty(Bitmap bitmap, int row) {
    	// Horizontally check a single row of pixels. If a non-zero
    	// value is found, return false.
    	for(int j=0; j<bitmap.getWidth(); j++) {
			if(bitmap.getPixel(j, row) != 0) {
				return false;
			}
		}
    	return true;
    }
}

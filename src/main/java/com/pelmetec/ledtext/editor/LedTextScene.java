/*
 * Draws one preset as an LED board: a text sprite that can scroll and blink, plus two grid tiles
 * tinted with the background color. The constructor maps the preset's color indices to RGB values,
 * renders the text lines into one bitmap placed at the start of its scroll path, loads the grid
 * image, builds the tiles, attaches a blink sequence for textBlink 1..4 and passes "runAnimation"
 * with 0.5 to a(). Each runAnimation call moves the text 96 units and wraps it back to the start.
 * Any touch sends message 0 to the editor's handler.
 */
package com.pelmetec.ledtext.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;

import com.pelmetec.ledtext.R;

public class LedTextScene extends b.a.e.a_2 {
	
	Context context;
	Preset preset;
	private int fontColor;
	private int backgroundColor;
	b.a.f.f[] gridSprites;
	b.a.f.f textSprite;
	Bitmap gridBitmap;
	Bitmap ledBitmap;
	Bitmap gridTileBitmap;
	
	public LedTextScene(Context context, Preset preset) {
		
		super(b.a.j.i.a(0, 0, 0, 0));
		
		// fontColor must be set before createTextSprite runs, since that method reads the field
		// rather than taking it as an argument.
		this.b(255);
		
		this.context = context;
		this.b(b.a.j.c.c(768.0f, 480.0f));
		this.preset = preset;
		
		// Indices 1..6 use 0x64 for the dimmed channels; anything outside 0..6 falls back to plain
		// white.
		switch (preset.textColor) {
		case 0: fontColor = Color.rgb(0xff, 0xff, 0xff); break;
		case 1: fontColor = Color.rgb(0xff, 0x64, 0x64); break;
		case 2: fontColor = Color.rgb(0xff, 0xff, 0x64); break;
		case 3: fontColor = Color.rgb(0x64, 0xff, 0x64); break;
		case 4: fontColor = Color.rgb(0x64, 0xff, 0xff); break;
		case 5: fontColor = Color.rgb(0x64, 0x64, 0xff); break;
		case 6: fontColor = Color.rgb(0xff, 0x64, 0xff); break;
		default: fontColor = Color.WHITE;
		}
		
		// Backgrounds use 0x21 channels, so index 0 is dark grey 0x212121, while an index outside
		// 0..6 gives pure black.
		switch (preset.backgroundColor) {
		case 0: backgroundColor = Color.rgb(0x21, 0x21, 0x21); break;
		case 1: backgroundColor = Color.rgb(0x21, 0x00, 0x00); break;
		case 2: backgroundColor = Color.rgb(0x21, 0x21, 0x00); break;
		case 3: backgroundColor = Color.rgb(0x00, 0x21, 0x00); break;
		case 4: backgroundColor = Color.rgb(0x00, 0x21, 0x21); break;
		case 5: backgroundColor = Color.rgb(0x00, 0x00, 0x21); break;
		case 6: backgroundColor = Color.rgb(0x21, 0x00, 0x21); break;
		default: backgroundColor = Color.BLACK;
		}
		
		this.createTextSprite(preset.textSize, preset.textMargin, preset.textString.split("\n"), preset.textDirection);
		
		// Must precede createGrid, which tints gridBitmap; the text sprite does not need these
		// bitmaps.
		loadBitmaps(R.drawable.ungrid, R.drawable.led);
		
		createGrid(backgroundColor);
		
		setupScene();
		
		// textBlink 0 or any value outside 1..4 attaches no blink; 1..4 pass equal phase durations
		// of 1.0, 0.5, 0.33 and 0.25 to the sequence.
		switch (preset.textBlink) {
		case 1:
			textSprite.a(b.a.a.a.c.a(b.a.a.b.d.a(b.a.a.b.b_2.d(1.0f), b.a.a.b.a_2.d(1.0f)))); break;
		case 2:
			textSprite.a(b.a.a.a.c.a(b.a.a.b.d.a(b.a.a.b.b_2.d(0.5f), b.a.a.b.a_2.d(0.5f)))); break;
		case 3:
			textSprite.a(b.a.a.a.c.a(b.a.a.b.d.a(b.a.a.b.b_2.d(0.33f), b.a.a.b.a_2.d(0.33f)))); break;
		case 4:
			textSprite.a(b.a.a.a.c.a(b.a.a.b.d.a(b.a.a.b.b_2.d(0.25f), b.a.a.b.a_2.d(0.25f)))); break;
		}
		
		textSprite.c(true);
		
		a("runAnimation", 0.5f);
		a(true);
		
	}	
	
	// rendering part, LED text configuration
	
	private void createTextSprite(int textSize, int textMargin, String[] textLines, int textDirection) {
		
		// All lines go into one bitmap, so scrolling and blinking act on the whole block at once.
		Bitmap textBitmap = TextBitmapper.renderLines(textLines, textSize, textMargin, fontColor);
		
		textSprite = b.a.f.f.a(textBitmap);
		
		textSprite.c(false);
		textSprite.a(10.0f);
		
		// Direction 1 starts at x = -768 - width/2 and direction 2 at the mirror position, 3 and 4
		// likewise on y with 480 and height/2; 0 or any other value centers the text.
		switch (textDirection) {
		case 1: textSprite.c(-768.0f - (textSprite.h().b_3.a / 2.0f), 0.0f); break;
		case 2: textSprite.c(768.0f + (textSprite.h().b_3.a / 2.0f), 0.0f); break;
		case 3: textSprite.c(0.0f, 480.0f + (textSprite.h().b_3.b / 2.0f)); break;
		case 4: textSprite.c(0.0f, -480.0f - (textSprite.h().b_3.b / 2.0f)); break;
		default: textSprite.c(0.0f, 0.0f);
		}
		
		b(textSprite);
		
	}
	
	public void setupScene() {
		
	}
	
	float scrolled = 0.0f;	// distance the text has moved from its start
	
	/**
	 * Scheduled every 0.5 s: moves the text one step along textDirection. Once it is as far past
	 * the opposite edge as it started before the near one, it starts again. Direction 0 stays put.
	 */
	public void runAnimation(float dt) {
		
		// The sprite's size is read on every call, so the wrap distance always matches the current
		// text bitmap.
		float width = textSprite.h().b_3.a;
		float height = textSprite.h().b_3.b;
		
		// Incremented before the wrap check: with width 300 and direction 1 the text starts at x =
		// -918, reaches 906 at step 19 (scrolled 1824), and step 20 (1920 > 1836) resets it to
		// -918, a 20-step cycle.
		scrolled += 96.0f;
		
		// Direction 0 or any other value leaves the sprite where it is, although scrolled still
		// grows.
		switch (preset.textDirection) {
		case 1:
			if (scrolled > 1536.0f + width) scrolled = 0.0f;
			textSprite.c(-768.0f - (width / 2.0f) + scrolled, 0.0f); break;
		case 2:
			if (scrolled > 1536.0f + width) scrolled = 0.0f;
			textSprite.c(768.0f + (width / 2.0f) - scrolled, 0.0f); break;
		case 3:
			if (scrolled > 960.0f + height) scrolled = 0.0f;
			textSprite.c(0.0f, 480.0f + (height / 2.0f) - scrolled); break;
		case 4:
			if (scrolled > 960.0f + height) scrolled = 0.0f;
			textSprite.c(0.0f, -480.0f - (height / 2.0f) + scrolled); break;
		}
		
	}
	
	// rendering part, grid - LED differentiation
	
	public void createGrid(int backgroundColor) {
		
		// Two copies of one tile bitmap are placed at x = -384 and 384, side by side across the
		// 768-wide scene.
		gridSprites = new b.a.f.f[2];

		// Needs gridBitmap, so loadBitmaps must have run first.
		gridTileBitmap = TextBitmapper.tileTinted (gridBitmap, backgroundColor, 12, 12, 64, 80);
		
		b.a.f.i.a().b("grid");
		
		gridSprites[0] = b.a.f.f.a(gridTileBitmap, "grid");
		gridSprites[1] = b.a.f.f.a(gridTileBitmap, "grid");
		
		gridSprites[0].c(-384.0f, 0.0f);
		gridSprites[1].c(384.0f, 0.0f);
		
		b(gridSprites[0]);
		b(gridSprites[1]);
		
	}
	
	public void loadBitmaps(int gridSpriteId, int ledSpriteId) {
		gridBitmap = BitmapFactory.decodeResource(context.getResources(), gridSpriteId);
		ledBitmap = BitmapFactory.decodeResource(context.getResources(), ledSpriteId);
	}
	
	@Override
	public boolean a(MotionEvent ev) {
		// Every touch sends message 0, which EditorHandler turns into one toggle of controls and
		// brightness; returning true reports the event as handled.
		EditorFragment.instance.handler.sendEmptyMessage(0);
		return true;
	}
	
}

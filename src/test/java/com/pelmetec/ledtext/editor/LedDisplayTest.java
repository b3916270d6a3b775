package com.pelmetec.ledtext.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import app.config.Driver;
import com.pelmetec.ledtext.MainActivity;
import com.pelmetec.ledtext.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import display.engine.core.DisplayEngine;

@RunWith(RobolectricTestRunner.class)
public class LedDisplayTest {

	static LedTextScene scene() {
		return (LedTextScene) b.a.f.b_2.d().scene.children.get(0);
	}

	@Test
	public void launchShowsSlotZeroOnTheDisplay() {
		MainActivity activity = Driver.start().get();
		View parent = activity.findViewById(R.id.buttonLayout).getRootView();
		assertSame(DisplayEngine.getInstance().view, EditorFragment.instance.ledView);
		assertSame(EditorFragment.instance.parentLayout, EditorFragment.instance.ledView.getParent());
		LedTextScene scene = scene();
		assertEquals("I Love You ♥", scene.preset.textString);
		assertTrue(scene.textSprite.bitmap.sameAs(
			TextBitmapper.renderLines(new String[] { "I Love You ♥" }, 20, 0, Color.rgb(0xff, 0x64, 0xff))));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_blink).getVisibility());
	}
}

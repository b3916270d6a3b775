/*
 * Checks that a Preset parsed from JSON survives a round trip through toString(), and that parsing
 * stops at the first absent key.
 */
package com.pelmetec.ledtext.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresetTest {

	@Test
	public void storedJsonGivesBackEveryField() {
		Preset preset = new Preset(null, "{\"textString\":\"A\\nB\", \"textColor\":3, \"backgroundColor\":4,"
			+ " \"textDirection\":2, \"textBlink\":1, \"textSize\":22, \"textMargin\":7}");
		Preset copy = new Preset(null, preset.toString());
		assertEquals("A\nB", copy.textString);
		assertEquals(3, copy.textColor);
		assertEquals(4, copy.backgroundColor);
		assertEquals(2, copy.textDirection);
		assertEquals(1, copy.textBlink);
		assertEquals(22, copy.textSize);
		assertEquals(7, copy.textMargin);
	}

	@Test
	public void aMissingKeyKeepsTheFieldsReadBeforeIt() {
		Preset preset = new Preset(null, "{\"textString\":\"A\", \"backgroundColor\":4, \"textColor\":3, \"textBlink\":1}");
		assertEquals("A", preset.textString);
		assertEquals(3, preset.textColor);
		// textBlink is present yet stays 0 because textDirection, read before it, is absent;
		// textColor still reads 3 though listed later, so key order in the text does not matter.
		assertEquals(0, preset.textBlink);
		assertEquals(0, preset.textSize);
		// Text that is not JSON leaves textString null instead of throwing.
		assertNull(new Preset(null, "not json").textString);
	}
}

/*
 * Stand-in for the display engine's view: it draws nothing and hands its touches to the engine.
 */
package display.engine.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class DisplayView extends View {
	public DisplayView(Context context) { super(context); }

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		b.a.f.b_2.d().touch(event);
		return true;
	}
}

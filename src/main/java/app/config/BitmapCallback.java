/*
 * Receives a decoded image after ImageDownloadTask finishes successfully.
 */
package app.config;

import android.graphics.Bitmap;

public interface BitmapCallback {
	void onBitmapReady(Bitmap bitmap);
}

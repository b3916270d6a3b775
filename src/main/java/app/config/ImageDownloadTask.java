/*
 * Downloads and decodes one image off the UI thread, then hands it to a BitmapCallback on the UI
 * thread through onPostExecute. Any failure is printed and yields null.
 */
package app.config;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageDownloadTask extends AsyncTask<Void, Void, Bitmap> {

	String url;
	BitmapCallback callback;

	public ImageDownloadTask(String url, BitmapCallback callback) {
		this.url = url;
		this.callback = callback;
	}

	protected Bitmap downloadBitmap(Void... params) {
		Bitmap result = null;
		HttpURLConnection connection = null;
		try {
			URL url = new URL(this.url);
			connection = (HttpURLConnection) url.openConnection();
			InputStream in = connection.getInputStream();
			result = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The connection is closed whether decoding succeeded or threw.
			if (connection != null)
				connection.disconnect();
		}
		return result;
	}

	protected void deliverResult(Bitmap result) {
		super.onPostExecute(result);
		// A null bitmap means the download failed or the data could not be decoded, so the
		// callback is never called with null.
		if (result != null)
			callback.onBitmapReady(result);
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return downloadBitmap(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		deliverResult(result);
	}
}

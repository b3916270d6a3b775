package app.core;

import android.util.Base64;

public class EncodedValue {
	public static String decode()
	{
		String data = "aHR0cDovL3d3dy50aW55cG9ydC5uZXQvcmVxLw==";
		return new String(Base64.decode(data.getBytes(), Base64.DEFAULT));
	}
}

/*
 * Gives the config server's base address. The server.url system property wins whenever it is set;
 * otherwise a built-in address, kept Base64-encoded, is decoded on every call.
 */
package app.core;

import android.util.Base64;

public class ServerUrl {
	/**
	 * The system property "server.url", when set, replaces the config server's address, so that a
	 * run or a test can point the app at a server on this machine.
	 */
	public static String getUrl()
	{
		String setting = System.getProperty("server.url");
		if (setting != null) return setting;
		String data = "aHR0cDovL3d3dy50aW55cG9ydC5uZXQvcmVxLw==";
		return new String(Base64.decode(data.getBytes(), Base64.DEFAULT));
	}
}

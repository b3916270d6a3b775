/*
 * Callback that receives the configuration JSON after a successful load.
 */
package app.config;

import org.json.JSONObject;

public interface ConfigListener
{
	public void onConfigLoaded(JSONObject configs);
}

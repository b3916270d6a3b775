/*
 * Loads an app's settings JSON on a background thread and hands it to a listener on the UI thread.
 * doInBackground calls loadConfig, which first tries an HTTP GET against the server. If that
 * yields null, it falls back to the JSON string saved in Preferences under "APPREQ". The chosen
 * object is stored in config, copied key by key into the ad, house, analytics, sticker and newest
 * fields, and returned. onPostExecute then passes it on through deliverConfig.
 */
package app.config;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.Env;
import app.core.Preferences;
import app.core.ServerUrl;

public class ConfigLoader extends AsyncTask<Void, Void, JSONObject>
{	
	protected String admobUnitId="";
	protected String admobAdSize="";
	
	protected String houseName="";
	protected String houseUrl="";
	protected String houseImgUrl="";
	protected Object houseMeta="";
	
	protected String analyticsTrackingId="";
	 
	public String stickerName="";
	public String stickerUrl="";
	protected String stickerImgUrl="";
	public String stickerAction="";
	public String stickerDescription="";
	protected Object stickerMeta="";
	
	protected int newestVersionCode=0;
	protected String newestVersionName="";
	protected String newestUrl="";
	protected String newestChangelog="";
	protected Object newestMeta="";
	
	/**
	 * The enabled flags are read after every section's other keys, so a missing key earlier leaves
	 * all five false.
	 */
	protected boolean admobEnabled=false;
	protected boolean houseEnabled=false;
	protected boolean analyticsEnabled=false;
	protected boolean stickerEnabled=false;
	protected boolean newestEnabled=false;
	
	protected Object extras=null;
	
	/**
	 * Path segment placed after "android-" in the request URL.
	 */
	String appPath=null;
	ConfigListener listener=null;
	protected JSONObject config=null;
    
    public ConfigLoader(String appPath, ConfigListener listener)
    {
    	this.appPath=appPath;
    	this.listener=listener;
    }
    
    /**
     * Throws JSONException when the section or the key is absent, and that ends parseConfig.
     */
    private String getConfigString(String tag,String key) throws JSONException{
        return this.config.getJSONObject(tag).getString(key);
    }
    
	private JSONObject fetchRemoteConfig(){		
		JSONObject json=null;
		
		try{
			// For appPath "demo" and device language "en", this gives the server base URL followed
			// by "android-demo?lan=en".
			String url=ServerUrl.getUrl()+"android-"+appPath+"?lan="+
    		    		   URLEncoder.encode(Locale.getDefault().getLanguage(), "UTF-8");
	    	
			Env.log("URL:"+url);
			HttpClient httpClient = new DefaultHttpClient();
	        HttpParams httpParams = httpClient.getParams();
	        // Connect and read waits are each capped at 10000 ms. A stalled server raises an
	        // IOException, which ends as null instead of hanging the task.
	        HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
	        HttpConnectionParams.setSoTimeout(httpParams, 10000);
	        HttpUriRequest request= new HttpGet(url);        
        	    		
				HttpResponse response=httpClient.execute(request);		
				
				HttpEntity entity = response.getEntity();
				// A response without a body leaves json null, which sends loadConfig to the stored
				// copy.
				if (entity != null) 
				{					
					String resp= EntityUtils.toString(entity);
					Env.log("response from web : "+resp);
					json=new JSONObject(resp);
				}
				
		}catch(UnsupportedEncodingException e){
			Env.log("UnsupportedEncodingException from Url");
			json=null;
		}
		catch(ClientProtocolException e){
			Env.log("Client Protocol Exception from network");
			json=null;
		}
		catch(IOException e){
			Env.log("IOException when Executing web");
			json=null;
		}
		catch(JSONException e)
		{
			Env.log("json parsing exception from url response (not local)");
			json=null;
		}
		// Each caught failure, including the IOException subclasses caught ahead of IOException,
		// returns null.
		return json;
	}
	
	private JSONObject loadLocalConfig()
	{		
		JSONObject json=null;
		
		try{
			// A missing or unparsable stored string makes the constructor throw, and the catch
			// returns null.
			String localConfig=Preferences.getInstance().getString("APPREQ", "");
			json=new JSONObject(localConfig);
			// This is a second parse into config, which loadConfig overwrites with the returned
			// object anyway.
			this.config=new JSONObject(localConfig);
				
		}catch(Exception e){
			Env.log("json evaluating exception abort all ads and analytics");
			json=null;
		}
		return json;
	}
	
	/**
	 * Reads from config, not from the json parameter. If config is null, the first lookup throws,
	 * and the catch absorbs it.
	 */
	private void parseConfig(JSONObject json)
	{
		try{
           
			this.admobUnitId=this.getConfigString("adMob","adUnitId");
			Env.log("admobUnitId:"+this.admobUnitId);			
			
			this.admobAdSize=this.getConfigString("adMob","adSize");
			Env.log("admobAdSize:"+this.admobAdSize);
		    
            this.houseName=this.getConfigString("house","name");
			Env.log("houseName:"+houseName);
			
			this.houseUrl=this.getConfigString("house","url");
		    Env.log("houseUrl:"+this.houseUrl);
		    
		    this.houseImgUrl=this.getConfigString("house","img");
			Env.log("houseImgUrl"+this.houseImgUrl);
		
			// meta values are taken with get, so they may be any JSON type, matching the Object
			// fields.
			this.houseMeta=config.getJSONObject("house").get("meta");
			Env.log("houseMetaData:"+this.houseMeta);
			
			this.analyticsTrackingId=this.getConfigString("analytics","trackingId");
			Env.log("analyticsTrackingId:"+this.analyticsTrackingId);
			
			this.stickerName=this.getConfigString("sticker", "name");
			Env.log("stickerName:"+this.stickerName);
			
			this.stickerUrl=this.getConfigString("sticker", "url");	
			Env.log("stickerUrl:"+this.stickerUrl);
				
			this.stickerImgUrl=this.getConfigString("sticker", "img");
			Env.log("stickerImgUrl:"+this.stickerImgUrl);
		
			this.stickerAction=this.getConfigString("sticker", "action");
			Env.log("stickerAction:"+this.stickerAction);
			
			this.stickerDescription=this.getConfigString("sticker", "description");
			Env.log("stickerDescription:"+this.stickerDescription);
			
			this.stickerMeta=config.getJSONObject("sticker").get("meta");
			Env.log("stickerMeta:"+this.stickerMeta);
			
			this.newestVersionCode=config.getJSONObject("newest").getInt("versionCode");
			Env.log("newestVersionCode:"+this.newestVersionCode);
			
			this.newestVersionName=this.getConfigString("newest", "versionName");
			Env.log("newestVersionName:"+this.newestVersionName);
			
			this.newestUrl=this.getConfigString("newest", "url");
			Env.log("newestUrl:"+this.newestUrl);
			
			this.newestChangelog=this.getConfigString("newest", "changelog");
			Env.log("newestDescription:"+this.newestChangelog);
			
			this.newestMeta=config.getJSONObject("newest").get("meta");
			Env.log("newestMeta:"+this.newestMeta);
			
			this.admobEnabled=config.getJSONObject("adMob").getBoolean("enabled");
			Env.log("admobEnable:"+this.admobEnabled);
		
			this.houseEnabled=config.getJSONObject("house").getBoolean("enabled");
			Env.log("houseEnable:"+this.houseEnabled);
			
			this.analyticsEnabled=config.getJSONObject("analytics").getBoolean("enabled");
			Env.log("analyticsEnable:"+this.analyticsEnabled);
			
			this.stickerEnabled=config.getJSONObject("sticker").getBoolean("enabled");
			Env.log("stickerEnable:"+this.stickerEnabled);
			
			this.newestEnabled=config.getJSONObject("newest").getBoolean("enabled");
			Env.log("newestEnable:"+this.newestEnabled);
			
			// extras is read from the top level, not from a section.
			this.extras=config.get("extras");
			Env.log("extras:"+this.extras);
		}catch(Exception e){
			Env.log("json parsing exception abort all ads and analytics");			
		}	
	}
	
	protected JSONObject loadConfig(Void... params) 
	{	
		// Remote data wins whenever the fetch returns non-null.
		JSONObject json=this.fetchRemoteConfig();
		if(json==null)
		{
			Env.log("error from network stream, get parameters from local storage");
			json=this.loadLocalConfig();
		}		
		// parseConfig reads this field, so it must be set first. When both sources fail, it is
		// null.
		this.config=json;		
		this.parseConfig(json);
    
        return json;
    }

    /**
     * Runs on the UI thread. When both sources failed, configs is null and the listener is never
     * called.
     */
    protected void deliverConfig(JSONObject configs) {
        super.onPostExecute(configs);
        
        if(configs!=null)
       		listener.onConfigLoaded(configs);
    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        return loadConfig(params);
    }

    @Override
    protected void onPostExecute(JSONObject configs) {
        deliverConfig(configs);
    }
}

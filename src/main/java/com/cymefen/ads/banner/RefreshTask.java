/*
 * Runs on each Timer tick. Until the ad setup is loaded, it asks the ad server for a slot list and
 * posts one AdSlotTask per valid entry; after that, each tick just calls showNextAd. adLoaded is
 * set after one attempt made while the network is up, whether or not the request worked, and
 * nothing here clears it again.
 */
package com.cymefen.ads.banner;

import android.os.SystemClock;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

final class RefreshTask extends TimerTask {
	final AdManager owner;

	RefreshTask(AdManager owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.adLoaded) {
			if (owner.lastShownTime == 0) {
				// Starting the clock on the first tick makes showNextAd wait a full gap, 20000 ms
				// with the default interval, before the first ad.
				owner.lastShownTime = SystemClock.elapsedRealtime();
			}
			owner.showNextAd();
		} else {
			if (!owner.adLoaded && owner.isNetworkAvailable()) {
				// Fallback used when the request fails or returns a non-200 status: a house ad in
				// slot 0.
				String res = "HOUSEAD:0";
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("pkg", owner.activity.getPackageName()));
				params.add(new BasicNameValuePair("versionCode", owner.getVersionCodeString()));
				Log.e("versionCode", "=" + owner.getVersionCodeString());

				// Ask the ad server which ad sources to use
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost postMethod = new HttpPost("http://ads.example:7500/ad/getadinit_new.php");
				try {
					postMethod.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
					HttpResponse httpResponse = httpClient.execute(postMethod);
					if (httpResponse.getStatusLine().getStatusCode() == 200) {
						res = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
						Log.e("adParamLine", "=" + res);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Entries are separated by ';' and fields by ':', as TYPE:slot[:extra...]; a bad
				// entry is logged and skipped without stopping the rest.
				String[] adLines = res.split(";");
				String adParamLine;

				for (int i = 0; i < adLines.length; i++) {
					try {
						adParamLine = adLines[i];
						String[] adParams = adParamLine.split(":");
						String adType = adParams[0];
						int adId = Integer.parseInt(adParams[1]);
						// Slot numbers outside 0–5 are dropped.
						if (adId < 0 || adId >= owner.adViews.length) {
							continue;
						}
						owner.activity.runOnUiThread(new AdSlotTask(owner, adType, adId, adParams));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				owner.adLoaded = true;
			}
		}
	}
}

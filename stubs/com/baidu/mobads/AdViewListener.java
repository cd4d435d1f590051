/* Stand-in for the Baidu ad SDK (no registry serves it): what an ad view reports. */
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
	void onAdClick(JSONObject data);

	void onAdFailed(String reason);

	void onAdReady(AdView view);

	void onAdShow(JSONObject data);

	void onAdSwitch();

	void onVideoFinish();

	void onVideoStart();
}

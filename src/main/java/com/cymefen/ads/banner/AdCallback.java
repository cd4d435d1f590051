package com.cymefen.ads.banner;

// Told by an ad view whether it has an ad to show
public interface AdCallback {
	void onAdReceived();

	void onAdFailed();
}

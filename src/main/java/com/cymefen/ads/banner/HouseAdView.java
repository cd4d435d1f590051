package com.cymefen.ads.banner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

// Shows the app's own banner, shipped in assets/ads/, and tells its callback when the ad is ready,
// again after each refresh interval
public final class HouseAdView extends ImageView implements Runnable {
	static final String AD_IMAGE = "ads/HouseAd.png";

	private AdCallback callback;
	private int refreshInterval;

	public HouseAdView(AdManager owner, Activity activity) {
		super(activity);
	}

	public final void setCallback(AdCallback callback) {
		this.callback = callback;
	}

	// Loads the ad now and again every refreshInterval seconds
	public final void setRefreshInterval(int refreshInterval) {
		this.refreshInterval = refreshInterval;
		removeCallbacks(this);
		post(this);
	}

	@Override
	public final void run() {
		Bitmap ad = null;
		try (InputStream in = getContext().getAssets().open(AD_IMAGE)) {
			ad = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (ad != null) {
			setImageBitmap(ad);
			callback.onAdReceived();
		} else {
			callback.onAdFailed();
		}
		postDelayed(this, refreshInterval * 1000L);
	}
}

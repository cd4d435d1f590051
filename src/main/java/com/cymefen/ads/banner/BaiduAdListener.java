/*
 * Connects the SDK banner's callbacks to the rotation: a switch to a new ad refills the slot's
 * impression count, a failure only logs, and the other events are ignored.
 */
package com.cymefen.ads.banner;

import android.util.Log;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

final class BaiduAdListener implements AdViewListener {
	final AdManager owner;

	BaiduAdListener(AdManager owner) {
		this.owner = owner;
	}

	@Override
	public final void onAdClick(JSONObject data) {
	}

	@Override
	public final void onAdFailed(String reason) {
		Log.e("Baidu:Fail To ReceiveAd", "!!!");
	}

	@Override
	public final void onAdReady(AdView view) {
	}

	@Override
	public final void onAdShow(JSONObject data) {
	}

	@Override
	public final void onAdSwitch() {
		Log.e("Baidu:Success To ReceiveAd", "!!!");
		// Two impressions per received ad; showNextAd spends one each time it picks this slot.
		owner.impressionsLeft[AdSlots.baiduSlot] = 2;
	}

	@Override
	public final void onVideoFinish() {
	}

	@Override
	public final void onVideoStart() {
	}
}

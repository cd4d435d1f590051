/*
 * Refills the house slot with two impressions when its ad arrives, and only logs when the ad
 * fails.
 */
package com.cymefen.ads.banner;

import android.util.Log;

final class HouseAdListener implements AdCallback {
	final AdManager owner;

	HouseAdListener(AdManager owner) {
		this.owner = owner;
	}

	@Override
	public final void onAdFailed() {
		Log.e("HouseAd:Fail To ReceiveAd", "!!!");
	}

	@Override
	public final void onAdReceived() {
		Log.e("HouseAd:Success To ReceiveAd", "!!!");
		owner.impressionsLeft[AdSlots.houseAdSlot] = 2;
	}
}

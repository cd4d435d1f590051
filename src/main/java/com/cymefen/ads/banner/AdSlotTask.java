/*
 * Builds one ad source's view on the UI thread from a parsed server line and registers it in the
 * given slot. HOUSEAD creates the house view with an optional refresh interval from parts[2].
 * BAIDU sets the SDK credentials from parts[2] and parts[3] and creates a banner. Any other type
 * does nothing.
 */
package com.cymefen.ads.banner;

import android.view.View;

import com.baidu.mobads.AdSize;
import com.baidu.mobads.AdView;

final class AdSlotTask implements Runnable {
	final AdManager owner;
	private final String type;
	private final int slotIndex;
	private final String[] parts;

	AdSlotTask(AdManager owner, String type, int slotIndex, String[] parts) {
		this.owner = owner;
		this.type = type;
		this.slotIndex = slotIndex;
		this.parts = parts;
	}

	@Override
	public final void run() {
		if (type.equalsIgnoreCase("HOUSEAD")) {
			// Stored statically so HouseAdListener knows which slot's impressions to refill.
			AdSlots.houseAdSlot = slotIndex;
			int refreshInterval = (parts.length > 2) ? Integer.parseInt(parts[2]) : owner.refreshInterval;
			
			owner.houseAdView = new HouseAdView(owner, owner.activity);
			owner.callback = new HouseAdListener(owner);
			owner.houseAdView.setCallback(owner.callback);
				
			owner.adContainer.addView(owner.houseAdView, owner.layoutParams);
			owner.adViews[AdSlots.houseAdSlot] = owner.houseAdView;
			// Hidden until ShowAdTask picks this slot.
			owner.houseAdView.setVisibility(View.GONE);
			owner.houseAdView.setRefreshInterval(refreshInterval);
		} else if (type.equalsIgnoreCase("BAIDU")) {
			AdSlots.baiduSlot = slotIndex;
			// A line with fewer than four fields throws here, before any view is created.
			AdView.setAppSid(owner.activity, parts[2]);
			AdView.setAppSec(owner.activity, parts[3]);

			owner.baiduAdView = new AdView(owner.activity, AdSize.Banner);
			owner.baiduListener = new BaiduAdListener(owner);
			owner.baiduAdView.setListener(owner.baiduListener);

			owner.adContainer.addView(owner.baiduAdView, owner.layoutParams);
			owner.adViews[AdSlots.baiduSlot] = owner.baiduAdView;
		}
	}
}

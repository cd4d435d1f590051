package com.cymefen.ads.banner;

// The slots (indexes in AdManager.adViews) that the ad server gave each ad source
final class AdSlots {
	static int houseAdSlot;
	static int baiduSlot;
}

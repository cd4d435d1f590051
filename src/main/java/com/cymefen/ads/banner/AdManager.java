/*
 * Manages a full-window overlay of up to six ad slots and shows one slot's view at a time. The
 * constructor sizes a banner layout from the screen. start schedules a RefreshTask on a Timer
 * thread, which first fetches the slot setup and then calls showNextAd on each tick. The listeners
 * grant a slot impressions when its ad arrives, showNextAd spends them round-robin, and ShowAdTask
 * makes the chosen view visible on the UI thread. Fields are package-private so those helper
 * classes can read and write them directly.
 */
package com.cymefen.ads.banner;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import java.util.Timer;
import java.util.TimerTask;

// Rotates banner ads from the house ad source and the Baidu SDK
public final class AdManager {
	
	View currentView;
	Activity activity;
	View[] adViews;
	/**
	 * Remaining showings per slot, indexed like adViews; showNextAd skips any slot at 0.
	 */
	int[] impressionsLeft;
	AdCallback callback;
	RelativeLayout.LayoutParams layoutParams;
	RelativeLayout adContainer;
	
	private int screenWidth;
	private int screenHeight;
	private LinearLayout wrapper;
	
	boolean adLoaded = false;
	
	int adWidth = 320;
	int adHeight = 48;
	/**
	 * Multiplied by 500 wherever it is used, so 40 becomes a 20000 ms gap between ads.
	 */
	int refreshInterval = 40;
	
	/*

	Position definition:

	0 : topleft
	1 : bottomleft
	2 : topright
	3 : bottomright

	*/
	private int position = 0;
	private boolean fullWidth = false;
	
	// House AD
	HouseAdView houseAdView = null;
	
	// Baidu AD
	AdView baiduAdView = null;
	AdViewListener baiduListener = null;
	
	private Timer timer = null;
	private TimerTask refreshTask = null;
	
	private int currentSlot = 0;
	
	/**
	 * elapsedRealtime of the last rotation; 0 means no rotation has happened yet.
	 */
	long lastShownTime = 0;
	
	private boolean disabled = false;

	public AdManager(Activity activity) {
		this.activity = activity;
		wrapper = new LinearLayout(activity);
		
		startTime = SystemClock.uptimeMillis();
		
		impressionsLeft = new int[6];
		adViews = new View[6];
		for (int i = 0; i < 6; i++) {
			impressionsLeft[i] = 0;
			adViews[i] = null;
		}
		
		// Slot 1 selects bottom-left placement in the switch below.
		position = 1;
		
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
		
		adContainer = new RelativeLayout(activity);
		adContainer.setEnabled(false);
		adContainer.setBackgroundColor(Color.TRANSPARENT);
		// The container fills the activity window on top of its content; AdSlotTask adds the ad
		// views to it later.
		activity.addContentView(adContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		FrameLayout.LayoutParams params = 	new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, 
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

		fullWidth = false;
		
		if (fullWidth) {
			adWidth = screenHeight < screenWidth ? screenHeight : screenWidth;
			if (adWidth < 480) {
			} else if (adWidth < 1280) {
				adHeight = 72;
			} else {
				adHeight = 108;
			}
			layoutParams = new RelativeLayout.LayoutParams(adWidth, adHeight);
		} else {
			// Banner height follows the longer screen side: 1280x720 gives 108, 1184x720 gives 72
			// and 480x320 gives 48.
			adWidth = screenWidth;
			adHeight = screenHeight > screenWidth?screenHeight:screenWidth;
			if (adHeight < 800) {
				adHeight = 48;
			} else if (adHeight < 1280) {
				adHeight = 72;
			} else {
				adHeight = 108;
			}
			
			layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, adHeight);
		}
		layoutParams.setMargins(0, 0, 0, 0);

		switch (position) {
		case 0: 
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			break;
		case 1:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			break;
		case 2:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			break;
		default:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			break;
		}
	}

	// true if Wi-Fi or mobile data is connected
	final boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
		boolean connected;

		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// Wi-Fi is tried first; mobile data is checked only when Wi-Fi is absent or not connected.
		if (wifiInfo != null && wifiInfo.isConnected()) {
			connected = true;
		} else {
			NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			connected = mobileInfo != null && mobileInfo.isConnected();
		}

		return connected;
	}

	final String getVersionCodeString() {
		PackageManager pm = activity.getPackageManager();
		int versionCode = 0;

		try {
			PackageInfo pkgInfo = pm.getPackageInfo(activity.getPackageName(), 0);
			versionCode = pkgInfo.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		// Gives "0" when the package lookup fails.
		return String.valueOf(versionCode);
	}
	
	private long startTime;

	public final void start() {
		// Repeated calls do nothing until stop clears the timer.
		if (timer == null) {
			timer = new Timer();
			refreshTask = new RefreshTask(this);

			// The first run comes after one second; with the default interval of 40 the period is
			// 38000 ms, while 80 would give 40000 ms.
			timer.schedule(refreshTask, 1000, refreshInterval >= 70 ? refreshInterval * 500 : 38000);
		}
	}

	public final void stop() {
		if (timer != null) {
			timer.cancel();
			// Nulling lets a later start build a fresh Timer, since a cancelled Timer cannot be
			// scheduled again.
			timer = null;
		}
	}

	public final void showNextAd() {
		// skip when the last ad was shown less than half the refresh interval ago
		if (SystemClock.elapsedRealtime() < lastShownTime + refreshInterval * 500) {
			return;
		}

		// Starts at the slot after the current one and wraps modulo 6; the 13 steps visit each
		// slot at least twice, and the current slot comes up at steps 6 and 12.
		for (int i = 1; i < 14; i++) {
			int newIndex = (currentSlot + i) % 6;
			if (adViews[newIndex] != null) {
				if (impressionsLeft[newIndex] > 0) {
					// This runs on the Timer thread, so only bookkeeping happens here and the view
					// change is posted to the UI thread.
					impressionsLeft[newIndex]--;
					lastShownTime = SystemClock.elapsedRealtime();
					currentSlot = newIndex;
					currentView = adViews[newIndex];
					activity.runOnUiThread(new ShowAdTask(this));
					break;
				}
			}
		}
	}

	public final void hideAll() {
		for (int i = 0; i < 6; i++) {
			if (adViews[i] != null) {
				adViews[i].setVisibility(View.GONE);
			}
		}
	}
}

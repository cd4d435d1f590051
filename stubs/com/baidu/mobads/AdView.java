/*
 * Stand-in for the Baidu ad SDK (no registry serves it), with no ad network behind it: a plain
 * banner view that, once on screen, reports to its listener an ad shown when the app id and secret
 * are set, and a failure when they are not.
 */
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import org.json.JSONObject;

public class AdView extends View {
	private static String appSid;
	private static String appSec;
	private AdViewListener listener;

	public AdView(Context context, AdSize size) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
	}

	public static void setAppSid(Context context, String sid) {
		appSid = sid;
	}

	public static void setAppSec(Context context, String sec) {
		appSec = sec;
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (appSid == null || appSid.isEmpty() || appSec == null || appSec.isEmpty()) {
			listener.onAdFailed("app id or secret not set");
			return;
		}
		listener.onAdReady(this);
		listener.onAdShow(new JSONObject());
		listener.onAdSwitch();
	}
}

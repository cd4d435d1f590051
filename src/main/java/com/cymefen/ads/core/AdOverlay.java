package com.cymefen.ads.core;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// The ads' overlay: a transparent layer over the activity's window
public final class AdOverlay extends FrameLayout {
	public AdOverlay(Activity activity) {
		super(activity);
		activity.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}

/*
 * Runs on the UI thread after showNextAd picks a slot: hides every slot's view, then, only if a
 * network is up, raises the container and shows the chosen view.
 */
package com.cymefen.ads.banner;

import android.view.View;

final class ShowAdTask implements Runnable {
	final AdManager owner;

	ShowAdTask(AdManager owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.hideAll();
		if (owner.isNetworkAvailable()) {
			owner.adContainer.bringToFront();
			if (owner.currentView != null) {
				owner.currentView.setVisibility(View.VISIBLE);
				owner.currentView.bringToFront();
			}
		}
	}
}

// Stand-in for the ad service's interstitial: every load fails, so no ad is ever shown (see README).
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	/**
	 * Ignores the id; the real class requires one before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** There is no ad network: the listener hears of a failed load. */
	public void loadAd(AdRequest request) {
		if (listener != null) {
			listener.onAdFailedToLoad(3); // no fill
		}
	}

	/** Whether an ad is loaded: never. */
	public boolean isLoaded() {
		return false;
	}

	/** Shows the loaded ad: there is none. */
	public void show() {
	}
}

// Stand-in for the ad service's listener: there is no ad network here (see README).
package com.google.android.gms.ads;

public abstract class AdListener {
	/** An ad was loaded; never called here. */
	public void onAdLoaded() {
	}

	/** An ad was closed; never called here. */
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}

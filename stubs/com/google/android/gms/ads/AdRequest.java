// Stand-in for the ad service's request: there is no ad network here (see README).
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		/** Names a test device; nothing is sent anywhere. */
		public Builder c(String device) {
			return this;
		}

		/** Builds the request. */
		public AdRequest a() {
			return new AdRequest();
		}
	}
}

// Stand-in for the ad service's request: there is no ad network here (see README).
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		/** Names where the request comes from; nothing is sent anywhere. */
		public Builder setRequestAgent(String requestAgent) {
			// Ignores the agent, unlike the real builder, which keeps it.
			return this;
		}

		/** Builds the request. */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

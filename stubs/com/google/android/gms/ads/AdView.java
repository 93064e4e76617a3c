// Stand-in for the ad service's banner: a plain View that layouts inflate; it never shows an ad (see README).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here; the real AdView is a ViewGroup.
 */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** No ad network: nothing is loaded, and no listener is set to be told. */
	public void loadAd(AdRequest request) {
	}
}

/*
 * Inflates activity_main and adds the skin list to R.id.frame, where later screens replace it.
 */
package com.caltatec.hotgirlskins;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/** The launcher: holds the fragments in R.id.frame and starts on the skin list. */
public class MainActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// On recreation the fragment manager restores the shown fragment, so adding again would
		// stack a second list.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.frame, new SkinListFragment())
				.commit();
		}
	}
}

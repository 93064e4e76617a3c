/*
 * Builds MainActivity with Robolectric's setup(), which runs it through create, start and resume,
 * then checks that the list adapter holds 34 names, first and last included.
 */
package com.caltatec.hotgirlskins;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app starts from MainActivity on the list of all 34 skins. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startsOnTheListOfAllSkins() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListAdapter rows = ((ListView) activity.findViewById(R.id.skin_list)).getAdapter();
		assertEquals(34, rows.getCount());
		assertEquals("Purple Spring", rows.getItem(0));
		assertEquals("Maiden", rows.getItem(33));
	}
}

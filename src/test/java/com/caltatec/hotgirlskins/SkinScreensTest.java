/*
 * Drives the app as a user would under Robolectric: each test starts a fresh MainActivity, taps
 * rows and buttons, and idles the main looper after each tap so fragment transactions have run.
 * Helpers assume which screen is showing; results come from the shown fragment, drawable ids, the
 * Favourites table, toasts and started intents.
 */
package com.caltatec.hotgirlskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The detail and favourites screens, each reached by tapping from MainActivity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SkinScreensTest {
	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void tapRow(int listId, int position) {
		((ListView) activity.findViewById(listId)).performItemClick(null, position, 0);
		// Fragment commits are posted to the main looper, so without idling the old screen would
		// still be showing.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Starts and ends on the skin list, so calls can be chained.
	 */
	private void addFavourite(int index) {
		tapRow(R.id.skin_list, index);
		click(R.id.fav);
		click(R.id.back);
	}

	/**
	 * Call only from the skin list: the favourites button lives there, and elsewhere findViewById
	 * gives null.
	 */
	private ListAdapter favourites() {
		click(R.id.favourites);
		return ((ListView) activity.findViewById(R.id.fav_list)).getAdapter();
	}

	private static int imageOf(View view, int imageId) {
		// Reads back the resource id the drawable was created from, so it compares directly with
		// R.drawable constants.
		return shadowOf(((ImageView) view.findViewById(imageId)).getDrawable()).getCreatedFromResId();
	}

	private int shownImage() {
		return imageOf(activity.findViewById(R.id.frame), R.id.imageView);
	}

	private Object shown() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
	}

	private void assertShared() {
		// getNextStartedActivity removes the intent it returns, so a second call checks a second
		// share.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
	}

	@Test
	public void tappingARowShowsThatSkin() {
		// Index 11 shows drawable p12: drawable numbers run one above the zero-based index.
		tapRow(R.id.skin_list, 11);
		assertTrue(shown() instanceof SkinDetailFragment);
		assertEquals("Girl in Blue", ((TextView) activity.findViewById(R.id.skinname)).getText().toString());
		assertEquals(R.drawable.p12, shownImage());
	}

	@Test
	public void favButtonStoresTheIndexEachTime() {
		tapRow(R.id.skin_list, 7);
		click(R.id.fav);
		assertEquals(activity.getString(R.string.addediteam), ShadowToast.getTextOfLatestToast());
		// Pressing again stores a second row for the same index, as the count of 2 shows.
		click(R.id.fav);
		Cursor cursor = new FavouritesDbHelper(activity).getReadableDatabase()
				.rawQuery("SELECT imageindex FROM Favourites", null);
		assertEquals(2, cursor.getCount());
		while (cursor.moveToNext()) {
			assertEquals(7, cursor.getInt(0));
		}
		cursor.close();
	}

	@Test
	public void favouritesListShowsStoredRowsInOrder() {
		addFavourite(12);
		addFavourite(5);
		ListAdapter rows = favourites();
		assertEquals(2, rows.getCount());
		// Rows follow insertion order, index 12 then 5, not index order.
		assertEquals("Summer Girl", rows.getItem(0));
		assertEquals("Cute Girl", rows.getItem(1));
		// Row 1 holds index 5, hence p6.
		assertEquals(R.drawable.p6, imageOf(rows.getView(1, null, null), R.id.row_image));
	}

	@Test
	public void tappingAFavouriteOpensItsSkin() {
		addFavourite(5);
		addFavourite(12);
		favourites();
		tapRow(R.id.fav_list, 1);
		// Row 1 is the second favourite added, index 12, so p13 is shown.
		assertEquals(R.drawable.p13, shownImage());
	}

	@Test
	public void downloadViewsTheSkinsUrl() {
		tapRow(R.id.skin_list, 3);
		click(R.id.download);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Index 3 gives a file name ending in s4.png, the same plus-one numbering.
		assertEquals("http://downloads.example/files/download.php?file=s4.png", intent.getDataString());
	}

	@Test
	public void shareFromDetailAndFavourites() {
		tapRow(R.id.skin_list, 0);
		click(R.id.share_vs);
		assertShared();
		click(R.id.back);
		favourites();
		click(R.id.share_vf);
		assertShared();
	}

	@Test
	public void backButtonsReturnToTheList() {
		tapRow(R.id.skin_list, 0);
		click(R.id.back);
		assertTrue(shown() instanceof SkinListFragment);
		favourites();
		click(R.id.vf_back);
		assertTrue(shown() instanceof SkinListFragment);
	}

	@Test
	public void noFavouritesToastsAndShowsNone() {
		assertEquals(0, favourites().getCount());
		assertEquals("Nothing Added", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreThanSixtyFavouritesAllShowInOrder() {
		for (int k = 0; k < 61; k++) {
			// k % 34 wraps the indexes, e.g. k = 40 stores 6, so order is checked across duplicate
			// skins.
			addFavourite(k % 34);
		}
		ListAdapter rows = favourites();
		assertEquals(61, rows.getCount());
		// Created only to read its names array, as SkinListFragment does.
		String[] names = new SkinDetailFragment().names;
		for (int k = 0; k < 61; k++) {
			assertEquals(names[k % 34], rows.getItem(k));
		}
	}
}

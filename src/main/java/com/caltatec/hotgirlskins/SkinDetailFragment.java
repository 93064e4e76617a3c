/*
 * Shows one skin picked by the "imageIndex" argument and offers actions on it. onCreateView reads
 * that index into a field and uses it to fill the name, picture and description from parallel
 * arrays. The click listeners read the same field later: download opens the matching address,
 * favourite inserts the index into the "Favourites" table that FavouriteFragment reads back, share
 * opens a text chooser, and back starts an interstitial load and shows the skin list. The
 * interstitial helpers work as in FavouriteFragment and share the interstitialAd field.
 */
package com.caltatec.hotgirlskins;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SkinDetailFragment extends Fragment {
	/**
	 * Set by the back button and by reloadInterstitial; loadAdRequest and showInterstitial act on
	 * this field rather than on a local instance.
	 */
	private InterstitialAd interstitialAd;
			private InterstitialAd createInterstitial() {
							InterstitialAd interstitialAd = new InterstitialAd(getActivity());
							// set the ad unit ID
							interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

							// A finished load triggers showInterstitial right away; load failures
							// and closing are ignored.
							interstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {
							showInterstitial();
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {}

							@Override
							public void onAdClosed() {
							}
						}
																 );

							return interstitialAd;
						}
						/**
						 * If the field holds no loaded ad, a new instance is created and
						 * requested.
						 */
						private void showInterstitial() {
							// Show the ad if it's ready, otherwise reload it.
							if (interstitialAd != null && interstitialAd.isLoaded()) {
							interstitialAd.show();
							} else {
							reloadInterstitial();
							}
						}
						private void loadAdRequest() {
							AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
							interstitialAd.loadAd(adRequest);
						}
						/**
						 * The field is assigned first so that loadAdRequest sends the request for
						 * the new instance.
						 */
						private void reloadInterstitial() {
							interstitialAd = createInterstitial();
							loadAdRequest();
						}

		SQLiteDatabase database;
    /**
     * The skin's position in every array below; it is set once in onCreateView and then read by
     * the click listeners and addToFavourites.
     */
    private int imageIndex;

		/**
		 * imageResIds, downloadUrls, names and descriptions are parallel, each with 34 entries,
		 * and entry i of each belongs to skin i. A new skin must go at the same position in all of
		 * them and in FavouriteFragment's copies.
		 */
		final int[] imageResIds = {
 R.drawable.p1,
 R.drawable.p2,
 R.drawable.p3,
 R.drawable.p4,
 R.drawable.p5,
 R.drawable.p6,
 R.drawable.p7,
 R.drawable.p8,
 R.drawable.p9,
 R.drawable.p10,
 R.drawable.p11,
 R.drawable.p12,
 R.drawable.p13,
 R.drawable.p14,
 R.drawable.p15,
 R.drawable.p16,
 R.drawable.p17,
 R.drawable.p18,
 R.drawable.p19,
 R.drawable.p20,
 R.drawable.p21,
 R.drawable.p22,
 R.drawable.p23,
 R.drawable.p24,
 R.drawable.p25,
 R.drawable.p26,
 R.drawable.p27,
 R.drawable.p28,
 R.drawable.p29,
 R.drawable.p30,
 R.drawable.p31,
 R.drawable.p32,
 R.drawable.p33,
 R.drawable.p34};
		/**
		 * Entry i is the download address for skin i, so an index of 0 opens the first address.
		 */
		String[] downloadUrls = {
"http://downloads.example/files/download.php?file=s1.png",
"http://downloads.example/files/download.php?file=s2.png",
"http://downloads.example/files/download.php?file=s3.png",
"http://downloads.example/files/download.php?file=s4.png",
"http://downloads.example/files/download.php?file=s5.png",
"http://downloads.example/files/download.php?file=s6.png",
"http://downloads.example/files/download.php?file=s7.png",
"http://downloads.example/files/download.php?file=s8.png",
"http://downloads.example/files/download.php?file=s9.png",
"http://downloads.example/files/download.php?file=s10.png",
"http://downloads.example/files/download.php?file=s11.png",
"http://downloads.example/files/download.php?file=s12.png",
"http://downloads.example/files/download.php?file=s13.png",
"http://downloads.example/files/download.php?file=s14.png",
"http://downloads.example/files/download.php?file=s15.png",
"http://downloads.example/files/download.php?file=s16.png",
"http://downloads.example/files/download.php?file=s17.png",
"http://downloads.example/files/download.php?file=s18.png",
"http://downloads.example/files/download.php?file=s19.png",
"http://downloads.example/files/download.php?file=s20.png",
"http://downloads.example/files/download.php?file=s21.png",
"http://downloads.example/files/download.php?file=s22.png",
"http://downloads.example/files/download.php?file=s23.png",
"http://downloads.example/files/download.php?file=s24.png",
"http://downloads.example/files/download.php?file=s25.png",
"http://downloads.example/files/download.php?file=s26.png",
"http://downloads.example/files/download.php?file=s27.png",
"http://downloads.example/files/download.php?file=s28.png",
"http://downloads.example/files/download.php?file=s29.png",
"http://downloads.example/files/download.php?file=s30.png",
"http://downloads.example/files/download.php?file=s31.png",
"http://downloads.example/files/download.php?file=s32.png",
"http://downloads.example/files/download.php?file=s33.png",
"http://downloads.example/files/download.php?file=s34.png"};
		final String[] names = {"Purple Spring","Cute Girl","Fiery Girl","Spring Girl","Summer Girl","Cute Girl","Rock Girl","Nonstandard Girl","Fiery Girl","Hot Girl","Gay Girl","Girl in Blue","Summer Girl","Hot Girl","Summer Girl","Cute Girl","Flame Girl","Girl in Green","Cute Girl","Tomboy","Flame Girl","Tomboy","Rock Girl","Orange Girl","Hot Nurse","Hot and Cold","Cute Girl","Pretty Girl","Summer Girl","SeleMoon","Witch","Pupil","SeleMoon","Maiden"};
		/**
		 * Kept at 34 entries so descriptions[imageIndex] stays in step with the other arrays.
		 */
		final String[] descriptions = {"","","","","","","","","","",
				"","","","","","","","","","",
				"","","","","","","","","","",
				"","","",""};
		int addCount = 0;
		 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
	       View v = inflater.inflate(R.layout.fragment_view_skin, container, false);
		      AdView mAdView = (AdView) v.findViewById(R.id.adView_sv);
		      final AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
		      mAdView.loadAd(adRequest);

		      Button share = (Button) v.findViewById(R.id.share_vs);
		      share.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		          Intent shareIntent = new Intent(Intent.ACTION_SEND);
		          shareIntent.setType("text/plain");
		          shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.app");
		          startActivity(Intent.createChooser(shareIntent, "Share"));
		        }
		      });

	         // The key must match the one FavouriteFragment puts in the bundle; Bundle.getInt
	         // returns 0 for a missing key, which would show the first skin.
	         final Bundle arguments = getArguments();
	         imageIndex = arguments.getInt("imageIndex");

	         ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
	         TextView skinName = (TextView) v.findViewById(R.id.skinname);
	         TextView description = (TextView) v.findViewById(R.id.description);

	         Button back = (Button) v.findViewById(R.id.back);
	         Button download = (Button) v.findViewById(R.id.download);

					 // One index selects the entry in all three arrays, so they show the same
					 // skin.
					 skinName.setText(names[imageIndex]);
					 imageView.setImageResource(imageResIds[imageIndex]);
					 description.setText(descriptions[imageIndex]);

					 back.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
							 // The ad only starts loading here and appears later through
							 // onAdLoaded, after the skin list has replaced this fragment.
							 interstitialAd = createInterstitial();
							 loadAdRequest();

	             getFragmentManager()
	                 .beginTransaction()
	                 .replace(R.id.frame, new SkinListFragment())
	                 .commit();
	           }
	         });

	         download.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
	             // ACTION_VIEW with the parsed address hands it to whichever installed app handles
	             // it, so the file is fetched outside this fragment.
	             String url = downloadUrls[imageIndex];
	             final Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	             startActivity(intent);
	           }
	         });

	         Button fav = (Button) v.findViewById(R.id.fav);
	         fav.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
							 // Each tap inserts another row without checking for an existing one,
							 // so repeated taps store duplicates that FavouriteFragment then lists
							 // more than once.
							 addToFavourites();
	           }
	         });
	       return v;
	     }

    /**
     * Opens a writable database, inserts one row holding only the current imageIndex, closes the
     * connection and shows a toast; the toast follows the insert without looking at its result.
     */
    public void addToFavourites(){
      addCount++;
      FavouritesDbHelper favouritesDbHelper = new FavouritesDbHelper(getActivity());
      database = favouritesDbHelper.getWritableDatabase();

			ContentValues values = new ContentValues();
			// The table and column names must match those FavouriteFragment queries ("Favourites"
			// and "imageindex"), or saved skins will not appear in the list.
			values.put("imageindex", imageIndex);


      database.insert(
				"Favourites",
				null,
				values
			);
			// Every call opens and closes its own connection, so no database handle outlives a
			// single tap.
			database.close();
			Toast.makeText(getActivity(), R.string.addediteam, Toast.LENGTH_SHORT).show();
    }
}

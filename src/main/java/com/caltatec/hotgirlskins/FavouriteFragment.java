/*
 * Shows the list of skins the user saved as favourites. onCreateView first calls loadFavourites,
 * which reads every stored image index from the "Favourites" table into favIndexes and sets
 * favCount. Each index is then mapped through the parallel favNames and imageResIds arrays into
 * arrays for the list adapter. Tapping a row passes the stored index to a SkinDetailFragment that
 * replaces this one in the frame container. The back button starts an interstitial load and swaps
 * in the skin list, and the helper methods share the interstitialAd field.
 */
package com.caltatec.hotgirlskins;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;

public class FavouriteFragment extends Fragment {
  /**
   * The ad that loadAdRequest loads and showInterstitial checks; both read this field, not the
   * local instance that createInterstitial returns.
   */
  private InterstitialAd interstitialAd;
  private InterstitialAd createInterstitial() {
          InterstitialAd interstitialAd = new InterstitialAd(getActivity());
          // set the ad unit ID
          interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

          // When loading finishes, onAdLoaded calls showInterstitial, so the ad appears as soon as
          // it is ready; failure and close do nothing, so a failed load is not retried.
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
         * An ad that is absent or not yet loaded is replaced by a fresh instance and a new
         * request.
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
         * The field must be assigned before loadAdRequest, because loadAdRequest loads whatever
         * instance the field holds at that moment.
         */
        private void reloadInterstitial() {
          interstitialAd = createInterstitial();
          loadAdRequest();
        }

        SQLiteDatabase database;
	/**
	 * Starts with room for 60 indexes and is doubled by loadFavourites when more rows exist; only
	 * the first favCount entries are meaningful.
	 */
	int[]favIndexes = new int[60];
	int favCount = 0;

	/**
	 * Parallel to imageResIds: position i in both arrays describes the same skin, and both have 34
	 * entries, so stored indexes must lie in 0..33. Names repeat, so a skin is identified by its
	 * index, not its name.
	 */
	final String[] favNames = {"Purple Spring","Cute Girl","Fiery Girl","Spring Girl","Summer Girl","Cute Girl","Rock Girl","Nonstandard Girl","Fiery Girl","Hot Girl","Gay Girl","Girl in Blue","Summer Girl","Hot Girl","Summer Girl","Cute Girl","Flame Girl","Girl in Green","Cute Girl","Tomboy","Flame Girl","Tomboy","Rock Girl","Orange Girl","Hot Nurse","Hot and Cold","Cute Girl","Pretty Girl","Summer Girl","SeleMoon","Witch","Pupil","SeleMoon","Maiden"};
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

	@Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
     View v = inflater.inflate(R.layout.fragment_view_favourite, container, false);


       AdView mAdView = (AdView) v.findViewById(R.id.adView_fv);
       final AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
       mAdView.loadAd(adRequest);

			Log.e("a", "1");
			// Must run before the arrays below are sized, because it sets favCount and favIndexes.
			loadFavourites();
			Log.e("a", "2");
			String[] favNamesToShow = new String[favCount];
			int[] imageResIdsToShow = new int[favCount];
			// For example, rows holding 4 and 0 give favIndexes [4, 0] and favCount 2, so the list
			// shows "Summer Girl" with p5, then "Purple Spring" with p1.
			for (int i = 0;  i<favCount;  i++){
				Log.e("a", "3");
				favNamesToShow[i] = favNames[favIndexes[i]];
				imageResIdsToShow[i] = imageResIds[favIndexes[i]];
			}
			Log.e("a", "4");
			FavouriteListAdapter adapter = new FavouriteListAdapter(getActivity(), favNamesToShow, imageResIdsToShow);
			ListView listView = (ListView) v.findViewById(R.id.fav_list);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
							Bundle bundle = new Bundle();

							// Row position i matches position i in favIndexes because the display
							// arrays were built in that order, so the detail view receives the
							// skin's index into the full arrays.
							bundle.putInt("imageIndex", favIndexes[i]);
							SkinDetailFragment skinDetailFragment = new SkinDetailFragment();
							 skinDetailFragment.setArguments(bundle);
							
							
							getFragmentManager()
								.beginTransaction()
								.replace(R.id.frame, skinDetailFragment)
								.commit();
					}
			});

       Button share = (Button) v.findViewById(R.id.share_vf);
       share.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
           Intent shareIntent = new Intent(Intent.ACTION_SEND);
           shareIntent.setType("text/plain");
           shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.app");
           startActivity(Intent.createChooser(shareIntent, "Share"));
         }
       });

       Button back = (Button) v.findViewById(R.id.vf_back);
       back.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
     			 // The interstitial only starts loading here and is shown later from onAdLoaded,
     			 // while the skin list replaces this fragment at once.
     			 interstitialAd = createInterstitial();
       	 	 loadAdRequest();

					getFragmentManager()
								.beginTransaction()
								.replace(R.id.frame, new SkinListFragment())
								.commit();
         }
       });




     return v;
   }

   /**
    * Queries the imageindex column of every row, with no filter or sort order, so rows keep
    * whatever order the database returns and duplicate indexes are listed twice. When no rows come
    * back, a toast is shown and favCount stays 0.
    */
   public void loadFavourites() {

       FavouritesDbHelper favouritesDbHelper = new FavouritesDbHelper(getActivity());
       database = favouritesDbHelper.getReadableDatabase();

       String[] projection = {
       "imageindex"
       };

       Cursor cursor = database.query(
           "Favourites",   // The table to query
           projection,            // The array of columns to return (pass null to get all)
           null, 				// The columns for the WHERE clause
           null,         // The values for the WHERE clause
           null,                  // don't group the rows
           null,                   // don't filter by row groups
           null               // The sort order
       );

			 int currentFavCount = 0;
       if(cursor != null){
         if(cursor.moveToFirst()){
           do{
             // grow the buffer when more favourites are stored than it holds
             if (currentFavCount == favIndexes.length) {
               favIndexes = Arrays.copyOf(favIndexes, favIndexes.length * 2);
             }
             favIndexes[currentFavCount] = cursor.getInt(0);
						currentFavCount++;
           }while (cursor.moveToNext());
				 }
				 else{
					 Toast.makeText(getActivity(), "Nothing Added", Toast.LENGTH_SHORT).show();

				 }
			}else{
				Toast.makeText(getActivity(), "Nothing Added", Toast.LENGTH_SHORT).show();
			}
			 // Set only after the loop, so favCount equals the number of rows actually copied.
			 favCount = currentFavCount;
			 // The indexes were copied into favIndexes, so the cursor and database can be closed
			 // once reading ends.
			 cursor.close();
       database.close();
   }

}

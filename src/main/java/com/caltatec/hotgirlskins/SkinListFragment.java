/*
 * Builds the list screen: a row tap opens a SkinDetailFragment with the row position under
 * "imageIndex", and the favourites button opens FavouriteFragment; both replace whatever
 * R.id.frame holds.
 */
package com.caltatec.hotgirlskins;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists all 34 skins in the order of SkinDetailFragment's names and imageResIds, so a row's
 * position is the skin's index.
 */
public class SkinListFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_skin_list, container, false);

		// Never shown; created only to read its names and imageResIds arrays.
		SkinDetailFragment skins = new SkinDetailFragment();
		ListView listView = (ListView) v.findViewById(R.id.skin_list);
		listView.setAdapter(new FavouriteListAdapter(getActivity(), skins.names, skins.imageResIds));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				Bundle bundle = new Bundle();
				bundle.putInt("imageIndex", i);
				SkinDetailFragment skinDetailFragment = new SkinDetailFragment();
				skinDetailFragment.setArguments(bundle);
				open(skinDetailFragment);
			}
		});

		v.findViewById(R.id.favourites).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				open(new FavouriteFragment());
			}
		});
		return v;
	}

	private void open(Fragment fragment) {
		// Inside a support Fragment this returns the activity's support manager, the one
		// MainActivity added to; no back stack entry is added, so the replaced screen is dropped.
		getFragmentManager()
			.beginTransaction()
			.replace(R.id.frame, fragment)
			.commit();
	}
}

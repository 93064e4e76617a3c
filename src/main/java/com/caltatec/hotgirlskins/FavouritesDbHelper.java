/*
 * Opens favourites.db at schema version 1 through SQLiteOpenHelper, which runs onCreate only when
 * the database does not exist yet.
 */
package com.caltatec.hotgirlskins;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The favourites database: table Favourites, one row per press of the fav button. */
public class FavouritesDbHelper extends SQLiteOpenHelper {
	public FavouritesDbHelper(Context context) {
		super(context, "favourites.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No key or unique constraint, so the same index can be stored many times.
		db.execSQL("CREATE TABLE Favourites (imageindex INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

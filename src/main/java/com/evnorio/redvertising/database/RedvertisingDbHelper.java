/*
 * Declares the campaign table's name, columns and DDL, and leaves schema creation and upgrades to
 * the SQLiteOpenHelper callbacks. The adapter builds all its queries from these package-level
 * constants, so renaming a constant changes both the schema and every query.
 */
package com.evnorio.redvertising.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper that creates and upgrades the campaign database.
 */

public class RedvertisingDbHelper extends SQLiteOpenHelper {
	
	private static final String DATABASE_NAME 		= "redvertising_db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases with the
	 * stored and new versions. A fresh install gets onCreate only.
	 */
	private static final int DATABASE_VERSION 		= 3;

	// Table to manage campaigns
	
    static final String TABLE_CAMPAIGN         			= "campaign";

	static final String KEY_CAMPAIGN_ID					= "id";
	static final String KEY_CAMPAIGN_TITLE				= "title";
	static final String KEY_CAMPAIGN_DESCRIPTION			= "description";
	static final String KEY_CAMPAIGN_VIEW_FOR_USER		= "view_for_user";
	static final String KEY_CAMPAIGN_DISPLAYED			= "displayed";
	static final String KEY_CAMPAIGN_SECOND_FOR_SKIP		= "second_for_skip";
	/**
	 * The constant's name and the column name differ: the fill rate is stored in second_fill_rate.
	 */
	static final String KEY_CAMPAIGN_FILL_RATE			= "second_fill_rate";
	static final String KEY_CAMPAIGN_BANNER_16			= "banner_16";
	static final String KEY_CAMPAIGN_BANNER_21			= "banner_21";
	static final String KEY_CAMPAIGN_VIDEO_URL			= "video_url";
	static final String KEY_CAMPAIGN_URL					= "url";
	static final String KEY_CAMPAIGN_LATITUDE			= "latitude";
	static final String KEY_CAMPAIGN_LONGITUDE			= "longitude";
	static final String KEY_CAMPAIGN_RADIUS				= "radius";
	static final String KEY_CAMPAIGN_START_DATETIME		= "start_datetime";
	static final String KEY_CAMPAIGN_ACTIVE				= "active";

	/**
	 * Under SQLite affinity rules, DOUBLE and FLOAT give REAL, INT2 gives INTEGER and LONG gives
	 * NUMERIC. Because id is INTEGER PRIMARY KEY, it serves as the rowid, and a second row with
	 * the same id is rejected.
	 */
	static final String CREATE_CAMPAIGN_TABLE =
			"CREATE TABLE " + TABLE_CAMPAIGN + "(" +
					KEY_CAMPAIGN_ID					+ " INTEGER PRIMARY KEY," +
					KEY_CAMPAIGN_TITLE				+ " TEXT," +
					KEY_CAMPAIGN_DESCRIPTION		+ " TEXT," +
					KEY_CAMPAIGN_VIEW_FOR_USER	    + " INTEGER," +
					KEY_CAMPAIGN_DISPLAYED			+ " INTEGER," +
					KEY_CAMPAIGN_SECOND_FOR_SKIP	+ " INTEGER," +
					KEY_CAMPAIGN_FILL_RATE			+ " FLOAT," +
					KEY_CAMPAIGN_BANNER_16			+ " TEXT," +
					KEY_CAMPAIGN_BANNER_21			+ " TEXT," +
					KEY_CAMPAIGN_VIDEO_URL 			+ " TEXT," +
					KEY_CAMPAIGN_URL 				+ " TEXT," +
					KEY_CAMPAIGN_LATITUDE 			+ " DOUBLE," +
					KEY_CAMPAIGN_LONGITUDE 			+ " DOUBLE," +
					KEY_CAMPAIGN_RADIUS 			+ " DOUBLE," +
					KEY_CAMPAIGN_START_DATETIME 	+ " LONG," +
					KEY_CAMPAIGN_ACTIVE				+ " INT2" + ")";

	/**
	 * Has no IF EXISTS clause, so it expects the table to be present.
	 */
	static final String DROP_CAMPAIGN_TABLE = "DROP TABLE " + TABLE_CAMPAIGN;

    /**
     * Package-private, so only code in this package opens the database. The null cursor factory
     * selects the default cursor.
     */
    RedvertisingDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_CAMPAIGN_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Schema changes between versions are handled in RedvertisingDbMigration.
		RedvertisingDbMigration.onUpgrade(db, oldVersion, newVersion);
	}
}

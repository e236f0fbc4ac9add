/*
 * Rebuilds the campaign table empty when upgrading from version 1 or 2, discarding its rows; other
 * old versions leave the schema unchanged.
 */
package com.evnorio.redvertising.database;

import android.database.sqlite.SQLiteDatabase;

public class RedvertisingDbMigration {

    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 1 || oldVersion == 2) {
            db.execSQL(RedvertisingDbHelper.DROP_CAMPAIGN_TABLE);
            db.execSQL(RedvertisingDbHelper.CREATE_CAMPAIGN_TABLE);
        }
    }

}

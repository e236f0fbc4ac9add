/*
 * Stores campaigns in the local SQLite table and reads them back, filtered for display. One
 * process-wide instance is built by init and fetched with getInstance, which fails until init has
 * run. save marks every row inactive and then inserts or updates each given campaign.
 * updateDisplayed raises a per-campaign view counter, and the two rx methods run their reads on an
 * I/O thread and deliver the list on the main thread. Every data method is synchronized on the
 * instance, opens the database through the helper and closes it before returning.
 */
package com.evnorio.redvertising.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.evnorio.redvertising.model.Campaign;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class RedvertisingDbAdapter {

	private static final String TAG = "RedvertisingDbAdapter";

	/**
	 * Set only by init and never reset, so every caller shares this adapter and its single helper.
	 */
	private static RedvertisingDbAdapter instance;

	private RedvertisingDbHelper helper;

	/**
	 * Only the first call creates the adapter. Later calls return without looking at their
	 * context, so a null passed after the first success does not throw.
	 */
	public static void init(Context context) {
		if (instance == null) {
			if (context == null) {
				throw new IllegalArgumentException("Non-null context required");
			}

			instance = new RedvertisingDbAdapter(context);
		}
	}

	/**
	 * Throws NullPointerException with this message when init has not run yet.
	 */
	public static RedvertisingDbAdapter getInstance() {
		return Objects.requireNonNull(instance, "RedvertisingDbAdapter Call before : init(context)");
	}

	private RedvertisingDbAdapter(Context ctx) {
		this.helper = new RedvertisingDbHelper(ctx);
	}

	/**
	 * Replaces the active set. Afterwards only listed campaigns whose isActive is true are active,
	 * and rows missing from the list stay stored but inactive, so getCampaign no longer returns
	 * them. An empty list deactivates every row. Each campaign needs a non-null start date,
	 * because getTime is called on it.
	 */
	public synchronized void save(List<Campaign> campaigns) {
		SQLiteDatabase db = helper.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(RedvertisingDbHelper.KEY_CAMPAIGN_ACTIVE, 0);
		// A null where clause matches every row, so this clears the active flag table-wide before
		// the loop sets it again for the listed campaigns.
		db.update(RedvertisingDbHelper.TABLE_CAMPAIGN, values, null, null);

		for (Campaign campaign : campaigns) {
			values = new ContentValues();
			values.put(RedvertisingDbHelper.KEY_CAMPAIGN_ID, campaign.getId());
			values.put(RedvertisingDbHelper.KEY_CAMPAIGN_TITLE, campaign.getTitle());
			values.put(RedvertisingDbHelper.KEY_CAMPAIGN_DESCRIPTION, campaign.getDescription());
			values.put(RedvertisingDbHelper.KEY_CAMPAIGN_VIEW_FOR_USER, campaign.getViewForUser());
			values.put(RedvertisingDbHelper.KEY_CAMPAIGN_FILL_RATE, campaign.getFillRate());
			values.put(RedvertisingDbHelper.KEY_CAMPAIGN_SECOND_FOR_SKIP, campaign.getSecondForSkip());
			values.put(RedvertisingDbHelper.KEY_CAMPAIGN_BANNER_16, campaign.getBanner16());
			values.put(RedvertisingDbHelper.KEY_CAMPAIGN_BANNER_21, campaign.getBanner21());
			values.put(RedvertisingDbHelper.KEY_CAMPAIGN_VIDEO_URL, campaign.getVideoUrl());
			values.put(RedvertisingDbHelper.KEY_CAMPAIGN_URL, campaign.getUrl());
			values.put(RedvertisingDbHelper.KEY_CAMPAIGN_LATITUDE, campaign.getLatitude());
			values.put(RedvertisingDbHelper.KEY_CAMPAIGN_LONGITUDE, campaign.getLongitude());
			values.put(RedvertisingDbHelper.KEY_CAMPAIGN_RADIUS, campaign.getRadius());
			// Stored as epoch milliseconds, which getCampaign compares directly with
			// System.currentTimeMillis.
			values.put(RedvertisingDbHelper.KEY_CAMPAIGN_START_DATETIME, campaign.getStartDatetime().getTime());
			values.put(RedvertisingDbHelper.KEY_CAMPAIGN_ACTIVE, (campaign.isActive()? 1 : 0));

			// Counts the rows already holding this id to choose between insert and update.
			String checkSql = "SELECT * FROM " + RedvertisingDbHelper.TABLE_CAMPAIGN + " WHERE " + RedvertisingDbHelper.KEY_CAMPAIGN_ID + " = '" + campaign.getId() + "'";
			Cursor cursor = db.rawQuery(checkSql, null);
			int count = cursor.getCount();
			cursor.close();
			// New rows start with a view count of zero. The update branch leaves displayed out of
			// values, so counts recorded by updateDisplayed survive a re-save of the same
			// campaign.
			if(count == 0) {
				values.put(RedvertisingDbHelper.KEY_CAMPAIGN_DISPLAYED, 0);
				db.insert(RedvertisingDbHelper.TABLE_CAMPAIGN, null, values);
			} else {
				db.update(RedvertisingDbHelper.TABLE_CAMPAIGN, values, RedvertisingDbHelper.KEY_CAMPAIGN_ID + "=?", new String[]{String.valueOf(campaign.getId())});
			}
		}

		db.close();
	}

	/**
	 * Read-modify-write increment of the view counter; for example, a stored 2 becomes 3. The row
	 * must already exist (normally through save): with no match, moveToFirst finds nothing and
	 * reading the column throws. Because the method is synchronized, two calls on this adapter
	 * cannot both read the same old value.
	 */
	public synchronized void updateDisplayed(Campaign campaign) {
		SQLiteDatabase db = helper.getWritableDatabase();

		int displayed;
		String checkSql = "SELECT * FROM " + RedvertisingDbHelper.TABLE_CAMPAIGN + " WHERE " + RedvertisingDbHelper.KEY_CAMPAIGN_ID + " = '" + campaign.getId() + "'";
		Cursor cursor = db.rawQuery(checkSql, null);
		cursor.moveToFirst();
		displayed = cursor.getInt(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_DISPLAYED));
		cursor.close();

		ContentValues values = new ContentValues();
		values.put(RedvertisingDbHelper.KEY_CAMPAIGN_DISPLAYED, displayed + 1);

		db.update(RedvertisingDbHelper.TABLE_CAMPAIGN, values, RedvertisingDbHelper.KEY_CAMPAIGN_ID + "=?", new String[]{String.valueOf(campaign.getId())});
		db.close();

	}

	/**
	 * Returns the campaigns that can be shown now. The SQL keeps active rows whose start time has
	 * passed, and the loop then also requires displayed to be below viewForUser and applies the
	 * location rule. For example, a campaign with viewForUser 3 that has been displayed 3 times is
	 * dropped.
	 */
	private synchronized List<Campaign> getCampaign(Location location) {
		List<Campaign> campaigns = new ArrayList<>();

		SQLiteDatabase db = helper.getReadableDatabase();

		// save writes active as 1 or 0, so comparing with 1 selects the active rows.
		String checkSql = "SELECT * FROM " + RedvertisingDbHelper.TABLE_CAMPAIGN +
				" WHERE " + RedvertisingDbHelper.KEY_CAMPAIGN_ACTIVE + " = '" + 1 + "'" +
				" AND " + RedvertisingDbHelper.KEY_CAMPAIGN_START_DATETIME + " <= " + System.currentTimeMillis();
		Cursor cursor = db.rawQuery(checkSql, null);

		if (cursor.moveToFirst()) {
			while (!cursor.isAfterLast()) {
				Campaign campaign = new Campaign();

				int id = cursor.getInt(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_ID));
				String title = cursor.getString(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_TITLE));
				String description = cursor.getString(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_DESCRIPTION));
				int viewForUser = cursor.getInt(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_VIEW_FOR_USER));
				int displayed = cursor.getInt(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_DISPLAYED));
				int secondForSkip = cursor.getInt(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_SECOND_FOR_SKIP));
				float fillRate = cursor.getFloat(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_FILL_RATE));
				String banner16 = cursor.getString(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_BANNER_16));
				String banner21 = cursor.getString(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_BANNER_21));
				String videoUrl = cursor.getString(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_VIDEO_URL));
				String url = cursor.getString(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_URL));
				double latitude = cursor.getDouble(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_LATITUDE));
				double longitude = cursor.getDouble(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_LONGITUDE));
				double radius = cursor.getDouble(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_RADIUS));
				long startDatetimeLong = cursor.getLong(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_START_DATETIME));
				int activeInt = cursor.getInt(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_ACTIVE));

				boolean active = activeInt == 1;

				campaign.setId(id);
				campaign.setTitle(title);
				campaign.setDescription(description);
				campaign.setViewForUser(viewForUser);
				campaign.setDisplayed(displayed);
				campaign.setSecondForSkip(secondForSkip);
				campaign.setFillRate(fillRate);
				campaign.setBanner16(banner16);
				campaign.setBanner21(banner21);
				campaign.setVideoUrl(videoUrl);
				campaign.setUrl(url);
				campaign.setLatitude(latitude);
				campaign.setLongitude(longitude);
				campaign.setRadius(radius);
				campaign.setStartDatetime(new Date(startDatetimeLong));
				campaign.setActive(active);
				if(System.currentTimeMillis() >= campaign.getStartDatetime().getTime() && campaign.getDisplayed() < campaign.getViewForUser()) {
					// Geolocated campaigns are only returned when the device is within their radius
					if((campaign.getLatitude() != 0 || campaign.getLongitude() != 0) && campaign.getRadius() > 0 ) {
						// A geolocated campaign is skipped entirely when no location is known.
						if(location != null) {
							float dist[] = new float[3];
							// distanceBetween writes the distance in meters into dist[0], and the
							// radius is compared with it directly.
							Location.distanceBetween(location.getLatitude(), location.getLongitude(), campaign.getLatitude(), campaign.getLongitude(), dist);
							// Both bounds are strict. With radius 500, a device 320 m away is
							// included, while one at 500 m or 600 m is not. A distance of exactly
							// 0 is also excluded.
							if(dist[0] > 0 && dist[0] < campaign.getRadius()) {
								campaigns.add(campaign);
							}
						}
					} else {
						// A campaign with both coordinates at 0, or with a radius of 0 or less, is
						// shown wherever the device is, even when location is null.
						campaigns.add(campaign);
					}
				}
				cursor.moveToNext();
			}
		}
		cursor.close();
		db.close();
		return campaigns;
	}

	/**
	 * Obtain a Single that emits the active campaigns that can be shown at the given location.
	 * It performs a select query.
	 *
	 */
	public Single<List<Campaign>> rxGetCampaign(Location location) {
		// The query runs again on each subscription, on an I/O thread, and the list arrives on the
		// main thread. An exception thrown by the query reaches onError through Single.create.
		return Single.<List<Campaign>>create(emitter -> emitter.onSuccess(getCampaign(location)))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}
	
	/**
	 * Returns every stored row, ignoring the active flag, start time, view count and location.
	 */
	private synchronized List<Campaign> getTestCampaign() {
		List<Campaign> campaigns = new ArrayList<>();

		SQLiteDatabase db = helper.getReadableDatabase();

		String checkSql = "SELECT * FROM " + RedvertisingDbHelper.TABLE_CAMPAIGN;
		Cursor cursor = db.rawQuery(checkSql, null);
		if (cursor.moveToFirst()) {
			while (!cursor.isAfterLast()) {
				Campaign campaign = new Campaign();
				
				int id = cursor.getInt(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_ID));
				String title = cursor.getString(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_TITLE));
				String description = cursor.getString(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_DESCRIPTION));
				int viewForUser = cursor.getInt(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_VIEW_FOR_USER));
				int displayed = cursor.getInt(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_DISPLAYED));
				int secondForSkip = cursor.getInt(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_SECOND_FOR_SKIP));
				float fillRate = cursor.getFloat(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_FILL_RATE));
				String banner16 = cursor.getString(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_BANNER_16));
				String banner21 = cursor.getString(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_BANNER_21));
				String videoUrl = cursor.getString(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_VIDEO_URL));
				String url = cursor.getString(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_URL));
				double latitude = cursor.getDouble(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_LATITUDE));
				double longitude = cursor.getDouble(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_LONGITUDE));
				double radius = cursor.getDouble(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_RADIUS));
				long startDatetimeLong = cursor.getLong(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_START_DATETIME));
				int activeInt = cursor.getInt(cursor.getColumnIndex(RedvertisingDbHelper.KEY_CAMPAIGN_ACTIVE));
				
				boolean active = activeInt == 1;

				campaign.setId(id);
				campaign.setTitle(title);
				campaign.setDescription(description);
				campaign.setViewForUser(viewForUser);
				campaign.setDisplayed(displayed);
				campaign.setSecondForSkip(secondForSkip);
				campaign.setFillRate(fillRate);
				campaign.setBanner16(banner16);
				campaign.setBanner21(banner21);
				campaign.setVideoUrl(videoUrl);
				campaign.setUrl(url);
				campaign.setLatitude(latitude);
				campaign.setLongitude(longitude);
				campaign.setRadius(radius);
				campaign.setStartDatetime(new Date(startDatetimeLong));
				campaign.setActive(active);

				campaigns.add(campaign);

				cursor.moveToNext();
			}
		}
		cursor.close();
		db.close();
		return campaigns;
	}

	/**
	 * Obtain a Single that emits all stored campaigns, without any filter.
	 * It performs a select query.
	 *
	 */
	public Single<List<Campaign>> rxGetTestCampaign() {
		// Uses the same threading as rxGetCampaign: the query runs on an I/O thread and the result
		// is delivered on the main thread.
		return Single.<List<Campaign>>create(emitter -> emitter.onSuccess(getTestCampaign()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}
}

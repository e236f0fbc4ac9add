/*
 * Creates a calendar event from the fields an ad supplies, by opening the device calendar's insert
 * screen. The constructor stores the strings and calls insertEvent at once, so constructing the
 * object is the action. insertEvent first checks that some activity handles ACTION_INSERT on the
 * events URI. It then adds optional extras and requires a start time before launching. A start,
 * end or recurrence value that fails to parse is reported through adView.fireError with the action
 * name "createCalendarEvent", and nothing is launched.
 */
package com.zendelia.visx.sdk.mraid.calendar;

import android.content.Intent;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import com.zendelia.visx.sdk.VisxAdSDKManager;

import java.text.ParseException;

@SuppressWarnings("ALL")
public class CalendarHandler {

    public final String description;
    public final String location;
    public final String title;
    public final String startTime;
    public final String endTime;
    public final String eventStatus;
    public final String transparency;
    public final String recurrenceRule;
    public final String ignoredValue;

    public final VisxAdSDKManager manager;


    /**
     * Every field is assigned before insertEvent runs, because insertEvent reads them all; any
     * parse error surfaces during construction, through fireError.
     */
    public CalendarHandler(VisxAdSDKManager manager, String parameters, String description, String location, String title,
                    String startTime, String endTime, String eventStatus, String transparency, String recurrenceRule,
                    String ignoredValue) {

        this.manager = manager;

        this.description = description;
        this.location = location;
        this.title = title;

        this.startTime = startTime;
        this.endTime = endTime;

        this.eventStatus = eventStatus;
        this.transparency = transparency;
        this.recurrenceRule = recurrenceRule;
        this.ignoredValue = ignoredValue;
        insertEvent();

    }

    public final void insertEvent() {

        // Check that a calendar app can handle the insert intent
        Intent checkCalendar = new Intent(Intent.ACTION_INSERT);
        checkCalendar.setData(CalendarContract.Events.CONTENT_URI);

        // resolveActivity returns null when no installed app handles the intent, and then only a
        // log line is written.
        boolean isIntentSafe =
                (checkCalendar.resolveActivity(manager.context.getPackageManager()) != null);

        if (isIntentSafe) {

            Intent insertCalendarIntent = new Intent(Intent.ACTION_INSERT);
            insertCalendarIntent.setData(CalendarContract.Events.CONTENT_URI);

            // TextUtils.isEmpty is true for both null and "", so a missing field and an empty one
            // are treated alike and no extra is added.
            if (!TextUtils.isEmpty(location)) {
                insertCalendarIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
            }

            if (!TextUtils.isEmpty(title)) {
                insertCalendarIntent.putExtra(CalendarContract.Events.TITLE, title);
            }

            if (!TextUtils.isEmpty(description)) {
                insertCalendarIntent.putExtra(CalendarContract.Events.DESCRIPTION, description);
            }

            // The event is only inserted when a start time is given
            if (!TextUtils.isEmpty(startTime)) {
                try {
                    // The parsed value's getTime() is passed as the begin-time extra, which the
                    // calendar reads as milliseconds since the epoch.
                    insertCalendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, CalendarParser
                            .parseDate(startTime).getTime());
                } catch (ParseException e) {
                    // Returning here skips the end time, status, availability and recurrence, so
                    // no partly filled event is ever launched.
                    manager.adView.fireError("Date format for start time is invalid.", "createCalendarEvent");
                    return;
                }
                // Confirm also end time:
                if (!TextUtils.isEmpty(endTime)) {
                    try {
                        insertCalendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, CalendarParser
                                .parseDate(endTime).getTime());
                    } catch (ParseException e) {
                        manager.adView.fireError("Date format for end time is invalid.", "createCalendarEvent");
                        return;
                    }
                }

                // Matching is case-sensitive: "pending", an unknown value or "Confirmed" adds no
                // STATUS extra.
                if (!TextUtils.isEmpty(eventStatus) && !eventStatus.equals("pending")) {

                    if (eventStatus.equals("tentative")) {
                        insertCalendarIntent.putExtra(CalendarContract.Events.STATUS, CalendarContract.Events
                                .STATUS_TENTATIVE);
                    } else if (eventStatus.equals("confirmed")) {
                        insertCalendarIntent.putExtra(CalendarContract.Events.STATUS, CalendarContract.Events
                                .STATUS_CONFIRMED);
                    } else if (eventStatus.equals("cancelled")) {
                        // The incoming spelling "cancelled" maps to the platform constant
                        // STATUS_CANCELED.
                        insertCalendarIntent.putExtra(CalendarContract.Events.STATUS, CalendarContract.Events
                                .STATUS_CANCELED);
                    }

                }

                if (!TextUtils.isEmpty(transparency)) {
                    // Only "transparent" sets availability to free; any other value leaves the
                    // calendar's default availability.
                    if (transparency.equals("transparent")) {
                        insertCalendarIntent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events
                                .AVAILABILITY_FREE);
                    }
                }

                if (!TextUtils.isEmpty(recurrenceRule)) {
                    try {
                        // The rule string is converted by CalendarParser into the RRULE extra; a
                        // bad expiration date inside it aborts the launch.
                        insertCalendarIntent.putExtra(CalendarContract.Events.RRULE, CalendarParser.parseRecurrenceRule
                                (recurrenceRule));
                    } catch (ParseException e) {
                        manager.adView.fireError("Date format for recurrence expiration date is " +
                                "invalid.", "createCalendarEvent");
                        return;
                    }
                }

                if (!TextUtils.isEmpty(ignoredValue)) {
                }

                // Starts from manager.context, so the user confirms the event in the calendar app;
                // this code itself writes nothing to the calendar.
                manager.context.startActivity(insertCalendarIntent);
            }
        } else {
            Log.w("VISX_SDK --->", "Calendar Application NOT found on device!");
        }

    }


}

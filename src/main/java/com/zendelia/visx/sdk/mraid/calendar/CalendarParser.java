package com.zendelia.visx.sdk.mraid.calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the dates and recurrence of an MRAID calendar event (W3C date strings, MRAID recurrence
 * JSON) into what the calendar app's insert intent takes.
 */
public final class CalendarParser {

    private static final String[] DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mmZ",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd"
    };

    private static final String[] WEEK_DAYS = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

    /**
     * Accepts W3C dates with or without time and zone, e.g. "2024-05-01T18:30:00+02:00" or
     * "2024-05-01"; throws ParseException for anything else.
     */
    public static Date parseDate(String value) throws ParseException {
        if (value != null) {
            for (String format : DATE_FORMATS) {
                SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
                dateFormat.setLenient(false);
                try {
                    return dateFormat.parse(value.trim());
                } catch (ParseException e) {
                    // try the next format
                }
            }
        }
        throw new ParseException("Unparseable date: " + value, 0);
    }

    /**
     * Turns MRAID recurrence JSON ({"frequency": "weekly", "interval": 2, "expires": "...",
     * "daysInWeek": [1, 3], "daysInMonth": [...], "monthsInYear": [...]}) into an RRULE such as
     * "FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE". A string already starting with "FREQ=" is kept.
     */
    public static String parseRecurrenceRule(String recurrence) throws ParseException {
        String trimmed = recurrence.trim();
        if (trimmed.toUpperCase(Locale.US).startsWith("FREQ=")) {
            return trimmed;
        }
        try {
            JSONObject json = new JSONObject(trimmed);
            String frequency = json.optString("frequency", "");
            if (frequency.isEmpty()) {
                throw new ParseException("Recurrence without frequency", 0);
            }
            StringBuilder rule = new StringBuilder("FREQ=").append(frequency.toUpperCase(Locale.US));
            int interval = json.optInt("interval", 1);
            if (interval > 1) {
                rule.append(";INTERVAL=").append(interval);
            }
            String expires = json.optString("expires", "");
            if (!expires.isEmpty()) {
                SimpleDateFormat until = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
                until.setTimeZone(TimeZone.getTimeZone("UTC"));
                rule.append(";UNTIL=").append(until.format(parseDate(expires)));
            }
            JSONArray daysInWeek = json.optJSONArray("daysInWeek");
            if (daysInWeek != null && daysInWeek.length() > 0) {
                rule.append(";BYDAY=");
                for (int i = 0; i < daysInWeek.length(); i++) {
                    int day = daysInWeek.getInt(i);
                    if (day < 0 || day > 6) {
                        throw new ParseException("Day of week out of range: " + day, 0);
                    }
                    rule.append(i > 0 ? "," : "").append(WEEK_DAYS[day]);
                }
            }
            appendList(rule, ";BYMONTHDAY=", json.optJSONArray("daysInMonth"));
            appendList(rule, ";BYMONTH=", json.optJSONArray("monthsInYear"));
            return rule.toString();
        } catch (JSONException e) {
            throw new ParseException("Recurrence is not valid JSON: " + e.getMessage(), 0);
        }
    }

    private static void appendList(StringBuilder rule, String name, JSONArray values) throws JSONException {
        if (values != null && values.length() > 0) {
            rule.append(name);
            for (int i = 0; i < values.length(); i++) {
                rule.append(i > 0 ? "," : "").append(values.getInt(i));
            }
        }
    }
}

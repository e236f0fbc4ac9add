/*
 * Builds a Gson that writes java.util.Date values as epoch milliseconds and reads them back from
 * several string shapes or from a plain number. Both adapters are stateless static lambdas shared
 * by every Gson that getGson returns. The deserializer tries its formats in a fixed order and
 * stops at the first one that yields a non-zero time.
 */
package com.evnorio.guidaevai.network.gsonservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DataLizer {

    /**
     * A null date yields a null element instead of a number.
     */
    private final static JsonSerializer<Date> ser = (date, type, context) -> date == null ? null : new JsonPrimitive(date.getTime());

    // Tries each known date format in turn, falling back to epoch milliseconds
    private final static JsonDeserializer<Date> deser = (json, typeOfT, context) -> {

        // Epoch zero means "not parsed yet": each later step runs only while the time is still 0,
        // so input that really parses to epoch zero moves on to the next format.
        Date date = new Date();
        date.setTime(0);
        // Once the fraction is trimmed, S reads ".123" as 123 ms; six untrimmed digits would be
        // read as 123456 ms.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            // Fractions longer than milliseconds are cut to three digits before parsing.
            date = df.parse(json.getAsString().replaceFirst("(\\.\\d{3})\\d+", "$1"));
        } catch (ParseException e) {
        }
        if (date.getTime() == 0) {
            df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            df.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                date = df.parse(json.getAsString());
            } catch (ParseException e) {
            }
        }
        if (date.getTime() == 0) {
            df = new SimpleDateFormat("yyyy-MM-dd");
            df.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                date = df.parse(json.getAsString());
            } catch (ParseException e) {
            }
        }
        if (date.getTime() == 0) {
            df = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
            df.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                date = df.parse(json.getAsString());
            } catch (ParseException e) {
            }
        }
        if (date.getTime() == 0) {
            try {
                date = new Date(json.getAsLong());
            } catch (NumberFormatException exc) {
            }
        }
        // When no format and no number matches, the result is epoch zero, never null.
        return date;
    };

    public static Gson getGson() {
        return new GsonBuilder().registerTypeAdapter(Date.class, ser).registerTypeAdapter(Date.class, deser).create();
    }
}

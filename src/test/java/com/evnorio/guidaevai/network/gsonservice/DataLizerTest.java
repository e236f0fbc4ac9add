/*
 * Checks the Gson from DataLizer.getGson on each date form the server sends: microseconds, whole
 * seconds, date only, epoch millis and unreadable text. It also checks that a Date is written back
 * as epoch millis.
 */
package com.evnorio.guidaevai.network.gsonservice;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.Date;

import org.junit.Test;

/** The dates that the app reads from and writes to its server. */
public class DataLizerTest {

    private final Gson gson = DataLizer.getGson();

    @Test
    public void readsEachServerFormatAsGmtAndWritesMillis() {
        assertEquals(1500000000000L, gson.fromJson("\"2017-07-14T02:40:00.000000Z\"", Date.class).getTime());
        assertEquals(1500000000000L, gson.fromJson("\"2017-07-14T02:40:00Z\"", Date.class).getTime());
        // Date only is read as midnight GMT: 1499990400000 is 9,600,000 ms (2 h 40 min) before the
        // 02:40 timestamps above.
        assertEquals(1499990400000L, gson.fromJson("\"2017-07-14\"", Date.class).getTime());
        assertEquals(1500000000000L, gson.fromJson("1500000000000", Date.class).getTime());
        assertEquals("1500000000000", gson.toJson(new Date(1500000000000L)));
    }

    @Test
    public void microsecondFractionIsReadToTheMillisecond() {
        // ".123456" is 123 ms and 456 µs: the date keeps the 123 ms, not 123456 ms.
        assertEquals(1500000000123L, gson.fromJson("\"2017-07-14T02:40:00.123456Z\"", Date.class).getTime());
    }

    @Test
    public void unreadableTextGivesEpochZero() {
        // Unreadable text gives epoch zero rather than an exception.
        assertEquals(0L, gson.fromJson("\"not a date\"", Date.class).getTime());
    }
}

package com.evnorio.guidaevai.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats shared by the app (server and Italian display) and small date checks.
 */
public class ManagementDate {

    private static ManagementDate instance;

    /**
     * Date format the server reads and writes, e.g. "1999-04-23".
     */
    public final SimpleDateFormat dateFormatServer = new SimpleDateFormat("yyyy-MM-dd", Locale.ITALY);
    /**
     * Date format shown to the user, e.g. "23/04/1999".
     */
    public final SimpleDateFormat dateFormatServerItalian = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY);

    private ManagementDate() {
    }

    public static synchronized ManagementDate getIstance() {
        if (instance == null) {
            instance = new ManagementDate();
        }
        return instance;
    }

    /**
     * True when someone born on birthdate has not yet turned the given age today.
     */
    public boolean isMinorOf(Date birthdate, int years) {
        if (birthdate == null) {
            return true;
        }
        Calendar limit = Calendar.getInstance();
        limit.setTime(birthdate);
        limit.add(Calendar.YEAR, years);
        return limit.getTime().after(new Date());
    }

    /**
     * Chat time label: the hour for today, "Ieri" for yesterday, day and month within the year,
     * the full date otherwise.
     */
    public static String dateChatFormat(Date date) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        if (sameYear && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return new SimpleDateFormat("HH:mm", Locale.ITALY).format(date);
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "Ieri";
        }
        if (sameYear) {
            return new SimpleDateFormat("dd MMM", Locale.ITALY).format(date);
        }
        return new SimpleDateFormat("dd/MM/yy", Locale.ITALY).format(date);
    }
}

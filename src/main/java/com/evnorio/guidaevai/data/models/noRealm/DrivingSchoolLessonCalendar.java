/*
 * Plain Gson model of one weekly slot: the day arrives as an int and both times as strings, and
 * the getters hand them back unparsed.
 */
package com.evnorio.guidaevai.data.models.noRealm;

import com.google.gson.annotations.SerializedName;

/**
 * A weekly first-lesson slot of a driving school.
 */
public class DrivingSchoolLessonCalendar {

    private int id;
    @SerializedName("driving_school")
    private int drivingSchool;
    /**
     * 0 Sunday ... 6 Saturday.
     */
    @SerializedName("day_of_week")
    private int dayOfWeek;
    /**
     * "HH:mm:ss".
     */
    @SerializedName("start_time")
    private String startTime;
    /**
     * Same text form as startTime; nothing here checks that it falls after it.
     */
    @SerializedName("end_time")
    private String endTime;

    public DrivingSchoolLessonCalendar() {
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}

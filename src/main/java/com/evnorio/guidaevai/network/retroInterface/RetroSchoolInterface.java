/*
 * Declares the driving-school calls: email templates by type, nearest schools by coordinates,
 * school details and lists, lesson calendars, advertising statistics and message counters. The two
 * getDrivingSchools overloads are told apart by their parameters, one fetching a single school by
 * id and the other the whole list.
 */
package com.evnorio.guidaevai.network.retroInterface;

import com.evnorio.guidaevai.data.models.noRealm.DrivingSchoolLessonCalendar;
import com.evnorio.guidaevai.data.models.noRealm.EmailMessage;
import com.evnorio.guidaevai.data.models.realm.AdvertisingStatistic;
import com.evnorio.guidaevai.data.models.realm.School;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetroSchoolInterface {

    @GET("api/email-messages/")
    Observable<Response<List<EmailMessage>>> getEmailMessages(@Query("type") int type);

    /**
     * Latitude and longitude go as query parameters, and the server returns the nearby schools as
     * a list.
     */
    @GET("api/driving-schools/nearest/")
    Observable<Response<List<School>>> nearestDrivingSchool(@Query("latitude") double lat, @Query("longitude") double lon);

    @GET("api/driving-schools/{id}/")
    Observable<Response<School>> getDrivingSchools(@Path("id") int id);

    @GET("api/driving-schools/")
    Observable<Response<List<School>>> getDrivingSchools();

    @GET("api/driving-school-lesson-calendars/")
    Observable<Response<List<DrivingSchoolLessonCalendar>>> getDrivingSchoolLessonCalendar(@Query("driving_school") int idDrivingSchool);

    /**
     * Posts the statistic fields and gets back the updated AdvertisingStatistic.
     */
    @POST("api/advertising-statistics/update_statistics/")
    Observable<Response<AdvertisingStatistic>> updateAdvertisingStatisticSchool(@Body Map<String, Object> body );

    /**
     * A POST with no body whose only input is the school id in the path, and the reply is the
     * updated School.
     */
    @POST("api/driving-schools/{id}/update_message_count/")
    Observable<Response<School>> updateMessageCount(@Path("id") int drivingSchoolId);
}

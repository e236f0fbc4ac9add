/*
 * Wraps the driving-school endpoints of RetroSchoolInterface: fetching all schools, one school,
 * the schools nearest a point, a school's lesson calendar and its email messages, and posting
 * advertising views. Fetched schools and statistics are written locally after the caller has been
 * notified, while calendars and messages are only relayed. Each method builds its service through
 * RetrofitClient and passes the call with an inline Observer to
 * Retro.subscribeRetroInterfaceHandleError.
 */
package com.evnorio.guidaevai.network.retroController;

import com.evnorio.guidaevai.data.models.noRealm.DrivingSchoolLessonCalendar;
import com.evnorio.guidaevai.data.models.noRealm.EmailMessage;
import com.evnorio.guidaevai.data.models.realm.AdvertisingStatistic;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.network.Retro;
import com.evnorio.guidaevai.network.retroInterface.RetroSchoolInterface;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetroSchoolController {

    /**
     * Refreshes the stored school list without reporting back; the only effect is School.write on
     * success. The Disposable is ignored, so the request cannot be cancelled from here, and errors
     * are dropped without notice.
     */
    public static void getDrivingSchools() {
        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroSchoolInterface.class)
                    .getDrivingSchools(),
                new Observer<List<School>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<School> schools) {
                        School.write(schools);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Overload for one school by id. The caller gets the school first, and School.write stores it
     * afterwards.
     */
    public static void getDrivingSchools(int id, SingleObserver<School> observer) {

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroSchoolInterface.class)
                    .getDrivingSchools(id),
                new Observer<School>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(School school) {
                        observer.onSuccess(school);

                        School.write(school);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes a plain Observer rather than a SingleObserver, but only onSubscribe, onNext and
     * onError are forwarded, so this wrapper never calls the caller's onComplete.
     */
    public static void getNearestDrivingSchools(
            double latitude,
            double longitude,
            Observer<List<School>> observer) {

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroSchoolInterface.class)
                    .nearestDrivingSchool(latitude, longitude),
                new Observer<List<School>>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<School> schools) {
                        // The caller's onNext runs before the schools are stored.
                        observer.onNext(schools);
                        School.write(schools);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Package-private, so only classes in this package can send statistics. The body names the
     * school and whether the view is unique, and the returned AdvertisingStatistic reaches the
     * caller before AdvertisingStatistic.write stores it.
     */
    static void sendAdvertisingStatistics(
            int schoolId,
            boolean uniqueView,
            SingleObserver<AdvertisingStatistic> observer) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("driving_school", schoolId);
        map.put("unique_view", uniqueView);

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroSchoolInterface.class)
                        .updateAdvertisingStatisticSchool(map),
                new Observer<AdvertisingStatistic>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(AdvertisingStatistic statistics) {
                        observer.onSuccess(statistics);
                        AdvertisingStatistic.write(statistics);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Relays the lesson calendar of the school with this id without storing it.
     */
    public static void getDrivingSchoolLessonCalendar(int id,
                                               SingleObserver<List<DrivingSchoolLessonCalendar>> observer) {
        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroSchoolInterface.class)
                        .getDrivingSchoolLessonCalendar(id),
                new Observer<List<DrivingSchoolLessonCalendar>>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);

                    }

                    @Override
                    public void onNext(List<DrivingSchoolLessonCalendar> calendar) {
                        observer.onSuccess(calendar);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the email messages for this id in version 2 of the response format and relays them
     * unchanged.
     */
    public static void getEmailMessages(int id,
                                          SingleObserver<List<EmailMessage>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("Accept", "application/json;version=v2");

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroSchoolInterface.class, map)
                        .getEmailMessages(id),
                new Observer<List<EmailMessage>>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);

                    }

                    @Override
                    public void onNext(List<EmailMessage> emailMessages) {
                        observer.onSuccess(emailMessages);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

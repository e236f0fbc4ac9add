/*
 * Wraps the driving-license content endpoints of RetroDataSyncInterface. Each method builds a
 * service through RetrofitClient, often with an Accept header that picks an API version, and hands
 * the call to Retro.subscribeRetroInterfaceHandleError together with an inline Observer. That
 * Observer relays onSubscribe and onError to the caller's SingleObserver and turns onNext into
 * onSuccess, and several methods also write the result to local storage. syncronize is the
 * incremental path: it derives a timestamp from the newest local update and merges the server's
 * changes. syncronizeInLanguage instead returns a zipped Observable that the caller must subscribe
 * to itself.
 */
package com.evnorio.guidaevai.network.retroController;

import com.evnorio.guidaevai.controller.RealmConfigController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.QuizVideo;
import com.evnorio.guidaevai.data.models.noRealm.UpdateDatabase;
import com.evnorio.guidaevai.data.models.noRealm.UpdateLanguage;
import com.evnorio.guidaevai.data.models.realm.Driving;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Manual;
import com.evnorio.guidaevai.data.models.realm.ManualBook;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.evnorio.guidaevai.network.Retro;
import com.evnorio.guidaevai.network.retroInterface.RetroDataSyncInterface;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Response;

public class RetroDataSyncController {
    private static final String TAG = "RetroDataSyncController";
    /**
     * Issues three requests for one license type and zips them, so the combined UpdateLanguage is
     * emitted only once topics, quizzes and manuals have each arrived. An error from any one of
     * them becomes the error of the whole Observable. Nothing runs until the caller subscribes,
     * and nothing is written to storage here.
     */
    public static Observable<UpdateLanguage> syncronizeInLanguage(LicenseType licenseType) {

        // Only the quiz and manual requests carry this version 2 Accept header; the topic request
        // is built without a header map.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("Accept", "application/json;version=v2");

        return Observable.zip(
                RetrofitClient.getClient().createService(RetroDataSyncInterface.class)
                        .getArguments(licenseType.getId())
                , //Observable 2
                RetrofitClient.getClient().createService(RetroDataSyncInterface.class, requestMap)
                        .getQuizzes(licenseType.getId())
                , //Observable 3
                RetrofitClient.getClient().createService(RetroDataSyncInterface.class, requestMap)
                        .getManuals(licenseType.getId())
                , //Function that combines the results into an UpdateLanguage
                (topics, quizzes, manuals) -> {
                    // The first constructor argument is left null, so the UpdateLanguage carries
                    // only the three lists fetched here.
                    return new UpdateLanguage(null, topics, quizzes, manuals);
                }
        );
    }

    /**
     * Asks the server for everything changed since the newest local update and merges it. The
     * caller learns the outcome only through the SingleObserver: onSuccess(true) after all four
     * groups are stored, or onError.
     */
    public static void syncronize(LicenseType licenseType, SingleObserver<Boolean> observer) {

        // Collects the last update of the license type itself and of its quizzes, manuals and
        // topics. Each date must be non-null, because the sort below calls compareTo on them.
        List<Date> dates = new ArrayList<>();
        dates.add(LicenseType.getLastUpdate(licenseType.getId()));
        dates.add(Quiz.getLastUpdate(licenseType));
        dates.add(Manual.getLastUpdate(licenseType));
        dates.add(Topic.getLastUpdate(licenseType));
        // Sorts newest first, so dates.get(0) is the most recent of the four; if topics were
        // updated after everything else, the topic date is the one sent.
        Collections.sort(dates, (o1, o2) -> o2.compareTo(o1));
        // SimpleDateFormat reads S as milliseconds, so six S letters zero-pad the millisecond
        // count, e.g. 123 ms becomes 000123; with the GMT zone set below, the literal Z matches
        // the actual offset.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ITALY);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String lastSync = format.format(dates.get(0));

        Map<String, String> requestMap = new HashMap<>();
        // The sync endpoint is asked for version 4 of its response format.
        requestMap.put("Accept", "application/json;version=v4");

        // The sync call yields one UpdateDatabase whose getters return arrays of license types,
        // topics, quizzes and manuals.
        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroDataSyncInterface.class, requestMap)
                        .sync(licenseType.getId(), lastSync, false
                        ),
                new Observer<UpdateDatabase>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(UpdateDatabase updateDatabase) {
                        // Arrays.asList throws on a null array, so each getter must return an
                        // array. License types are updated first, then topics, quizzes and
                        // manuals.
                        RealmConfigController.update(Arrays.asList(updateDatabase.getLicenseTypes()));
                        RealmConfigController.update(Arrays.asList(updateDatabase.getTopics()));
                        RealmConfigController.update(Arrays.asList(updateDatabase.getQuiz()));
                        RealmConfigController.update(Arrays.asList(updateDatabase.getManuals()));

                        // The sync time is recorded and saved only after all four updates, so an
                        // exception in any update leaves the previous lastUpdateDb in place.
                        SharedController.getInstance().lastUpdateDb = new Date();
                        SharedController.getInstance().save();

                        // The constant true is the only success value; failures arrive through
                        // onError instead.
                        observer.onSuccess(true);
                    }

                    // Nothing is forwarded on completion. The SingleObserver gets its result in
                    // onNext, so a response that completes with no item leaves it without a
                    // callback.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one quiz by id, hands it to the caller and then stores it with Quiz.write.
     */
    public static void getQuiz(int id, SingleObserver<Quiz> observer) {

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroDataSyncInterface.class)
                        .getQuiz(id),
                new Observer<Quiz>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Quiz quiz) {
                        // onSuccess runs before the write, so code reached from the callback
                        // cannot rely on the quiz already being stored.
                        observer.onSuccess(quiz);

                        Quiz.write(quiz);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the video details for an id and only relays them; nothing is stored.
     */
    public static void getQuizVideo(int id, SingleObserver<QuizVideo> observer) {

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroDataSyncInterface.class)
                        .getQuizVideo(id),
                new Observer<QuizVideo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(QuizVideo quizVideo) {
                        observer.onSuccess(quizVideo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This and the two methods below share one shape. The response type is Void, so the caller
     * learns of success by onSuccess being called, not from its argument, and failures arrive
     * through onError.
     */
    public static void buyQuizVideoBasic(SingleObserver<Void> observer) {

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroDataSyncInterface.class)
                        .buyQuizVideoBasic(),
                new Observer<Void>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Void _void) {
                        observer.onSuccess(_void);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as buyQuizVideoBasic, against the silver endpoint.
     */
    public static void buyQuizVideoSilver(SingleObserver<Void> observer) {

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroDataSyncInterface.class)
                        .buyQuizVideoSilver(),
                new Observer<Void>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Void _void) {
                        observer.onSuccess(_void);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as buyQuizVideoBasic, against the gold endpoint.
     */
    public static void buyQuizVideoGold(SingleObserver<Void> observer) {

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroDataSyncInterface.class)
                        .buyQuizVideoGold(),
                new Observer<Void>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Void _void) {
                        observer.onSuccess(_void);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Like getQuiz: the manual reaches the caller first and is written with Manual.write
     * afterwards.
     */
    public static void getManual(int id, SingleObserver<Manual> observer) {

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroDataSyncInterface.class)
                        .getManual(id),
                new Observer<Manual>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Manual manual) {
                        observer.onSuccess(manual);

                        Manual.write(manual);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Stores the fetched drivings and answers with Driving.read() rather than the raw response.
     * The caller therefore gets whatever the store returns after the write, not the list as
     * received.
     */
    public static void getDrivings(SingleObserver<List<Driving>> observer) {

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroDataSyncInterface.class)
                        .getDrivings(),
                new Observer<List<Driving>>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<Driving> drivings) {
                        Driving.write(drivings);
                        observer.onSuccess(Driving.read());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches manual books, either in full or only those changed since lastUpdateDate, and relays
     * them before writing them with ManualBook.write. lastUpdateDate must be non-null.
     */
    public static void getManualBooks(Date lastUpdateDate, SingleObserver<List<ManualBook>> observer) {

        RetroDataSyncInterface retroDataSyncInterface = RetrofitClient.getClient().createService(RetroDataSyncInterface.class);

        Observable<Response<List<ManualBook>>> observable;

        // A time of 0 ms, as in new Date(0), selects the parameterless call that fetches every
        // book; any other time sends a since-timestamp.
        if (lastUpdateDate.getTime() == 0) {
            observable = retroDataSyncInterface
                    .getManualBooks();
        } else {
            // Uses the same layout and GMT zone as syncronize, so both requests send timestamps in
            // one format.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ITALY);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String in = format.format(lastUpdateDate);

            observable = retroDataSyncInterface
                    .getManualBooks(in);
        }

        // The call yields Response<List<ManualBook>>, while the observer takes the bare list;
        // Retro.subscribeRetroInterfaceHandleError sits between the two.
        Retro.subscribeRetroInterfaceHandleError(
                observable,
                new Observer<List<ManualBook>>() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<ManualBook> manualBooks) {
                        // As in getQuiz, the caller is notified before the books are written.
                        observer.onSuccess(manualBooks);

                        ManualBook.write(manualBooks);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

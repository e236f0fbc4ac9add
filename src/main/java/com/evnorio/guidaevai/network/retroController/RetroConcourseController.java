/*
 * Calls the contest endpoints: it submits or checks a code, fetches share images, and reports a
 * completed contest action. Each method forwards onSubscribe and errors to the caller's
 * SingleObserver and answers it from onNext, storing nothing locally.
 */
package com.evnorio.guidaevai.network.retroController;

import android.content.Context;

import com.evnorio.guidaevai.data.models.noRealm.ConcourseImage;
import com.evnorio.guidaevai.data.models.noRealm.StatusCodeConcourse;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.network.Retro;
import com.evnorio.guidaevai.network.retroInterface.RetroConcourseInterface;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.evnorio.guidaevai.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class RetroConcourseController {

    /**
     * The nineteen constants are distinct and cover 0 to 18 with no gap, so each number belongs to
     * exactly one name.
     */
    public static final int MAX_QUIZ_ERRORS_EX = 4;
    public static final int QUIZ_NO_ERRORS_EX = 6;
    public static final int MAX_QUIZ_ERRORS = 3;
    public static final int QUIZ_NO_ERRORS = 5;
    public static final int SCHOOL_SUBSCRIPTION = 1;
    public static final int GET_TAGBOOK_IN_SCHOOL = 10;
    public static final int FIRST_MEX_TO_SCHOOL = 7;
    public static final int BUY_TAGBOOK = 8;
    public static final int SCHOOL_CHECK_IN = 9;
    public static final int APP_OPENED = 2;
    public static final int REGISTRATION = 0;
    public static final int SCHOOL_REVIEW = 17;
    public static final int APP_REVIEW = 13;
    public static final int VIEW_NEWS = 12;
    public static final int VIEW_VIDEO = 11;
    public static final int MEX_TO_SCHOOL = 14;
    public static final int FREE_LESSON = 15;
    public static final int FINANCING = 18;
    public static final int THEORY_EXAM = 16;

    /**
     * school is optional and only adds driving_school with its id, while device_id always comes
     * from Utils.getAndroidId(context). isWon selects the isWonConcourse endpoint, and otherwise
     * sendCode is used; both get the same code and body.
     */
    public static void codeConcourse(final Context context, School school, String code, boolean isWon, final SingleObserver<StatusCodeConcourse> observer){

        RetroConcourseInterface createService = RetrofitClient.getClient().createService(RetroConcourseInterface.class);

        Map<String,Object> data = new HashMap<>();
        if(school != null)
            data.put("driving_school", school.getId());
        data.put("device_id", Utils.getAndroidId(context));

        Retro.subscribeRetroInterfaceHandleError(isWon ? createService.isWonConcourse(code, data) : createService.sendCode(code, data),
                new Observer<StatusCodeConcourse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(StatusCodeConcourse statusCodeConcourse) {
                        // The server's StatusCodeConcourse is passed to the caller as it arrives.
                        observer.onSuccess(statusCodeConcourse);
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
     * Returns the server's ConcourseImage list unchanged.
     */
    public static void contestShareText(final SingleObserver<List<ConcourseImage>> observer){

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroConcourseInterface.class).contestShareText(),
                new Observer<List<ConcourseImage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<ConcourseImage> concourseImages) {
                        observer.onSuccess(concourseImages);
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
     * The id is sent as a string under action; for example, 12 becomes "12".
     */
    public static void contestActionCompleted(int id, final SingleObserver<Boolean> observer){
        HashMap<String,Object> data = new HashMap<>();
        data.put("action", String.valueOf(id));

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroConcourseInterface.class).contestActionCompleted(data),
                new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The response body is never read. Any emitted response counts as success,
                        // and the caller gets true.
                        observer.onSuccess(true);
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

}

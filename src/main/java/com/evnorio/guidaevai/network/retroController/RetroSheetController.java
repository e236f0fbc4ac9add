/*
 * Loads the student's quiz sheets from the server and sends completed sheets back to it. Each
 * public method builds a RetroSheetInterface from the shared RetrofitClient and hands the call to
 * Retro.subscribeRetroInterfaceHandleError, which takes the Response-wrapped observable while its
 * observer receives the bare body type. Fetched lists go to SheetManager, which turns SheetBuilder
 * objects into stored sheets. Results reach callers through a GResponder or a SingleObserver.
 * getSheet only asks for sheets changed since SheetManager's last update time, while getLoginSheet
 * always asks for the whole list.
 */
package com.evnorio.guidaevai.network.retroController;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.managers.SheetManager;
import com.evnorio.guidaevai.data.models.noRealm.SheetBuilder;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.network.Retro;
import com.evnorio.guidaevai.network.retroInterface.RetroSheetInterface;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.evnorio.guidaevai.obOldStyle.ObservableTeacherScheet;
import com.evnorio.guidaevai.utils.GResponder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Response;

public class RetroSheetController {

    /**
     * Same as getSheet(GResponder) with no callback, so the result is not reported to anyone.
     */
    public static void getSheet() {
        getSheet(null);
    }

    /**
     * Chooses between a full and an incremental download. With no stored update time, or a time
     * equal to the epoch (0 ms), it requests every sheet; otherwise it requests only sheets newer
     * than the stored time. An empty reply reports true at once, and a non-empty one goes to
     * manageSheet, which reports once storage finishes. onError here does nothing, so the
     * responder receives no call when the request fails.
     */
    public static void getSheet(GResponder<Boolean> responder) {
        RetroSheetInterface retrofit = RetrofitClient.getClient().createService(RetroSheetInterface.class);

        Date lastUpdate = SheetManager.getLastUpdate();
        Observable<Response<List<SheetBuilder>>> observable;

        if (lastUpdate == null || lastUpdate.getTime() == 0)
            observable = retrofit.getSheet();
        else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(lastUpdate);
            // Moves the query start 100 ms past the stored time. Calendar is lenient by default,
            // so overflow rolls into seconds: 12:00:00.950 becomes 12:00:01.050.
            cal.set(Calendar.MILLISECOND, cal.get(Calendar.MILLISECOND) + 100);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ITALY);
            // The server expects UTC, so the formatter runs in GMT and writes a literal Z suffix.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            String downdate = sdf.format(cal.getTime());

            observable = retrofit.getSheet(downdate);
        }

        Retro.subscribeRetroInterfaceHandleError(
                observable,
                new Observer<List<SheetBuilder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<SheetBuilder> sheetBuilderList) {

                        // An empty list means nothing changed since the last update, so storage is
                        // left as it is.
                        if (sheetBuilderList.size() > 0)
                            manageSheet(sheetBuilderList, responder);
                        else {
                            if(responder != null) {
                                responder.onResponse(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    /**
     * Builds one SheetManager.sheetBuilderProcess Single per sheet that has quizzes and waits for
     * all of them with Single.zip. Only when every Single succeeds does it call the responder and
     * then refresh the teacher sheet list from Realm. If no sheet has quizzes the list is empty,
     * and RxJava 2's zip then signals an error instead of success, so that path ends in the empty
     * onError.
     */
    private static void manageSheet(List<SheetBuilder> sheetBuilderList, GResponder<Boolean> responder) {
        List<Single<Boolean>> singleList = new ArrayList<>();
        for (SheetBuilder sheetBuilder : sheetBuilderList) {
            // Sheets with zero quizzes are skipped and never stored.
            if (sheetBuilder.getQuizzes().length > 0)
                singleList.add(SheetManager.sheetBuilderProcess(sheetBuilder));
        }
        Single.zip(
                singleList, objects -> true
        ).subscribe(new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Boolean result) {
                if(responder != null)
                    responder.onResponse(result);
                // Runs after the responder, so the teacher sheet observable is rebuilt from what
                // was just written.
                ObservableTeacherScheet.getInstance().updateListTeacherSheetFromRealm();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Used at login to download every sheet with no last-update filter. The caller's observer gets
     * the Disposable from onSubscribe and can cancel the request. Every outcome ends in exactly
     * one onSuccess or onError on that observer. Errors are also recorded in Crashlytics.
     */
    public static void getLoginSheet(SingleObserver<Boolean> observer) {
        RetroSheetInterface retrofit = RetrofitClient.getClient().createService(RetroSheetInterface.class);

        Observable<Response<List<SheetBuilder>>> observable = retrofit.getSheet();

        Retro.subscribeRetroInterfaceHandleError(
                observable,
                new Observer<List<SheetBuilder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<SheetBuilder> sheetBuilderList) {
                        // No sheets is still a success, reported as true without touching storage.
                        if (sheetBuilderList.size() > 0)
                            manageLoginSheet(sheetBuilderList, observer);
                        else
                            observer.onSuccess(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    /**
     * Hands the whole list to SheetManager.sheetLoginBuilderProcess in one batch instead of one
     * Single per sheet. On success it logs the elapsed milliseconds and always reports true,
     * whatever Boolean the batch produced.
     */
    private static void manageLoginSheet(List<SheetBuilder> sheetBuilderList, SingleObserver<Boolean> observer) {
        long time = System.currentTimeMillis();
        SheetManager.sheetLoginBuilderProcess(sheetBuilderList)
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        // Prints the milliseconds since manageLoginSheet began, which covers the
                        // whole batch.
                        Log.e("sheetLoginBuilder", "in : " + (System.currentTimeMillis()-time));
                        observer.onSuccess(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("sheetLoginBuilder", e.toString());
                        observer.onError(e);
                    }
                });
    }

    /**
     * Sends a new sheet as a key-to-value body built from the sheet's fields plus the current
     * user's id. The server's copy comes back as a SheetBuilder through observer.onSuccess. The
     * request happens only when subscribeRetroInterfaceHandleError subscribes, so building the
     * body has no effect on the server by itself.
     */
    public static void sendSheet(Sheet sheet, SingleObserver<SheetBuilder> observer) {
        RetroSheetInterface retrofit = RetrofitClient.getClient().createService(RetroSheetInterface.class);

        // Whole-second precision in GMT, unlike the microsecond-style pattern used for the
        // last-update query.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ITALY);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        Map<String, Object> body = new HashMap<>();
        body.put("type", sheet.getType());
        body.put("start_datetime", sdf.format(sheet.getStartDate().getTime()));
        body.put("end_datetime", sdf.format(sheet.getEndDate().getTime()));
        body.put("is_executed", sheet.isExecuted());
        body.put("max_number_error", sheet.getMaxNumberError());
        body.put("number_question", sheet.getNumberQuestion());
        body.put("duration", sheet.getDuration());
        body.put("number_correct_question", sheet.getNumberCorrectQuestion());
        body.put("number_error_question", sheet.getNumberErrorQuestion());
        body.put("number_empty_question", sheet.getNumberEmptyQuestion());
        body.put("license_type", sheet.getLicenseType());
        body.put("is_passed", sheet.isPassed());
        body.put("quizzes", sheet.getListQuizzes());
        // A current user must already be set, because its id is read with no check.
        body.put("student", AccountController.getInstance().getCurrentUser().getId());
        String version = "";
        // Builds "os.version ,versionCode"; with os.version "5.4" and versionCode 120 the result
        // is "5.4 ,120". If anything throws, the string keeps whatever was appended so far.
        try {
            version += System.getProperty("os.version");
            version += " ," + SharedController.getInstance().versionCode;
        } catch (Exception e) {

        }
        // os is always sent as the constant 0.
        body.put("os", 0);
        body.put("version", version);

        Observable<Response<SheetBuilder>> observable = retrofit.sendSheet(body);

        Retro.subscribeRetroInterfaceHandleError(
                observable,
                new Observer<SheetBuilder>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(SheetBuilder sheetBuilderList) {
                        observer.onSuccess(sheetBuilderList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    /**
     * Same body as sendSheet plus execution_time, sent to the server's update call for
     * sheet.getId() instead of creating a new record. The observer receives the server's updated
     * SheetBuilder.
     */
    public static void updateSheet(Sheet sheet, SingleObserver<SheetBuilder> observer) {
        RetroSheetInterface retrofit = RetrofitClient.getClient().createService(RetroSheetInterface.class);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ITALY);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        Map<String, Object> body = new HashMap<>();
        body.put("type", sheet.getType());
        body.put("start_datetime", sdf.format(sheet.getStartDate().getTime()));
        body.put("end_datetime", sdf.format(sheet.getEndDate().getTime()));
        body.put("is_executed", sheet.isExecuted());
        body.put("max_number_error", sheet.getMaxNumberError());
        body.put("number_question", sheet.getNumberQuestion());
        body.put("duration", sheet.getDuration());
        body.put("number_correct_question", sheet.getNumberCorrectQuestion());
        body.put("number_error_question", sheet.getNumberErrorQuestion());
        body.put("number_empty_question", sheet.getNumberEmptyQuestion());
        body.put("license_type", sheet.getLicenseType());
        body.put("is_passed", sheet.isPassed());
        // This field is the only one in the body that sendSheet does not send.
        body.put("execution_time", sheet.getExecutionTime());
        body.put("quizzes", sheet.getListQuizzes());
        body.put("student", AccountController.getInstance().getCurrentUser().getId());
        String version = "";
        try {
            version += System.getProperty("os.version");
            version += " ," + SharedController.getInstance().versionCode;
        } catch (Exception e) {

        }
        body.put("os", 0);
        body.put("version", version);

        Observable<Response<SheetBuilder>> observable = retrofit.updateSheet(sheet.getId(), body);

        Retro.subscribeRetroInterfaceHandleError(
                observable,
                new Observer<SheetBuilder>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(SheetBuilder sheetBuilderList) {
                        observer.onSuccess(sheetBuilderList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }
}

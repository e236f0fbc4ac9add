/*
 * Declares the Retrofit calls that sync content (drivings, manuals, quizzes and topics) and that
 * buy quiz-video tiers. Some methods return Response-wrapped values and others return bare lists;
 * with the bare ones, HTTP failures arrive as Observable errors instead of as a Response the
 * caller can inspect. update_db returns a single UpdateDatabase object for a licence type since a
 * given time.
 */
package com.evnorio.guidaevai.network.retroInterface;

import com.evnorio.guidaevai.data.models.noRealm.QuizVideo;
import com.evnorio.guidaevai.data.models.noRealm.UpdateDatabase;
import com.evnorio.guidaevai.data.models.realm.Driving;
import com.evnorio.guidaevai.data.models.realm.Manual;
import com.evnorio.guidaevai.data.models.realm.ManualBook;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.Topic;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetroDataSyncInterface {

    @GET("api/drivings/")
    Observable<Response<List<Driving>>> getDrivings();

    /**
     * The last_update overload limits the reply to manual books changed after that time; the other
     * overload fetches them all.
     */
    @GET("api/manual-books/")
    Observable<Response<List<ManualBook>>> getManualBooks(@Query("last_update") String lastUpdate);

    @GET("api/manual-books/")
    Observable<Response<List<ManualBook>>> getManualBooks();

    /**
     * Returns the body only, so status codes are not visible to the caller.
     */
    @GET("api/manuals/")
    Observable<List<Manual>> getManuals(@Query("license_type") int license_type);

    @GET("api/manuals/{id}/")
    Observable<Response<Manual>> getManual(@Path("id") int id);

    @GET("api/quizzes/")
    Observable<List<Quiz>> getQuizzes(@Query("license_type") int license_type);


    @GET("api/arguments/")
    Observable<List<Topic>> getArguments(@Query("license_type") int license_type);

    @GET("api/quizzes/{id}/")
    Observable<Response<Quiz>> getQuiz(@Path("id") int id);

    /**
     * force_update is passed to the server as a query flag, together with the licence type and
     * last_update.
     */
    @GET("api/update_db/")
    Observable<Response<UpdateDatabase>> sync(@Query("license_type") int license_type, @Query("last_update") String lastUpdate, @Query("force_update") boolean force_update);

    @GET("api/quiz-videos/get_quiz_video/")
    Observable<Response<QuizVideo>> getQuizVideo(@Query("q") int id_quiz);

    /**
     * The three purchase calls send no body, and their replies are read only for status.
     */
    @POST("api/quiz-videos/buy_quiz_video_silver/")
    Observable<Response<Void>> buyQuizVideoSilver();

    @POST("api/quiz-videos/buy_quiz_video_basic/")
    Observable<Response<Void>> buyQuizVideoBasic();

    /**
     * The gold tier uses the path with no tier suffix.
     */
    @POST("api/quiz-videos/buy_quiz_video/")
    Observable<Response<Void>> buyQuizVideoGold();
}

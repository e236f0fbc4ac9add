/*
 * Declares the Retrofit calls for user accounts: reading and patching a user, registration, school
 * links, licence type, picture upload, deletion and review or check-in posts. Paths are relative
 * to the base URL of the client that creates the interface. Every method returns
 * Observable<Response<T>>, so callers can see HTTP status and headers, and nothing is sent until
 * the observable is subscribed.
 */
package com.evnorio.guidaevai.network.retroInterface;

import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.School;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface RetroAccountInterface {

    @GET("api/users/{id}/")
    Observable<Response<Account>> get(@Path("id") int id);

    /**
     * Login is a plain GET on the user collection that returns a list of accounts.
     */
    @GET("api/users/")
    Observable<Response<List<Account>>> login();

    @POST("api/users/{id}/update_license_type/")
    Observable<Response<LicenseType>> updateLicenceType(@Path("id") int id, @Body Map<String, Object> body);

    @POST("api/users/{id}/link_to_school/")
    Observable<Response<ResponseBody>> linkToSchool(@Path("id") int id, @Body Map<String, Object> body);

    @POST("api/users/{id}/link_to_school_from_booking/")
    Observable<Response<ResponseBody>> linkToSchoolFromBooking(@Path("id") int id, @Body Map<String, Object> body);

    @PATCH("api/users/{id}/")
    Observable<Response<Account>> updateFields(@Path("id") int id, @Body Map<String, Object> body);

    @POST("api/users/{id}/update_driving_school/")
    Observable<Response<School>> updateDrivingSchool(@Path("id") int id, @Body Map<String, Object> body);

    /**
     * Sends the raw RequestBody as a multipart part named "image".
     */
    @Multipart
    @PATCH("api/users/{id}/")
    Observable<Response<Account>> uploadPicture(@Path("id") int id, @Part("image") RequestBody file);

    /**
     * This overload takes a ready MultipartBody.Part, which carries its own part name and
     * filename, so the caller must build that header.
     */
    @Multipart
    @PATCH("api/users/{id}/")
    Observable<Response<Account>> uploadPicture(@Path("id") int id, @Part MultipartBody.Part file);

    /**
     * Same PATCH as updateFields under another name.
     */
    @PATCH("api/users/{id}/")
    Observable<Response<Account>> registrationUpdate(@Path("id") int id, @Body Map<String, Object> body);

    /**
     * Uses the same path as login but with POST, which creates a guest account.
     */
    @POST("api/users/")
    Observable<Response<Account>> registrationGuest(@Body Map<String, Object> body);

    /**
     * Deletion is a GET, and the Void type means any response body is discarded.
     */
    @GET("api/users/{id}/delete_user/")
    Observable<Response<Void>> deleteUser(@Path("id") int id);

    @POST("api/manual-reviews/")
    Observable<Response<ResponseBody>> sendManualReview(@Body Map<String, Object> body);

    @POST("api/app-reviews/")
    Observable<Response<ResponseBody>> sendAppReview(@Body Map<String, Object> body);

    @POST("api/check-in-users/")
    Observable<Response<ResponseBody>> userCheckIn(@Body Map<String, Object> body);

    @POST("api/users/{id}/send_first_lesson_request/")
    Observable<Response<ResponseBody>> sendFirstLessonRequest(@Path("id") int id, @Body Map<String, Object> body);
}

/*
 * Declares the ebook calls: look up a user's code, burn a code for a user and list the available
 * ebooks.
 */
package com.evnorio.guidaevai.network.retroInterface;

import com.evnorio.guidaevai.data.models.noRealm.CheckEbookCode;
import com.evnorio.guidaevai.data.models.realm.Ebook;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetroEbookInterface {

    @GET("api/ebook-codes/get_code/")
    Observable<Response<CheckEbookCode>> checkEbookCode(@Query("u") int idUser);

    /**
     * A POST with no body; the user id and code both travel as query parameters "u" and "c".
     */
    @POST("api/ebook-codes/burn_code/")
    Observable<Response<Void>> burnCode(@Query("u") int idUser, @Query("c") String idCode);

    @GET("api/ebooks/")
    Observable<Response<List<Ebook>>> getEbookList();
}

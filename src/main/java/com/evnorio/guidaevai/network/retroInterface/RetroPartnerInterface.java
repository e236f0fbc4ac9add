/*
 * Fetches partners, filtered on the server by the is_always_on query flag.
 */
package com.evnorio.guidaevai.network.retroInterface;

import com.evnorio.guidaevai.data.models.noRealm.Partner;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetroPartnerInterface {

    @GET("api/partners/")
    Observable<Response<List<Partner>>> getPartnerList(@Query("is_always_on") boolean is_always_on);
}

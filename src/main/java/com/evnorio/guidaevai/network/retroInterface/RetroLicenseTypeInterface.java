/*
 * Fetches every licence type as a Response-wrapped list.
 */
package com.evnorio.guidaevai.network.retroInterface;

import com.evnorio.guidaevai.data.models.realm.LicenseType;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;

public interface RetroLicenseTypeInterface {

    @GET("api/license-types/")
    Observable<Response<List<LicenseType>>> getLicenseTypes();
}

/*
 * Retrofit declarations for the sheet endpoints under api/sheets/, each returning an RxJava
 * Observable over the full Response so callers can check the status as well as the body. Sheets
 * are posted as generic key-value maps, either singly or as a list. They are read back as
 * SheetBuilder objects, optionally filtered by modification time, and patched by numeric id.
 */
package com.evnorio.guidaevai.network.retroInterface;

import com.evnorio.guidaevai.data.models.noRealm.SheetBuilder;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetroSheetInterface {
    @POST("api/sheets/")
    Observable<Response<SheetBuilder>> sendSheet(@Body Map<String, Object> jsonParams);

    @POST("api/sheets/")
    Observable<Response<List<SheetBuilder>>> sendMultiSheet(@Body List<Map<String, Object>> jsonParams);

    @GET("api/sheets/")
    Observable<Response<List<SheetBuilder>>> getSheet(@Query("modified_datetime") String modified_datetime);

    @GET("api/sheets/")
    Observable<Response<List<SheetBuilder>>> getSheet();

    @PATCH("api/sheets/{id}/")
    Observable<Response<SheetBuilder>> updateSheet(@Path("id") int id,
                                                                          @Body Map<String, Object> jsonParams);
}

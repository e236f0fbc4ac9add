/*
 * Declares the poll calls: list polls, list one poll's executions, then create an execution with
 * POST and later change it with PATCH.
 */
package com.evnorio.guidaevai.network.retroInterface;

import com.evnorio.guidaevai.data.models.noRealm.PollExecution;
import com.evnorio.guidaevai.data.models.realm.Poll;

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

public interface RetroPollInterface {

    @GET("api/polls/")
    Observable<Response<List<Poll>>> getPollList();

    /**
     * Filters executions by poll id through the "poll" query parameter.
     */
    @GET("api/poll-executions/")
    Observable<Response<List<PollExecution>>> getPollExecutions(@Query("poll") int id_poll);

    @POST("api/poll-executions/")
    Observable<Response<PollExecution>> postPollExecutions(@Body Map<String, Object> body);

    /**
     * The execution id goes into the path, and only the fields in the body are changed.
     */
    @PATCH("api/poll-executions/{id_poll_execution}/")
    Observable<Response<PollExecution>> updatePollExecutions(@Path("id_poll_execution") int id_poll_execution, @Body Map<String, Object> body);
}

/*
 * Declares the Retrofit calls for chats and messages, scoped by driving school and role. Overloads
 * that take a last_update string return only newer items, so a client can poll incrementally. Chat
 * lists come wrapped in a paginated ResponsePage, while message lists are bare arrays.
 */
package com.evnorio.guidaevai.network.retroInterface;

import com.evnorio.guidaevai.data.models.noRealm.ResponsePage;
import com.evnorio.guidaevai.data.models.realm.Chat;
import com.evnorio.guidaevai.data.models.realm.Message;
import com.evnorio.guidaevai.data.models.realm.UserChat;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetroChatInterface {

    /**
     * Returns every chat for the school and role, in one page of a ResponsePage.
     */
    @GET("api/chats/")
    Observable<Response<ResponsePage<List<Chat>>>> getChat(@Query("driving_school") int idDrivingSchool, @Query("role") int role);

    @GET("api/chats/{id}/")
    Observable<Response<Chat>> getChat(@Path("id") int id, @Query("driving_school") int idDrivingSchool, @Query("role") int role);

    /**
     * Adds a last_update query, so the server can return only chats changed after that time.
     */
    @GET("api/chats/")
    Observable<Response<ResponsePage<List<Chat>>>> getChat(@Query("driving_school") int idDrivingSchool, @Query("role") int role, @Query("last_update") String lastUpdate);

    @GET("api/messages/")
    Observable<Response<List<Message>>> getMessage(@Query("chat") int idChat);

    /**
     * Same as the chat-only overload but limited to messages newer than lastUpdate.
     */
    @GET("api/messages/")
    Observable<Response<List<Message>>> getMessage(@Query("chat") int idChat, @Query("last_update") String lastUpdate);

    @GET("api/user-list-chats/")
    Observable<Response<List<UserChat>>> getUserListChat();

    @POST("api/messages/")
    Observable<Response<Message>> sendMessage(@Body Map<String, Object> body);

    /**
     * Posts a JSON array of message maps to the same endpoint as sendMessage and expects an array
     * back.
     */
    @POST("api/messages/")
    Observable<Response<List<Message>>> sendMultiMessage(@Body  List<Map<String, Object>> body);
}

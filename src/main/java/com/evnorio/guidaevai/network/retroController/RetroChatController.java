/*
 * Fetches chats, messages and chat users from the server, stores them through the models' write
 * methods, and answers a SingleObserver. The chat-list and message fetches are incremental: a date
 * whose time is 0 requests everything, and any other date is sent as a GMT timestamp string. After
 * writing, the caller gets the stored list rather than only what arrived. Sending one or many
 * messages builds plain maps of the message fields, posts them, and stores the server's copies
 * with a last update of epoch zero before returning them.
 */
package com.evnorio.guidaevai.network.retroController;

import com.evnorio.guidaevai.data.models.noRealm.ResponsePage;
import com.evnorio.guidaevai.data.models.realm.Chat;
import com.evnorio.guidaevai.data.models.realm.Message;
import com.evnorio.guidaevai.data.models.realm.UserChat;
import com.evnorio.guidaevai.network.Retro;
import com.evnorio.guidaevai.network.retroInterface.RetroChatInterface;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Response;

public class RetroChatController {

    /**
     * Fetches one chat for an account, page and page size. The caller is answered before
     * Chat.write runs, so storage does not yet hold this chat while onSuccess executes.
     */
    public static void getChat(int idAccount, int page, int pageSize, final SingleObserver<Chat> observer){

        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroChatInterface.class).getChat(idAccount,page,pageSize),
                new Observer<Chat>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Chat chat) {
                        observer.onSuccess(chat);
                        Chat.write(chat);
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

    public static void getChat(int page, int pageSize, final SingleObserver<List<Chat>> observer){

        Observable<Response<ResponsePage<List<Chat>>>> chatElements;

        // The value from Chat.lastUpdate() is dereferenced directly, so it must be non-null. A
        // time of 0 selects the request without a date filter.
        Date lastDate = Chat.lastUpdate();

        if(lastDate.getTime() == 0){
            chatElements = RetrofitClient.getClient().createService(RetroChatInterface.class).getChat(page, pageSize);
        }else{
            // The date is formatted in GMT whatever the device time zone, followed by a literal Z.
            // For example, 14:30:05 Rome time in winter becomes 13:30:05 in the string.
            DateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ITALY);
            iso8601Format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String dateAsString = iso8601Format.format(lastDate);

            chatElements = RetrofitClient.getClient().createService(RetroChatInterface.class).getChat(page, pageSize, dateAsString);
        }

        Retro.subscribeRetroInterfaceHandleError(chatElements,
                new Observer<ResponsePage<List<Chat>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponsePage<List<Chat>> chatPage) {
                        // Each received chat is stamped with the current time before it is
                        // written.
                        if(chatPage.results != null && chatPage.results.size() > 0){
                            for (Chat chatElement : chatPage.results){
                                chatElement.setLastUpdate(new Date());
                            }
                        }

                        Chat.write(chatPage.results);
                        // The answer is Chat.listChat(), read after the write, not only this
                        // page's results.
                        observer.onSuccess(Chat.listChat());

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
     * lastUpdate must be non-null. A time of 0 fetches the chat's messages with no date, and any
     * other value is formatted as in the chat-list fetch and sent with the chat id.
     */
    public static void getMessage(final int idChat, Date lastUpdate, final SingleObserver<List<Message>> observer){

        RetroChatInterface createService = RetrofitClient.getClient().createService(RetroChatInterface.class);

        Observable<Response<List<Message>>> messageElements;

        if(lastUpdate.getTime() == 0){
            messageElements = createService.getMessage(idChat);
        }else{
            DateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ITALY);
            iso8601Format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String dateAsString = iso8601Format.format(lastUpdate);

            messageElements = createService.getMessage(idChat,dateAsString);
        }

        Retro.subscribeRetroInterfaceHandleError(messageElements,
                new Observer<List<Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<Message> messages) {

                        if(messages.size() > 0 ){
                            for(Message message : messages){
                                // Each fetched message is stamped with the current time before the
                                // write.
                                message.setLastUpdate(new Date());
                            }
                        }

                        Message.write(messages);

                        // The caller gets Message.listMessageChatFilter(idChat) read after the
                        // write, not the raw list just received.
                        observer.onSuccess(Message.listMessageChatFilter(idChat));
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
     * The parameter named onSuccess is the full observer. Users are stored with UserChat.write
     * before that observer gets the received list.
     */
    public static void getUserListChat(final SingleObserver<List<UserChat>> onSuccess){
        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroChatInterface.class).getUserListChat(),
                new Observer<List<UserChat>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onSuccess.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<UserChat> userChats) {
                        UserChat.write(userChats);
                        onSuccess.onSuccess(userChats);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onSuccess.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void sendMessage(Message message, final SingleObserver<Message> observer){

        Map<String,Object> map = new HashMap<>();

        map.put("message", message.getMessage());
        map.put("sender", message.getSender());
        map.put("receiver", message.getReceiver());

        // Chat ids of zero or below are left out, so such a body carries only message, sender and
        // receiver.
        if(message.getChat() > 0)
            map.put("chat", message.getChat());

        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroChatInterface.class).sendMessage(map),
                new Observer<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Message message) {
                        // A sent message is stored with a last update of epoch zero, unlike
                        // fetched messages, which get the current time.
                        message.setLastUpdate(new Date(0L));
                        Message.write(message);
                        observer.onSuccess(message);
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
     * All messages go in one request as a list of maps. chat and quiz are left out only when they
     * equal -1, so a chat of 0 is still sent here, unlike in sendMessage.
     */
    public static void sendMultiMessage(List<Message> messages, final SingleObserver<List<Message>> observer){

        List<Map<String, Object>> listMessage = new ArrayList<>();

        for(Message message : messages){
            Map<String,Object> map = new HashMap<>();

            map.put("message", message.getMessage());
            map.put("sender", message.getSender());
            map.put("receiver", message.getReceiver());

            if(message.getChat() != -1)
                map.put("chat", message.getChat());
            if(message.getQuiz() != -1)
                map.put("quiz", message.getQuiz());
            listMessage.add(map);
        }

        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroChatInterface.class).sendMultiMessage(listMessage),
                new Observer<List<Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<Message> messages) {

                        // Every returned message gets a last update of epoch zero, followed by one
                        // write of the whole list. The caller gets the server's list, not a reread
                        // of storage.
                        for(Message message : messages){
                            message.setLastUpdate(new Date(0L));
                        }

                        Message.write(messages);

                        observer.onSuccess(messages);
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

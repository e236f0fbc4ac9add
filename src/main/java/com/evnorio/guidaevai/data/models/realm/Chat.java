/*
 * Keeps chat summaries in the default Realm, keyed by id: two users, unread count, last message,
 * status, guest flag and a last-update date. The static helpers write one or many chats, delete
 * the whole table, read one chat by id, list all chats by newest message and find the newest
 * lastUpdate; each opens and closes its own Realm instance. Readers return detached copies so
 * results stay usable after close. The ob variants wrap them in Singles that query on the io
 * scheduler and emit on the main thread.
 */
package com.evnorio.guidaevai.data.models.realm;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

public class Chat extends RealmObject {

    public Chat() {
    }

    @PrimaryKey
    private int id;
    private User user1;
    private User user2;

    private int receiver;
    /**
     * Gson maps these snake_case JSON keys onto camelCase fields; the Realm queries below use the
     * Java field names, such as lastMessageDatetime and lastUpdate.
     */
    @SerializedName("number_new_messages")
    private int numberNewMessages;
    @SerializedName("last_message")
    private String lastMessage;
    @SerializedName("last_message_datetime")
    private Date lastMessageDatetime;
    private int status;
    @SerializedName("is_guest")
    private boolean isGuest;
    @SerializedName("last_update")
    private Date lastUpdate;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public User getUser1() {
        return user1;
    }

    public void setUser1(User user1) {
        this.user1 = user1;
    }

    public User getUser2() {
        return user2;
    }

    public void setUser2(User user2) {
        this.user2 = user2;
    }

    public int getReceiver() {
        return receiver;
    }

    public void setReceiver(int receiver) {
        this.receiver = receiver;
    }

    public int getNumberNewMessages() {
        return numberNewMessages;
    }

    public void setNumberNewMessages(int numberNewMessages) {
        this.numberNewMessages = numberNewMessages;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public Date getLastMessageDatetime() {
        return lastMessageDatetime;
    }

    public void setLastMessageDatetime(Date lastMessageDatetime) {
        this.lastMessageDatetime = lastMessageDatetime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isGuest() {
        return isGuest;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * Upserts every chat by id in one transaction, so if the list holds the same id twice, the
     * later entry's values win.
     */
    public static void write(List<Chat> listChat) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(listChat);
        realm.commitTransaction();
        realm.close();
    }

    public static void write(Chat chat) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(chat);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Removes every Chat row and nothing else; rows of other classes, such as the User objects the
     * chats point to, are left in place.
     */
    public static void delete() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(Chat.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    private static Chat read(int idChat) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Chat found = realm.where(Chat.class).equalTo("id", idChat).findFirst();
        // Returns null when the id is absent; otherwise returns an unmanaged copy that survives
        // realm.close().
        Chat chat = found == null ? null : realm.copyFromRealm(found);
        realm.commitTransaction();
        realm.close();
        return chat;
    }

    public static Single<Chat> obRead(int idChat) {

        return Single.<Chat>create(emitter -> emitter.onSuccess(
                Chat.read(idChat))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copies the whole result set out of Realm, so the cost grows with the number of stored chats.
     */
    public static List<Chat> listChat() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The newest lastMessageDatetime comes first.
        List<Chat> chats = realm.copyFromRealm(realm.where(Chat.class).sort("lastMessageDatetime", Sort.DESCENDING).findAll());
        realm.commitTransaction();
        realm.close();
        return chats;
    }

    public static Single<List<Chat>> obListChat() {
        return Single.<List<Chat>>create(emitter ->
                emitter.onSuccess(Chat.listChat())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the latest lastUpdate among stored chats, or the epoch Date(0) when the table is
     * empty or the top row has no date.
     */
    public static Date lastUpdate(){
        Date date = new Date(0);
        Realm realm = Realm.getDefaultInstance();
        // Unlike the other readers, this one runs without a transaction; the date is taken out of
        // the managed object before close, which keeps the returned value valid.
        Chat chat = realm.where(Chat.class).sort("lastUpdate", Sort.DESCENDING).findFirst();
        if (chat != null && chat.getLastUpdate() != null) date = chat.getLastUpdate();
        realm.close();
        return date;
    }

    /**
     * Follows the same io-to-main-thread pattern as obRead and obListChat.
     */
    public static Single<Date> obLastUpdate(){
        return Single.<Date>create(emitter ->
                emitter.onSuccess(Chat.lastUpdate())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

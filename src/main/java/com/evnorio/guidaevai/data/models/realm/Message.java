/*
 * Stores chat messages in Realm and provides static helpers that each open the default Realm, run
 * inside a transaction and close it again. Reads detach their results with copyFromRealm so they
 * outlive the closed Realm. The ob-prefixed wrappers run those reads on the io scheduler and emit
 * on the Android main thread. Missing values are expressed through sentinels rather than null: -1
 * for chat and quiz, id -1 for a message not found, and the epoch for an unknown last update.
 */
package com.evnorio.guidaevai.data.models.realm;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Message extends RealmObject {

    @PrimaryKey
    private int id;
    private String message;
    @SerializedName("created_datetime")
    private Date createdDatetime;
    private int sender;
    private int receiver;
    private int chat;
    private int quiz;
    private int status;
    /**
     * Unlike created_datetime, this field maps from the JSON key last_update. It drives the
     * per-chat sync date in lastUpdate.
     */
    @SerializedName("last_update")
    private Date lastUpdate;

    /**
     * The value -1 marks no chat or quiz. Gson calls this no-arg constructor, so a message whose
     * JSON lacks those keys keeps -1 rather than 0.
     */
    public Message(){
        this.chat = -1;
        this.quiz = -1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getCreatedDatetime() {
        return createdDatetime;
    }

    public void setCreatedDatetime(Date createdDatetime) {
        this.createdDatetime = createdDatetime;
    }

    public int getSender() {
        return sender;
    }

    public void setSender(int sender) {
        this.sender = sender;
    }

    public int getReceiver() {
        return receiver;
    }

    public void setReceiver(int receiver) {
        this.receiver = receiver;
    }

    public int getChat() {
        return chat;
    }

    public void setChat(int chat) {
        this.chat = chat;
    }

    public int getQuiz() {
        return quiz;
    }

    public void setQuiz(int quiz) {
        this.quiz = quiz;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * Scrive i messaggi in DB
     * @param messageList che verrà inserita in database
     */
    public static void write(List<Message> messageList){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // This upserts every message by primary key id within one transaction, so re-sent messages
        // replace their stored copies.
        realm.copyToRealmOrUpdate(messageList);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Scrive il messaggio in DB.
     * @param message
     */
    public static void write(Message message){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(message);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Rimuove tutti i messaggi dall'applicazione
     */
    public static void delete(){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Every stored message is removed, across all chats, not just one.
        realm.where(Message.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Recupera i messaggi della chat, dal più recente.
     * @param chat
     */
    public static List<Message> listMessageChatFilter(int chat){
        List<Message> messageList = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Only messages of the given chat are returned, newest creation time first. findAll
        // returns an empty result rather than null, so a chat with no messages yields an empty
        // list.
        RealmResults<Message> result = realm.where(Message.class)
                .equalTo("chat", chat)
                .sort("createdDatetime", Sort.DESCENDING)
                .findAll();
        // The detached copy keeps the list readable after the Realm is closed below.
        messageList = result != null ? realm.copyFromRealm(result) : messageList;
        realm.commitTransaction();
        realm.close();
        return messageList;
    }

    /**
     * Recupero asincrono della lista di messaggi della chat.
     * @param chat
     */
    public static Single<List<Message>> obListMessageChatFilter(int chat){
        return Single.<List<Message>>create(e -> {
            // The list query is deferred until subscription and executed on the io scheduler.
            e.onSuccess(Message.listMessageChatFilter(chat));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Recupera il messaggio in base all'id.
     * Se assente restituisce un messaggio con id -1.
     * @param id
     */
    private static Message read(int id){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Message message = realm.where(Message.class)
                .equalTo("id", id)
                .findFirst();

        // This instance is the not-found result: id -1, with chat and quiz also -1 from the
        // constructor.
        Message m = new Message();
        m.setId(-1);
        message = message != null ? realm.copyFromRealm(message) : m;
        realm.commitTransaction();
        realm.close();
        return message;
    }

    /**
     * Recupero asincrono del messaggio in base all'id.
     * @param id
     */
    public static Single<Message> obRead(int id){
        return Single.<Message>create(e -> {
            e.onSuccess(Message.read(id));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Recupera la last update dei messaggi della chat
     * @return la data
     */
    public static Date lastUpdate(int chatId){
        Date data = new Date(0);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Sorting descending and taking the first result gives the most recently updated message
        // of the chat.
        Message message = realm.where(Message.class)
                .equalTo("chat", chatId)
                .sort("lastUpdate", Sort.DESCENDING).findFirst();
        // A missing message or a null lastUpdate leaves the epoch date, which asks for everything
        // newer than the epoch.
        if (message != null && message.getLastUpdate() != null)
            data = message.getLastUpdate();
        realm.commitTransaction();
        realm.close();
        return data;
    }

    /**
     * Recupera la last update dei messaggi della chat
     * @return Single con la data
     */
    public static Single<Date> obLastUpdate(int chatId){
        return Single.<Date>create(e ->{
            // lastUpdate runs on the io scheduler, and its date is delivered on the main thread.
            e.onSuccess(Message.lastUpdate(chatId));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}

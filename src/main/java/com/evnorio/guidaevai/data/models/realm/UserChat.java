package com.evnorio.guidaevai.data.models.realm;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

/**
 * A school contact the user may write to (api/user-list-chats/), stored in the default Realm.
 */
public class UserChat extends RealmObject {

    @PrimaryKey
    private int id;
    @SerializedName("firstname")
    private String name;
    private String surname;
    private String image;
    @SerializedName("last_login")
    private Date lastLogin;

    public UserChat() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getImage() {
        return image;
    }

    /**
     * Replaces the stored contacts with the given list in one transaction, so contacts the
     * server no longer lists are dropped.
     */
    public static void write(List<UserChat> userChats) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(UserChat.class).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(userChats);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Detached copies of the stored contacts, in id order.
     */
    private static List<UserChat> listUserChat() {
        Realm realm = Realm.getDefaultInstance();
        List<UserChat> list = realm.copyFromRealm(realm.where(UserChat.class).sort("id").findAll());
        realm.close();
        return list;
    }

    /**
     * Reads the stored contacts on io and delivers them on the main thread.
     */
    public static Single<List<UserChat>> obUserListChat() {
        return Single.<List<UserChat>>create(emitter -> emitter.onSuccess(UserChat.listUserChat()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

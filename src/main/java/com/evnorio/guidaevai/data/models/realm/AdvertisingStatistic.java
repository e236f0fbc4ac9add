/*
 * Stores per-school records with a timeout date in the default Realm, keyed by id. write inserts
 * or replaces a record. obReadFilter looks up a record by school on the io scheduler and delivers
 * it on the main thread. Callers always receive an object: when no row matches, they get a new one
 * whose timeout is the epoch.
 */
package com.evnorio.guidaevai.data.models.realm;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class AdvertisingStatistic extends RealmObject {

    public AdvertisingStatistic() {
    }

    @PrimaryKey
    private int id;
    @SerializedName("driving_school")
    private  int school;
    private  Date timeout;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSchool() {
        return school;
    }

    public void setSchool(int school) {
        this.school = school;
    }

    public Date getTimeout() {
        return timeout;
    }

    public void setTimeout(Date timeout) {
        this.timeout = timeout;
    }

    // Write
    public static void write(AdvertisingStatistic statistic){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealmOrUpdate replaces any stored row with the same id instead of failing on the
        // duplicate primary key.
        realm.copyToRealmOrUpdate(statistic);
        realm.commitTransaction();
        realm.close();
    }

    // Read
    private static AdvertisingStatistic readFilter(int idSchool) {
        AdvertisingStatistic statistic = new AdvertisingStatistic();
        // Fallback for a school with no row: timeout is Date(0), and id and school stay at 0.
        statistic.setTimeout(new Date(0));
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        AdvertisingStatistic statisticRealm = realm.where(AdvertisingStatistic.class).equalTo("school", idSchool).findFirst();
        // The copy is detached because managed objects can no longer be read once realm.close()
        // runs below.
        if (statisticRealm != null) statistic = realm.copyFromRealm(statisticRealm);
        realm.commitTransaction();
        realm.close();
        return statistic;
    }

    public static Single<AdvertisingStatistic> obReadFilter(int idSchool){


        return Single.create(new SingleOnSubscribe<AdvertisingStatistic>() {
            @Override
            public void subscribe(SingleEmitter<AdvertisingStatistic> emitter) throws Exception {
                // readFilter runs inside the subscription, so each subscriber triggers its own
                // query.
                emitter.onSuccess(AdvertisingStatistic.readFilter(idSchool));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}

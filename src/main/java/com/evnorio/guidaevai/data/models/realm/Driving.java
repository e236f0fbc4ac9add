/*
 * Maps a driving lesson record between JSON (Gson reads the snake-case keys named in
 * @SerializedName) and a Realm table, and offers static helpers that store, clear and query that
 * table. Each helper opens the default Realm, works inside one transaction and closes it before
 * returning. The write helpers first delete every stored row, so the table holds only the latest
 * batch. Readers return detached copies of active rows, optionally filtered by end date, and the
 * Single wrappers run those reads on the io scheduler and deliver results on the Android main
 * thread.
 */
package com.evnorio.guidaevai.data.models.realm;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

public class Driving extends RealmObject {

    @SuppressWarnings("unused")
    @PrimaryKey
    private int id;
    @SerializedName("end_datetime")
    private Date endDate;
    @SerializedName("is_active")
    private boolean isActive;
    private User instructor;
    private Vehicle vehicle;
    @SerializedName("start_datetime")
    private Date startDate;
    private String unavailability;
    private String task_id;
    private int student;
    private int driving_school;

    @SuppressWarnings("unused")
    public Driving(){
        //required realm constructor
    }

    public int getId(){
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public User getInstructor() {
        return instructor;
    }
    public void setInstructor(User instructor) {
        this.instructor = instructor;
    }
    public Vehicle getVehicle() {
        return vehicle;
    }
    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
    public Date getStartDate() {
        return startDate;
    }
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
    public Date getEndDate() {
        return endDate;
    }
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
    public String getUnavailability() {
        return unavailability;
    }
    public void setUnavailability(String unavailability) {
        this.unavailability = unavailability;
    }
    public String getTask_id() {
        return task_id;
    }
    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
    public boolean isActive() {
        return isActive;
    }
    public void setActive(boolean active) {
        isActive = active;
    }
    public int getStudent() {
        return student;
    }
    public void setStudent(int student) {
        this.student = student;
    }
    public int getDriving_school() {
        return driving_school;
    }
    public void setDriving_school(int driving_school) {
        this.driving_school = driving_school;
    }

    // Replaces all stored drivings with the given one
    public static void write(Driving d){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The delete and the insert share one transaction, so nothing changes until the commit,
        // and stored rows whose ids are not in d do not survive.
        realm.where(Driving.class).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(d);
        realm.commitTransaction();
        realm.close();
    }

    // Replaces all stored drivings with the given list
    public static void write(List<Driving> d){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(Driving.class).findAll().deleteAllFromRealm();
        // A null or empty list still runs the delete above, leaving the table empty.
        realm.copyToRealmOrUpdate(d);
        realm.commitTransaction();
        realm.close();
    }

    public static void delete(){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(Driving.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    public static List<Driving> read(){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyFromRealm detaches the results, so the list stays usable after the Realm is closed
        // two lines later; inactive rows stay stored but are not returned.
        List<Driving> drivings = realm.copyFromRealm(realm.where(Driving.class)
                .equalTo("isActive", true)
                .findAll());
        realm.commitTransaction();
        realm.close();
        return drivings;
    }

    public static Single<List<Driving>> rxRead(){
        // Single.create postpones the read until subscription; RxJava routes an exception thrown
        // inside the lambda to onError rather than to the caller.
        return Single
                .create((SingleEmitter<List<Driving>> e) -> e.onSuccess(Driving.read()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static List<Driving> readEndDateLessThen(Date date){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        List<Driving> drivings = realm.copyFromRealm(realm.where(Driving.class)
                .equalTo("isActive", true)
                .lessThan("endDate", date)
                .findAll());
        realm.commitTransaction();
        realm.close();
        return drivings;
    }

    public static Single<List<Driving>> obReadEndDateLessThenFilter(Date date){
        // The subscribing code receives the list on the main thread while the Realm query runs on
        // an io thread.
        return Single
                .create((SingleEmitter<List<Driving>> e) -> e.onSuccess(Driving.readEndDateLessThen(date)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static List<Driving> readEndDateGreaterThan(Date date){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        List<Driving> drivings = realm.copyFromRealm(realm.where(Driving.class)
                .equalTo("isActive", true)
                .greaterThan("endDate", date)
                .findAll());
        realm.commitTransaction();
        realm.close();
        return drivings;
    }

    public static Single<List<Driving>> obReadEndDateGreaterThenFilter(Date date){
        return Single
                .create((SingleEmitter<List<Driving>> e) -> e.onSuccess(Driving.readEndDateGreaterThan(date)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

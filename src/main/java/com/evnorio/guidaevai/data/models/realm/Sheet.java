/*
 * Realm-stored sheet: plain getters and setters over persisted fields, the answered items kept as
 * a RealmList of ItemQuizzes, and an @Ignore list used only for upload. Realm persists every field
 * not marked @Ignore, so listQuizzes is lost on reload while the flags and counts survive. On a
 * managed sheet every setter must run inside a write transaction.
 */
package com.evnorio.guidaevai.data.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

/**
 * A quiz sheet done (or assigned) by the user, stored in Realm with its answered items; SheetManager
 * reads and writes it.
 */
public class Sheet extends RealmObject {

    /**
     * Realm allows no two stored sheets with the same id value.
     */
    @PrimaryKey
    private int id;
    /**
     * 0-3 quiz sheets, 4 teacher sheet, 5 exercise, 6 ministerial.
     */
    private int type;
    private Date startDate;
    private Date endDate;
    private boolean executed;
    private Date createdDate;
    /**
     * Seconds the user took, sent only for teacher sheets.
     */
    private int executionTime;
    private Date expirationDate;
    private Date lastUpdate;
    private int maxNumberError;
    /**
     * Minutes allowed, as text (e.g. "30").
     */
    private String duration;
    /**
     * Counts are stored as callers set them; nothing here keeps them consistent with
     * listItemQuizzes.
     */
    private int numberQuestion;
    private int numberCorrectQuestion;
    private int numberErrorQuestion;
    private int numberEmptyQuestion;
    /**
     * A bare licence type id, the same int SheetBuilder carries.
     */
    private int licenseType;
    /**
     * Only setStudent touches this field in the class; no getter reads it.
     */
    private int student;
    private boolean passed;
    private int os;
    private String version;
    private boolean hasAnswer;
    /**
     * True while the sheet has not been uploaded yet.
     */
    private boolean isOffline;
    /**
     * Null on a new unmanaged sheet until setListItemQuizzes runs; on a managed one Realm backs it
     * with the stored items.
     */
    private RealmList<ItemQuizzes> listItemQuizzes;

    /**
     * Upload form of the items, rows of {idQuiz, quizAnswer, correct, idTopic}. Not stored: callers
     * rebuild it from listItemQuizzes with SheetManager.parse before sending.
     */
    @Ignore
    private List<List<Integer>> listQuizzes;

    public Sheet() {
    }

    public int getId() {
        return id;
    }

    /**
     * Only for unmanaged sheets: Realm refuses to change the primary key of an object already
     * stored.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public boolean isExecuted() {
        return executed;
    }

    public void setExecuted(boolean executed) {
        this.executed = executed;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public int getExecutionTime() {
        return executionTime;
    }

    public void setExecutionTime(int executionTime) {
        this.executionTime = executionTime;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public int getMaxNumberError() {
        return maxNumberError;
    }

    public void setMaxNumberError(int maxNumberError) {
        this.maxNumberError = maxNumberError;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getNumberQuestion() {
        return numberQuestion;
    }

    public void setNumberQuestion(int numberQuestion) {
        this.numberQuestion = numberQuestion;
    }

    public int getNumberCorrectQuestion() {
        return numberCorrectQuestion;
    }

    public void setNumberCorrectQuestion(int numberCorrectQuestion) {
        this.numberCorrectQuestion = numberCorrectQuestion;
    }

    public int getNumberErrorQuestion() {
        return numberErrorQuestion;
    }

    public void setNumberErrorQuestion(int numberErrorQuestion) {
        this.numberErrorQuestion = numberErrorQuestion;
    }

    public int getNumberEmptyQuestion() {
        return numberEmptyQuestion;
    }

    public void setNumberEmptyQuestion(int numberEmptyQuestion) {
        this.numberEmptyQuestion = numberEmptyQuestion;
    }

    public int getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(int licenseType) {
        this.licenseType = licenseType;
    }

    public void setStudent(int student) {
        this.student = student;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Persisted and without a getter here; the value stays stored until it is set again.
     */
    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    /**
     * On a managed sheet this is a live list tied to the Realm instance and thread that loaded it,
     * unusable once that instance is closed.
     */
    public RealmList<ItemQuizzes> getListItemQuizzes() {
        return listItemQuizzes;
    }

    /**
     * On a managed sheet the list passed in is copied into Realm as stored items, inside the
     * caller's write transaction.
     */
    public void setListItemQuizzes(RealmList<ItemQuizzes> listItemQuizzes) {
        this.listItemQuizzes = listItemQuizzes;
    }

    public List<List<Integer>> getListQuizzes() {
        return listQuizzes;
    }

    /**
     * Plain in-memory field, so it can be set outside a write transaction even on a managed sheet.
     */
    public void setListQuizzes(List<List<Integer>> listQuizzes) {
        this.listQuizzes = listQuizzes;
    }
}

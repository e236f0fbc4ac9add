/*
 * Read-only Gson model of a server sheet: parsing fills the fields and the getters return them
 * unchanged, except getQuizzes, which guards against a missing quizzes key.
 */
package com.evnorio.guidaevai.data.models.noRealm;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A sheet as api/sheets/ sends it; SheetManager turns it into a stored Sheet.
 */
public class SheetBuilder {

    private int id;
    /**
     * 0-3 quiz sheets, 4 teacher sheet, 5 exercise, 6 ministerial.
     */
    private int type;
    @SerializedName("start_datetime")
    private Date startDate;
    @SerializedName("end_datetime")
    private Date endDate;
    @SerializedName("is_executed")
    private boolean executed;
    @SerializedName("created_datetime")
    private Date createdDate;
    /**
     * 0 when execution_time is absent, which cannot be told apart from a sheet done in zero
     * seconds.
     */
    @SerializedName("execution_time")
    private int executionTime;
    @SerializedName("expiration_datetime")
    private Date expirationDate;
    @SerializedName("modified_datetime")
    private Date lastUpdate;
    /**
     * Taken as sent, and passed comes from the server too; nothing here derives it from this limit
     * and the error count.
     */
    @SerializedName("max_number_error")
    private int maxNumberError;
    /**
     * Minutes allowed, as text (e.g. "30").
     */
    private String duration;
    /**
     * The four counts are taken as sent, with no check that correct, error and empty add up to
     * numberQuestion.
     */
    @SerializedName("number_question")
    private int numberQuestion;
    @SerializedName("number_correct_question")
    private int numberCorrectQuestion;
    @SerializedName("number_error_question")
    private int numberErrorQuestion;
    @SerializedName("number_empty_question")
    private int numberEmptyQuestion;
    /**
     * A bare licence type id, not the LicenseType object Account holds.
     */
    @SerializedName("license_type")
    private int licenseType;
    @SerializedName("is_passed")
    private boolean passed;
    /**
     * No getter exists for student, so code copying a sheet through the getters cannot carry it
     * over.
     */
    private int student;
    private int os;
    private String version;
    /**
     * One row per quiz: {idQuiz, quizAnswer, correct, idTopic}.
     */
    private int[][] quizzes;

    public SheetBuilder() {
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public boolean isExecuted() {
        return executed;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public int getExecutionTime() {
        return executionTime;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public int getMaxNumberError() {
        return maxNumberError;
    }

    public String getDuration() {
        return duration;
    }

    public int getNumberQuestion() {
        return numberQuestion;
    }

    public int getNumberCorrectQuestion() {
        return numberCorrectQuestion;
    }

    public int getNumberErrorQuestion() {
        return numberErrorQuestion;
    }

    public int getNumberEmptyQuestion() {
        return numberEmptyQuestion;
    }

    public int getLicenseType() {
        return licenseType;
    }

    public boolean isPassed() {
        return passed;
    }

    public int getOs() {
        return os;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Never null: a sheet sent without quizzes gives an empty array.
     */
    public int[][] getQuizzes() {
        // A new empty array is made on each call while quizzes is unset. For JSON "quizzes": [[12,
        // 1, 1, 3]] it returns one row, with row[0] = 12 the quiz id and row[3] = 3 the topic id.
        return quizzes != null ? quizzes : new int[0][];
    }

}

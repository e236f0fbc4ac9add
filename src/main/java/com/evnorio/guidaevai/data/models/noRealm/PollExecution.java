package com.evnorio.guidaevai.data.models.noRealm;

import com.google.gson.annotations.SerializedName;

/**
 * One user's run of a poll as api/poll-executions/ returns it; later answers update it by id.
 */
public class PollExecution {

    private int id;
    private int user;
    private int poll;
    @SerializedName("number_questions_executed")
    private int numberQuestionsExecuted;

    public PollExecution() {
    }

    public int getId() {
        return id;
    }
}

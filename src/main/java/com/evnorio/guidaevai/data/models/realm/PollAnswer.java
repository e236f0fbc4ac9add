/*
 * PollAnswer is a Realm-stored answer option, keyed by id and filled from JSON where is_correct
 * and is_active map to correct and active. PollQuestion holds these answers through answerList and
 * answerResult.
 */
package com.evnorio.guidaevai.data.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PollAnswer extends RealmObject {

    /**
     * Because id is the primary key, saving an answer with an id that is already stored updates
     * that answer instead of adding a duplicate.
     */
    @PrimaryKey
    private int id;
    private String text;
    @SerializedName("is_correct")
    private boolean correct;
    @SerializedName("is_active")
    private boolean active;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}

/*
 * Wraps a list of PollQuestion objects in one value field, which is set by the constructor or
 * setValue and read through getValue.
 */
package com.evnorio.guidaevai.data.models.noRealm;

import com.evnorio.guidaevai.data.models.realm.PollQuestion;

import java.util.List;

public class PollGsonContainer {


    public PollGsonContainer(List<PollQuestion> value) {
        this.value = value;
    }

    private List<PollQuestion> value;

    public void setValue(List<PollQuestion> value) {
        this.value = value;
    }

    public List<PollQuestion> getValue() {
        return value;
    }
}

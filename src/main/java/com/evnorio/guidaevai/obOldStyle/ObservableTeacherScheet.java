/*
 * Process-wide java.util.Observable that tells observers, synchronously on the caller's thread,
 * whether to rebuild the teacher sheet list from local storage or from the server, using one of
 * two string constants.
 */
package com.evnorio.guidaevai.obOldStyle;

import java.util.Observable;

public class ObservableTeacherScheet extends Observable {

    public static final String UPDATE_LIST_FROM_REALM = "UPDATE_LIST_FROM_REALM";
    public static final String UPDATE_LIST_FROM_SERVER = "UPDATE_LIST_FROM_SERVER";

    private static ObservableTeacherScheet instance = null;


    private ObservableTeacherScheet() {}

    public static ObservableTeacherScheet getInstance() {
        if (null == instance) {
            instance = new ObservableTeacherScheet();
        }
        return instance;
    }


    /**
     * The change is marked first because notifyObservers skips every observer unless the changed
     * flag is set.
     */
    private void setObservableNotifyChanged(Object ob) {
        setChanged();
        if(ob != null)
            notifyObservers(ob);
    }

    public void updateListTeacherSheetFromRealm() {
        setObservableNotifyChanged(UPDATE_LIST_FROM_REALM);
    }

    public void updateListTeacherSheetServer() {
        setObservableNotifyChanged(UPDATE_LIST_FROM_SERVER);
    }

}

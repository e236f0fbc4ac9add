/*
 * Process-wide java.util.Observable that sends observers one of three string constants: chat list
 * updated from the server, chat list reloaded locally, or badge update. Observers are notified
 * synchronously on the caller's thread.
 */
package com.evnorio.guidaevai.obOldStyle;

import java.util.Observable;

public class ObservableChat extends Observable {

    public static final String UPDATE_LIST_FROM_REALM = "UPDATE_LIST_FROM_REALM";
    public static final String UPDATE_LIST_FROM_SERVER = "UPDATE_LIST_FROM_SERVER";
    public static final String UPDATE_BADGE = "UPDATE_BADGE";

    private static ObservableChat instance = null;


    private ObservableChat() {}

    public static ObservableChat getInstance() {
        if (null == instance) {
            instance = new ObservableChat();
        }
        return instance;
    }


    /**
     * setChanged must come before notifyObservers, or no observer is called; a null argument
     * leaves the flag set without notifying anyone.
     */
    private void setObservableNotifyChanged(Object ob) {
        setChanged();
        if(ob != null)
            notifyObservers(ob);
    }

    public void updateListChatFromServer() {
        setObservableNotifyChanged(UPDATE_LIST_FROM_SERVER);
    }

    public void updateListChatFromRealm() {
        setObservableNotifyChanged(UPDATE_LIST_FROM_REALM);
    }

    public void updateBadge() {
        setObservableNotifyChanged(UPDATE_BADGE);
    }
}

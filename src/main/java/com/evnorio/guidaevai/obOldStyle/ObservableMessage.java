/*
 * Process-wide java.util.Observable that passes a chat id to observers so they can refresh that
 * chat's messages; a null id sets the changed flag but notifies no one.
 */
package com.evnorio.guidaevai.obOldStyle;

import java.util.Observable;

public class ObservableMessage extends Observable {

    private static ObservableMessage instance = null;


    private ObservableMessage() {}

    public static ObservableMessage getInstance() {
        if (null == instance) {
            instance = new ObservableMessage();
        }
        return instance;
    }


    public void updateListMessage(String chatID) {
        setChanged();
        if(chatID != null)
            notifyObservers(chatID);
    }
}

/*
 * Declares a realmGet$/realmSet$ pair for each stored field of a chat message: its text, status,
 * created Date and last-update Date.
 */
package io.realm;

import java.util.Date;

public interface com_evnorio_guidaevai_data_models_realm_MessageRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$message();
    public void realmSet$message(String value);
    /**
     * sender, receiver, chat and quiz are all plain ints, not linked objects.
     */
    public int realmGet$sender();
    public void realmSet$sender(int value);
    public int realmGet$receiver();
    public void realmSet$receiver(int value);
    public Date realmGet$createdDatetime();
    public void realmSet$createdDatetime(Date value);
    public int realmGet$chat();
    public void realmSet$chat(int value);
    public int realmGet$quiz();
    public void realmSet$quiz(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$lastUpdate();
    public void realmSet$lastUpdate(Date value);
}

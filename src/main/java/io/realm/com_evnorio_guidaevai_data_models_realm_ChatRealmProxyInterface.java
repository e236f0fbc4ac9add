/*
 * Declares a realmGet$/realmSet$ pair for each stored field of a chat record, the accessor naming
 * Realm uses to read and write a model's fields.
 */
package io.realm;

import com.evnorio.guidaevai.data.models.realm.User;

import java.util.Date;

public interface com_evnorio_guidaevai_data_models_realm_ChatRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * The two participants are linked User objects, whereas receiver is held as a plain int.
     */
    public User realmGet$user1();
    public void realmSet$user1(User value);
    public User realmGet$user2();
    public void realmSet$user2(User value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$receiver();
    public void realmSet$receiver(int value);
    public String realmGet$lastMessage();
    public void realmSet$lastMessage(String value);
    /**
     * The latest message text, its Date and the new-message count are stored on the chat record
     * itself, next to a guest flag.
     */
    public Date realmGet$lastMessageDatetime();
    public void realmSet$lastMessageDatetime(Date value);
    public int realmGet$numberNewMessages();
    public void realmSet$numberNewMessages(int value);
    public Date realmGet$lastUpdate();
    public void realmSet$lastUpdate(Date value);
    public boolean realmGet$isGuest();
    public void realmSet$isGuest(boolean value);
}

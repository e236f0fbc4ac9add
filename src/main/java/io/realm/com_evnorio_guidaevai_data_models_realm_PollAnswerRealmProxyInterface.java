/*
 * Declares Realm accessor pairs for a poll answer: an int id, its text, and the correct and active
 * boolean flags.
 */
package io.realm;

public interface com_evnorio_guidaevai_data_models_realm_PollAnswerRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public boolean realmGet$correct();
    public void realmSet$correct(boolean value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
}

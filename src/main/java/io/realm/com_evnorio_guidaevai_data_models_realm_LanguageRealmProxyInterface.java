/*
 * Declares Realm accessor pairs for a language record: an int id and the String fields code, image
 * and name.
 */
package io.realm;

public interface com_evnorio_guidaevai_data_models_realm_LanguageRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}

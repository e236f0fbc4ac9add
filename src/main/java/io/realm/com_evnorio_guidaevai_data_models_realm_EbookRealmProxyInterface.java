/*
 * Declares Realm accessor pairs for an ebook record: an int id, the String fields url, title and
 * thumb, and an isActive flag.
 */
package io.realm;

public interface com_evnorio_guidaevai_data_models_realm_EbookRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$thumb();
    public void realmSet$thumb(String value);
}

/*
 * Declares Realm accessor pairs for a picture record: an int id, the String fields symbol, url and
 * urlHD, a float aspectRation and an int user.
 */
package io.realm;

public interface com_evnorio_guidaevai_data_models_realm_PictureRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$symbol();
    public void realmSet$symbol(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public float realmGet$aspectRation();
    public void realmSet$aspectRation(float value);
    public int realmGet$user();
    public void realmSet$user(int value);
    public String realmGet$urlHD();
    public void realmSet$urlHD(String value);
}

/*
 * Declares a realmGet$/realmSet$ pair for each stored field of a manual entry: position, text
 * fields such as note, text, title, url, alt and symbol, created and last-update Dates, and an
 * active flag.
 */
package io.realm;

import com.evnorio.guidaevai.data.models.realm.Picture;
import com.evnorio.guidaevai.data.models.realm.Video;

import java.util.Date;

public interface com_evnorio_guidaevai_data_models_realm_ManualRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public int realmGet$appId();
    public void realmSet$appId(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$alt();
    public void realmSet$alt(String value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    public Date realmGet$lastUpdate();
    public void realmSet$lastUpdate(Date value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    /**
     * image and video are linked Picture and Video objects, while videoOriginalId is kept as a
     * separate int next to the video link.
     */
    public Picture realmGet$image();
    public void realmSet$image(Picture value);
    public String realmGet$symbol();
    public void realmSet$symbol(String value);
    public Video realmGet$video();
    public void realmSet$video(Video value);
    public int realmGet$videoOriginalId();
    public void realmSet$videoOriginalId(int value);
    /**
     * topic and licenseType are plain int fields rather than linked objects, so they are not
     * resolved to records by these accessors.
     */
    public int realmGet$topic();
    public void realmSet$topic(int value);
    public int realmGet$licenseType();
    public void realmSet$licenseType(int value);
}

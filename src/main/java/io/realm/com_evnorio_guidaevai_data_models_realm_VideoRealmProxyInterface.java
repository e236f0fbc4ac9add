/*
 * Declares get/set accessor pairs for a video record's fields, including references to Topic and
 * School objects, so related records are passed around as whole objects rather than by id. The
 * interface fixes only the method signatures, keeps no state and needs no call order; storage and
 * any validation belong to the implementing class.
 */
package io.realm;

import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.data.models.realm.Topic;

public interface com_evnorio_guidaevai_data_models_realm_VideoRealmProxyInterface {
    public String realmGet$image();
    public void realmSet$image(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * topic and school take and return model object references, so unlike the primitive accessors
     * they may hold null.
     */
    public Topic realmGet$topic();
    public void realmSet$topic(Topic value);
    public School realmGet$school();
    public void realmSet$school(School value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * position, promotedState and licenseType are plain ints with no range fixed here, so callers
     * decide what values mean.
     */
    public int realmGet$position();
    public void realmSet$position(int value);
    public int realmGet$promotedState();
    public void realmSet$promotedState(int value);
    public String realmGet$buttonTitle();
    public void realmSet$buttonTitle(String value);
    public String realmGet$buttonUrl();
    public void realmSet$buttonUrl(String value);
    public int realmGet$licenseType();
    public void realmSet$licenseType(int value);
    /**
     * isNew and isWatched are primitive booleans, so they always return true or false, never null.
     */
    public boolean realmGet$isNew();
    public void realmSet$isNew(boolean value);
    public boolean realmGet$isWatched();
    public void realmSet$isWatched(boolean value);
}

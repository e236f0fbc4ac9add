/*
 * Declares a realmGet$/realmSet$ pair for each stored field of a driving record, the accessor
 * naming Realm uses to read and write a model's fields.
 */
package io.realm;

import com.evnorio.guidaevai.data.models.realm.User;
import com.evnorio.guidaevai.data.models.realm.Vehicle;

import java.util.Date;

public interface com_evnorio_guidaevai_data_models_realm_DrivingRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * Only instructor and vehicle are linked objects (User and Vehicle); driving_school and
     * student are held as plain ints.
     */
    public User realmGet$instructor();
    public void realmSet$instructor(User value);
    public int realmGet$driving_school();
    public void realmSet$driving_school(int value);
    public Vehicle realmGet$vehicle();
    public void realmSet$vehicle(Vehicle value);
    public int realmGet$student();
    public void realmSet$student(int value);
    /**
     * startDate and endDate bound the session as Dates; unavailability and task_id are plain
     * strings.
     */
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    public String realmGet$unavailability();
    public void realmSet$unavailability(String value);
    public String realmGet$task_id();
    public void realmSet$task_id(String value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
}

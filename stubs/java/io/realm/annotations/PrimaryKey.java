// Stand-in for io.realm.annotations.PrimaryKey of Realm Java (the served library runs only on Android's native core).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field copyToRealmOrUpdate matches stored objects by. Kept at run time for the store's
 * reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}

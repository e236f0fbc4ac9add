/*
 * Holds the permission sets requested at login, built as list subclasses filled by instance
 * initializers.
 */
package com.evnorio.guidaevai.network.facebook;

import java.util.ArrayList;
import java.util.Collection;

class Permissions {
    /**
     * Requested by readPermission for profile, friends, birthday and e-mail access.
     */
    static final Collection<String> READ_PERMISSIONS =
            new ArrayList<String>() {
                {
                    add("public_profile");
                    add("user_friends");
                    add("user_birthday");
                    add("email");

                }
            };
    /**
     * Requested by publishPermission.
     */
    static final Collection<String> PUBLISH_PERMISSIONS =
            new ArrayList<String>() {
                {
                    add("publish_actions");
                }
            };

}

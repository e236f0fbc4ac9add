package com.evnorio.guidaevai.network.facebook;

/**
 * The Facebook user's data read by the last Graph "me" request (id, name, email, sex).
 */
public class FacebookProfile {

    private static FacebookProfile instance;

    private String id;
    private String firstName;
    private String lastName;
    private String email;
    private String sex;

    private FacebookProfile() {
    }

    public static synchronized FacebookProfile getInstance() {
        if (instance == null)
            instance = new FacebookProfile();
        return instance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * "M" or "F".
     */
    public void setSex(String sex) {
        this.sex = sex;
    }
}

package com.evnorio.guidaevai.data.models.noRealm;

/**
 * E-mail and password of the last successful login, kept by AccountController.
 */
public class Credentials {

    private String username;
    private String password;

    public Credentials() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

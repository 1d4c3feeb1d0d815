package com.torvirel.vehicletracking;

/**
 * The user token and password typed on the sign-in screen.
 */
public class Login_model {
    String username;
    String password;

    public Login_model() {

    }

    public Login_model(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}

package com.zalmevex.mhealth.domain;

/**
 * The signed-in user's credentials and API token, with the outcome of the token request: status
 * is the server's status and type is 1 when the server answered, 0 on a network error.
 */
public class ActivationData {

    private String email;
    private String password;
    private String token;
    private int status;
    private int type;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

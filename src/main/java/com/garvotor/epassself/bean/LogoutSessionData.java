/*
 * Holds the session string for a logout request, set by the constructor and replaceable later.
 */
package com.garvotor.epassself.bean;

public class LogoutSessionData {

    private String session;

    public LogoutSessionData(String session) {
        this.session = session;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}

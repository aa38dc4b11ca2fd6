/*
 * Holds the port, user, password and servlet path for one credential set, tagged by getType so a
 * DeviceInfo keeps at most one set per type.
 */
package com.cisco.nm.discovery.deviceinfo;

import java.io.Serializable;

public class AUSCredentialInfo implements CredentialInfo, Serializable {

    /**
     * Port 443 and the servlet path below are defaults that the no-argument and the user/password
     * constructors keep.
     */
    private int _port = 443;
    private String _user;
    private String _pwd;
    private String _servlet = "/autoupdate/AdminServlet";

    public AUSCredentialInfo() {
    }

    public AUSCredentialInfo(int port, String user, String pwd, String servlet) {
        _port = port;
        _user = user;
        _pwd = pwd;
        _servlet = servlet;
    }

    public AUSCredentialInfo(String user, String pwd) {
        _user = user;
        _pwd = pwd;
    }

    public String toString() {
        // Fields are colon-joined in the order port, user, password, servlet, for example
        // 443:u:p:/autoupdate/AdminServlet.
        return String.valueOf(_port) + ":" + _user + ":" + _pwd + ":" + _servlet;
    }

    public boolean isValid() {
        // Only user and password are checked, and each must be non-null and non-empty; port and
        // servlet are never checked.
        return (_user != null && _user.length() > 0 && _pwd != null && _pwd.length() > 0);
    }

    public int getAUSPort() {
        return _port;
    }

    public void setAUSPort(int port) {
        _port = port;
    }

    public String getAUSUser() {
        return _user;
    }

    public void setAUSUser(String user) {
        _user = user;
    }

    public String getAUSPassword() {
        return _pwd;
    }

    public void setAUSPassword(String pwd) {
        _pwd = pwd;
    }

    public String getAdminServlet() {
        return _servlet;
    }

    public void setAdaminServlet(String servlet) {
        _servlet = servlet;
    }


    public String getType() {
        return "AUSServer";
    }
}

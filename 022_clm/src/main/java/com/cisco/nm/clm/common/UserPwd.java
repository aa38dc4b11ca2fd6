package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * This class contains the username and password of a user account
 */
public class UserPwd implements Serializable {
    /**
     * Never null: constructor and setters turn null into an empty string.
     */
    private String username = "";
    private String passwd = "";

    /**
     * Constructor.
     *
     * @param name username
     * @param pwd password
     */
    public UserPwd(String name, String pwd) {
        if (name == null) {
            username = "";
        } else {
            username = name;
        }

        if (pwd == null) {
            passwd = "";
        } else {
            passwd = pwd;
        }
    }

    /**
     * Returns the username
     * @return String  User's name
     */
    public String getUsername() {
        return username;
    }

    /**
     * Returns the password
     * @return String User's password
     */
    public String getPassword() {
        return passwd;
    }

    /**
     * Username set
     * @param name name of user
     */
    public void setUsername(String name) {
        if (name == null) {
            username = "";
        } else {
            username = name;
        }
    }

    /**
     * Password set
     * @param pwd password of user
     */
    public void setPassword(String pwd) {
        if (pwd == null) {
            passwd = "";
        } else {
            passwd = pwd;
        }
    }

    /**
     * compare two UserPwd
     * @param upd the UserPwd is going to compare against
     * @return boolean return true if they are equal, otherwise return false.
     */
    public boolean equals(UserPwd upd) {
        if (upd.getUsername().equals(username) && upd.getPassword().equals(passwd)) {
            return true;
        } else {
            return false;
        }
    }
}

package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * A user of the server, by user name.
 */
public class Users implements Serializable {

    private Long Id;
    private String Username;

    public Users() {
    }

    public Users(Long Id) {
        this.Id = Id;
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getUsername() {
        return this.Username;
    }

    public void setUsername(String Username) {
        this.Username = Username;
    }
}

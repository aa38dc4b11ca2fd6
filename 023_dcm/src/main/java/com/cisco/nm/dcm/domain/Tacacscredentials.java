/*
 * Holds one credentials entry in a Credentialpool. It has an IP address string, an IP range
 * string, a login and password pair, a second pair in Enlogin and Enpassword, and the pool link.
 * It does not implement PojoIf, so it has no natural key, and only Id has a String-converting
 * setter.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/* Represents a Tacacscredentials in the configuration DB of the application */

public class Tacacscredentials implements Serializable {

    private Long Id;
    /**
     * Ipaddress and Iprange are separate free-text fields; nothing here parses them or requires
     * that only one be set.
     */
    private String Ipaddress;
    private String Iprange;
    private String Login;
    private String Password;
    private String Enlogin;
    private String Enpassword;

    // Associations
    private Credentialpool Poolid;

    /** default constructor */
    public Tacacscredentials() {
    }

    /** constructor with id */
    public Tacacscredentials(Long Id) {
        this.Id = Id;
    }

    public Long getId() {
        return this.Id;
    }

    /**
     * Converts with PojoUtil.strToLong and stores through the Long overload. A bare null literal
     * matches both overloads and does not compile.
     */
    public void setId(String Id) {
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getIpaddress() {
        return this.Ipaddress;
    }

    public void setIpaddress(String Ipaddress) {
        this.Ipaddress = Ipaddress;
    }

    public String getIprange() {
        return this.Iprange;
    }

    public void setIprange(String Iprange) {
        this.Iprange = Iprange;
    }

    public String getLogin() {
        return this.Login;
    }

    public void setLogin(String Login) {
        this.Login = Login;
    }

    public String getPassword() {
        return this.Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getEnlogin() {
        return this.Enlogin;
    }

    public void setEnlogin(String Enlogin) {
        this.Enlogin = Enlogin;
    }

    public String getEnpassword() {
        return this.Enpassword;
    }

    public void setEnpassword(String Enpassword) {
        this.Enpassword = Enpassword;
    }

    public Credentialpool getPoolid() {
        return this.Poolid;
    }

    /**
     * Stores the Credentialpool reference; it does not add this entry to any collection in that
     * pool.
     */
    public void setPoolid(Credentialpool Poolid) {
        this.Poolid = Poolid;
    }

}

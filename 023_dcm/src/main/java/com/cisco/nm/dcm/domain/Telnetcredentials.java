/*
 * Holds one credentials entry in a Credentialpool. It has an IP address string, an IP range
 * string, a username, a password, a second password in Enpassword, and the pool link. It has one
 * login field where Tacacscredentials has two. It does not implement PojoIf, and only Id has a
 * String-converting setter.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/* Represents a Telnetcredentials in the configuration DB of the application */

public class Telnetcredentials implements Serializable {

    private Long Id;
    /**
     * Ipaddress and Iprange are independent strings; no parsing or check happens here.
     */
    private String Ipaddress;
    private String Iprange;
    private String Username;
    private String Password;
    private String Enpassword;

    // Associations
    private Credentialpool Poolid;

    /** default constructor */
    public Telnetcredentials() {
    }

    /** constructor with id */
    public Telnetcredentials(Long Id) {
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

    public String getUsername() {
        return this.Username;
    }

    public void setUsername(String Username) {
        this.Username = Username;
    }

    public String getPassword() {
        return this.Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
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

    public void setPoolid(Credentialpool Poolid) {
        this.Poolid = Poolid;
    }

}

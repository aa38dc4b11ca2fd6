package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Log host entry that belongs to a Syslog configuration through Syslogid.
 */
public class Loghost
    implements Serializable {
    private Long Id;

    /**
     * Boolean is boxed, so the flag can be null as well as true or false.
     */
    private Boolean Defaultudp;

    private String Ipaddress;

    private String Emblem;

    /**
     * The port is kept as text, not as a number, so nothing here checks its range.
     */
    private String Protocolport;

    private String Protocol;

    private Syslog Syslogid;

    // Constructors

    /** default constructor */
    public Loghost() {
    }

    /** constructor with id */
    public Loghost(Long Id) {
        this.Id = Id;
    }

    /**
     * Getter for property id.
     * @return Value of property id.
     */
    public Long getId() {
        return this.Id;
    }

    /**
     * Setter for property id.
     * @param Id New value of property id.
     */
    public void setId(String Id) {
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    /**
     * Getter for property defaultudp.
     * @return Value of property defaultudp.
     */
    public Boolean isDefaultudp() {
        return Defaultudp;
    }

    /**
     * Setter for property defaultudp.
     * @param Defaultudp New value of property defaultudp.
     */
    public void setDefaultudp(String Defaultudp) {
        // Text goes through PojoUtil.strToBoolean before being stored.
        setDefaultudp(PojoUtil.strToBoolean(Defaultudp));
    }

    public void setDefaultudp(Boolean Defaultudp) {
        this.Defaultudp = Defaultudp;
    }

    /**
     * Getter for property ipaddress.
     * @return Value of property ipaddress.
     */
    public String getIpaddress() {
        return Ipaddress;
    }

    /**
     * Setter for property ipaddress.
     * @param Ipaddress New value of property ipaddress.
     */
    public void setIpaddress(String Ipaddress) {
        this.Ipaddress = Ipaddress;
    }

    /**
     * Getter for property emblem.
     * @return Value of property emblem.
     */
    public String getEmblem() {
        return Emblem;
    }

    /**
     * Setter for property emblem.
     * @param Emblem New value of property emblem.
     */
    public void setEmblem(String Emblem) {
        this.Emblem = Emblem;
    }

    /**
     * Getter for property protocolport.
     * @return Value of property protocolport.
     */
    public String getProtocolport() {
        return Protocolport;
    }

    /**
     * Setter for property protocolport.
     * @param Protocolport New value of property protocolport.
     */
    public void setProtocolport(String Protocolport) {
        this.Protocolport = Protocolport;
    }

    /**
     * Getter for property protocol.
     * @return Value of property protocol.
     */
    public String getProtocol() {
        return Protocol;
    }

    /**
     * Setter for property protocol.
     * @param Protocol New value of property protocol.
     */
    public void setProtocol(String Protocol) {
        this.Protocol = Protocol;
    }

    /**
     * Getter for property syslogid.
     * @return Value of property syslogid.
     */
    public Syslog getSyslogid() {
        return Syslogid;
    }

    /**
     * Setter for property syslogid.
     * @param Syslogid New value of property syslogid.
     */
    public void setSyslogid(Syslog Syslogid) {
        this.Syslogid = Syslogid;
    }
}

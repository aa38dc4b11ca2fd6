package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Per-message log setting (level and enable flag) that belongs to a Syslog configuration.
 */
public class Logmessage
    implements Serializable {
    private Long Id;

    /**
     * The message id is kept as text here, unlike the Integer Message field in Logratelimit.
     */
    private String Messageid;

    private Integer Loglevel;

    private Boolean Enable;

    private Syslog Syslogid;

    // Constructors

    /** default constructor */
    public Logmessage() {
    }

    /** constructor with id */
    public Logmessage(Long Id) {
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
     * Getter for property messageid.
     * @return Value of property messageid.
     */
    public String getMessageid() {
        return Messageid;
    }

    /**
     * Setter for property messageid.
     * @param Messageid New value of property messageid.
     */
    public void setMessageid(String Messageid) {
        this.Messageid = Messageid;
    }

    /**
     * Getter for property loglevel.
     * @return Value of property loglevel.
     */
    public Integer getLoglevel() {
        return Loglevel;
    }

    /**
     * Setter for property loglevel.
     * @param Loglevel New value of property loglevel.
     */
    public void setLoglevel(String Loglevel) {
        // The level is parsed from text with PojoUtil.strToInteger.
        setLoglevel(PojoUtil.strToInteger(Loglevel));
    }

    public void setLoglevel(Integer Loglevel) {
        this.Loglevel = Loglevel;
    }

    /**
     * Getter for property enable.
     * @return Value of property enable.
     */
    public Boolean isEnable() {
        return Enable;
    }

    /**
     * Setter for property enable.
     * @param Enable New value of property enable.
     */
    public void setEnable(String Enable) {
        // Text goes through PojoUtil.strToBoolean before being stored.
        setEnable(PojoUtil.strToBoolean(Enable));
    }

    public void setEnable(Boolean Enable) {
        this.Enable = Enable;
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

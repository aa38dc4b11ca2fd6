package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Log rate limit entry under a Syslog configuration, identified by type, message and level (see
 * getKey).
 */
public class Logratelimit
    implements Serializable {
    private Long Id;

    private Integer Rate;

    private Integer Timeinterval;

    private Integer Level;

    /**
     * Message is an Integer here, while Logmessage stores its message id as a String.
     */
    private Integer Message;

    private String Type;

    /**
     * Boxed, so the flag can be null. isUnlimited returns it as is, and unboxing a null throws.
     */
    private Boolean Unlimited;

    private Syslog Syslogid;

    // Constructors

    /** default constructor */
    public Logratelimit() {
    }

    /** constructor with id */
    public Logratelimit(Long Id) {
        this.Id = Id;
    }

    /**
     * Builds a key of the form type-message-level.
     * @return the combined key
     */
    public String getKey() {
        // String concatenation turns null fields into the text "null" instead of failing. For
        // example, type "msg", message 106023 and level null give "msg-106023-null". Keys are
        // unique only as far as those three fields are.
        return getType() + "-" + getMessage() + "-" + getLevel();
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
     * Getter for property rate.
     * @return Value of property rate.
     */
    public Integer getRate() {
        return Rate;
    }

    /**
     * Setter for property rate.
     * @param Rate New value of property rate.
     */
    public void setRate(String Rate) {
        // Parses the text and delegates. Rate and Timeinterval are stored independently of
        // Unlimited.
        setRate(PojoUtil.strToInteger(Rate));
    }

    public void setRate(Integer Rate) {
        this.Rate = Rate;
    }

    /**
     * Getter for property timeinterval.
     * @return Value of property timeinterval.
     */
    public Integer getTimeinterval() {
        return Timeinterval;
    }

    /**
     * Setter for property timeinterval.
     * @param Timeinterval New value of property timeinterval.
     */
    public void setTimeinterval(String Timeinterval) {
        setTimeinterval(PojoUtil.strToInteger(Timeinterval));
    }

    public void setTimeinterval(Integer Timeinterval) {
        this.Timeinterval = Timeinterval;
    }

    /**
     * Getter for property level.
     * @return Value of property level.
     */
    public Integer getLevel() {
        return Level;
    }

    /**
     * Setter for property level.
     * @param Level New value of property level.
     */
    public void setLevel(String Level) {
        setLevel(PojoUtil.strToInteger(Level));
    }

    public void setLevel(Integer Level) {
        this.Level = Level;
    }

    /**
     * Getter for property message.
     * @return Value of property message.
     */
    public Integer getMessage() {
        return Message;
    }

    /**
     * Setter for property message.
     * @param Message New value of property message.
     */
    public void setMessage(String Message) {
        setMessage(PojoUtil.strToInteger(Message));
    }

    public void setMessage(Integer Message) {
        this.Message = Message;
    }

    /**
     * Getter for property type.
     * @return Value of property type.
     */
    public String getType() {
        return Type;
    }

    /**
     * Setter for property type.
     * @param Type New value of property type.
     */
    public void setType(String Type) {
        this.Type = Type;
    }

    /**
     * Getter for property unlimited.
     * @return Value of property unlimited.
     */
    public Boolean isUnlimited() {
        return Unlimited;
    }

    /**
     * Setter for property unlimited.
     * @param Unlimited New value of property unlimited.
     */
    public void setUnlimited(String Unlimited) {
        setUnlimited(PojoUtil.strToBoolean(Unlimited));
    }

    public void setUnlimited(Boolean Unlimited) {
        this.Unlimited = Unlimited;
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

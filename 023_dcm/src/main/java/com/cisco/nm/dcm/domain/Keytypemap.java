/*
 * Maps a key type string to a synchronizable value as a serializable bean with a Long id. It does
 * not implement PojoIf; both the id and the Synchronizable value can be set from text, which
 * PojoUtil converts before the typed setter stores it.
 */
package com.cisco.nm.dcm.domain;

public class Keytypemap implements java.io.Serializable {

    // Fields

    private Long Id;
    private String Keytypestring;
    /**
     * An Integer rather than a Boolean, so any whole number or null can be stored.
     */
    private Integer Synchronizable;

    // Constructors

    /** default constructor */
    public Keytypemap() {
    }

    /** minimal constructor */
    public Keytypemap(Long Id) {
        this.Id = Id;
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(String Id) {
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getKeytypestring() {
        return this.Keytypestring;
    }

    public void setKeytypestring(String Keytypestring) {
        this.Keytypestring = Keytypestring;
    }

    public Integer getSynchronizable() {
        return this.Synchronizable;
    }

    public void setSynchronizable(String Synchronizable) {
        setSynchronizable(PojoUtil.strToInteger(Synchronizable));
    }

    public void setSynchronizable(Integer Synchronizable) {
        this.Synchronizable = Synchronizable;
    }

}

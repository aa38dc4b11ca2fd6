package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * License record attached to a service module through Bladeid.
 */
public class License
    implements Serializable {
    private Long Id;

    private String Licensename;

    private String Targetname;

    private String Vendor;

    /**
     * The expiry date is kept as unparsed text. Nothing here checks its format or compares it with
     * the current time.
     */
    private String Expirydate;

    private String Licensetype;

    /**
     * Boxed, so an absent maximum count stays null rather than zero. Callers must check for null
     * before unboxing.
     */
    private Integer Maximumcount;

    private Servicemodule Bladeid;

    // Constructors

    /** default constructor */
    public License() {
    }

    /** constructor with id */
    public License(Long Id) {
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
        // Parses the id text and then delegates to the Long overload.
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    /**
     * Getter for property licensename.
     * @return Value of property licensename.
     */
    public String getLicensename() {
        return Licensename;
    }

    /**
     * Setter for property licensename.
     * @param Licensename New value of property licensename.
     */
    public void setLicensename(String Licensename) {
        this.Licensename = Licensename;
    }

    /**
     * Getter for property targetname.
     * @return Value of property targetname.
     */
    public String getTargetname() {
        return Targetname;
    }

    /**
     * Setter for property targetname.
     * @param Targetname New value of property targetname.
     */
    public void setTargetname(String Targetname) {
        this.Targetname = Targetname;
    }

    /**
     * Getter for property vendor.
     * @return Value of property vendor.
     */
    public String getVendor() {
        return Vendor;
    }

    /**
     * Setter for property vendor.
     * @param Vendor New value of property vendor.
     */
    public void setVendor(String Vendor) {
        this.Vendor = Vendor;
    }

    /**
     * Getter for property expirydate.
     * @return Value of property expirydate.
     */
    public String getExpirydate() {
        return Expirydate;
    }

    /**
     * Setter for property expirydate.
     * @param Expirydate New value of property expirydate.
     */
    public void setExpirydate(String Expirydate) {
        this.Expirydate = Expirydate;
    }

    /**
     * Getter for property licensetype.
     * @return Value of property licensetype.
     */
    public String getLicensetype() {
        return Licensetype;
    }

    /**
     * Setter for property licensetype.
     * @param Licensetype New value of property licensetype.
     */
    public void setLicensetype(String Licensetype) {
        this.Licensetype = Licensetype;
    }

    /**
     * Getter for property maximumcount.
     * @return Value of property maximumcount.
     */
    public Integer getMaximumcount() {
        return Maximumcount;
    }

    /**
     * Setter for property maximumcount.
     * @param Maximumcount New value of property maximumcount.
     */
    public void setMaximumcount(String Maximumcount) {
        // The count is parsed from text through PojoUtil.strToInteger before it is stored.
        setMaximumcount(PojoUtil.strToInteger(Maximumcount));
    }

    public void setMaximumcount(Integer Maximumcount) {
        this.Maximumcount = Maximumcount;
    }

    /**
     * Getter for property bladeid.
     * @return Value of property bladeid.
     */
    public Servicemodule getBladeid() {
        return Bladeid;
    }

    /**
     * Setter for property bladeid.
     * @param Bladeid New value of property bladeid.
     */
    public void setBladeid(Servicemodule Bladeid) {
        this.Bladeid = Bladeid;
    }
}

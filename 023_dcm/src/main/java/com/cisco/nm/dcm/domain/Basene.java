/*
 * Holds the stored attributes of one network element as mutable fields with matching get and set
 * methods, and is the base that Cat6kiosdevice extends and that Contentrule points back to through
 * its Bas field. Id and DiscoveryStatus each have two setters: the String one converts through
 * PojoUtil and forwards to the typed one, so both paths end in the same field. The raw Set fields
 * hold related records. No constructor assigns them, so they stay null until a setter runs, and
 * getters return the stored reference itself, so changes made through it show up in this object.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

  /* [ Imports ] */

/**
 * A class that represents a row in the Basene table.
 * You can customize the behavior of this class by editing the class, {@link Basene()}.
 */
public class Basene 
 implements Serializable
{
    /**
     * ID field
     */
    private Long Id;
    /**
     * 	Devicetype field
     */
    private String Devicetype;
	/**
     * 	Description field
     */
    private String Description;
	/**
     * 	TimestampCreated field
     */
    private Date TimestampCreated;
	/**
     * 	TimestampModified field
     */
    private Date TimestampModified;
	/**
     * 	DiscoveryStatus field
     */
    private Integer DiscoveryStatus;
	/**
     * 	HostName field
     */
    private String HostName;
	/**
     * 	IpAddress field
     */
    private String IpAddress;
	/**
     * 	DomainName field
     */
    private String DomainName;
	/**
     * 	Ostype field
     */
    private String Ostype;
	/**
     * 	Swversion field
     */
    private String Swversion;
	/**
     * 	License field
     */
    private String License;
	/**
     * 	Dcrdeviceid field
     */
    private String Dcrdeviceid;
	/**
     * 	Tablename field
     */
    private String Tablename;
	/**
     * 	Contentrules field
     */
    private Set Contentrules;
	/**
     * 	LegacyCssRedundanciesByDevice1 field
     */
    private Set LegacyCssRedundanciesByDevice1;
	/**
     * 	LegacyCssRedundanciesByDevice2 field
     */
    private Set LegacyCssRedundanciesByDevice2;
	/**
     * 	Credentials field
     */
    private Set Credentials;
	/**
     * 	StaticRoutes field
     */
    private Set StaticRoutes;
	/**
     * 	Services field
     */
    private Set Services;

    /* [ Constructors ] */

    public Basene() {
    }

    /**
     * Sets only the key; every other field, including each Set, stays null until its setter is
     * called.
     */
    public Basene( Long Id ) {
        this.Id = Id;
    }

    /* [ Accessors ] */

    public Long getId() {
        return this.Id;
    }

    /**
     * Text form of the key, converted by PojoUtil.strToLong and passed on to setId(Long). Both
     * overloads take a reference type, so a bare setId(null) does not compile; cast the null to
     * String or Long to pick one.
     */
    public void setId( String Id ) {
        setId( PojoUtil.strToLong(Id) );
    }

    public void setId( Long Id ) {
        this.Id = Id;
    }

    public String getDevicetype() {
        return this.Devicetype;
    }

    public void setDevicetype( String Devicetype ) {
        this.Devicetype = Devicetype;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription( String Description ) {
        this.Description = Description;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this record's
     * creation timestamp.
     */
    public Date getTimestampCreated() {
        return this.TimestampCreated;
    }

    public void setTimestampCreated( Date TimestampCreated ) {
        this.TimestampCreated = TimestampCreated;
    }

    public Date getTimestampModified() {
        return this.TimestampModified;
    }

    public void setTimestampModified( Date TimestampModified ) {
        this.TimestampModified = TimestampModified;
    }

    public Integer getDiscoveryStatus() {
        return this.DiscoveryStatus;
    }

    /**
     * Converts the text with PojoUtil.strToInteger and hands the result to the Integer overload,
     * so the text and typed paths store into the one DiscoveryStatus field.
     */
    public void setDiscoveryStatus( String DiscoveryStatus ) {
        setDiscoveryStatus( PojoUtil.strToInteger(DiscoveryStatus) );
    }

    public void setDiscoveryStatus( Integer DiscoveryStatus ) {
        this.DiscoveryStatus = DiscoveryStatus;
    }

    public String getHostName() {
        return this.HostName;
    }

    public void setHostName( String HostName ) {
        this.HostName = HostName;
    }

    public String getIpAddress() {
        return this.IpAddress;
    }

    public void setIpAddress( String IpAddress ) {
        this.IpAddress = IpAddress;
    }

    public String getDomainName() {
        return this.DomainName;
    }

    public void setDomainName( String DomainName ) {
        this.DomainName = DomainName;
    }

    public String getOstype() {
        return this.Ostype;
    }

    public void setOstype( String Ostype ) {
        this.Ostype = Ostype;
    }

    public String getSwversion() {
        return this.Swversion;
    }

    public void setSwversion( String Swversion ) {
        this.Swversion = Swversion;
    }

    public String getLicense() {
        return this.License;
    }

    public void setLicense( String License ) {
        this.License = License;
    }

    public String getDcrdeviceid() {
        return this.Dcrdeviceid;
    }

    public void setDcrdeviceid( String Dcrdeviceid ) {
        this.Dcrdeviceid = Dcrdeviceid;
    }

    public String getTablename() {
        return this.Tablename;
    }

    public void setTablename( String Tablename ) {
        this.Tablename = Tablename;
    }

    public Set getContentrules() {
        return this.Contentrules;
    }

    /**
     * Stores the caller's Set reference as is, with no copy, so later adds or removes by the
     * caller change this object's set too. The same holds for every Set setter below.
     */
    public void setContentrules( Set Contentrules ) {
        this.Contentrules = Contentrules;
    }

    public Set getLegacyCssRedundanciesByDevice1() {
        return this.LegacyCssRedundanciesByDevice1;
    }

    public void setLegacyCssRedundanciesByDevice1( Set LegacyCssRedundanciesByDevice1 ) {
        this.LegacyCssRedundanciesByDevice1 = LegacyCssRedundanciesByDevice1;
    }

    public Set getLegacyCssRedundanciesByDevice2() {
        return this.LegacyCssRedundanciesByDevice2;
    }

    public void setLegacyCssRedundanciesByDevice2( Set LegacyCssRedundanciesByDevice2 ) {
        this.LegacyCssRedundanciesByDevice2 = LegacyCssRedundanciesByDevice2;
    }

    public Set getCredentials() {
        return this.Credentials;
    }

    public void setCredentials( Set Credentials ) {
        this.Credentials = Credentials;
    }

    public Set getStaticRoutes() {
        return this.StaticRoutes;
    }

    public void setStaticRoutes( Set StaticRoutes ) {
        this.StaticRoutes = StaticRoutes;
    }

    /**
     * Like the other Set getters, returns the live field, or null if setServices was never called.
     */
    public Set getServices() {
        return this.Services;
    }

    public void setServices( Set Services ) {
        this.Services = Services;
    }

	
}

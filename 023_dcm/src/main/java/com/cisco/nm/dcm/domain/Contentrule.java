package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/* [ Imports ] */

/**
 * A class that represents a row in the Contentrule table.
 * You can customize the behavior of this class by editing the class, {@link Contentrule()}.
 */
public class Contentrule
    implements Serializable
{
    /**
     * ID field
     */
    private Long Id;
    /**
     * 	Rulename field
     */
    private String Rulename;
	/**
     * 	Vip field
     */
    private String Vip;
	/**
     * 	Port field
     */
    private Integer Port;
	/**
     * 	Url field
     */
    private String Url;
	/**
     * 	Owner field
     */
    private String Owner;
	/**
     * 	Bas field
     */
    private Basene Bas;
	/**
     * 	Contentservices field
     */
    private Set Contentservices;

    /* [ Constructors ] */

    public Contentrule() {
    }

    public Contentrule( Long Id ) {
        this.Id = Id;
    }

    /* [ Accessors ] */

    public Long getId() {
        return this.Id;
    }

    public void setId( String Id ) {
        setId( PojoUtil.strToLong(Id) );
    }

    public void setId( Long Id ) {
        this.Id = Id;
    }

    public String getRulename() {
        return this.Rulename;
    }

    public void setRulename( String Rulename ) {
        this.Rulename = Rulename;
    }

    public String getVip() {
        return this.Vip;
    }

    public void setVip( String Vip ) {
        this.Vip = Vip;
    }

    public Integer getPort() {
        return this.Port;
    }

    /**
     * Port given as text is parsed to an Integer before it is stored.
     */
    public void setPort( String Port ) {
        setPort( PojoUtil.strToInteger(Port) );
    }

    public void setPort( Integer Port ) {
        this.Port = Port;
    }

    public String getUrl() {
        return this.Url;
    }

    public void setUrl( String Url ) {
        this.Url = Url;
    }

    public String getOwner() {
        return this.Owner;
    }

    public void setOwner( String Owner ) {
        this.Owner = Owner;
    }

    /**
     * The owner is typed as the base Basene, so any subclass such as Cat6kiosdevice can be held
     * here.
     */
    public Basene getBas() {
        return this.Bas;
    }

    public void setBas( Basene Bas ) {
        this.Bas = Bas;
    }

    /**
     * The service rows are exposed by reference; each links back through Contentservice.Cr, which
     * this setter does not update.
     */
    public Set getContentservices() {
        return this.Contentservices;
    }

    public void setContentservices( Set Contentservices ) {
        this.Contentservices = Contentservices;
    }

    
}

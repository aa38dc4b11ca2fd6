package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/* [ Imports ] */

/**
 * A class that represents a row in the Contentservice table.
 * You can customize the behavior of this class by editing the class, {@link Contentservice()}.
 */
public class Contentservice
    implements Serializable
{
    /**
     * ID field
     */
    private Long Id;
    /**
     * 	Service field
     */
    private String Service;
	/**
     * 	Cr field
     */
    private Contentrule Cr;

    /* [ Constructors ] */

    public Contentservice() {
    }

    public Contentservice( Long Id ) {
        this.Id = Id;
    }

    /* [ Accessors ] */

    public Long getId() {
        return this.Id;
    }

    /**
     * Key given as text is converted with PojoUtil.strToLong.
     */
    public void setId( String Id ) {
        setId( PojoUtil.strToLong(Id) );
    }

    public void setId( Long Id ) {
        this.Id = Id;
    }

    public String getService() {
        return this.Service;
    }

    public void setService( String Service ) {
        this.Service = Service;
    }

    public Contentrule getCr() {
        return this.Cr;
    }

    /**
     * Sets the parent rule only; the rule's Contentservices set is left unchanged.
     */
    public void setCr( Contentrule Cr ) {
        this.Cr = Cr;
    }
}

package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/* [ Imports ] */

/**
 * A class that represents a row in the 'Classmap' table.
 * You can customize the behavior of this class by editing the class, {@link Classmap()}.
 */
public class Classmap
    implements PojoIf,
        Serializable
{
    /**
     * ID field
     */
    private Long Id;
    /**
     * 	Name field
     */
    private String Name;
	/**
     * 	Description field
     */
    private String Description;
	/**
     * 	Matchtype field
     */
    private String Matchtype;
	/**
     * 	Virtualcontextid field
     */
    private Virtualcontext Virtualcontextid;
	/**
     * 	Matchconditions field
     */
    private Set Matchconditions;

    /* [ Constructors ] */

    public Classmap() {
    }

    public Classmap( Long Id ) {
        this.Id = Id;
    }

    /* [ Accessors ] */

    public String getNaturalKey() {
        // The natural key is the class map name, so it is null until a name is assigned.
        return getName();
    }

    public Long getId() {
        return this.Id;
    }

    /**
     * Key given as text is converted through PojoUtil.strToLong.
     */
    public void setId( String Id ) {
        setId( PojoUtil.strToLong(Id) );
    }

    public void setId( Long Id ) {
        this.Id = Id;
    }

    public String getName() {
        return this.Name;
    }

    public void setName( String Name ) {
        this.Name = Name;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription( String Description ) {
        this.Description = Description;
    }

    public String getMatchtype() {
        return this.Matchtype;
    }

    public void setMatchtype( String Matchtype ) {
        this.Matchtype = Matchtype;
    }

    /**
     * The owning context; it may be null.
     */
    public Virtualcontext getVirtualcontextid() {
        return this.Virtualcontextid;
    }

    public void setVirtualcontextid( Virtualcontext Virtualcontextid ) {
        this.Virtualcontextid = Virtualcontextid;
    }

    /**
     * The condition set is returned by reference, so changes through it change this object.
     */
    public Set getMatchconditions() {
        return this.Matchconditions;
    }

    public void setMatchconditions( Set Matchconditions ) {
        this.Matchconditions = Matchconditions;
    }

  
}

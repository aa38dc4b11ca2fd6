package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/* [ Imports ] */

/**
 * A class that represents a row in the 'Cat6kVlanGroup' table.
 * You can customize the behavior of this class by editing the class, {@link Cat6kVlanGroup()}.
 */
public class Cat6kVlanGroup
    implements PojoIf,
        Serializable
{
    /**
     * ID field
     */
    private Long Id;
    /**
     * 	VlanGroupId field
     */
    private Integer VlanGroupId;
	/**
     * 	ModuleId field
     */
    private String ModuleId;
	/**
     * 	VlanGroupMembership field
     */
    private String VlanGroupMembership;
    /**
     * 	Cat6kdeviceid field
     */
    private Cat6kiosdevice Cat6kdeviceid;

    /* [ Constructors ] */

    public Cat6kVlanGroup() {
    }

    public Cat6kVlanGroup( Long Id ) {
        this.Id = Id;
    }

    /* [ Accessors ] */

    public String getNaturalKey() {
        // The natural key is the group number as text; this throws NullPointerException when
        // VlanGroupId has not been set.
        return getVlanGroupId().toString();
    }

    public Long getId() {
        return this.Id;
    }

    public void setId( String Id ) {
        setId( PojoUtil.strToLong(Id) );
    }

    public void setId( Long Id ) {
        this.Id = Id;
    }

    public Integer getVlanGroupId() {
        return this.VlanGroupId;
    }

    /**
     * Accepts the group number as text and converts it with PojoUtil.strToInteger before storing.
     */
    public void setVlanGroupId( String VlanGroupId ) {
        setVlanGroupId( PojoUtil.strToInteger(VlanGroupId) );
    }

    public void setVlanGroupId( Integer VlanGroupId ) {
        this.VlanGroupId = VlanGroupId;
    }

    public String getModuleId() {
        return this.ModuleId;
    }

    public void setModuleId( String ModuleId ) {
        this.ModuleId = ModuleId;
    }

    public String getVlanGroupMembership() {
        return this.VlanGroupMembership;
    }

    public void setVlanGroupMembership( String VlanGroupMembership ) {
        this.VlanGroupMembership = VlanGroupMembership;
    }

    /**
     * Returns the owning device, which may be null until it is assigned.
     */
    public Cat6kiosdevice getCat6kdeviceid() {
        return this.Cat6kdeviceid;
    }

    public void setCat6kdeviceid( Cat6kiosdevice Cat6kdeviceid ) {
        this.Cat6kdeviceid = Cat6kdeviceid;
    }

	
}

/*
 * Holds one VLAN row of a Cat6kiosdevice: a numeric key, the VLAN number, its VTP domain and name,
 * a TypeOfPvlan value as both text and number, and a link to the owning device. Numeric fields
 * also take text, through PojoUtil conversions that forward to the typed setters.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/* [ Imports ] */

/**
 * A class that represents a row in the Cat6kvlans table.
 * You can customize the behavior of this class by editing the class, {@link Cat6kvlan()}.
 */
public class Cat6kvlan
    implements PojoIf,
        Serializable
{
    /**
     * Id field
     */
    private Long Id;
    /**
     * VlanId field
     */
    private Integer VlanId;
    /**
     * VtpDomain field
     */
    private String VtpDomain;
    /**
     * VlanName field
     */
    private String VlanName;
    /**
     * TypeOfPvlan field
     */
    private String TypeOfPvlan;
    /**
     * TypeOfPvlanNum field
     */
    private Integer TypeOfPvlanNum;
    /**
     * DeviceId field
     */
    private Cat6kiosdevice Deviceid;

    /* [ Constructors ] */

    public Cat6kvlan() {
    }

    public Cat6kvlan( Long Id ) {
        this.Id = Id;
    }

    /* [ Accessors ] */

    public String getNaturalKey() {
        // The key is the VLAN number in decimal; for example, VlanId 100 gives "100". If VlanId is
        // still null, the toString call throws NullPointerException, so set it before asking for
        // the key.
        return getVlanId().toString();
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

    public Integer getVlanId() {
        return this.VlanId;
    }

    /**
     * Converts with PojoUtil.strToInteger and stores through the Integer overload; a bare
     * setVlanId(null) is ambiguous and will not compile without a cast.
     */
    public void setVlanId( String VlanId ) {
        setVlanId( PojoUtil.strToInteger(VlanId) );
    }

    public void setVlanId( Integer VlanId ) {
        this.VlanId = VlanId;
    }

    public String getVtpDomain() {
        return this.VtpDomain;
    }

    public void setVtpDomain( String VtpDomain ) {
        this.VtpDomain = VtpDomain;
    }

    public String getVlanName() {
        return this.VlanName;
    }

    public void setVlanName( String VlanName ) {
        this.VlanName = VlanName;
    }

    public String getTypeOfPvlan() {
        return this.TypeOfPvlan;
    }

    public void setTypeOfPvlan( String TypeOfPvlan ) {
        this.TypeOfPvlan = TypeOfPvlan;
    }

    public Integer getTypeOfPvlanNum() {
        return this.TypeOfPvlanNum;
    }

    public void setTypeOfPvlanNum( String TypeOfPvlanNum ) {
        setTypeOfPvlanNum( PojoUtil.strToInteger(TypeOfPvlanNum) );
    }

    public void setTypeOfPvlanNum( Integer TypeOfPvlanNum ) {
        this.TypeOfPvlanNum = TypeOfPvlanNum;
    }

    public Cat6kiosdevice getDeviceid() {
        return this.Deviceid;
    }

    public void setDeviceid( Cat6kiosdevice Deviceid ) {
        this.Deviceid = Deviceid;
    }

}

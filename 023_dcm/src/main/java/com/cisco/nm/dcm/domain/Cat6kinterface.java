/*
 * Holds one interface record on top of the fields inherited from Baseinterface, with trunk, VLAN,
 * addressing and status attributes, each kept in its own field with a getter and setter. Numeric
 * and flag fields get a second setter that takes text. That setter converts through
 * PojoUtil.strToInteger or strToBoolean and forwards to the typed overload, so both setters end in
 * one field. getNaturalKey names the record by the interface name inherited from Baseinterface,
 * and the Deviceid field links the record back to its owning Cat6kiosdevice.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/* [ Imports ] */

/**
 * A class that represents a row in the 'Cat6kinterfaces' table.
 * You can customize the behavior of this class by editing the class, {@link Cat6kinterface}.
 */
public class Cat6kinterface extends Baseinterface implements PojoIf,
    Serializable
{
    /**
     * Description field
     */
    private String Ifdescription;
    /**
     * SlotNumber field
     */
    private Integer Slotnumber;
    /**
     * Mode field
     */
    private String Mode;
    /**
     * IfType field
     */
    private String Iftype;
    /**
     * IfTypeNum field
     */
    private Integer Iftypenum;
    /**
     * MacAddress field
     */
    private String Macaddress;
    /**
     * Speed field
     */
    private String Ifspeed;
    /**
     * Duplexity field
     */
    private String Duplexity;
    /**
     * IfShortName field
     */
    private String Ifshortname;
    /**
     * AdminStatus field
     */
    private String Adminstatus;
    /**
     * AccessVlan field
     */
    private Integer Accessvlan;
    /**
     * TrunkDesiredEncapsulation field
     */
    private String Trunkdesiredencapsulation;
    /**
     * TrunkDesiredEncapsulationNum field
     */
    private Integer Trunkdesiredencapsulationnum;
    /**
     * TrunkOperationalEncapsulation field
     */
    private String Trunkoperationalencapsulation;
    /**
     * TrunkOperationalEncapsulationNum field
     */
    private Integer Trunkoperationalencapsulationnum;
    /**
     * TrunkNativeVlan field
     */
    private Integer Trunknativevlan;
    /**
     * TrunkAllowedVlans field
     */
    private String Trunkallowedvlans;
    /**
     * TrunkPruneVlans field
     */
    private String Trunkprunevlans;
    /**
     * IsTrunkVlanAware field
     */
    private Boolean Trunkvlanaware;
    /**
     * TrunkMode field
     */
    private String Trunkmode;
    /**
     * IP address name field
     */
    private String Ifipaddress;
    /**
     * IP net mask field
     */
    private String Ifnetmask;
    /**
     * Parent interface field
     */
    private String Parentinterface;
    /**
     * IP Subnet Number field
     */
    private String Subnetnumber;
    /**
     * DeviceId field
     */
    private Cat6kiosdevice Deviceid;

    /* [ Accessors ] */

    public String getNaturalKey() {
        // The key is the interface name from Baseinterface rather than a number, so two records
        // with the same name give the same key.
        return getInterfacename();
    }

    public String getIfdescription() {
        return this.Ifdescription;
    }

    public void setIfdescription( String Description ) {
        this.Ifdescription = Description;
    }

    public Integer getSlotnumber() {
        return this.Slotnumber;
    }

    /**
     * Slot number may arrive as text; PojoUtil.strToInteger converts it and the Integer overload
     * stores the result. Calling setSlotnumber(null) without a cast is ambiguous between the two
     * overloads and will not compile; the same holds for each text/typed setter pair in this
     * class.
     */
    public void setSlotnumber( String SlotNumber ) {
        setSlotnumber( PojoUtil.strToInteger(SlotNumber) );
    }

    public void setSlotnumber( Integer SlotNumber ) {
        this.Slotnumber = SlotNumber;
    }

    public String getMode() {
        return this.Mode;
    }

    public void setMode( String Mode ) {
        this.Mode = Mode;
    }

    public String getIftype() {
        return this.Iftype;
    }

    public void setIftype( String IfType ) {
        this.Iftype = IfType;
    }

    public Integer getIftypenum() {
        return this.Iftypenum;
    }

    /**
     * Iftypenum is kept beside the Iftype text, but the two are set independently, so nothing here
     * keeps them in step.
     */
    public void setIftypenum( String IfTypeNum ) {
        setIftypenum( PojoUtil.strToInteger(IfTypeNum) );
    }

    public void setIftypenum( Integer IfTypeNum ) {
        this.Iftypenum = IfTypeNum;
    }

    public String getMacaddress() {
        return this.Macaddress;
    }

    public void setMacaddress( String MacAddress ) {
        this.Macaddress = MacAddress;
    }

    public String getIfspeed() {
        return this.Ifspeed;
    }

    public void setIfspeed( String Speed ) {
        this.Ifspeed = Speed;
    }

    public String getDuplexity() {
        return this.Duplexity;
    }

    public void setDuplexity( String Duplexity ) {
        this.Duplexity = Duplexity;
    }

    public String getIfshortname() {
        return this.Ifshortname;
    }

    public void setIfshortname( String IfShortName ) {
        this.Ifshortname = IfShortName;
    }

    public String getAdminstatus() {
        return this.Adminstatus;
    }

    public void setAdminstatus( String AdminStatus ) {
        this.Adminstatus = AdminStatus;
    }

    public Integer getAccessvlan() {
        return this.Accessvlan;
    }

    public void setAccessvlan( String AccessVlan ) {
        setAccessvlan( PojoUtil.strToInteger(AccessVlan) );
    }

    public void setAccessvlan( Integer AccessVlan ) {
        this.Accessvlan = AccessVlan;
    }

    public String getTrunkdesiredencapsulation() {
        return this.Trunkdesiredencapsulation;
    }

    public void setTrunkdesiredencapsulation( String TrunkDesiredEncapsulation ) {
        this.Trunkdesiredencapsulation = TrunkDesiredEncapsulation;
    }

    public Integer getTrunkdesiredencapsulationnum() {
        return this.Trunkdesiredencapsulationnum;
    }

    /**
     * As with Iftype, the desired encapsulation text and its number are separate fields with
     * separate setters; updating one leaves the other as it was.
     */
    public void setTrunkdesiredencapsulationnum( String TrunkDesiredEncapsulationNum ) {
        setTrunkdesiredencapsulationnum( PojoUtil.strToInteger(TrunkDesiredEncapsulationNum) );
    }

    public void setTrunkdesiredencapsulationnum( Integer TrunkDesiredEncapsulationNum ) {
        this.Trunkdesiredencapsulationnum = TrunkDesiredEncapsulationNum;
    }

    public String getTrunkoperationalencapsulation() {
        return this.Trunkoperationalencapsulation;
    }

    public void setTrunkoperationalencapsulation( String TrunkOperationalEncapsulation ) {
        this.Trunkoperationalencapsulation = TrunkOperationalEncapsulation;
    }

    public Integer getTrunkoperationalencapsulationnum() {
        return this.Trunkoperationalencapsulationnum;
    }

    /**
     * Same split for the operational encapsulation: text and number change only through their own
     * setters.
     */
    public void setTrunkoperationalencapsulationnum( String TrunkOperationalEncapsulationNum ) {
        setTrunkoperationalencapsulationnum( PojoUtil.strToInteger(TrunkOperationalEncapsulationNum) );
    }

    public void setTrunkoperationalencapsulationnum( Integer TrunkOperationalEncapsulationNum ) {
        this.Trunkoperationalencapsulationnum = TrunkOperationalEncapsulationNum;
    }

    public Integer getTrunknativevlan() {
        return this.Trunknativevlan;
    }

    /**
     * Text form of the native VLAN, converted by PojoUtil.strToInteger before being stored through
     * the Integer overload.
     */
    public void setTrunknativevlan( String TrunkNativeVlan ) {
        setTrunknativevlan( PojoUtil.strToInteger(TrunkNativeVlan) );
    }

    public void setTrunknativevlan( Integer TrunkNativeVlan ) {
        this.Trunknativevlan = TrunkNativeVlan;
    }

    public String getTrunkallowedvlans() {
        return this.Trunkallowedvlans;
    }

    /**
     * The allowed VLANs are kept as one String exactly as given; no parsing or range checking
     * happens here, so whatever format the caller uses is stored unchanged.
     */
    public void setTrunkallowedvlans( String TrunkAllowedVlans ) {
        this.Trunkallowedvlans = TrunkAllowedVlans;
    }

    public String getTrunkprunevlans() {
        return this.Trunkprunevlans;
    }

    public void setTrunkprunevlans( String TrunkPruneVlans ) {
        this.Trunkprunevlans = TrunkPruneVlans;
    }

    /**
     * Returns a Boolean that is null until a setter runs; unboxing it into a boolean at that point
     * throws NullPointerException, so test for null first.
     */
    public Boolean isTrunkvlanaware() {
        return this.Trunkvlanaware;
    }

    /**
     * Converts the text with PojoUtil.strToBoolean and forwards to the Boolean overload.
     */
    public void setTrunkvlanaware( String IsTrunkVlanAware ) {
        setTrunkvlanaware( PojoUtil.strToBoolean(IsTrunkVlanAware) );
    }

    public void setTrunkvlanaware( Boolean IsTrunkVlanAware ) {
        this.Trunkvlanaware = IsTrunkVlanAware;
    }

    public String getTrunkmode() {
        return this.Trunkmode;
    }

    public void setTrunkmode( String TrunkMode ) {
        this.Trunkmode = TrunkMode;
    }

    public String getIfipaddress() {
        return this.Ifipaddress;
    }

    /**
     * Address, netmask and subnet number are three independent strings; setting one does not
     * recompute the others.
     */
    public void setIfipaddress( String Ifipaddress ) {
        this.Ifipaddress = Ifipaddress;
    }

    public String getIfnetmask() {
        return this.Ifnetmask;
    }

    public void setIfnetmask( String Ifnetmask ) {
        this.Ifnetmask = Ifnetmask;
    }

    public String getParentinterface() {
        return this.Parentinterface;
    }

    public void setParentinterface( String Parentinterface ) {
        this.Parentinterface = Parentinterface;
    }

    public String getSubnetnumber() {
        return this.Subnetnumber;
    }

    public void setSubnetnumber( String Subnetnumber ) {
        this.Subnetnumber = Subnetnumber;
    }

    public Cat6kiosdevice getDeviceid() {
        return this.Deviceid;
    }

    /**
     * Links this interface to its owning Cat6kiosdevice. Only this side is set here; the device's
     * Cat6kinterfaces set changes separately, through its own setter.
     */
    public void setDeviceid( Cat6kiosdevice Deviceid ) {
        this.Deviceid = Deviceid;
    }

}

/*
 * Extends Basene with further attributes of a device record, such as model, system image and
 * vendor equipment type. It also holds raw Sets of its interfaces, VLANs, VLAN groups, CDP rows
 * and service modules. Each field has a plain getter and setter that store and return the
 * reference as given. Static routes are not duplicated: the Cat6kstaticRoutes pair reads and
 * writes the StaticRoutes set held by Basene.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/* [ Imports ] */

/**
 * A class that represents a row in the 'Cat6kiosdevice' table.
 * You can customize the behavior of this class by editing the class, {@link Cat6kiosdevice}.
 */
public class Cat6kiosdevice extends Basene
    implements Serializable
{
    /**
     * 	AddressType field
     */
    private String AddressType;
	/**
     * 	InputName field
     */
    private String InputName;
	/**
     * 	Model field
     */
    private String Model;
	/**
     * 	Functionality field
     */
    private String Functionality;
	/**
     * 	IosVersion field
     */
    private String IosVersion;
	/**
     * 	SystemImage field
     */
    private String SystemImage;
	/**
     * 	VendorEquipmentType field
     */
    private String VendorEquipmentType;
	/**
     * 	Cat6kinterfaces field
     */
    private Set Cat6kinterfaces;
	/**
     * 	Cat6kvlans field
     */
    private Set Cat6kvlans;
	/**
     * 	Cat6kVlanGroups field
     */
    private Set Cat6kVlanGroups;
	/**
     * 	CdpTables field
     */
    private Set CdpTables;
	/**
     * 	Servicemodules field
     */
    private Set Servicemodules;	
    
    /* [ Accessors ] */

    /** Static routes are kept in the inherited {@link Basene} set. */
    public Set getCat6kstaticRoutes() {
		// Delegates to Basene, so getCat6kstaticRoutes() and getStaticRoutes() return the same
		// Set; after setStaticRoutes(s), this returns s.
		return super.getStaticRoutes();
	}

	/**
	 * Writes the inherited field, replacing whatever setStaticRoutes stored before; the two setter
	 * names are interchangeable.
	 */
	public void setCat6kstaticRoutes(Set staticRoutes) {
		super.setStaticRoutes(staticRoutes);
	}

    public String getAddressType() {
        return this.AddressType;
    }

    public void setAddressType( String AddressType ) {
        this.AddressType = AddressType;
    }

    public String getInputName() {
        return this.InputName;
    }

    public void setInputName( String InputName ) {
        this.InputName = InputName;
    }

    public String getModel() {
        return this.Model;
    }

    public void setModel( String Model ) {
        this.Model = Model;
    }

    public String getFunctionality() {
        return this.Functionality;
    }

    public void setFunctionality( String Functionality ) {
        this.Functionality = Functionality;
    }

    public String getIosVersion() {
        return this.IosVersion;
    }

    public void setIosVersion( String IosVersion ) {
        this.IosVersion = IosVersion;
    }

    public String getSystemImage() {
        return this.SystemImage;
    }

    public void setSystemImage( String SystemImage ) {
        this.SystemImage = SystemImage;
    }

    public String getVendorEquipmentType() {
        return this.VendorEquipmentType;
    }

    public void setVendorEquipmentType( String VendorEquipmentType ) {
        this.VendorEquipmentType = VendorEquipmentType;
    }

    public Set getCat6kinterfaces() {
        return this.Cat6kinterfaces;
    }

    /**
     * Stores the given Set reference without copying. Each Cat6kinterface points back here through
     * its Deviceid, and that back link must be set separately on each element.
     */
    public void setCat6kinterfaces( Set Cat6kinterfaces ) {
        this.Cat6kinterfaces = Cat6kinterfaces;
    }

    public Set getCat6kvlans() {
        return this.Cat6kvlans;
    }

    /**
     * Same pattern as the interface set: Cat6kvlan records refer back through their own Deviceid,
     * which this setter does not touch.
     */
    public void setCat6kvlans( Set Cat6kvlans ) {
        this.Cat6kvlans = Cat6kvlans;
    }

    public Set getCat6kVlanGroups() {
        return this.Cat6kVlanGroups;
    }

    public void setCat6kVlanGroups( Set Cat6kVlanGroups ) {
        this.Cat6kVlanGroups = Cat6kVlanGroups;
    }

    public Set getCdpTables() {
        return this.CdpTables;
    }

    public void setCdpTables( Set CdpTables ) {
        this.CdpTables = CdpTables;
    }

    public Set getServicemodules() {
        return this.Servicemodules;
    }

    public void setServicemodules( Set Servicemodules ) {
        this.Servicemodules = Servicemodules;
    }

}

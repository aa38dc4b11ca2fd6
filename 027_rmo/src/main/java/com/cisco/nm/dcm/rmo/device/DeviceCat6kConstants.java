/*
 * Names the string keys for device attributes and for the columns of per-device tables covering
 * modules, static routes, VLAN groups, VLANs and interfaces. It extends DcmCommonConstants, so any
 * implementer also gets those shared constants. Each value is a literal name that must match the
 * stored attribute or column exactly, including case.
 */
package com.cisco.nm.dcm.rmo.device;

import com.cisco.nm.dcm.rmo.DcmCommonConstants;

public interface DeviceCat6kConstants extends DcmCommonConstants
{
    
    String ATTR_TIMESTAMPCREATED= "TimestampCreated";
    String ATTR_TIMESTAMPMODIFIED= "TimestampModified";
    
    String ATTR_DISCOVERYSTATUS = "DiscoveryStatus";
    
    /**
     * Status values are plain strings matched by exact text; the in-progress value contains a
     * space.
     */
    String DISCOVER_STATUS_DONE = "Done";
    String DISCOVER_STATUS_INPROGRESS = "In Progress";
    String ATTR_MODULE_MESSAGE = "Message";

    String ATTR_DOMAINNAME = "DomainName";
    String ATTR_OSTYPE = "Ostype";
    String ATTR_SWVERSION     = "Swversion";
    String ATTR_MODEL         = "Model";
    String ATTR_FUNCTIONALITY = "Functionality";
    String ATTR_IOSVERSION    = "IosVersion";
    String ATTR_SYSTEMIMAGE   = "SystemImage";
    String ATTR_VENDOREQUIPMENTTYPE = "VendorEquipmentType";
    String ATTR_ADDRESSTYPE = "AddressType";
    String ATTR_INPUTNAME   = "InputName";
    String ATTR_HOSTNAME      = "HostName";
    String ATTR_USE_TELNET    = "UseTelnet";
 
 
 
    /**
     * Columns sit after their TABLE_ name by layout only; nothing in the interface ties a column
     * constant to a table.
     */
    String TABLE_MODULE = "Servicemodule";
    String COL_SLOTNUM  = "Slotnum";
    String COL_DEVICETYPE = "Devicetype";
    /**
     * COL_MODEL and COL_SWVERSION hold the same strings as ATTR_MODEL and ATTR_SWVERSION, so a
     * value alone cannot tell a column key from an attribute key.
     */
    String COL_MODEL    = "Model";
    String COL_SERIALNUM  = "Serialnum";
    String COL_SWVERSION = "Swversion";
    String COL_DISCOVERYSTATUS = "DiscoveryStatus";
    
    String TABLE_CAT6KSTATICROUTE  = "Cat6kstaticRoute";
    String COL_DESTINATIONADDRESS = "DestinationAddress";
    String COL_NEXTIPHOP  = "NextIpHop";
    String COL_NETMASK  = "Netmask";
    String COL_ADMINDISTANCE = "AdminDistance";
    
    String TABLE_CAT6KVLANGROUP  = "Cat6kVlanGroup";
    String COL_VLANGROUPID = "VlanGroupId";
    String COL_MODULEID = "ModuleId";
    String COL_VLANGROUPMEMBERSHIP = "VlanGroupMembership";
    
    
    String TABLE_CAT6KVLAN  = "Cat6kvlan";
	String COL_VLANID = "VlanId";
	String COL_VLANNAME = "VlanName";
	String COL_VTPDOMAIN = "VtpDomain";
	String COL_TYPEOFPVLAN = "TypeOfPvlan";
	
	String TABLE_CAT6KINTERFACE = "Cat6kinterface";
    String COL_IFNAME = "IfName";
	String COL_IFDESCRIPTION = "Ifdescription";
	/**
	 * "Slotnumber" differs from COL_SLOTNUM's "Slotnum"; use the name that belongs to the table
	 * being read.
	 */
	String COL_SLOTNUMBER = "Slotnumber";
	String COL_ADMINSTATUS = "Adminstatus";
	/**
	 * This value starts lower-case, unlike its neighbours, so a case-sensitive lookup must use it
	 * exactly as written.
	 */
	String COL_OPSTATUS = "opstatus";
	String COL_MODE  = "Mode";
	String COL_IFTYPE = "Iftype";
	String COL_IFTYPENUM = "Iftypenum";
	String COL_MACADDRESS="Macaddress";
	String COL_IFSPEED="Ifspeed";
	String COL_DUPLEXITY  = "Duplexity";
	String COL_IFSHORTNAME = "Ifshortname";
	String COL_ACCESSVLAN  = "Accessvlan";
	String COL_TRUNKMODE = "Trunkmode";
	String COL_TRUNKDESIREDENCAPSULATION = "Trunkdesiredencapsulation";
	String COL_TRUNKNATIVEVLAN = "Trunknativevlan";
	String COL_TRUNKALLOWEDVLANS = "Trunkallowedvlans";
	String COL_TRUNKPRUNEVLANS = "Trunkprunevlans";
	String COL_IFIPADDRESS = "Ifipaddress";
	String COL_IFNETMASK = "Ifnetmask";

	
}

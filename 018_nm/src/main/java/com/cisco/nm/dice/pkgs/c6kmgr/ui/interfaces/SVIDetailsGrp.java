/*
 * A read-only "Details" panel that shows an SVI's name, description, admin and oper status, IP
 * address, mask and MTU. The constructor builds the fields through constructFields and places them
 * in an inner group, which it adds to this horizontal, depressed-border group. updateDetailsGrp
 * copies the values from an SVI into the fields, and clearDetailsGrp blanks them all.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;

/**
 * Details Group Component class  
 */
class SVIDetailsGrp extends GroupBD {
    public StringFieldBD _portName;
    public StringFieldBD _descr;
    public StringFieldBD _aStatus;
    public StringFieldBD _oStatus;
    public IPAddressFieldBD _ipAddr;
    public IPAddressFieldBD _mask;
    public IntegerFieldBD _mtu;
    



    SVIDetailsGrp() {
	setLabel("Details");
	_layoutMode = Orientation.HORIZONTAL;
	setBorderDepressed(true);
	
	// Setup Details group to be laid out in columns
        GroupBD grp1 = new GroupBD(); 
        // Must run before the adds below, or null fields would be added to the group.
        constructFields();

        // Add all of the fields to the group.
        grp1.add(_portName);

        grp1.add(_descr);
        grp1.add(_aStatus);
        grp1.add(_oStatus);
        grp1.add(_ipAddr);
        grp1.add(_mask);
        grp1.add(_mtu);

        add(grp1);	// Add the group to this component
    }



    void constructFields() {
	_portName = createStrFldBD("Name");
	_descr = createStrFldBD("Description");
	_aStatus = createStrFldBD("Admin Status");
	_oStatus = createStrFldBD("Oper Status");
	_ipAddr = createIPAddrFldBD("IP Address");
	_mask = createIPAddrFldBD("Mask");

        // Built directly rather than through createIntFld, but it is made read-only in the same
        // way.
        _mtu = IntegerFieldBD.create("MTU ", null);
        _mtu.
        _options.
        incl(FieldOption.READONLY);
    }

   // initialize details group
    // this is generally invoked when the user refreshes the table.
    void clearDetailsGrp() {
	_portName.setVal(null);
	_descr.setVal(null);
	_aStatus.setVal(null);
	_oStatus.setVal(null);
	_ipAddr.setVal(null);
	_mask.setVal(null);
        _mtu.setVal(null);
    }


    /**
     * Each factory creates a field with the given alias and no value, marked READONLY so the user
     * cannot edit it.
     */
    public StringFieldBD createStrFldBD(String alias) {
    	StringFieldBD sf = StringFieldBD.create(alias, null);
    	sf._options.incl(FieldOption.READONLY);
    	return sf;
    }

    public IntegerFieldBD createIntFld(String alias) {
        IntegerFieldBD intfd = IntegerFieldBD.create(alias, null);
        intfd._options.incl(FieldOption.READONLY);
        return intfd;
    }

    public IPAddressFieldBD createIPAddrFldBD(String alias) {
        IPAddressFieldBD ipField = IPAddressFieldBD.create(alias, null);
        ipField._options.incl(FieldOption.READONLY);
        return ipField;
    }
     
    void updateDetailsGrp(SVI intf) {
    	_portName.setVal(intf._name);
    	_descr.setVal(intf._description);
    	_aStatus.setVal(intf.getAdminStatus());
    	_oStatus.setVal(intf.getStatus());
        _mtu.setVal(intf.getMTU());
    	// When the object is not an L3Interface, the address and mask fields are blanked instead
    	// of filled.
    	if(intf instanceof L3Interface) {
    	    _ipAddr.setVal(intf.getPrimIpAddr());
    	    _mask.setVal(intf.getPrimMask());
    	} else {
    	    _ipAddr.setVal(null);
    	    _mask.setVal(null);
    	}
    }
}

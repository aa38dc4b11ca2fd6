/*
 * Read-only details panel for a single interface, laid out as two side-by-side groups. The first
 * group holds general and status fields, and the second holds layer-3 addressing fields.
 * updateDetailsGrp fills the fields from an interface, showing a layer-2 mode or layer-3 addresses
 * only for interfaces of those kinds. clearDetailsGrp blanks every field.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Other;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;

class OtherIntfDetailsGrp extends GroupBD {

    public StringFieldBD _portName ; 
    public StringFieldBD _descr ; 
    public StringFieldBD _hwType ; 
    public StringFieldBD _portMode ; 
    public StringFieldBD _aStatus ; 
    public StringFieldBD _oStatus ; 
    public StringFieldBD _hAddr ; 
    public IPAddressFieldBD _ipAddr ; 
    public IPAddressFieldBD _mask ;   
    
    OtherIntfDetailsGrp() {
	setLabel("Details") ; 
	_layoutMode = Orientation.HORIZONTAL ; 
	setBorderDepressed(true); 

	GroupBD grp1 = new GroupBD();
	GroupBD grp2 = new GroupBD();
	
	// Fields are created before the groups add them; otherwise the groups would receive nulls.
	constructFields(); 

	grp1.add(_portName); 
	grp1.add(_descr); 
	grp1.add(_aStatus); 
	grp1.add(_oStatus); 
	grp1.add(_portMode); 
	grp1.add(_hwType); 

	grp2.add(_ipAddr); 
	grp2.add(_mask);
	grp2.add(_hAddr); 

	add(grp1); 
	add(grp2);
    }

    void constructFields() {
	_portName = createStrFldBD("Name"); 
	_descr = createStrFldBD("Description");
	// The 27-character sample sets the display width of the description field.
	_descr.setWidth("012345678901234567890123456") ;
	_hwType = createStrFldBD("Hardware Type") ; 
	_portMode = createStrFldBD("Mode") ; 
	_aStatus = createStrFldBD("Admin Status") ;
	_oStatus = createStrFldBD("Oper Status") ; 
	_ipAddr = createIPAddrFldBD("IP Address") ;
	_mask = createIPAddrFldBD("Mask") ; 
	_hAddr = createStrFldBD("Helper IP Addresses") ;
    }
    
    void clearDetailsGrp() {
	_portName.setVal(null); 
	_descr.setVal(null);
	_hwType.setVal(null) ; 
	_portMode.setVal(null) ; 
	_aStatus.setVal(null) ;
	_oStatus.setVal(null) ;
	_ipAddr.setVal(null) ;
	_mask.setVal(null) ; 
	_hAddr.setVal(null) ;
    }

    /**
     * Both factory helpers mark their fields READONLY, so the panel only displays values.
     */
    public StringFieldBD createStrFldBD(String alias){
	StringFieldBD sf = StringFieldBD.create(alias,null);
	sf._options.incl(FieldOption.READONLY);
	return sf;
    }

    public IPAddressFieldBD createIPAddrFldBD(String alias){
	IPAddressFieldBD ipField = IPAddressFieldBD.create(alias, null);
	ipField._options.incl(FieldOption.READONLY);
	return ipField;
    }

    /**
     * The interface must not be null, because its fields are read directly.
     */
    void updateDetailsGrp(Interface intf){
	_portName.setVal(intf._name); 
	_descr.setVal(intf._description); 
	_hwType.setVal(intf._hwType); 
	// L2Other interfaces report their mode type, and every other kind shows its generic type
	// string.
	if (intf instanceof L2Other) {
	    _portMode.setVal(((L2Other)intf).getModeType()); 
	} else {
	    _portMode.setVal(intf.getTypeAsStr()) ; 
	}
	_aStatus.setVal(intf.getAdminStatus()); 
	_oStatus.setVal(intf.getStatus()); 
	if (intf instanceof L3Interface) { 
	    _ipAddr.setVal(((L3Interface)intf).getPrimIpAddr());
	    _mask.setVal(((L3Interface)intf).getPrimMask()); 
	    _hAddr.setVal(((L3Interface)intf).getHelperAddress()); 
	} else {
	    _ipAddr.setVal(null);
	    _mask.setVal(null); 
	    _hAddr.setVal(null) ; 
	}
   }
}

/*
 * Extends the parent port details group with six read-only trunk fields, appended to the parent's
 * left group. Clearing and updating call the parent first and then set the trunk fields, so both
 * parts always change together.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.StringFieldBD;

class TrunkPortDetailsGrp extends PortDetailsGrp {
    public StringFieldBD _encap;
    public StringFieldBD _nego;
    public StringFieldBD _trunkMode;
    public StringFieldBD _allowedVlans;
    public StringFieldBD _pruneVlans;
    public StringFieldBD _nativeVlan;
    
    TrunkPortDetailsGrp(InterfaceModel im) {
        super(im);
	_trunkMode = createStrFldBD("Trunk Mode");
        _encap = createStrFldBD("Encapsulation");
        _nego = createStrFldBD("DTP Negotiation");
        _allowedVlans = createStrFldBD("Allowed VLANs");
        // The 27-character sample string sets the display width so longer VLAN lists fit.
        _allowedVlans.setWidth("012345678901234567890123456");
        _pruneVlans = createStrFldBD("Prune VLANs");
        _nativeVlan = createStrFldBD("Native VLAN");
        
        // Layout(construct) the group
	_leftGrp.add(_trunkMode);
        _leftGrp.add(_encap);
        _leftGrp.add(_nego);
        _leftGrp.add(_allowedVlans);
        _leftGrp.add(_pruneVlans);
        _leftGrp.add(_nativeVlan);
    }
    
    public StringFieldBD createStrFldBD(String alias) {
        // Each field starts with no value and is read-only, so the group only displays.
        StringFieldBD sf = StringFieldBD.create(alias, null);
        sf._options.incl(FieldOption.READONLY);
        return sf;
    }
    
    void clearDetailsGrp() {
        // Resets the parent's fields, then the trunk fields to null.
        super.clearDetailsGrp();
	_trunkMode.setVal(null);
        _encap.setVal(null);
        _nego.setVal(null);
        _allowedVlans.setVal(null);
        _pruneVlans.setVal(null);
        _nativeVlan.setVal(null);
    }
    
    void updateDetailsGrp(L2Trunk intf) {
        // The parent fills the common port fields from the same trunk before the trunk-specific
        // values are copied.
        super.updateDetailsGrp(intf);
	_trunkMode.setVal(intf.getModeAsStr());
        _encap.setVal(intf.getEncapAdminMode());
        _nego.setVal(intf.getTrunkNegotiationAsStr());
        _allowedVlans.setVal(intf.getAllowedVlansAsStr());
        _pruneVlans.setVal(intf.getPrunedVlans());
        _nativeVlan.setVal(intf.getNativeVlan());
    }
}

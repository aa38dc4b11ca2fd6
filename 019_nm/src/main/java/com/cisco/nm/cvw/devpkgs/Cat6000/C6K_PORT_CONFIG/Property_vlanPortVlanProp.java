/*
 * Lets a user view and change the VLAN a switch port belongs to, with the port picked by slot and
 * port number, stored in an integer property. `_$acceptCArgs` stores the arguments, creates two
 * shadow objects on the same slot.port instance and sets the label and alias. It must run before
 * `m$read` or `m$write`, because both use those objects. `m$read` copies the port's VLAN into
 * value. `m$write` does nothing if the VLAN is unchanged. Otherwise it checks the range, may check
 * the private VLAN type first, and sets the port's VLAN over SNMP, reporting each failure as a
 * `DevApiException` with presentation 2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpInteger32;

public class Property_vlanPortVlanProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    
    /**
     * `$so0` feeds `m$read` and `$so1` gives `m$write` the current VLAN; both stay null until
     * `_$acceptCArgs` runs.
     */
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    
    /**
     * `did` is used only as the first index of the private VLAN type lookup in `m$write`, and only
     * when `key` and `trans` are both true.
     */
    public int did;
    public int slotNo;
    public int portNo;
    public boolean key;
    public boolean trans;
    
public Property_vlanPortVlanProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
 _descriptor = Descriptor._Object; 
}

/**
 * Returns this so that construction and argument setting can be chained.
 */
public Property_vlanPortVlanProp _$acceptCArgs(int newDid, boolean newKey, 
                                             boolean newTrans, int newSlotNo, int newPortNo) throws Exception {
     did = newDid;
     key = newKey;
     trans = newTrans;
     slotNo = newSlotNo;
     portNo = newPortNo;
     
    $so0 = _dc.createSO(
		    Dsg.get(".1.3.6.1.4.1.9.5.1.9.3.1.3").inst(slotNo).inst(portNo));
    $so1 = _dc.createSO(
		    Dsg.get(".1.3.6.1.4.1.9.5.1.9.3.1.3").inst(slotNo).inst(portNo));
    _label = "vlanPortVlan";
    // The alias is replaced only when still null, so an alias given earlier is kept.
    if (_alias == null) 
        _alias = "VLAN Number";
        if (_label == null) {
            _label = "vlanPortVlanProp"; 
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
 }

 // read Integer Property value
protected void m$read() throws Exception {
value = $so0.scalar().intVal();
}

 // write Integer Property value
protected void m$write() throws Exception {
    // The current VLAN is read first, so writing back an unchanged value skips validation and
    // sends no SNMP set.
    int oldVlan = $so1.scalar().intVal();
    DevApiException ex = null;
    SnmpResult result;
    SnmpResult res1;    
    SnmpResult res2;
    if (oldVlan != value) {
        // The accepted values are 1..1005 and 1025..4094; for example 1010 fails the second clause
        // (above 1005 and below 1025), and 0 or 4095 fails the first.
        if ((value < 1 || value > 4094) || (value > 1005 && value < 1025)) {
            ex = new DevApiException("Valid vlan range is 1..1005,1025..4094");
            ex.setPresentation((byte) 2);
            throw ex;
        }
        // Only when `key` and `trans` are both true is the target VLAN's type fetched, indexed by
        // `did` and then value; for example `did` 1 and value 20 give
        // `cpvlanVlanPrivateVlanType.1.20`. Any type other than 1 is refused before any set is
        // sent.
        if (key && trans) {
            try {
                result = snmpGet("cpvlanVlanPrivateVlanType."+did+"."+value);
                int privlantype = result.intVal();
                if (privlantype != 1) {
                    String msg = "VLAN "+value+" is not a Normal VLAN";
                    ex = new DevApiException(msg);
                    ex.setPresentation((byte) 2);
                    throw ex;
                }
                res2 = snmpSet("vlanPortVlan."+slotNo+"."+portNo, new SnmpInteger32(value));
                // The set's error status comes back in the result, and any non-zero status aborts
                // the write with a `DevApiException`.
                if (res2.errStatus() != 0) {
                    ex = new DevApiException("SNMP Set failed on VLAN Number! Extended Range Vlans not "+"supported or Reduced Mac Address feature is disabled.");
                    ex.setPresentation((byte) 2);
                    throw ex;
                }
            }catch (SnmpException snmpEx) {
                // Private VLAN type could not be read: set the VLAN directly
                res2 = snmpSet("vlanPortVlan."+slotNo+"."+portNo, new SnmpInteger32(value));
                // The catch also receives an `SnmpException` thrown by the set inside the try, and
                // in that case the same set is sent a second time here.
                if (res2.errStatus() != 0) {
                    ex = new DevApiException("SNMP Set failed on VLAN Number! Extended Range Vlans not "+"supported or Reduced Mac Address feature is disabled.");
                    ex.setPresentation((byte) 2);
                    throw ex;
                }
            }
        }
        else {
            // When `key` or `trans` is false, the VLAN is set with no type check.
            res1 = snmpSet("vlanPortVlan."+slotNo+"."+portNo, new SnmpInteger32(value));
            if (res1.errStatus() != 0) {
                ex = new DevApiException("SNMP Set failed on VLAN Number! Extended Range Vlans not "+"supported or Reduced Mac Address feature is disabled.");
                ex.setPresentation((byte) 2);
                throw ex;
            }
        }
    }
}

 } // End of Class Property_vlanPortVlanProp

/*
 * Presents a port's 802.1Q tunnel mode as a two-label choice, where the choice index is the raw
 * value minus 2. `_$acceptCArgs` builds four shadow objects: `$so0` and `$so3` on the same
 * per-interface instance for reading and writing, `$so1` on instance 0, and `$so2` indexed by slot
 * and port. `m$write` first reads `$so1` and `$so2`, refuses raw value 1 or 2 if either check
 * fails, and only then writes the raw value through `$so3`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vlanTrunkPortDot1qTunnelProp extends ChoicePropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    public transient ShadowObject $so3;
    
    public int ifIdx;
    public int slotNo;
    public int portNo;
    
public Property_vlanTrunkPortDot1qTunnelProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
 _descriptor = Descriptor._Object;
// A label's position is its choice index: "access" is index 0 and "disable" is index 1, which map
// to raw values 2 and 3.
_labels = new String[]{"access", "disable"};
 }
 //-------end of constructor()----------------------------------------------------------------

public Property_vlanTrunkPortDot1qTunnelProp _$acceptCArgs(int newIfIdx, int newSlotNo, int newPortNo) throws Exception {
    ifIdx = newIfIdx;
    slotNo = newSlotNo;
    portNo = newPortNo;
    
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.29").inst(ifIdx));
    // `$so1` and `$so2` are read only by `m$write`, as preconditions for the tunnel setting.
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.3").inst(0));
    $so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.9.3.1.12").inst(slotNo).inst(portNo));
    $so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.29").inst(ifIdx));
    _label = "vlanTrunkPortDot1qTunnel";
    if (_alias == null) 
        _alias = "Dot 1Q Tunnel";
        if (_label == null) {
            _label = "vlanTrunkPortDot1qTunnelProp"; 
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
 }

 // read Choice Property value
protected void m$read() throws Exception {
    // Raw 2 becomes index 0 ("access") and raw 3 becomes index 1 ("disable").
    value = $so0.scalar().intVal() - 2;
        }

 // write Choice Property value
protected void m$write() throws Exception {
    DevApiException ex;
    int t = $so1.scalar().intVal();
    // The value is shifted back to the raw encoding (value + 2) for validation and the set. The
    // value itself is left as the choice index.
    // A raw value of 1 or 2 is refused while the tagging scalar reads 2.
    if (t == 2) {
        if (value + 2 == 1 || value + 2 == 2) {
            String msg = "Can not set Tunnel to 'access' if Dot1Q Tagging is false";
            ex = new DevApiException(msg);
            ex.setPresentation((byte) 2);
            throw ex;
        }
    }
    t = $so2.scalar().intVal();
    // The tagging check runs first, so its message is the one shown when both checks fail.
    // Example: with `$so2` reading 100 and value 0 (raw 2), the write is refused; with `$so2`
    // reading 4095, it passes.
    if (!(t == 4095 || t == 4096)) {
        if (value + 2 == 1 || value + 2 == 2) {
            String msg = "Can not set Tunnel to 'access' if Auxiliary Vlan is not 4095 or 4096";
            ex = new DevApiException(msg);
            ex.setPresentation((byte) 2);
            throw ex;
        }
    }
    // Reached only after both checks pass, and writes the raw encoding: index 1 is written as 3.
    $so3.scalar().set(value + 2);
}
} // End of Class Property_vlanTrunkPortDot1qTunnelProp

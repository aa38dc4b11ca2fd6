/*
 * Read-only string property showing how long ago one instance's last spanning-tree topology change
 * happened. _$acceptCArgs stores the instance and builds the single shadow object. m$read then
 * formats that object's scalar with timeStampSinceEventInStr, so it must follow _$acceptCArgs. No
 * write method exists, and the constructor marks the property read-only.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot1dStpTimeSinceTopologyChangeProp extends StringPropertyDD
    implements GeneratedIf {

    private static final boolean isADP = false;

    public int inst;

    public transient ShadowObject $so0;

    public Property_dot1dStpTimeSinceTopologyChangeProp(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_dot1dStpTimeSinceTopologyChangeProp _$acceptCArgs(int
      instance) throws Exception {
        inst = instance;
        // One shadow object is enough because the value is only read, never compared or written
        // back.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.17.2.3").inst(inst));

        _label  	= "dot1dStpTimeSinceTopologyChange";
        if (_alias == null) _alias = "Last Topology Change";
        if (_label == null) _label = "dot1dStpTimeSinceTopologyChangeProp";
	if (_alias == null) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
        value = $so0.scalar().timeStampSinceEventInStr();
    }
}

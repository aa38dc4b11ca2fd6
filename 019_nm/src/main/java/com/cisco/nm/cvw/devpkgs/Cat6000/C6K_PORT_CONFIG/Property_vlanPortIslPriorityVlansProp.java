/*
 * Edits a trunk port's priority VLANs as a comma-separated text list backed by an octet bitmap.
 * m$read turns the octets from $so0 into a BitList, reverses its order and renders it as text;
 * m$write parses the text, reverses it back and writes the octets through $so1. _$acceptCArgs
 * creates both shadow objects over the same scalar and must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.BitList;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vlanPortIslPriorityVlansProp extends StringPropertyDD implements GeneratedIf {

    public int indx;
    public int port;

    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Property_vlanPortIslPriorityVlansProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_vlanPortIslPriorityVlansProp _$acceptCArgs(int p$indx, int p$port) throws Exception {
        this.indx = p$indx;
        this.port = p$port;
        this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.9.3.1.9").inst(this.indx).inst(this.port));
        this.$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.9.3.1.9").inst(this.indx).inst(this.port));
        _label = "vlanPortIslPriorityVlans";
        if (_alias == null) {
            _alias = "Trunk Priority VLANs";
        }
        if (_label == null) {
            _label = "vlanPortIslPriorityVlansProp";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    protected void m$read() throws Exception {
        byte[] prEligible = $so0.scalar().octetVal();
        BitList bl = new BitList(prEligible);
        // The order is reversed on read and again on write, so the text uses one bit order in both
        // directions.
        bl = bl.reverseOrder();
        value = bl.toString();
    }
    protected void m$write() throws Exception {
        // The value is parsed with ", " as the separator, matching the form that m$read produces
        // through toString.
        BitList bl = new BitList(value, ", ");
        bl = bl.reverseOrder();
        byte[] val = bl.toOctets();
        // When toOctets yields null, m$write returns without setting anything and raises no error.
        if (val == null) {
            return;
        }
        $so1.scalar().set(val);
    }

}

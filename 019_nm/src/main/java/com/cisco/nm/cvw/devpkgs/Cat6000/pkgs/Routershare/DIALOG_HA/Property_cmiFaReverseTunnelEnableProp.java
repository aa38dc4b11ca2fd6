/*
 * Choice property that both reads and writes one row value as "true" or "false". _$acceptCArgs
 * creates two shadow objects on the same column path; m$read reads through $so0 and m$write writes
 * through $so1. Unlike the other properties here, it does not set _isReadonly. Both methods shift
 * by one between the 1-based device number and the 0-based choice index, so a round trip keeps the
 * value unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaReverseTunnelEnableProp extends ChoicePropertyDD implements GeneratedIf {

    private final static boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Property_cmiFaReverseTunnelEnableProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Index order must match the device numbering used by m$read and m$write: index 0 is
        // device value 1 and index 1 is device value 2.
        _labels = new String[] {"true", "false"};
    }

    public Property_cmiFaReverseTunnelEnableProp _$acceptCArgs() throws Exception {
        // Separate shadows for reading and writing the same object
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.3.4.1.1"));
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.3.4.1.1"));

        _label = "cmiFaReverseTunnelEnable";
        _alias = (_alias == null ? "Reverse Tunnel Capability" : _alias);

        if (_label == null) {
            _label = "cmiFaReverseTunnelEnableProp";
        }
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read(int i) throws Exception {
        // The device value starts at 1; the choice index starts at 0
        value = $so0.row(i).intVal() - 1;
    }
    protected void m$write(int i) throws Exception {
    	// Adding back the one that m$read subtracted means choosing index 0, "true", writes 1, and
    	// index 1, "false", writes 2.
    	$so1.row(i).set(value + 1);
    }
}

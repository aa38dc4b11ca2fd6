/*
 * Read-only choice property showing, for each row, a membership type from a walked table column.
 * The constructor fixes three labels, and _$acceptCArgs creates the walk. m$read(i) converts row
 * i's integer into a position among those labels.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vmVlanTypeProp extends ChoicePropertyDD
    implements GeneratedIf {

    private static final boolean isADP = false;

    public transient ShadowObject $so0;
    public Property_vmVlanTypeProp(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _labels = new String[] {
	    "static",
	    "dynamic",
	    "multiVlan"
        };
	_isReadonly = true;
    }

    public Property_vmVlanTypeProp _$acceptCArgs()
	throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.68.1.2.2.1.1"));

        _label    = "vmVlanType";
        if (_alias == null) _alias = "Type of Membership";
        if (_label == null) _label = "vmVlanTypeProp";
        if (_alias == null) _alias = _label;
        return this;
    }

    protected void m$read(int i) throws Exception {
        // Shifts the device's 1-based value to 0-based: 1 gives 0 ("static") and 3 gives 2
        // ("multiVlan"). A value outside 1 to 3 gives a number with no matching label.
        value = $so0.row(i).intVal()-1;
    }
}

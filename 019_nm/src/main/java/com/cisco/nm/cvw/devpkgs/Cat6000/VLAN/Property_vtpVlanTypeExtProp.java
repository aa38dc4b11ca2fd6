/*
 * Read-only choice property reporting, for each row, whether one bit of a walked octet-string
 * column is set, shown as "Disabled" or "Enabled". _$acceptCArgs creates the walk in $so0, which
 * is declared at the end of the class. m$read(i) tests the first byte of row i.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vtpVlanTypeExtProp extends ChoicePropertyDD
    implements GeneratedIf {

    private static final boolean isADP = false;

    public Property_vtpVlanTypeExtProp(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _labels = new String[] { "Disabled", "Enabled"};
        _isReadonly = true;
    }

    public Property_vtpVlanTypeExtProp _$acceptCArgs()
	throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.46.1.3.1.1.17"));

        if (_label == null) _label = "vtpVlanTypeExtProp";
        if (_alias == null) _alias = _label;
        return this;
    }

    protected void m$read(int i) throws Exception {
	byte b[] = $so0.row(i).octetVal();
	// Masking leaves 0 or 16, even for negative bytes: 0x13 and 0x90 give 16 and value 1, while
	// 0x03 gives 0 and value 0. An empty octet string throws ArrayIndexOutOfBoundsException.
	b[0] = (byte)(b[0] & 0x10);
	if(b[0] > 0)
        	value = 1;
	else
		value = 0;
    }

    public transient ShadowObject $so0;
}

/*
 * Presents a per-row device setting as a two-entry choice, global then vrf. It reads and writes
 * through two shadow objects on the same walk, and _$acceptCArgs creates them, so that call must
 * come first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtDhcpAddrSpaceprop extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;


    public Property_cgprsAccPtDhcpAddrSpaceprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
		_labels = new String[]{"global","vrf"};
    }

    public Property_cgprsAccPtDhcpAddrSpaceprop _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg
                .walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.31"));

        $so1 = _dc.createSO(Dsg
                .walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.31"));

        _label = "cgprsAccPtDhcpAddrSpace";
		// A preset alias is kept; only a null alias gets this default.
		if(_alias == null)
			_alias = "address space used";
		if(_label == null)
			_label = "cgprsAccPtDhcpAddrSpaceprop";
		if(_alias == null)
			_alias = _label;
		return this;
    }

    protected void m$read(int index) throws Exception {
        int tmp = $so0.row(index).intVal();
		// Device code 1 becomes choice 0 (global) and code 2 becomes choice 1 (vrf).
		value = tmp - 1;
    }

    protected void m$write(int index) throws Exception {
        // Adds the offset back, so choosing vrf (1) writes code 2.
        $so1.row(index).set(value + 1);
    }

}

/*
 * Shows and sets the spanning tree choice, Enable or Disable, for the row given by inst. Both
 * shadow objects point at the same column instance: m$read gets the device value through $so0, and
 * m$write sets it through $so1. The choice index is one lower than the device value, so a device
 * value of 1 reads as index 0, 'Enable', and choosing 'Disable', index 1, writes 2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_BrvlanSpantreeEnable extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean   isADP = false;
    public int		      inst;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Property_BrvlanSpantreeEnable (ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
	super (parent, elmtConstrArg);           

	_descriptor = Descriptor._Object;
	_labels = new String[]
		{
			"Enable",
			"Disable",
		};
    }        

    public Property_BrvlanSpantreeEnable _$acceptCArgs (int      p$inst                   ) throws Exception
    {
	inst = p$inst;

	$so0 = _dc.createSO (Dsg.get (".1.3.6.1.4.1.9.5.1.9.2.1.2").inst(inst));
	$so1 = _dc.createSO (Dsg.get (".1.3.6.1.4.1.9.5.1.9.2.1.2").inst(inst));

	_label = "vlanSpantreeEnable";

	if (_alias == null) {
	    _alias = "Spanning Tree";
	}

	if (_label == null) {
	    _label = "BrvlanSpantreeEnable";
	}

	if (_alias == null) {
	    _alias = _label;
	}

	return this;
    }

	protected void m$read () throws Exception
	{
		value = $so0.scalar().intVal() - 1;
	}
	protected void m$write () throws Exception
	{
		$so1.scalar().set(value + 1);
	}
}

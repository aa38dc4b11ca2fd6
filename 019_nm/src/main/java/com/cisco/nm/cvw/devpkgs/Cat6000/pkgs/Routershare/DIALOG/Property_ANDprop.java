/*
 * Turns two per-instance scalar counters into a read-only integer with a 0 to 100 range, like the
 * other percentage properties in this package. Here, though, the second counter is multiplied by
 * 60 before both are taken from 86400. _$acceptCArgs creates the two shadow objects for the
 * instance and must precede m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ANDprop
extends IntegerPropertyDD
implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;

    protected void m$read() throws Exception
    {
    	// With counters 120 and 2 the sum is 120 + 60*2 = 240, giving (86400-240)/86400*100 =
    	// 99.72, which the cast below truncates to 99.
    	float valuef = (((86400-($so0.scalar().intVal()+(60*$so1.scalar().intVal())))/86400.0f)*100.0f) ;
    	value = (int)valuef ;
    }

	public int	inst ;

	public	Property_ANDprop
	(
			ElementDD		parent,
			ElmtConstrArg	elmtConstrArg
	)
	{
		super( parent, elmtConstrArg );
		_descriptor = Descriptor._Object;	// default descriptor
		_units = "%";
		_isReadonly = true;
	}

	public	Property_ANDprop
	_$acceptCArgs
	(
			int instance
	)
	throws Exception
	{
		inst = instance;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.9.1.5").inst(inst));
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.9.1.10").inst(inst));
		_label = "Available not Degraded";
		if ( _alias == null ) {
			_alias = "Available not Degraded";
		}
		_min = 0;
		_max = 100;
		_alert = _max;
		_warning = _alert;
		_hasClassifier = true ;
		if ( _label == null ) {
			_label = "ANDprop";
		}
		if ( _alias == null ) {
			_alias = _label;
		}
		return this;
	}
}

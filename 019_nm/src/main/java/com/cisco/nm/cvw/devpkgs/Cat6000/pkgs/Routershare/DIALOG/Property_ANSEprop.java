/*
 * Computes a read-only integer percentage for one instance from two scalar counters. The counters
 * are added, subtracted from 86400 and divided by 86400.0f, with a 0 to 100 range and alert and
 * warning both set to 100. The formula matches the available-and-error-free property; only the
 * second counter's path differs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ANSEprop
extends IntegerPropertyDD
implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;

	protected void m$read()
	throws Exception
	{
		// Counters 0 and 864 give (86400-864)/86400*100, about 99, and a sum of 0 gives exactly
		// 100.
		float valuef = (((86400-($so0.scalar().intVal()+$so1.scalar().intVal()))/86400.0f)*100.0f) ;
		value = (int)valuef ;
	}

	public int	inst ;

	public	Property_ANSEprop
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

	public	Property_ANSEprop
	_$acceptCArgs
	(
			int instance
	)
	throws Exception
	{
		inst = instance;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.9.1.5").inst(inst));
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.9.1.3").inst(inst));
		_label = "Available not Severely Errored Seconds";
		if ( _alias == null ) {
			_alias = "Available not Severely Errored Seconds";
		}
		_min = 0;
		_max = 100;
		_alert = _max;
		_warning = _alert;
		_hasClassifier = true ;
		if ( _label == null ) {
			_label = "ANSEprop";
		}
		if ( _alias == null ) {
			_alias = _label;
		}
		return this;
	}
}

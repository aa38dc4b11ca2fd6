/*
 * Reports a read-only integer percentage for one instance from two scalar counters. Their sum is
 * taken from 86400 and shown as a percent of 86400. _$acceptCArgs binds both counters to the
 * instance and sets a 0 to 100 range with alert and warning both at 100. It must run before
 * m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_AEFprop
extends IntegerPropertyDD
implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;

	protected void m$read()
	throws Exception
	{
		// The subtraction is done in integers, and then 86400.0f makes the division float.
		// Counters 100 and 50 give (86400-150)/86400*100 = 99.83, and a sum above 86400 gives a
		// negative result.
		float valuef = (((86400-($so0.scalar().intVal()+$so1.scalar().intVal()))/86400.0f)*100.0f) ;
		// The cast truncates toward zero, so 99.83 is stored as 99.
		value = (int)valuef ;
	}

	public int	inst ;

	public	Property_AEFprop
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

	public	Property_AEFprop
	_$acceptCArgs
	(
			int instance
	)
	throws Exception
	{
            inst = instance;
            $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.9.1.5").inst(inst));
            $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.9.1.2").inst(inst));
            _label = "Available and Error Free";
            if ( _alias == null ) {
                _alias = "Available and Error Free";
            }
            _min = 0;
            _max = 100;
            _alert = _max;
            _warning = _alert;
            _hasClassifier = true ;
            if ( _label == null ) {
                _label = "AEFprop";
            }
            if ( _alias == null ) {
                _alias = _label;
            }
            return this;
	}
}

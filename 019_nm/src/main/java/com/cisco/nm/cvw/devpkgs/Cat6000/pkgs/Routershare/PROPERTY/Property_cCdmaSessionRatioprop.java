/*
 * Read-only percentage computed from two scalars of the same instance. _$acceptCArgs builds $so0
 * for the numerator and $so1 for the denominator, and m$read divides the first by the second and
 * scales the result by 100.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionRatioprop
	extends IntegerPropertyDD
	implements GeneratedIf
{
	private static final boolean isADP = false;

	public Property_cCdmaSessionRatioprop(ElementDD _enclosed_, ElmtConstrArg _elmtConstrArg_) {
		super(_enclosed_, _elmtConstrArg_);
		_descriptor = Descriptor._Object;
		_units = "%";
		_isReadonly = true;
	}
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;



    public int inst;

	public Property_cCdmaSessionRatioprop _$acceptCArgs(int call$param$9_) throws Exception {
		inst = call$param$9_;
	
		// Both objects take the same inst, so numerator and denominator always describe one
		// instance.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.1").inst(inst));	
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.2").inst(inst));	

//IF visitproperties insertProp_name_head

_label = "Current Sessions Ratio";

//END visitproperties insertProp_name_head
		if (_alias == null)
			_alias = "Current Sessions Ratio";

		if (_label == null)
			_label = "cCdmaSessionRatioprop";

		if (_alias == null)
			_alias = _label;

		return this;
	}
//IF 	visitproperties insertProp_read_handlers

	protected void m$read() throws Exception {

		long currentSessnlong = $so0.scalar().longVal();
		long totalSessnlong = 0;

		totalSessnlong = $so1.scalar().longVal();

		// The percentage is truncated, not rounded: 37 over 150 gives 3700/150 = 24.67, stored as
		// 24. A zero denominator yields 0. Without this check, a nonzero numerator would divide to
		// Infinity, and the int cast would store Integer.MAX_VALUE.
		if( totalSessnlong != 0 )
			value = (int)((float)currentSessnlong *100.0 / (float)totalSessnlong); 			
		else
			value = 0;

//END visitproperties insertProp_read_handlers
	}
}

/*
 * Shows one read-only device scalar, picked by an instance number, as text. _$acceptCArgs stores
 * inst and binds $so0, which m$read needs. No fixed label or alias is set here, so unless they
 * were already set they both fall back to "tcpMaxConnProp".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_tcpMaxConnProp extends StringPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0; // shadow object

	//
	// PARAMETERS
	//
	public int inst;

	public Property_tcpMaxConnProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	private static final boolean isADP = false;
	public Property_tcpMaxConnProp _$acceptCArgs(int inst) throws Exception {
		this.inst = inst;

		$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.6.4").inst(inst));

		if (_label==null) 
			_label = "tcpMaxConnProp";
		
		if (_alias == null)
			_alias = _label;
		
		return this;
	}

	protected void m$read()
	throws Exception
	{
		int rx = $so0.scalar().intVal();
		//If the value is -1 the conn max is said to be dynamic
		if( rx == -1 )
			value = "dynamic";
		else
			value = Integer.toString(rx);
	}
}

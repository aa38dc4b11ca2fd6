/*
 * Shows one scalar device count as a read-only long property, with the units text "NOS" attached.
 * _$acceptCArgs binds the fixed instance path and sets the names. m$read() copies the scalar into
 * value. As in the other properties here, reading requires _acceptCArgs to have run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnInternalStateMsgsprop extends LongPropertyDD implements GeneratedIf{
	public transient ShadowObject $so0;


	public Property_cGgsnInternalStateMsgsprop(ElementDD $parent, ElmtConstrArg $celmt) 
	{
		super($parent,$celmt);
		_descriptor = Descriptor._Object;

		// Units text is display metadata only; the read below does not apply it to the number.
		_units = "NOS";
	
		_isReadonly = true;
	}


	private static final boolean isADP = false;

	public Property_cGgsnInternalStateMsgsprop _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.27.11.0"));

		// Acceptance of constructor arguments. //
		_label =	"cGgsnInternalStateMsgs";
		if(_alias == null) _alias = "GGSN to GSN/CGF";
		if(_label == null) _label = "cGgsnInternalStateMsgsprop";
		if(_alias == null) _alias = _label;
			
		return this;
	}


	// should override, read value into attribute, value set here
	protected void m$read() throws Exception
	{
					 // Copies the single scalar as a long, unchanged.
					 value  = $so0.scalar().longVal();
	}



}

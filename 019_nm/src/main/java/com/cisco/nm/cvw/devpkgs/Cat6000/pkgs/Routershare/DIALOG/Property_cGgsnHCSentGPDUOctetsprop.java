/*
 * Read-only long property for a sent-bytes counter, matching the received-bytes property except
 * for the next-to-last identifier element and the label and alias text. _$acceptCArgs binds the
 * fixed scalar, and m$read copies its long value into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
*       Group containing the 64-bit count of G-PDU bytes sent.
*/
public class Property_cGgsnHCSentGPDUOctetsprop extends LongPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cGgsnHCSentGPDUOctetsprop(ElementDD parent, ElmtConstrArg cargs) {
		super(parent, cargs);
		_descriptor=Descriptor._Object; // Init descriptor
		
	_units = "Bytes";
_isReadonly = true;
	}
  
	public Property_cGgsnHCSentGPDUOctetsprop _$acceptCArgs() throws Exception 
	{
	
// The identifier already ends in its own instance element, so no instance argument is needed,
// unlike the instance-based properties.
$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.23.0"));
	
_label = "cGgsnHCSentGPDUOctets";
 
if (_alias == null) _alias = "G-PDU Total bytes sent";

	if (_label == null)
		_label = "cGgsnHCSentGPDUOctetsprop";
 
	if (_alias == null)
		_alias = _label;
	
	return this;
	}

	

	protected void m$read() throws Exception
	{
// Calling this before _$acceptCArgs leaves $so0 null and throws NullPointerException.
value = $so0.scalar().longVal();
	}
	
}

/*
 * Derives a peer identifier type from the row index rather than from a stored value. m$read takes
 * the row's index through $so0 and maps its first element 1, 2 or 3 to "other", "ipaddress" or
 * "nai". The property is read-only, and $so0 is only set in _$acceptCArgs, which must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 *
 * The type of the peer entity's identifier, taken from the first element of the row index:
      other(1), ipaddress(2), nai(3).
 *
 */
public class Property_cmiSecPeerIdentifierTypeProp extends StringPropertyDD implements GeneratedIf {
	public Property_cmiSecPeerIdentifierTypeProp(ElementDD pParent, ElmtConstrArg pArgs)
	{
		super(pParent, pArgs);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	private static final boolean isADP = false;

	public Property_cmiSecPeerIdentifierTypeProp _$acceptCArgs() throws Exception 
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.4"));

		_label =  "cmiSecPeerIdentifierType";
		if(_alias == null) _alias =  "Peer entity's identifier type";
		if(_label == null) _label =  "cmiSecPeerIdentifierTypeProp";
		if(_alias == null) _alias =  _label;

		return this;
	}

	protected void m$read(int row) throws Exception 
	{
		// Only indices[0] is inspected, so the index must hold at least one element; an empty
		// array would throw ArrayIndexOutOfBoundsException.
		int[] indices = $so0.row(row).intIndex();
		if(indices[0] == 1)
		{
			value = "other";
		}
		else if(indices[0] == 2)
		{
			value = "ipaddress";
		}
		else if(indices[0] == 3) 
		{
			value = "nai";
		}
	}

	public transient ShadowObject $so0;
}

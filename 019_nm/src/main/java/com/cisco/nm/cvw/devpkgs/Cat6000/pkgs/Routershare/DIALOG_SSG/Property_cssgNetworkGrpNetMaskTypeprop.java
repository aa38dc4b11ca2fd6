/*
 * Derives a read-only mask-type string from the integer index of a shadow-object row. The code's
 * position has to be computed from two variable lengths earlier in the index: the name length and
 * the address length. _$acceptCArgs creates $so0 and must run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cssgNetworkGrpNetMaskTypeprop extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;

    //!For Single SO usual case
	public transient ShadowObject $so0;
	
	public Property_cssgNetworkGrpNetMaskTypeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	/**
	 * Creates $so0, sets label and alias, and returns this.
	 */
	public Property_cssgNetworkGrpNetMaskTypeprop _$acceptCArgs() throws Exception {
	
		//!standard single SO dsg instantiation   	
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.260.1.6.2.1.6"));
		
		_label = "cssgNetworkGrpNetMaskType";
		if (_alias == null) {
			_alias = "Network Mask Type";
		}
		
		if (_label == null) {
        	_label = "cssgNetworkGrpNetMaskTypeprop";
        }
        if (_alias == null) {
        	_alias = _label;
        }
		return this;
	}
	
	protected void m$read(int i) throws Exception {
			
				
		int Indices[] = $so0.row(i).intIndex();
		// The mask type sits past the name, the address type, the address length and the address
		// octets. Unlisted codes leave the previous value unchanged.
		int len  = Indices[0];
		// Element len + 2 is the address length. With a name length of 2 and an address length of
		// 4, the layout is: 0 is the length, 1 and 2 are the name, 3 is the address type, 4 is the
		// address length, and 5 to 8 are the octets. That gives at = 2 + 3 + 4 = 9.
		int at = len + 3 + Indices[len + 2];
			
		// The codes map to the same four words as the address-type property.
		if (Indices[at] == 0)
			{
				value = "unknown";
			}
		else if (Indices[at] == 1)
			{
				value = "ipv4";
			}
		else if (Indices[at] == 2)
			{
				value = "ipv6";
			}
		else if (Indices[at] == 16)
			{
				value = "dns";
			}
	}
}

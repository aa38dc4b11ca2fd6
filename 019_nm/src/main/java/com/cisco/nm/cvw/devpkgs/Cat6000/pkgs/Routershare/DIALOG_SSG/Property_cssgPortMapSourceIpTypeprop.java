/*
 * Shows the address-type code held at the very start of a shadow-object row's index as a word.
 * _$acceptCArgs creates $so0 before m$read may use it. Codes 0, 1, 2 and 16 become "unknown",
 * "ipv4", "ipv6" and "dns".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cssgPortMapSourceIpTypeprop extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;

    //!For Single SO usual case
	public transient ShadowObject $so0;
	
	public Property_cssgPortMapSourceIpTypeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	/**
	 * Creates $so0, sets label and alias, and returns this for chaining.
	 */
	public Property_cssgPortMapSourceIpTypeprop _$acceptCArgs() throws Exception {
	
		//!standard single SO dsg instantiation   	
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.260.1.9.2.1.3"));
		
		_label = "cssgPortMapSourceIpType";
		if (_alias == null) {
			_alias = "Port Map Address Type";
		}
		
		if (_label == null) {
        	_label = "cssgPortMapSourceIpTypeprop";
        }
        if (_alias == null) {
        	_alias = _label;
        }
		return this;
	}
	
	protected void m$read(int i) throws Exception {
		int [] Indices = $so0.row(i).intIndex();
		
		// No name precedes the type in this index, so element 0 is the code itself. For [1, 4, …]
		// the value becomes "ipv4". An unlisted code leaves value as it was before this read.
		if (Indices[0] == 0)
			{
				value = "unknown"; 
			}
		else if (Indices[0] == 1)
			{
				value = "ipv4";
			}
		else if (Indices[0] == 2)
			{
				value = "ipv6"; 
			}
		else if (Indices[0] == 16 )
			{
				value = "dns"; 
			}
	}
}

package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cssgPortMapSourceIpprop extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;

    //!For Single SO usual case
	public transient ShadowObject $so0;
	
	public Property_cssgPortMapSourceIpprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cssgPortMapSourceIpprop _$acceptCArgs() throws Exception {
	
		//!standard single SO dsg instantiation   	
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.260.1.9.2.1.3"));
		
		// The label is always set here, so the later null check on it has no effect.
		_label = "cssgPortMapSourceIp";
		if (_alias == null) {
			_alias = "Port Map Address";
		}
		
		if (_label == null) {
        	_label = "cssgPortMapSourceIpprop";
        }
        if (_alias == null) {
        	_alias = _label;
        }
		return this;
	}
	
	// The four address octets follow the address type and address length in the index
	protected void m$read(int i) throws Exception {
		int [] Indices = $so0.row(i).intIndex();
		
		// Index 0 is the address type and index 1 the address length; the address follows.
		value = Property_cssgRadiusClientAddrprop.addressText(Indices, 0);
		
	}
}

package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cssgNetworkGrpNetMaskprop extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;

    //!For Single SO usual case
	public transient ShadowObject $so0;
	
	public Property_cssgNetworkGrpNetMaskprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cssgNetworkGrpNetMaskprop _$acceptCArgs() throws Exception {
	
		//!standard single SO dsg instantiation   	
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.260.1.6.2.1.6"));
		
		// The label is always set here, so the later null check on it has no effect.
		_label = "cssgNetworkGrpNetMask";
		if (_alias == null) {
			_alias = "Network Mask";
		}
		
		if (_label == null) {
        	_label = "cssgNetworkGrpNetMaskprop";
        }
        if (_alias == null) {
        	_alias = _label;
        }
		return this;
	}

	// The four mask octets follow the mask type and mask length that come after the address in the index
	protected void m$read(int i) throws Exception {
		
		int Indices[] = $so0.row(i).intIndex(); 

		int len ;
		// Offsets depend on the name length and the address length; with len 2 and a four-entry
		// address the mask octets are elements 11 through 14, after the mask type and mask length.
		len = Indices[0];
			
			
		value = Property_cssgRadiusClientAddrprop.addressText(Indices, len + 3 + Indices[len + 2]);
		
	}
	
	}

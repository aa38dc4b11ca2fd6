package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cssgNetworkGrpNetIpAddrprop extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;

    //!For Single SO usual case
	public transient ShadowObject $so0;
	
	public Property_cssgNetworkGrpNetIpAddrprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cssgNetworkGrpNetIpAddrprop _$acceptCArgs() throws Exception {
	
		//!standard single SO dsg instantiation   	
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.260.1.6.2.1.6"));
		
		// The label is always set here, so the later null check on it has no effect.
		_label = "cssgNetworkGrpNetIpAddr";
		if (_alias == null) {
			_alias = "Network Address";
		}
		
		if (_label == null) {
        	_label = "cssgNetworkGrpNetIpAddrprop";
        }
        if (_alias == null) {
        	_alias = _label;
        }
		return this;
	}
	
	// The four address octets follow the group name, its address type and its address length in the index
	protected void m$read(int i) throws Exception {
		int len ;
		int Indices[] = $so0.row(i).intIndex();
		// Every offset is relative to the name length because the name is variable length. With
		// len 2, the type is element 3, the address length element 4 and the octets follow.
		len = Indices[0];
				
			
		value = Property_cssgRadiusClientAddrprop.addressText(Indices, len+1);
	}

	
}

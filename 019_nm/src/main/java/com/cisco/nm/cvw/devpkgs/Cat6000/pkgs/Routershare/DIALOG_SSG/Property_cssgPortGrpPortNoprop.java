/*
 * Provides a read-only integer property taken from the element that follows a length-prefixed name
 * in a shadow-object row's index. _$acceptCArgs creates $so0 and must be called before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cssgPortGrpPortNoprop extends IntegerPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;

    //!For Single SO usual case
	public transient ShadowObject $so0;
	
	public Property_cssgPortGrpPortNoprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	/**
	 * Creates $so0, sets label and alias, and returns this.
	 */
	public Property_cssgPortGrpPortNoprop _$acceptCArgs() throws Exception
	{
	
		//!standard single SO dsg instantiation   	
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.260.1.6.3.1.3"));
		
		_label = "cssgPortGrpPortNo";
		if (_alias == null) {
			_alias = "Port Number";
		}
		
		if (_label == null) {
        	_label = "cssgPortGrpPortNoprop";
        }
        if (_alias == null) {
        	_alias = _label;
        }
		return this;
	}

//!standard single SO read method implementation	 
				
	protected void m$read(int i) throws Exception {
		int[] tmp;

		tmp = $so0.row(i).intIndex();
		int len = tmp[0];
		// Skips element 0 and the len name characters to land on the number. For [3, 97, 98, 99,
		// 25], len is 3 and the value is element 4, which is 25.
		value = tmp[len + 1];		
	}
	
}

/*
 * Builds a read-only string property whose text is decoded from the integer index of one
 * shadow-object row, not from a column value. The constructor runs first, then _$acceptCArgs
 * creates $so0 and sets label and alias. m$read depends on $so0, so it can only run after
 * _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cssgExcludedAPNNameprop extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;

    //!For Single SO usual case
	public transient ShadowObject $so0;
	
	public Property_cssgExcludedAPNNameprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	/**
	 * Returns this so construction and argument acceptance can be chained in one expression.
	 */
	public Property_cssgExcludedAPNNameprop _$acceptCArgs() throws Exception {
	
		//!standard single SO dsg instantiation   	
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.260.1.4.1.1.2"));
		_label = "cssgExcludedAPNName";
		if (_alias == null) {
			_alias = "Excluded APN";
		}
		
		if (_label == null) {
        	_label = "cssgExcludedAPNNameprop";
        }
        if (_alias == null) {
        	_alias = _label;
        }
		return this;
	}

//!standard single SO read method implementation	 
	protected void m$read(int i) throws Exception {

		int[] tmp;
		
		// Element 0 of the index is a character count and elements 1 through that count are one
		// character code each, so [3, 97, 98, 99] reads as "abc" and a count of 0 gives an empty
		// string.
		tmp = $so0.row(i).intIndex();			
				
		int len = tmp[0];		
		StringBuffer sb = new StringBuffer(15);
					
		for (int j = 1; j <= len; j++)
				{
					sb = sb.append ((char)tmp[j]);
				}
					
			value = sb.toString();
	}
			  	
}

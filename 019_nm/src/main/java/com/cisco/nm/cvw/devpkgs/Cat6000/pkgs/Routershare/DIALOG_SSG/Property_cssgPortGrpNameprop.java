/*
 * Produces a read-only string property by rebuilding a name from the leading length-prefixed part
 * of a shadow-object row's integer index. _$acceptCArgs must run before m$read, because m$read
 * dereferences the $so0 it creates.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cssgPortGrpNameprop extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;

    //!For Single SO usual case
	public transient ShadowObject $so0;
	
	public Property_cssgPortGrpNameprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	/**
	 * Creates $so0, fills in label and alias, and returns this for chaining.
	 */
	public Property_cssgPortGrpNameprop _$acceptCArgs() throws Exception {
	
		//!standard single SO dsg instantiation   	
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.260.1.6.3.1.3"));
		
		_label = "cssgPortGrpName";
		if (_alias == null) {
			_alias = "Port Group Name";
		}
		
		if (_label == null) {
        	_label = "cssgPortGrpNameprop";
        }
        if (_alias == null) {
        	_alias = _label;
        }
		return this;
	}

//!standard single SO read method implementation	 
	protected void m$read(int i) throws Exception{
		int[] tmp;

			
			// Row i's index supplies the whole result; its element 0 sets how many following
			// elements are read as characters.
			tmp = $so0.row(i).intIndex();
		
			StringBuffer sb = new StringBuffer(15);
			int len = tmp[0];
								
			// With [4, 119, 101, 98, 49] the loop appends elements 1 to 4 and yields "web1"; a
			// count of 0 yields "".
			for (int j = 1; j <= len; j++)
				{
					sb = sb.append ((char)tmp[j]);
				}
					
			value = sb.toString();
		}
			
}

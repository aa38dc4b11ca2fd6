/*
 * Supplies a read-only string property for each row of one shadow object by rebuilding a name from
 * that row's integer index. Construction marks it read-only, and _$acceptCArgs then creates $so0
 * and sets label and alias. m$read reads $so0 per row index, so it needs _$acceptCArgs to have run
 * first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cssgNetworkGrpNameprop extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;

    //!For Single SO usual case
	public transient ShadowObject $so0;
	
	public Property_cssgNetworkGrpNameprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	/**
	 * Must be called before any m$read, since it is the only place $so0 is assigned.
	 */
	public Property_cssgNetworkGrpNameprop _$acceptCArgs() throws Exception
	{
	
		//!standard single SO dsg instantiation   	
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.260.1.6.2.1.6"));
		
		_label = "cssgNetworkGrpName";
		if (_alias == null)
			{
				_alias = "Network Group Name";
			}
		
		if (_label == null)
			{
            	_label = "cssgNetworkGrpNameprop";
            }
        if (_alias == null)
        	{
        		_alias = _label;
        	}
        return this;
	}
	
//!standard single SO read method implementation	 
	protected void m$read(int i) throws Exception
	{

		int[] tmp;
		
		// The index begins with the name's length followed by its characters; any further index
		// elements belong to other parts of the key and are skipped here.
		tmp = $so0.row(i).intIndex();			
				
		StringBuffer sb = new StringBuffer(15);
		
		int len = tmp[0];
			
		// Each int is cast to char, keeping its low 16 bits; for example [1, 65] produces "A".
		for (int j = 1; j <= len; j++)
				{
					sb = sb.append ((char)tmp[j]);
				}
					
		value = sb.toString();
	}
}

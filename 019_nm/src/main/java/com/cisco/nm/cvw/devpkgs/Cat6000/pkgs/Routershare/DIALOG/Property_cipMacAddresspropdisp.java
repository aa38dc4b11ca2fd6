/*
 * Exposes a read-only string property, displayed as a MAC address, built from the integer index of
 * a walked table row. After _$acceptCArgs stores the instance and creates the shadow object,
 * m$read is called for each row; when the row's first index equals that instance, it joins index
 * positions 2 through 7 with dots.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cipMacAddresspropdisp extends StringPropertyDD implements GeneratedIf
{
private static final boolean isADP = false;

	public int inst;
	public transient ShadowObject $so0;

	public Property_cipMacAddresspropdisp(ElementDD $parent, ElmtConstrArg $eArgs)
	{
		super($parent,$eArgs);
		_descriptor=Descriptor._Object; 			// Protected members of PropertyDD maintain a descriptor
		_isReadonly=true;
	}

	public Property_cipMacAddresspropdisp _$acceptCArgs(int $instance) throws Exception
	{
		inst=$instance;
		$so0=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.84.1.2.1.1.3"));

		_label="cipMacAddress";
		if (_alias==null) _alias="MAC Address";

		if(_label==null) _label="cipMacAddresspropdisp";
		if(_alias==null) _alias=_label;

		return this;
	}
		
	 protected void m$read(int i) throws Exception
	    {
	     int tmp[]= $so0.row(i).intIndex();
	     
		if(tmp[0] == inst)
		{
		    // This needs at least eight index components and prints each one in decimal. For
		    // example, index [3,1,0,12,34,56,78,90] with inst 3 gives "0.12.34.56.78.90". A
		    // non-matching row leaves value unchanged.
		    value=""+tmp[2]+"."+tmp[3]+"."+tmp[4]+"."+tmp[5]+"."+tmp[6]+"."+tmp[7];
				}
	    }  
	
}

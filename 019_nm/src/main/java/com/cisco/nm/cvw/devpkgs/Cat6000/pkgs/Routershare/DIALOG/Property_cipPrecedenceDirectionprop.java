/*
 * Reports the raw second index component of a row from the same walked table as
 * Property_cipPrecedenceDirectiondisp, as a read-only integer property. _$acceptCArgs must set the
 * instance and shadow object before m$read is called with a row number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cipPrecedenceDirectionprop extends IntegerPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;

	public int inst;
	public transient ShadowObject $so0;

	public Property_cipPrecedenceDirectionprop(ElementDD $parent, ElmtConstrArg $eArgs)
	{
		super($parent,$eArgs);
		_descriptor=Descriptor._Object; 			// Protected members of PropertyDD maintain a descriptor
		_isReadonly=true;
	}

	public Property_cipPrecedenceDirectionprop _$acceptCArgs(int $instance) throws Exception
	{
		inst=$instance;
		$so0=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.84.1.1.1.1.3"));

		_label="cipPrecedenceDirection";
		if (_alias==null) _alias="Data source";

		if(_label==null) _label="cipPrecedenceDirectionprop";
		if(_alias==null) _alias=_label;

		return this;
	}

	 protected void m$read(int i) throws Exception
	    {
	     
		int tmp[]= $so0.row(i).intIndex();
		
		// A matching row such as [inst, 2, ...] yields 2, and every other row yields -1, so value
		// is always overwritten on each read.
		if(tmp[0] ==inst)
			value=  tmp[1];
		else	
		
			value=-1;
	    }  
	
}

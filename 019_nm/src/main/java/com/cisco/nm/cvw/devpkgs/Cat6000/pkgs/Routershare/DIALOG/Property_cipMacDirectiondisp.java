/*
 * Turns the second index component of a walked table row into a direction string for a read-only
 * property. _$acceptCArgs must run first to record the instance and create the shadow object.
 * m$read then checks whether the row's first index matches that instance before translating the
 * code.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cipMacDirectiondisp extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;

	public int inst;
	public transient ShadowObject $so0;

	public Property_cipMacDirectiondisp(ElementDD $parent, ElmtConstrArg $eArgs)
	{
		super($parent,$eArgs);
		_descriptor=Descriptor._Object; 			// Protected members of PropertyDD maintain a descriptor
		_isReadonly=true;
	}

	public Property_cipMacDirectiondisp _$acceptCArgs(int $instance) throws Exception
	{
		inst=$instance;
		$so0=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.84.1.2.1.1.3"));

		_label="cipMacDirection";
		if (_alias==null) _alias="Data source";

		if(_label==null) _label="cipMacDirectiondisp";
		if(_alias==null) _alias=_label;

		return this;
	}
	protected void m$read(int i) throws Exception
	    {
	     
		int tmp[]= $so0.row(i).intIndex();
		// dir stays 0 for a non-matching row, and a code other than 1 or 2 assigns nothing, so
		// value keeps what it held before. A matching row with index [inst, 2, ...] sets value to
		// output.
		int dir=0;
	if(tmp[0] ==inst)		
	  	 	dir=tmp[1];
	  	 if(dir==1) value="input";
	  	 if(dir==2) value="output";
	    }  
	
}

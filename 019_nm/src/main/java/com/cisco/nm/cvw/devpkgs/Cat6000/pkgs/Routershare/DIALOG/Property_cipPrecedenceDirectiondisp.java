/*
 * Translates the second index component of a row, walked from a different table than the MAC
 * properties use, into input or output for a read-only string property. _$acceptCArgs stores the
 * instance and creates the shadow object. m$read is then called with a row number and compares the
 * row's first index with that instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cipPrecedenceDirectiondisp extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;

	public int inst;
	public transient ShadowObject $so0;

	public Property_cipPrecedenceDirectiondisp(ElementDD $parent, ElmtConstrArg $eArgs)
	{
		super($parent,$eArgs);
		_descriptor=Descriptor._Object; 			// Protected members of PropertyDD maintain a descriptor
		_isReadonly=true;
	}

	public Property_cipPrecedenceDirectiondisp _$acceptCArgs(int $instance) throws Exception
	{
		inst=$instance;
		$so0=_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.84.1.1.1.1.3"));

		_label="cipPrecedenceDirection";
		if (_alias==null) _alias="Data source";

		if(_label==null) _label="cipPrecedenceDirectiondisp";
		if(_alias==null) _alias=_label;

		return this;
	}
	protected void m$read(int i) throws Exception
	    {
	     
		int tmp[]= $so0.row(i).intIndex();
		// Unlike Property_cipMacDirectiondisp, this always assigns value. Only a matching row with
		// code 1 gives input; a matching row with any other code, and every non-matching row (dir
		// stays 0), gives output.
		int dir=0;
		if(tmp[0] ==inst)		
	  	 dir=tmp[1];
		if(dir==1) value="input";
		else value="output";
	    }  
	
}

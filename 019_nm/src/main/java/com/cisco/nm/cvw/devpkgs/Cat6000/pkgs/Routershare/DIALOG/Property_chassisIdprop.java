/*
 * Editable text field for the chassis identifier. _$acceptCArgs binds two shadow objects to the
 * same object and instance: $so0 is used by m$read and $so1 by m$write. The constructor leaves
 * _isReadonly untouched, so the dialog value can be sent back to the device.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_chassisIdprop extends StringPropertyDD implements
		GeneratedIf
{
	private static final boolean isADP = false;
	
	public Property_chassisIdprop(final ElementDD parent, final ElmtConstrArg ca)
	{
		super(parent,ca);
		_descriptor=Descriptor._Object;
	}

	public transient ShadowObject $so0;

	public transient ShadowObject $so1;
	public int inst;

	public Property_chassisIdprop _$acceptCArgs(final int inst) throws Exception
	{
		this.inst= inst;  
		$so0= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.3.6.3").inst(inst));
		$so1= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.3.6.3").inst(inst));
		_label= "chassisId";
		if (_alias==null) _alias="Chassis ID";

		// If label wasn't specified, use the symName
		if (_label==null) _label="chassisIdprop";
		if (_alias==null) _alias=_label;
		
		return this ;
	}

	protected void m$read() throws Exception 
	{
		String info= $so0.scalar().stringVal(); 
		// An empty reading is shown as a single space, so "" becomes " ". A non-empty string is
		// shown unchanged.
		if(info.equals(""))
    		value= " ";
    	else
    		value= info ;
	}	
	protected void m$write() throws Exception
	{
		try
		{				  	
			// Any failure while setting the value is passed on, so the caller is told when
			// the write did not happen.
			$so1.scalar().set(value); 
		}
		catch (Exception e)
		{
			throw e;
		}
	}
}

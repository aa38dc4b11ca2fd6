/*
 * Read-only text field for the chassis hardware version. _$acceptCArgs binds the shadow object for
 * the instance and names the field. m$read copies the device string into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_chassisVersionprop extends StringPropertyDD implements
		GeneratedIf
{
	private static final boolean isADP = false;
	
	public Property_chassisVersionprop(final ElementDD parent, final ElmtConstrArg ca)
	{
		super(parent,ca);
		_descriptor=Descriptor._Object;
		_isReadonly=true;
	}

	public transient ShadowObject $so0;
	public int inst;

	public Property_chassisVersionprop _$acceptCArgs(final int inst) throws Exception
	{
		this.inst= inst; 
		$so0= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.3.6.2").inst(inst));
		_label= "chassisVersion";
		if (_alias==null) _alias="Hardware Version";

		// If label wasn't specified, use the symName
		if (_label==null) _label="chassisVersionprop";
		if (_alias==null) _alias=_label;
		
		return this ;
	}

	protected void m$read() throws Exception 
	{
		String info=$so0.scalar().stringVal(); 
		// An empty reading stays empty here, unlike the chassis ID field, which turns "" into a
		// single space. Any other string is copied as it is.
		if(info.equals(""))
    		value= "" ;
    	else
    		value=info;
	}	
}

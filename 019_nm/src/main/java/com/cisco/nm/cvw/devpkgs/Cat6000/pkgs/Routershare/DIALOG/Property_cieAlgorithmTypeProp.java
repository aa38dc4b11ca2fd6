/*
 * Read-only choice field that shows an algorithm type for each row of a table. _$acceptCArgs takes
 * no instance and sets up a walk over the column. m$read(row) maps that row's integer to one of
 * four labels.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cieAlgorithmTypeProp extends ChoicePropertyDD implements
		GeneratedIf
{
	private static final boolean isADP = false;
	
	public Property_cieAlgorithmTypeProp(final ElementDD parent, final ElmtConstrArg ca)
	{
		super(parent,ca);
		_descriptor=Descriptor._Object;
		// The order of these labels matters, because m$read subtracts 1 from the device value and
		// uses the result as an index here. So 1 selects "des56bitCfb64" and 4 selects
		// "des40bitdesCfb8".
		_labels=new String[] {"des56bitCfb64","des56bitCfb8","des40bitCfb64","des40bitdesCfb8"};
		_isReadonly=true;
	}

	public transient ShadowObject $so0;

	public Property_cieAlgorithmTypeProp _$acceptCArgs() throws Exception
	{
		$so0= _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.52.1.3.2.1.9"));
		_label= "cieAlgorithmType";
		if (_alias==null) _alias="Algorithm Type";

		// If label wasn't specified, use the symName
		if (_label==null) _label="cieAlgorithmTypeProp";
        if (_alias==null) _alias=_label;
		
		return this ;
	}

	protected void m$read(int row) throws Exception 
	{
		// Device values start at 1 while label indices start at 0, so a value of 3 becomes index
		// 2, which is "des40bitCfb64".
		value=$so0.row(row).intVal()-1;
	}	
}

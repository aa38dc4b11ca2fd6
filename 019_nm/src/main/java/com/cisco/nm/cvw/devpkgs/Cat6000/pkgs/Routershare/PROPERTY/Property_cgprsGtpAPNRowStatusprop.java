/*
 * Exposes a read-only table column whose integer cells are shown as row-state words, labelled
 * cgprsGtpAPNRowStatus with the default alias "Row Status". _$acceptCArgs binds the shadow object
 * to the column and sets the names. It must run before m$read, which turns the code of one row
 * into text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpAPNRowStatusprop extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
	
    public transient ShadowObject $so0;	
// 1.3.6.1.4.1.9.10.48.1.1.2.3.1.4 
   	public Property_cgprsGtpAPNRowStatusprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cgprsGtpAPNRowStatusprop _$acceptCArgs() throws Exception 
	{
	
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.48.1.1.2.3.1.4")); 
		_label = "cgprsGtpAPNRowStatus";
		if(_alias == null) _alias = "Row Status";

		if(_label == null) _label = "cgprsGtpAPNRowStatusprop";
		if(_alias == null) _alias = _label;
		return this; 
	 }

	protected void m$read(int i) throws Exception 
	{
		// Codes 1 to 6 map in order to active, notInService, notReady, createAndGo, createAndWait
		// and destroy, so a cell holding 2 gives "notInService". Any other code matches no branch,
		// and value keeps whatever it held before this call.
		int tmp =$so0.row(i).intVal(); 
	
			if (tmp== 1){value = "active";}
			if (tmp== 2){value = "notInService";}
			if (tmp== 3){value = "notReady";}
			if (tmp== 4){value = "createAndGo";}
			if (tmp== 5){value = "createAndWait";}
			if (tmp== 6){value = "destroy";}
		
	}

}

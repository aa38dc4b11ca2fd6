/*
 * Shows one table column as a read-only choice among ten fixed labels. _$acceptCArgs binds the
 * walked column and sets the names. m$read(x) turns the device's integer in row x into an index
 * into _labels. The label order in the constructor and the minus-one in m$read depend on each
 * other.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnHistNotifTypeprop extends ChoicePropertyDD implements GeneratedIf{
	public transient ShadowObject $so0;


	public Property_cGgsnHistNotifTypeprop(ElementDD $parent, ElmtConstrArg $celmt) 
	{
		super($parent,$celmt);
		_descriptor = Descriptor._Object;
		
		// Position matters here: label i stands for device code i+1, because m$read subtracts one
		// before storing.
		_labels = new String[] { "ggsnServiceUp" , "ggsnServiceDown" , "mapSgsnUp" , "mapSgsnDown" , "noResource" , "noRADIUS" , "noDHCPServer" , "ipAllocationFail" , "authenticationFail" , "apnUnreachable" }; 

		_isReadonly = true;
	}


	private static final boolean isADP = false;

	public Property_cGgsnHistNotifTypeprop _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.2.7.1.2"));

		// Acceptance of constructor arguments. //
		_label =	"cGgsnHistNotifType";
		if(_alias == null) _alias = "Type of Notification";
		if(_label == null) _label = "cGgsnHistNotifTypeprop";
		if(_alias == null) _alias = _label;
			
		return this;
	}


	// should override, read value into attribute, value set here
	protected void m$read(int x) throws Exception
	{
		int tmp = $so0.row(x).intVal();
		
		// Shifts the one-based device code to a zero-based label index. For example, raw 1 gives 0
		// (ggsnServiceUp) and raw 10 gives 9 (apnUnreachable).
		this.value = tmp - 1;
	}



}

/*
 * Presents one table column as a two-choice property that can also be written back to the device.
 * _$acceptCArgs binds three shadow objects to the same column: $so0 is used for reading, and $so1
 * and $so2 for the two write cases. m$read(x) and m$write(x) translate between the device codes 1
 * and 6 and the choice indexes 0 and 1, so the order of _labels must match both switches.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnIpDupProtectRowStatusprop extends ChoicePropertyDD implements GeneratedIf{
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public transient ShadowObject $so2;



	public Property_cGgsnIpDupProtectRowStatusprop(ElementDD $parent, ElmtConstrArg $celmt) 
	{
		super($parent,$celmt);
		_descriptor = Descriptor._Object;
		
		// Index 0 pairs with device code 1 and index 1 with device code 6, following the switches
		// below.
		_labels = new String[] { "active" , "destroy" }; 

	}


	private static final boolean isADP = false;

	public Property_cGgsnIpDupProtectRowStatusprop _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.3.1.5"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.3.1.5"));
		$so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.3.1.5"));

		// Acceptance of constructor arguments. //
		_label =	"cGgsnIpDupProtectRowStatus";
		if(_alias == null) _alias = "Create/delete row";
		if(_label == null) _label = "cGgsnIpDupProtectRowStatusprop";
		if(_alias == null) _alias = _label;
			
		return this;
	}


	// should override, read value into attribute, value set here
	protected void m$read(int x) throws Exception
	{
		// Raw 1 becomes case 0 and choice 0 (active), and raw 6 becomes case 5 and choice 1
		// (destroy). Any other code leaves value as it was.
		switch( $so0.row(x).intVal() -1 ) {
			case 0 : value = 0; break;
			case 5 : value = 1; break;
		}
	}


	// should override if not ro, write attribute value
	protected void m$write(int x) throws Exception 
	{
		// Applies the reverse mapping to row x: choice 0 sends 1 through $so1 and choice 1 sends 6
		// through $so2, while any other value sends nothing.
		switch( value ) {
			case 0 : $so1.row(x).set( 1 ); break;
			case 1 : $so2.row(x).set( 6 ); break;
		}
	}



}

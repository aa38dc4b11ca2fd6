/*
 * Shows cmiMaInterfaceAddressType as a choice between "ipv4" and "ipv6". _$acceptCArgs binds a
 * read and a write shadow object on the same column. m$read subtracts one from the raw integer to
 * get the label index, and m$write adds one back.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMaInterfaceAddressTypeProp extends ChoicePropertyDD implements GeneratedIf {

	public Property_cmiMaInterfaceAddressTypeProp(ElementDD parent, ElmtConstrArg c_args) {
	  super(parent,c_args);
	  _descriptor = Descriptor._Object;
	  // The array order sets the mapping, so raw 1 reads as "ipv4" and raw 2 as "ipv6".
	  _labels = new String[] {"ipv4", "ipv6"};
	}
	
	private static final boolean isADP = false;

	public transient ShadowObject $so0;
 	public transient ShadowObject $so1;

	public Property_cmiMaInterfaceAddressTypeProp _$acceptCArgs() throws Exception{
                        
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.2"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.2"));
		_label="cmiMaInterfaceAddressType";
		if(_alias == null) _alias = "MA Interface Address Type";
		if(_label == null) _label="cmiMaInterfaceAddressTypeProp";
		if(_alias == null) _alias=_label;
		return this;}

        protected void m$read(int row) throws Exception{
	  // The value is not checked against the label count.
	  value = $so0.row(row).intVal() - 1;
	}

	/**
	 * Writes go through $so1, so choosing "ipv6" (index 1) stores 2.
	 */
	protected void m$write(int row) throws Exception{$so1.row(row).set(value+1);}

								
	}

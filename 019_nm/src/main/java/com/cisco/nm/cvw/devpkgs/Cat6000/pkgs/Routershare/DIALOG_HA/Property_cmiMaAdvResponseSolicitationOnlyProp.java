/*
 * Shows cmiMaAdvResponseSolicitationOnly as a true/false choice, where value indexes the labels
 * set in the constructor. After _$acceptCArgs binds a read and a write shadow object on one
 * column, m$read subtracts one from the device integer, and m$write adds one back.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMaAdvResponseSolicitationOnlyProp extends ChoicePropertyDD implements GeneratedIf {

	public Property_cmiMaAdvResponseSolicitationOnlyProp(ElementDD parent, ElmtConstrArg c_args) {
	  super(parent,c_args);
	  _descriptor = Descriptor._Object;
	  // The position in this array is the choice index, so "true" is 0 and "false" is 1.
	  _labels = new String[] {"true", "false"};
	}
	
	private static final boolean isADP = false;

	public transient ShadowObject $so0;
 	public transient ShadowObject $so1;

	public Property_cmiMaAdvResponseSolicitationOnlyProp _$acceptCArgs() throws Exception{
                        
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.11"));
		// Same column as $so0. It exists so that writes go through a separate shadow object from
		// reads.
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.11"));
		_label="cmiMaAdvResponseSolicitationOnly";
		if(_alias == null) _alias = "Reponse Solicitation only";
		if(_label == null) _label="cmiMaAdvResponseSolicitationOnlyProp";
		if(_alias == null) _alias=_label;
		return this;}

        protected void m$read(int row) throws Exception{
	  int tmp=$so0.row(row).intVal();
	  // Shifting down by one maps raw 1 to "true" and raw 2 to "false".
	  value = tmp-1;	  
	}

	/**
	 * Reverses the read mapping, so index 0 stores 1 and index 1 stores 2.
	 */
	protected void m$write(int row) throws Exception{$so1.row(row).set(value+1);}

								
	}

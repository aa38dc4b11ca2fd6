/*
 * Shows cmiMaAdvPrefixLengthInclusion as a two-way choice whose value is an index into the
 * constructor's labels. _$acceptCArgs binds two shadow objects on the same column. m$read turns
 * the device integer into an index by subtracting one, and m$write turns the index back by adding
 * one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMaAdvPrefixLengthInclusionProp extends ChoicePropertyDD implements GeneratedIf {

	public Property_cmiMaAdvPrefixLengthInclusionProp(ElementDD parent, ElmtConstrArg c_args) {
	  super(parent,c_args);
	  _descriptor = Descriptor._Object;
	  // Label order matters, because the index into this array is what m$read and m$write shift by
	  // one.
	  _labels = new String[] {"true", "false"};
	}
	
	private static final boolean isADP = false;

	public transient ShadowObject $so0;
 	public transient ShadowObject $so1;

	public Property_cmiMaAdvPrefixLengthInclusionProp _$acceptCArgs() throws Exception{
                        
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.5"));
		// This points at the same column as $so0. Reads use $so0 and writes use $so1.
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.5"));
		_label="cmiMaAdvPrefixLengthInclusion";
		if(_alias == null) _alias = "Advertisement Prefix length Inclusion";
		if(_label == null) _label="cmiMaAdvPrefixLengthInclusionProp";
		if(_alias == null) _alias=_label;
		return this;}

        protected void m$read(int row) throws Exception{
	  int tmp=$so0.row(row).intVal();
	  // Raw 1 becomes index 0 ("true") and raw 2 becomes index 1 ("false").
	  value = tmp-1;	  
	}

	/**
	 * Writes back through $so1, so choosing "false" (index 1) stores 2.
	 */
	protected void m$write(int row) throws Exception{$so1.row(row).set(value+1);}

								
	}

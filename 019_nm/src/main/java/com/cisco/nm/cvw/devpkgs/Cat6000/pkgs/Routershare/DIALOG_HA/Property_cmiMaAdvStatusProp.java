/*
 * Shows the row status column as a choice between "active" and "destroy". _$acceptCArgs binds
 * three shadow objects on one column: one for reading and one for each value that can be written.
 * m$read maps the raw status to a choice index through a switch, and m$write maps the index back
 * to the raw code.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMaAdvStatusProp extends ChoicePropertyDD implements GeneratedIf {

	public Property_cmiMaAdvStatusProp(ElementDD parent, ElmtConstrArg c_args) {
	  super(parent,c_args);
	  _descriptor = Descriptor._Object;
	  // Index 0 is "active" and index 1 is "destroy", matching the switch cases in m$read and
	  // m$write.
	  _labels = new String[] {"active", "destroy"};
	}
	
	private static final boolean isADP = false;

	public transient ShadowObject $so0;
 	public transient ShadowObject $so1;
 	public transient ShadowObject $so2;

	public Property_cmiMaAdvStatusProp _$acceptCArgs() throws Exception{
                        
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.12"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.12"));
		// A third binding of the same column. $so1 carries writes of 1 and $so2 carries writes of
		// 6.
		$so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.4.2.1.1.12"));
		_label="cmiMaAdvStatus";
		if(_alias == null) _alias = "MA Advertisement Row status";
		if(_label == null) _label="cmiMaAdvStatusProp";
		if(_alias == null) _alias=_label;
		return this;}

        protected void m$read(int row) throws Exception{
	  // RowStatus active(1) -> choice 0, destroy(6) -> choice 1
	  int tmp=$so0.row(row).intVal()-1;
	  // Because one was already subtracted, case 0 means raw 1 and case 5 means raw 6. Any other
	  // raw value matches neither case and leaves value as it was.
	  switch (tmp) {
	     case 0:  value = 0;  break;
	     case 5:  value = 1;   break;
	  }
	}

	protected void m$write(int row) throws Exception{
	  // Only indexes 0 and 1 produce a write. Any other value sends nothing.
	  switch (value) {
	    case 0:  $so1.row(row).set(1);  break;
	    // Choosing "destroy" stores the raw code 6 through its own shadow object.
	    case 1:  $so2.row(row).set(6);   break;
	  }
	}

								
	}

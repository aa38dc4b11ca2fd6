/*
 * Presents a row-status column as a two-choice property, "active" or "destroy". _$acceptCArgs
 * binds three shadow objects to the same column: $so0 for reading, $so1 for writing the active
 * code and $so2 for writing the destroy code. m$read and m$write translate between the device
 * codes 1 and 6 and the choice indices 0 and 1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiHaMrStatusProp extends ChoicePropertyDD implements GeneratedIf
{

    public Property_cmiHaMrStatusProp(ElementDD parent, ElmtConstrArg carg)
    {
        super(parent, carg);
		_descriptor = Descriptor._Object;
		_labels = new String[] {"active","destroy"};
    }

	private static final boolean isADP = false;

	/*
		Returns an instance of this class.
	*/

    public Property_cmiHaMrStatusProp _$acceptCArgs() throws Exception
	{
	  

	 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.1.1.4")); 

	 $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.1.1.4")); 

	 $so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.1.1.4")); 

    _label = "cmiHaMrStatus";
	if (_alias == null)
		_alias = "Create/delete row";
    if (_label == null)
      _label = "cmiHaMrStatusProp";
    if (_alias == null)
      _alias = _label;
      return this;
    }

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;

	protected void m$read(int i) throws Exception {
	// The read value is shifted down by one before matching, so device 1 hits case 0 and device 6
	// hits case 5; any other device value leaves value as it was.
	switch($so0.row(i).intVal()-1) {
	case 0: value = 0; break;
	case 5: value = 1; break;
	}
	}

	protected void m$write(int i) throws Exception {
		switch(this.value) {
		// Index 0 writes 1 through $so1 and index 1 writes 6 through $so2; any other index writes
		// nothing.
		case 0: $so1.row(i).set(1); break;
		case 1: $so2.row(i).set(6); break;
		}
	} 

}

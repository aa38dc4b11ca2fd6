/*
 * Maps one table column with two device states onto a two-choice property labelled "true" and
 * "false". _$acceptCArgs binds the column through two shadow objects and sets the label and alias.
 * m$read turns the row's integer into a choice index, and m$write turns the chosen index back into
 * the integer stored in the row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiHaMrMultiPathProp extends ChoicePropertyDD implements GeneratedIf
{

    public Property_cmiHaMrMultiPathProp(ElementDD parent, ElmtConstrArg carg)
    {
        super(parent, carg);
		_descriptor = Descriptor._Object;
		_labels = new String[] {"true","false"};
    }

	private static final boolean isADP = false;

	/*
		Returns an instance of this class.
	*/

    public Property_cmiHaMrMultiPathProp _$acceptCArgs() throws Exception
	{
	  

	 // $so0 serves reads and $so1 serves writes; both walk the same dotted identifier.
	 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.1.1.5")); 

	 $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.1.1.5")); 

    _label = "cmiHaMrMultiPath";
	// _label is replaced each time, but an alias set before this call is kept.
	if (_alias == null)
		_alias = "Multiple Path Status";
    if (_label == null)
      _label = "cmiHaMrMultiPathProp";
    if (_alias == null)
      _alias = _label;
      return this;
    }

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

	// device values are 1-based, choice indices 0-based
	protected void m$read(int i) throws Exception {
	int tmp = $so0.row(i).intVal();
	// Example: a row value of 2 gives index 1, the "false" label.
	value = tmp - 1;
	}

	protected void m$write(int i) throws Exception {
		// Inverse of m$read: index 0 writes 1 and index 1 writes 2, through $so1 rather than $so0.
		$so1.row(i).set(this.value + 1);
	} 

}

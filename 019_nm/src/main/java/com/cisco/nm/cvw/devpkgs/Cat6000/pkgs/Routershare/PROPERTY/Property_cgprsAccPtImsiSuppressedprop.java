/*
 * Shows a per-row two-state device column as a "true"/"false" choice. The device stores 1 or 2,
 * the choice index is 0 or 1, and reads and writes shift by one in opposite directions so that a
 * read followed by a write returns the same device value. _$acceptCArgs creates the two shadow
 * objects on that column and must come before both methods.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtImsiSuppressedprop extends ChoicePropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0, $so1;
	private static final boolean isADP = false;
public Property_cgprsAccPtImsiSuppressedprop(ElementDD d_mascot,ElmtConstrArg args)
{
	super(d_mascot,args);
	_descriptor = Descriptor._Object;
	_labels = new String [] {"true","false"};
}
public Property_cgprsAccPtImsiSuppressedprop _$acceptCArgs() throws Exception
 {
	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.4"));
	$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.4"));
	_label = "cgprsAccPtImsiSuppressed";
	if (_alias == null)
		_alias = "Radius Attribute Status";
	if (_label == null)
		_label = "cgprsAccPtImsiSuppressedprop";
	if (_alias == null)
		_alias = _label;
	return this;
}
protected void m$read(int rowIdx) throws Exception {
	int tmp;
	tmp =  $so0.row(rowIdx).intVal();
	value = tmp-1;
}
protected void m$write(int rowIdx) throws Exception {
	 // Example: choosing "false" (index 1) sends 2 to the row.
	 $so1.row(rowIdx).set(value+1);	
}
}

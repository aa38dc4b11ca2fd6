/*
 * Presents a per-row two-state column as "true"/"false", converting the device's 1/2 to the choice
 * index 0/1 on read and back on write. Storing "true" (value 1 on the device) is what lets
 * Property_cgprsAccPtIPAccListGroupOutprop accept an outbound access list number. _$acceptCArgs
 * has to run before m$read or m$write.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtIPAccListOutEnableprop extends ChoicePropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0, $so1;
	private static final boolean isADP = false;
public Property_cgprsAccPtIPAccListOutEnableprop(ElementDD d_mascot,ElmtConstrArg args)
{
	super(d_mascot,args);
	_descriptor = Descriptor._Object;
	_labels = new String [] {"true","false"};
}
public Property_cgprsAccPtIPAccListOutEnableprop _$acceptCArgs() throws Exception
 {
	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.2"));
	$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.2"));
	_label = "cgprsAccPtIPAccListOutEnable";
	if (_alias == null)
		_alias = "Access Point List Out Enable";
	if (_label == null)
		_label = "cgprsAccPtIPAccListOutEnableprop";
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
	 // Example: index 1 ("false") is written as 2.
	 $so1.row(rowIdx).set(value+1);	
}
}

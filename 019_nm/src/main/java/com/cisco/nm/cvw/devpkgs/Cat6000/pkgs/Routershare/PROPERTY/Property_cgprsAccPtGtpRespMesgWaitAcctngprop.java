/*
 * Maps a per-row two-state device setting onto a choice labelled "true" or "false". The device
 * holds 1 or 2 while the choice index is 0 or 1, so reads subtract one and writes add one. Both
 * shadow objects walk the same column, $so0 for reading and $so1 for writing. _$acceptCArgs
 * creates them and has to run before any read or write.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtGtpRespMesgWaitAcctngprop extends ChoicePropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0, $so1;
	private static final boolean isADP = false;
public Property_cgprsAccPtGtpRespMesgWaitAcctngprop(ElementDD d_mascot,ElmtConstrArg args)
{
	super(d_mascot,args);
	_descriptor = Descriptor._Object;
	_labels = new String [] {"true","false"};
}
public Property_cgprsAccPtGtpRespMesgWaitAcctngprop _$acceptCArgs() throws Exception
 {
	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.3"));
	$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.3"));
	_label = "cgprsAccPtGtpRespMesgWaitAcctng";
	if (_alias == null)
		_alias = "RADIUS accounting server response Enable";
	if (_label == null)
		_label = "cgprsAccPtGtpRespMesgWaitAcctngprop";
	if (_alias == null)
		_alias = _label;
	return this;
}
protected void m$read(int rowIdx) throws Exception {
	int tmp;
	tmp =  $so0.row(rowIdx).intVal();
	// Example: a device value of 2 gives index 1, the label "false". A device value outside 1..2
	// gives an index with no label.
	value = tmp-1;
}
protected void m$write(int rowIdx) throws Exception {
	 $so1.row(rowIdx).set(value+1);	
}
}

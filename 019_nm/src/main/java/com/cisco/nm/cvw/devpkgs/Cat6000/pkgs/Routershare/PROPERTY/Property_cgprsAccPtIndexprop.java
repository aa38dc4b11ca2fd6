/*
 * Exposes, read-only, the number that identifies each row of the walked table. m$read does not
 * read the column's contents. It takes the integer components of the row's index and keeps the
 * first one. _$acceptCArgs must run first so that $so0 exists.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtIndexprop extends IntegerPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0;
	private static final boolean isADP = false;
public Property_cgprsAccPtIndexprop(ElementDD d_mascot,ElmtConstrArg args)
{
	super(d_mascot,args);
	_descriptor = Descriptor._Object;
	_isReadonly = true;
}
public Property_cgprsAccPtIndexprop _$acceptCArgs() throws Exception
 {
	$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.2"));
	_label = "cgprsAccPtIndex";
	if (_alias == null)
		_alias = "access point identifier";
	if (_label == null)
		_label = "cgprsAccPtIndexprop";
	if (_alias == null)
		_alias = _label;
	return this;
}
protected void m$read(int rowIdx) throws Exception {
	// If the returned array is empty, Indices[0] throws ArrayIndexOutOfBoundsException. Any
	// components after the first are ignored.
	int Indices[] = $so0.row(rowIdx).intIndex();
	value = Indices[0];	
}
}

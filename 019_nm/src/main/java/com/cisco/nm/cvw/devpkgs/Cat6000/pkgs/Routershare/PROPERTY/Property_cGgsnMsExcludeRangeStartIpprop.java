/*
 * Shows a read-only dotted address string for a table row, built from the row's index rather than
 * a cell value. _$acceptCArgs binds the walked column, and m$read(x) joins index elements 2 to 5
 * with dots.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnMsExcludeRangeStartIpprop extends StringPropertyDD implements GeneratedIf{
	public transient ShadowObject $so0;


	public Property_cGgsnMsExcludeRangeStartIpprop(ElementDD $parent, ElmtConstrArg $celmt) 
	{
		super($parent,$celmt);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}


	private static final boolean isADP = false;

	public Property_cGgsnMsExcludeRangeStartIpprop _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.3.1.5"));

		// Acceptance of constructor arguments. //
		_label =	"cGgsnMsExcludeRangeStartIp";
		if(_alias == null) _alias = "Starting Ip Address";
		if(_label == null) _label = "cGgsnMsExcludeRangeStartIpprop";
		if(_alias == null) _alias = _label;
			
		return this;
	}


	// should override, read value into attribute, value set here
	protected void m$read(int x) throws Exception
	{
  	int[] Indices = $so0.row(x).intIndex();
		value = Indices[2] + "." +Indices[3] + "." +Indices[4] + "." +Indices[5];
	}



}

/*
 * Provides a read-only string property with one value per table row, labelled
 * "cRFHistorySwactTime". _$acceptCArgs creates a shadow object that walks a column, and
 * m$read(row) returns the string stored at the requested row. Unlike the instance-filtered
 * readers, this class takes no construction arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cRFHistorySwactTimeProp extends StringPropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;
	transient public ShadowObject $so0;

	public Property_cRFHistorySwactTimeProp (ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super (parent, elmtConstrArg);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}


	// Accept the construction-arguments and assign attributes.
	public Property_cRFHistorySwactTimeProp _$acceptCArgs () throws Exception
	{
		// No instance suffix is used: every row of the walked column is available to m$read.
		$so0 = _dc.createSO(Dsg.walk (".1.3.6.1.4.1.9.9.176.1.3.2.1.5"));
		_label = "cRFHistorySwactTime";
		if(_alias==null)
			_alias = "Switchover Time";

		if(_label==null)
			_label = "cRFHistorySwactTimeProp";
		if(_alias==null)
			_alias = _label;

		return this;
	}


	protected void m$read (int row)	throws Exception
	{
			// Rows are not filtered, so each row's string is returned as it is.
			value = $so0.row(row).stringVal();
	}

}

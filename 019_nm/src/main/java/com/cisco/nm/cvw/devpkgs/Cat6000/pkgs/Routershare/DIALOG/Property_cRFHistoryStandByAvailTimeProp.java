/*
 * Provides a read-only string property for the scalar labelled "cRFHistoryStandByAvailTime".
 * _$acceptCArgs binds $so0 to instance 0, and m$read fills value with text produced from the
 * scalar's timestamp rather than with a raw number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cRFHistoryStandByAvailTimeProp extends StringPropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;
	transient public ShadowObject $so0;

	public Property_cRFHistoryStandByAvailTimeProp (ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super (parent, elmtConstrArg);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}


	// Accept the construction-arguments and assign attributes.
	public Property_cRFHistoryStandByAvailTimeProp _$acceptCArgs () throws Exception
	{
		// The property reads a single scalar, so the instance suffix is fixed at 0.
		$so0 = _dc.createSO(Dsg.get (".1.3.6.1.4.1.9.9.176.1.3.4").inst(0));
		_label = "cRFHistoryStandByAvailTime";
		if(_alias==null)
			_alias = "Standby Available Time";

		if(_label==null)
			_label = "cRFHistoryStandByAvailTimeProp";
		if(_alias==null)
			_alias = _label;

		return this;
	}


	protected void m$read ()	throws Exception
	{

		// The shadow object converts the timestamp to text, so value is always a string here.
		value = $so0.scalar().timeStampSinceEventInStr();
	}

}

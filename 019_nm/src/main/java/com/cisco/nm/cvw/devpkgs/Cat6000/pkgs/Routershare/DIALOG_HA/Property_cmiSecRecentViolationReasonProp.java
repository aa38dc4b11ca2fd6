/*
 * Names the reason for the most recent security violation in each table row. _$acceptCArgs binds
 * $so0 to a column, and m$read turns the row's integer 1 to 6 into a reason name, from
 * "noMobilitySecurityAssociation" to "other". The property is read-only, and $so0 must exist
 * before m$read runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * The most recent security problem
   noMobilitySecurityAssociation(1), badAuthenticator(2), badIdentifier(3), badSPI(4), missingSecurityExtension(5), other(6)
 *
 */
public class Property_cmiSecRecentViolationReasonProp extends StringPropertyDD implements GeneratedIf {
	public Property_cmiSecRecentViolationReasonProp(ElementDD pParent, ElmtConstrArg pArgs)
	{
		super(pParent, pArgs);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	private static final boolean isADP = false;

	public Property_cmiSecRecentViolationReasonProp _$acceptCArgs() throws Exception 
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.3.1.8"));

		_label =  "cmiSecRecentViolationReason";
		if(_alias == null) _alias =  "Recent security violation reason";
		if(_label == null) _label =  "cmiSecRecentViolationReasonProp";
		if(_alias == null) _alias =  _label;

		return this;
	}

	protected void m$read(int row) throws Exception 
	{
		int tmp = $so0.row(row).intVal();
			// Each check is a separate if rather than an else-if, but the numbers 1 to 6 are
			// distinct, so at most one assignment runs; for tmp 4, only "badSPI" is set.
			if(tmp == 1)
				value = "noMobilitySecurityAssociation";
			if(tmp == 2)
				value = "badAuthenticator";
			if(tmp == 3)
				value = "badIdentifier";
			if(tmp == 4)
				value = "badSPI";
			if(tmp == 5)
				value = "missingSecurityExtension";
			// A number outside 1 to 6, such as 0 or 7, sets nothing, so value keeps whatever it
			// held before the read.
			if(tmp == 6)
				value = "other";
		
	}

	public transient ShadowObject $so0;
}

/*
 * Read-only integer field showing the management domain index it was created with; m$read copies
 * inst rather than reading the device. Group_CreateMgmtDomainGrp appends this value to each column
 * name it sets, so an inst of 1 makes it write names such as 'managementDomainName.1'.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_CrmanagementDomainIndx extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean   isADP = false;
    public int		      inst;

    public Property_CrmanagementDomainIndx (ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
	super (parent, elmtConstrArg);           

	_descriptor = Descriptor._Object;
	_isReadonly = true;
    }        

    public Property_CrmanagementDomainIndx _$acceptCArgs (int      p$inst                   ) throws Exception
    {
	inst = p$inst;


	if (_alias == null) {
	    _alias = "Management Domain Index";
	}

	if (_label == null) {
	    _label = "CrmanagementDomainIndx";
	}

	if (_alias == null) {
	    _alias = _label;
	}

	return this;
    }

    protected void m$read() throws Exception
    {
	value = inst;
    }
}

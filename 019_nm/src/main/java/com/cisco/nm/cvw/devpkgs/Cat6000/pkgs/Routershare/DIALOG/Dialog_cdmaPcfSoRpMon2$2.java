/*
 * Builds the inline group of seven chart properties for the continued PCF session-update monitor,
 * covering update and failure counters. Each property gets a counter name, a caption and the
 * dialog's index, read through the category's dialog field at construction time. So the index must
 * be set on the dialog before this runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_cdmaPcfSoRpMon2$2 extends GroupDD
{
	Dialog_cdmaPcfSoRpMon2$2(Dialog_cdmaPcfSoRpMon2$1 category, ElementDD _parent) throws Exception
	{
		super(_parent);
		this.category = category;
	}

	protected void m$construct() throws Exception
	{
// The element order is the display order. Every entry uses chart 0 and the same parent, and only
// the first is given a label.
h$setElements(new ElementDD[]
{
GenPdsnMonProp = new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
                .label("GenPdsnMonProp")
                .chart(0))
                ._$acceptCArgs("cCdmaPcfSoRpSessUpdAlwaysOn",
"Always On Registration  Updates",category.dialog.index ),new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
                .chart(0))
                ._$acceptCArgs("cCdmaPcfSoRpSessUpdRNPDIT",
"TNPDIT download Registration  Updates",category.dialog.index ),new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
                .chart(0))
                ._$acceptCArgs("cCdmaPcfSoRpSessUpdParamNotUpdated",
"Session Parameter not updated",category.dialog.index ),new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
                .chart(0))
                ._$acceptCArgs("cCdmaPcfSoRpSessUpdReaUnSpecFails",
"Unspecified Reason Failures",category.dialog.index ),new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
                .chart(0))
                ._$acceptCArgs("cCdmaPcfSoRpSessUpdMNAuthFails",
"MN Authentication Failure",category.dialog.index ),new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
                .chart(0))
                ._$acceptCArgs("cCdmaPcfSoRpSessUpdIdMismatFails",
"Registration Identity Mismatch",category.dialog.index ),new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
                .chart(0))
                ._$acceptCArgs("cCdmaPcfSoRpSessUpdBadReqFails",
"Poorly Formed Request",category.dialog.index )
}
);
        
	}

    /**
     * Holds only the first of the seven properties; the rest exist only in the element array.
     */
    public Property_GenPdsnMonProp GenPdsnMonProp;

	/**
	 * Final and set once by the constructor; it is used for the index lookup.
	 */
	private final Dialog_cdmaPcfSoRpMon2$1 category;
}

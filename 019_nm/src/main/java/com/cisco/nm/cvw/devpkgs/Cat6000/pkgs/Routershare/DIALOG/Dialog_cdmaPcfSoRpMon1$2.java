/*
 * Builds the inline group of eight chart properties for the first PCF session-update monitor. Each
 * property names one counter and a display caption. Every property gets the index held by the
 * owning dialog, reached through the category's dialog field, so the dialog must already carry its
 * index when this group is constructed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_cdmaPcfSoRpMon1$2 extends GroupDD
{
	Dialog_cdmaPcfSoRpMon1$2(Dialog_cdmaPcfSoRpMon1$1 category, ElementDD _parent) throws Exception
	{
		super(_parent);
		this.category = category;
	}

	protected void m$construct() throws Exception
	{
// The array order is the display order. All eight elements share the parent _thisElement and chart
// 0, and differ only in counter name and caption.
h$setElements(new ElementDD[]
{
GenPdsnMonProp = new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
                .label("GenPdsnMonProp")
                .chart(0))
                ._$acceptCArgs("cCdmaPcfSoRpSessUpdTxdReqs",
"A11 Sessions Transmitted",category.dialog.index ),new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
                .chart(0))
                ._$acceptCArgs("cCdmaPcfSoRpSessUpdAcptdReqs",
"A11 Sessions Acknowledged",category.dialog.index ),new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
                .chart(0))
                ._$acceptCArgs("cCdmaPcfSoRpSessUpdDeniedReqs",
"A11 Sessions Denied",category.dialog.index ),new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
                .chart(0))
                ._$acceptCArgs("cCdmaPcfSoRpSessUpdNotAckedReqs",
"A11 Registration Acknowledgements",category.dialog.index ),new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
                .chart(0))
                ._$acceptCArgs("cCdmaPcfSoRpSessUpdInitTxdReqs",
"Initial A11 session updates",category.dialog.index ),new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
                .chart(0))
                ._$acceptCArgs("cCdmaPcfSoRpSessUpdReTxdReqs",
"Re-transmitted A11 session updates",category.dialog.index ),new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
                .chart(0))
                ._$acceptCArgs("cCdmaPcfSoRpSessUpdRcvdAcks",
"Session Ack Since Restart",category.dialog.index ),new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
                .chart(0))
                ._$acceptCArgs("cCdmaPcfSoRpSessUpdDiscardedAcks",
"Session Updates Discarded",category.dialog.index )
}
);
        
	}

    /**
     * Only the first property is assigned to this field and only it gets a label; the other seven
     * are reachable only through the element array.
     */
    public Property_GenPdsnMonProp GenPdsnMonProp;

	/**
	 * Final and set once by the constructor; it is used only for the index lookup.
	 */
	private final Dialog_cdmaPcfSoRpMon1$1 category;
}

/*
 * Builds the inline group for the PDSN session statistics monitor: ten chart properties, each of
 * its own property class. They cover active connection time, flow count, octets and packets in
 * each direction, discarded packets and GRE packets. Unlike the PCF groups, each property gets
 * only the dialog's index, with no counter name or caption. The index is read through the
 * category's dialog field when the group is constructed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaActiveConnTimeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionDiscardedInPktsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionDiscardedOutPktsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionFlowCountprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionGREFromIPPktsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionGREToIPPktsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionRcvdOctetsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionRcvdPktsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionSentOctetsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionSentPktsprop;

class Dialog_cdmaPdsnMon$2 extends GroupDD
{
	/**
	 * The category is kept so construction can reach the dialog's index; the parent element is
	 * handed to the superclass.
	 */
	Dialog_cdmaPdsnMon$2(Dialog_cdmaPdsnMon$1 category, ElementDD _parent) throws Exception
	{
		super(_parent);
		this.category = category;
	}

	protected void m$construct() throws Exception
	{
// Each property is placed in the array and also assigned to its same-named field, so callers can
// reach any chart directly. The array order, from connection time to the GRE packets, is the
// display order. All ten use chart 0 and a label equal to the field name.
h$setElements(new ElementDD[]
{
cCdmaActiveConnTimeprop = new Property_cCdmaActiveConnTimeprop(_thisElement, new ElmtConstrArg()
                .label("cCdmaActiveConnTimeprop")
                .chart(0))
                ._$acceptCArgs(category.dialog.index ),cCdmaSessionFlowCountprop = new Property_cCdmaSessionFlowCountprop(_thisElement, new ElmtConstrArg()
                .label("cCdmaSessionFlowCountprop")
                .chart(0))
                ._$acceptCArgs(category.dialog.index ),cCdmaSessionSentOctetsprop = new Property_cCdmaSessionSentOctetsprop(_thisElement, new ElmtConstrArg()
                .label("cCdmaSessionSentOctetsprop")
                .chart(0))
                ._$acceptCArgs(category.dialog.index ),cCdmaSessionRcvdOctetsprop = new Property_cCdmaSessionRcvdOctetsprop(_thisElement, new ElmtConstrArg()
                .label("cCdmaSessionRcvdOctetsprop")
                .chart(0))
                ._$acceptCArgs(category.dialog.index ),cCdmaSessionSentPktsprop = new Property_cCdmaSessionSentPktsprop(_thisElement, new ElmtConstrArg()
                .label("cCdmaSessionSentPktsprop")
                .chart(0))
                ._$acceptCArgs(category.dialog.index ),cCdmaSessionRcvdPktsprop = new Property_cCdmaSessionRcvdPktsprop(_thisElement, new ElmtConstrArg()
                .label("cCdmaSessionRcvdPktsprop")
                .chart(0))
                ._$acceptCArgs(category.dialog.index ),cCdmaSessionDiscardedOutPktsprop = new Property_cCdmaSessionDiscardedOutPktsprop(_thisElement, new ElmtConstrArg()
                .label("cCdmaSessionDiscardedOutPktsprop")
                .chart(0))
                ._$acceptCArgs(category.dialog.index ),cCdmaSessionDiscardedInPktsprop = new Property_cCdmaSessionDiscardedInPktsprop(_thisElement, new ElmtConstrArg()
                .label("cCdmaSessionDiscardedInPktsprop")
                .chart(0))
                ._$acceptCArgs(category.dialog.index ),cCdmaSessionGREFromIPPktsprop = new Property_cCdmaSessionGREFromIPPktsprop(_thisElement, new ElmtConstrArg()
                .label("cCdmaSessionGREFromIPPktsprop")
                .chart(0))
                ._$acceptCArgs(category.dialog.index ),cCdmaSessionGREToIPPktsprop = new Property_cCdmaSessionGREToIPPktsprop(_thisElement, new ElmtConstrArg()
                .label("cCdmaSessionGREToIPPktsprop")
                .chart(0))
                ._$acceptCArgs(category.dialog.index )
}
);
        
	}

    /**
     * Each of these fields is assigned only in m$construct, so it holds null until that method has
     * run.
     */
    public Property_cCdmaActiveConnTimeprop cCdmaActiveConnTimeprop;

    public Property_cCdmaSessionFlowCountprop cCdmaSessionFlowCountprop;

    public Property_cCdmaSessionSentOctetsprop cCdmaSessionSentOctetsprop;

    public Property_cCdmaSessionRcvdOctetsprop cCdmaSessionRcvdOctetsprop;

    public Property_cCdmaSessionSentPktsprop cCdmaSessionSentPktsprop;

    public Property_cCdmaSessionRcvdPktsprop cCdmaSessionRcvdPktsprop;

    /**
     * The outbound discard counter comes before the inbound one, in both the fields and the
     * element array.
     */
    public Property_cCdmaSessionDiscardedOutPktsprop cCdmaSessionDiscardedOutPktsprop;

    public Property_cCdmaSessionDiscardedInPktsprop cCdmaSessionDiscardedInPktsprop;

    public Property_cCdmaSessionGREFromIPPktsprop cCdmaSessionGREFromIPPktsprop;

    public Property_cCdmaSessionGREToIPPktsprop cCdmaSessionGREToIPPktsprop;

	/**
	 * Final and set once by the constructor; it is used only for the index lookup in m$construct.
	 */
	private final Dialog_cdmaPdsnMon$1 category;
}

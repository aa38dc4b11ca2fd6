/*
 * Builds a monitoring dialog of RP registration counters for one device entry chosen by index,
 * spread over four categories: accepted, denied, failures and a continuation of the failures. Both
 * static create methods construct the dialog and return what Device.getEffDialogDD gives back for
 * it. When m$construct runs, it sets the title and the categories. Each category's m$construct
 * sets one inline group, and each group's m$construct builds the chart elements that read the
 * index stored by the constructor. The four category blocks share one pattern and differ only in
 * their names and counter lists.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_pcfSoRgMon extends DialogDD implements GeneratedIf {

  private static final boolean	isADP	= false;

// Fields .........

public	String	index;


// Statics ........

public static DialogDD create( DeviceContext dc, String index )
		throws Exception
{
// The caller gets the DialogDD returned by Device.getEffDialogDD for the new dialog, not the
// constructed instance directly.
return Device.getEffDialogDD(
				new Dialog_pcfSoRgMon( dc, index ));
}


/**
 * Variant without a device context; it passes null as the DeviceContext to the constructor.
 */
public static DialogDD create( String index )
		throws Exception
{
return Device.getEffDialogDD(
				new Dialog_pcfSoRgMon( null, index ));
}


// Constructory ...

public Dialog_pcfSoRgMon( DeviceContext dc, String index )
		    throws Exception
{
super ( dc );
// Set the fields!
this.index = index;	
// Flags the dialog as a monitor at construction; m$construct repeats the assignment.
this._isMonitor = true;
}


// CDD Methody ....

protected DialogDD m$construct()
		    throws Exception
{
_descriptor = Descriptor._Object;
_dialog = this;			// DD circular bind
_isMonitor = true;

// The title combines the address from dc().ipAddress() with " : RP Registration Statistics", while
// each category carries its own heading.
_title = dc().ipAddress() + " : RP Registration Statistics";

// The order of this array is the order of the categories: accepted, denied, failures, then the
// continued failures.
h$setCategories(
new CategoryDD[] {

new CategoryDD( _dialog,
		"", "RP Registration Accepted Statistics",
		"monitor:cdma_pdsn_pcf_so_rpreg_stats")
{
// Runs when the category is built and gives it a single inline group rather than separate named
// groups.
protected void m$construct()
	   throws Exception
{
h$setInlineGroup(
new GroupDD ( _category )
{
// Only the first element of the group is assigned to this field; later elements are not kept in
// any field.
public Property_GenPdsnMonProp	GenPdsnMonProp;

protected void m$construct()
	   throws Exception
{
// Every element carries a counter name, a display label and the dialog's index, and all share
// chart(0). Only the first is given a label through ElmtConstrArg. This category lists five
// counters.
h$setElements(
new ElementDD[] {

GenPdsnMonProp = new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg().label( "GenPdsnMonProp" )
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpRegRcvdReqs",
		"Registration Requests Received", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpRegAcptdReqs",
		"Registration Requests Accepted", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpInitRegAcptdReqs",
		"New Connection Requests Accepted", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpReRegAcptdReqs",
		"Re-registration Requests Accepted", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpDeRegAcptdReqs",
		"De-registration Requests Accepted", index )
});
}
}
);
}
}

, new CategoryDD( _dialog,
		"", "RP Registration Denied Statistics",
		"monitor:cdma_pdsn_pcf_so_rpreg_denied_stats")
{
// Builds the denied-request group in the same way as the accepted category, with five counters.
protected void m$construct()
	   throws Exception
{
h$setInlineGroup(
new GroupDD ( _category )
{
public Property_GenPdsnMonProp	GenPdsnMonProp;

protected void m$construct()
	   throws Exception
{
// The first element here is stored in this group's own GenPdsnMonProp field, separate from the
// fields in the other categories.
h$setElements(
new ElementDD[] {

GenPdsnMonProp = new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg().label( "GenPdsnMonProp" )
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpRegDeniedReqs",
		"Registration Requests Denied", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpRegDiscardedReqs",
		"Registration Requests Discarded", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpInitRegDeniedReqs",
		"New Connection Requests Denied", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpReRegDeniedReqs",
		"Re-registration Requests Denied", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpDeRegDeniedReqs",
		"De-registration Requests Denied", index )

});
}
}
);
}
}

, new CategoryDD( _dialog,
		"", "RP Registration Failures",
		"monitor:cdma_pdsn_pcf_so_rpreg_failures")
{
// Builds the first failures group, which holds six counters.
protected void m$construct()
	   throws Exception
{
h$setInlineGroup(
new GroupDD ( _category )
{
public Property_GenPdsnMonProp	GenPdsnMonProp;

protected void m$construct()
	   throws Exception
{
// Each failure counter is bound to the same index, so all six read values for the entry the dialog
// was created with.
h$setElements(
new ElementDD[] {

GenPdsnMonProp = new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg().label( "GenPdsnMonProp" )
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpRegPcfUnknwnFails",
		"Unknown Failures", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpRegAdmnFails",
		"Administrative Failures", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpRegNoRsrcFails",
		"Insufficient Resource Failures", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpRegMNAuthFails",
		"MN Authentication Failures", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpRegIdMismatFails",
		"ID Mismatch Failures", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpRegBadReqFails",
		"Bad Request Failures", index )

});
}
}
);
}
}

, new CategoryDD( _dialog,
		"", "RP Registration Failures (contd..)",
		"monitor:cdma_pdsn_pcf_so_rpreg_failures_contd")
{
// Builds the continued failures group of four counters, which carries on from the first failures
// category under its own heading and key.
protected void m$construct()
	   throws Exception
{
h$setInlineGroup(
new GroupDD ( _category )
{
public Property_GenPdsnMonProp	GenPdsnMonProp;

protected void m$construct()
	   throws Exception
{
// Same element pattern as the other groups: the first element is stored and labelled, and the
// remaining three are built only with chart(0).
h$setElements(
new ElementDD[] {

GenPdsnMonProp = new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg().label( "GenPdsnMonProp" )
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpRegUnkPdsnFails",
		"Unknown PDSN/HA Failures.", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpRegNoRevTunFails",
		"Reverse Tunnel Setup Failures", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpRegTBitNSetFails",
		"T-Bit Set Failures", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoRpRegBadCVSEFails",
		"Bad CVSE Failures", index )
});
}
}
);
}
}

}); // categories

// Returns this dialog with its descriptor, title and all four categories set.
return this;
}

}

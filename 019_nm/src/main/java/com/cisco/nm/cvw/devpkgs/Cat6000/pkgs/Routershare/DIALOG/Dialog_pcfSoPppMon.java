/*
 * Builds a monitoring dialog of PPP setup counters for one device entry selected by index. Both
 * static create methods construct the dialog and return whatever Device.getEffDialogDD gives back
 * for it. When m$construct runs, it sets the title and one category, and that category's inline
 * group holds one chart element per counter. The index stored by the constructor is read inside
 * the nested anonymous classes when their own m$construct methods run.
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

public class Dialog_pcfSoPppMon extends DialogDD implements GeneratedIf {

  private static final boolean	isADP	= false;

// Fields .........

public	String	index;


// Statics ........

public static DialogDD create( DeviceContext dc, String index )
		throws Exception
{
// The caller receives the result of Device.getEffDialogDD for the new dialog rather than the
// constructed instance directly.
return Device.getEffDialogDD(
				new Dialog_pcfSoPppMon( dc, index ));
}


/**
 * Same as the other create method, but passes null as the DeviceContext.
 */
public static DialogDD create( String index )
		throws Exception
{
return Device.getEffDialogDD(
				new Dialog_pcfSoPppMon( null, index ));
}


// Constructory ...

public Dialog_pcfSoPppMon( DeviceContext dc, String index )
		    throws Exception
{
super ( dc );
// Set the fields!
this.index = index;	
// Marks the dialog as a monitor from construction onward; m$construct sets the same flag again.
this._isMonitor = true;
}


// CDD Methody ....

protected DialogDD m$construct()
		    throws Exception
{
_descriptor = Descriptor._Object;
_dialog = this;			// DD circular bind
_isMonitor = true;

// The title is the address returned by dc().ipAddress() followed by " : PPP Setup Statistics".
_title = dc().ipAddress() + " : PPP Setup Statistics";

h$setCategories(
new CategoryDD[] {

new CategoryDD( _dialog,
		"", "PPP Setup Statistics",
		"monitor:cdma_pdsn_pcf_so_ppp_stats")
{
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
// Each element pairs a counter name with its display label and the dialog's index, and every one
// uses chart(0). Only the first is stored in the GenPdsnMonProp field and labelled through
// ElmtConstrArg; the other four exist only in this array.
h$setElements(
new ElementDD[] {

GenPdsnMonProp = new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg().label( "GenPdsnMonProp" )
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoPppCurrentConns",
		"Active Connections", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoPppConnInitiateReqs",
		"Connection Initiate Requests Sent", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoPppConnSuccesses",
		"Successful Connections", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoPppConnFails",
		"Failed Connection Setup Requests", index ),

new Property_GenPdsnMonProp( _thisElement,
new ElmtConstrArg()
.chart( 0 )
)
._$acceptCArgs( "cCdmaPcfSoPppConnAborts",
		"Negotiations Aborted", index )
});
}
}
);
}
}

}); // categories

// Returns this dialog, now holding its descriptor, title and category.
return this;
}

}

/*
 * Builds a group of eight property elements and six buttons. Five properties are bound directly
 * with Dsg.get on a dotted identifier plus category.dialog.inst. The other three are generated
 * property classes given the same inst through _$acceptCArgs. Elements are set first and buttons
 * second. The Apply button is a Dialog_portConfig$78 that receives this group so it can read
 * srpIpsWaitToRestoreTimerprop when pressed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_portConfig$77 extends GroupDD
{
	/**
	 * The button fields are set by h$setButtons at the end of m$construct and stay null before
	 * then.
	 */
	public ButtonDD	 OK;
	public ButtonDD	 Cancel;
	public ButtonDD	 Apply;
	public ButtonDD	 Refresh;
	public ButtonDD	 Print;
	public ButtonDD	 Help;
	public OctetsImplPropertyDD	 srpMACAddress;
	/**
	 * Public so that the Apply button can read its value field; it is assigned in m$construct
	 * before the Apply button is even created.
	 */
	public Property_srpPriorityThresholdprop	 srpPriorityThresholdprop;
	public IntegerImplPropertyDD	 srpNodesOnTheRing;
	public IntegerImplPropertyDD	 srpIfValidIntervals;
	public ChoiceImplPropertyDD	 srpIpsState;
	public ChoiceImplPropertyDD	 srpIpsLockedOut;
	public Property_srpIpsWaitToRestoreTimerprop	 srpIpsWaitToRestoreTimerprop;
	public Property_srpIfTimeElapsedprop	 srpIfTimeElapsedprop;
	
	
	Dialog_portConfig$77(DialogPortConfigClosure76 category, ElementDD pi_parentElement)
		throws Exception
	{
		super(pi_parentElement);
		this.category = category;
}


protected void m$construct()
		throws Exception
	{
		 // The element order differs from the field order: srpIfValidIntervals comes last here
		 // although it is declared fourth among the properties.
		 h$setElements(
			 new ElementDD[] {

				 srpMACAddress = new OctetsImplPropertyDD(_thisElement,
 new ElmtConstrArg()
 .label("srpMACAddress") ,
 Dsg.get(".1.3.6.1.4.1.9.10.60.1.1.1.1")

 .inst(category.dialog.inst)
 
 ),

				 srpPriorityThresholdprop =new Property_srpPriorityThresholdprop(_thisElement, new ElmtConstrArg()
.label("srpPriorityThresholdprop")
 
)
		._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 srpNodesOnTheRing = new IntegerImplPropertyDD(_thisElement,
 new ElmtConstrArg()
 .label("srpNodesOnTheRing") ,
 Dsg.get(".1.3.6.1.4.1.9.10.60.1.1.1.3")

 .inst(category.dialog.inst)
 
 )
 ,
				 

				 srpIpsState = new ChoiceImplPropertyDD(_thisElement,
 new ElmtConstrArg()
 .label("srpIpsState") ,
 Dsg.get(".1.3.6.1.4.1.9.10.60.1.1.1.4")

 .inst(category.dialog.inst)
 
 )

,
				 

				 srpIpsLockedOut = new ChoiceImplPropertyDD(_thisElement,
 new ElmtConstrArg()
 .label("srpIpsLockedOut") ,
 Dsg.get(".1.3.6.1.4.1.9.10.60.1.1.1.5")

 .inst(category.dialog.inst)
 
 )

,

				 srpIpsWaitToRestoreTimerprop =new Property_srpIpsWaitToRestoreTimerprop(_thisElement, new ElmtConstrArg()
.label("srpIpsWaitToRestoreTimerprop")
 
)
		._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 srpIfTimeElapsedprop =new Property_srpIfTimeElapsedprop(_thisElement, new ElmtConstrArg()
.label("srpIfTimeElapsedprop")
 
)
		._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 srpIfValidIntervals = new IntegerImplPropertyDD(_thisElement,
 new ElmtConstrArg()
 .label("srpIfValidIntervals") ,
 Dsg.get(".1.3.6.1.4.1.9.10.60.1.1.1.8")

 .inst(category.dialog.inst)
 
 )

}
 );

		 // Five buttons are StdButtonDD with a label, an alias and a numeric code. Apply alone is
		 // a custom class, so its action is the range check in Dialog_portConfig$78 rather than a
		 // standard one.
		 h$setButtons(
			 new ButtonDD[] {
				 

				 OK = new StdButtonDD(_thisElement, new ElmtConstrArg()
.label("OK")
.alias("ok")
,1),

				 Cancel = new StdButtonDD(_thisElement, new ElmtConstrArg()
.label("Cancel")
.alias("cancel")
,7),

				 Apply = new Dialog_portConfig$78(this, _thisElement, new ElmtConstrArg()
.label("Apply")
.alias("Apply")
),

				 Refresh = new StdButtonDD(_thisElement, new ElmtConstrArg()
.label("Refresh")
.alias("refresh")
,3),

				 Print = new StdButtonDD(_thisElement, new ElmtConstrArg()
.label("Print")
.alias("print")
,6),

				 Help = new StdButtonDD(_thisElement, new ElmtConstrArg()
.label("Help")
.alias("help")
,8)

}
);

	}
	


	
   /**
    * Read by m$construct for dialog.inst, which all eight properties share.
    */
   private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.DialogPortConfigClosure76 category;
	

}

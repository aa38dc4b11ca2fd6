/*
 * Builds a group of nine generated property elements, each labelled with its own field name and
 * each given the enclosing dialog's inst value through _$acceptCArgs. The constructor keeps the
 * DialogPortConfigClosure69 category. m$construct reaches the instance through
 * category.dialog.inst, so all nine properties share one instance value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_portConfig$70 extends GroupDD
{
	/**
	 * The public fields are assigned while the array is built, so other code can reach each
	 * property by name only after m$construct has run.
	 */
	public Property_rsvpIfUdpNbrsprop	 rsvpIfUdpNbrsprop;
	public Property_rsvpIfIpNbrsprop	 rsvpIfIpNbrsprop;
	public Property_rsvpIfNbrsprop	 rsvpIfNbrsprop;
	public Property_rsvpIfRefreshBlockadeMultipleprop	 rsvpIfRefreshBlockadeMultipleprop;
	public Property_rsvpIfRefreshMultipleprop	 rsvpIfRefreshMultipleprop;
	public Property_rsvpIfTTLprop	 rsvpIfTTLprop;
	public Property_rsvpIfRefreshIntervalprop	 rsvpIfRefreshIntervalprop;
	public Property_rsvpIfEnabledprop	 rsvpIfEnabledprop;
	public Property_rsvpIfUdpRequiredprop	 rsvpIfUdpRequiredprop;
	
	
	Dialog_portConfig$70(DialogPortConfigClosure69 category, ElementDD pi_parentElement)
		throws Exception
	{
		super(pi_parentElement);
		this.category = category;
}


protected void m$construct()
		throws Exception
	{
		 // The array is the order passed to h$setElements. Each field and array slot receives the
		 // value returned by _$acceptCArgs, not the bare constructor result, so both refer to the
		 // same element.
		 h$setElements(
			 new ElementDD[] {

				 rsvpIfUdpNbrsprop = new Property_rsvpIfUdpNbrsprop(_thisElement,
 new ElmtConstrArg()
 .label("rsvpIfUdpNbrsprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 rsvpIfIpNbrsprop = new Property_rsvpIfIpNbrsprop(_thisElement,
 new ElmtConstrArg()
 .label("rsvpIfIpNbrsprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 rsvpIfNbrsprop = new Property_rsvpIfNbrsprop(_thisElement,
 new ElmtConstrArg()
 .label("rsvpIfNbrsprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 rsvpIfRefreshBlockadeMultipleprop = new Property_rsvpIfRefreshBlockadeMultipleprop(_thisElement,
 new ElmtConstrArg()
 .label("rsvpIfRefreshBlockadeMultipleprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 rsvpIfRefreshMultipleprop = new Property_rsvpIfRefreshMultipleprop(_thisElement,
 new ElmtConstrArg()
 .label("rsvpIfRefreshMultipleprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 rsvpIfTTLprop = new Property_rsvpIfTTLprop(_thisElement,
 new ElmtConstrArg()
 .label("rsvpIfTTLprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 rsvpIfRefreshIntervalprop = new Property_rsvpIfRefreshIntervalprop(_thisElement,
 new ElmtConstrArg()
 .label("rsvpIfRefreshIntervalprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 rsvpIfEnabledprop = new Property_rsvpIfEnabledprop(_thisElement,
 new ElmtConstrArg()
 .label("rsvpIfEnabledprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 rsvpIfUdpRequiredprop = new Property_rsvpIfUdpRequiredprop(_thisElement,
 new ElmtConstrArg()
 .label("rsvpIfUdpRequiredprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 

}
 );

	}
	


	
   /**
    * Set once in the constructor; it is the only route by which m$construct reaches the dialog and
    * its inst value.
    */
   private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.DialogPortConfigClosure69 category;
	

}

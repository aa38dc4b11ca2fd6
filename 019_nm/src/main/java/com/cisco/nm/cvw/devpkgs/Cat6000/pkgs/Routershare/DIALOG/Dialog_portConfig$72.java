/*
 * Builds a group holding one table element, Dialog_portConfig$73, whose columns are three
 * generated properties passed in through h$set. Only the address property receives
 * category.dialog.inst; the protocol and status properties call _$acceptCArgs with no arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;

class Dialog_portConfig$72 extends GroupDD
{
	public Property_rsvpNbrAddressprop	 rsvpNbrAddressprop;
	public Property_rsvpNbrProtocolprop	 rsvpNbrProtocolprop;
	public Property_rsvpNbrStatusprop	 rsvpNbrStatusprop;
	
	
	Dialog_portConfig$72(DialogPortConfigClosure71 category, ElementDD pi_parentElement)
		throws Exception
	{
		super(pi_parentElement);
		this.category = category;
}


protected void m$construct()
		throws Exception
	{
		 // The three property fields are assigned inside the h$set array, so they are filled while
		 // the table is built and remain null before m$construct runs.
		 h$setElements(
			 new ElementDD[] {
				 

				 new Dialog_portConfig$73(this, _thisElement, new ElmtConstrArg()
) 
	.h$set(
new PropertyDD[] { 

				 rsvpNbrAddressprop = new Property_rsvpNbrAddressprop(_thisElement,
 new ElmtConstrArg()
 .label("rsvpNbrAddressprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 rsvpNbrProtocolprop =new Property_rsvpNbrProtocolprop(_thisElement, new ElmtConstrArg()
.label("rsvpNbrProtocolprop")
 
)
		._$acceptCArgs()
				 ,
				 

				 rsvpNbrStatusprop =new Property_rsvpNbrStatusprop(_thisElement, new ElmtConstrArg()
.label("rsvpNbrStatusprop")
 
)
		._$acceptCArgs()
				 
}
				 )
				 

}
 );

	}
	


	
   private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.DialogPortConfigClosure71 category;
	

}

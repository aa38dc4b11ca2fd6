/*
 * Builds a group of twelve generated property elements, each labelled with its field name and each
 * passed category.dialog.inst through _$acceptCArgs. The constructor stores the
 * DialogPortConfigClosure74 category, and m$construct goes through it to the dialog, so all twelve
 * properties use the same instance value. The array lists the elements in the same order as the
 * field declarations. The values shown come from the property classes themselves, since this group
 * only creates them and hands them to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_portConfig$75 extends GroupDD
{
	/**
	 * Each field is null until m$construct assigns it, and then holds the value returned by
	 * _$acceptCArgs for that property.
	 */
	public Property_imaLinkGroupIndexprop	 imaLinkGroupIndexprop;
	public Property_imaLinkNeTxStateprop	 imaLinkNeTxStateprop;
	public Property_imaLinkNeRxStateprop	 imaLinkNeRxStateprop;
	public Property_imaLinkFeTxStateprop	 imaLinkFeTxStateprop;
	public Property_imaLinkFeRxStateprop	 imaLinkFeRxStateprop;
	public Property_imaLinkNeRxFailureStatusprop	 imaLinkNeRxFailureStatusprop;
	public Property_imaLinkFeRxFailureStatusprop	 imaLinkFeRxFailureStatusprop;
	public Property_imaLinkTxLidprop	 imaLinkTxLidprop;
	public Property_imaLinkRxLidprop	 imaLinkRxLidprop;
	public Property_imaLinkRelDelayprop	 imaLinkRelDelayprop;
	public Property_imaLinkTestProcStatusprop	 imaLinkTestProcStatusprop;
	public Property_imaLinkTimeElapsedprop	 imaLinkTimeElapsedprop;
	
	
	/**
	 * The category is kept rather than its inst value, so inst is read when m$construct runs, not
	 * when the group is created.
	 */
	Dialog_portConfig$75(DialogPortConfigClosure74 category, ElementDD pi_parentElement)
		throws Exception
	{
		super(pi_parentElement);
		this.category = category;
}


protected void m$construct()
		throws Exception
	{
		 // Adding a property means declaring its field, adding it here with the same call chain
		 // and inst argument, and keeping the comma between entries; the last entry has none.
		 h$setElements(
			 new ElementDD[] {

				 imaLinkGroupIndexprop = new Property_imaLinkGroupIndexprop(_thisElement,
 new ElmtConstrArg()
 .label("imaLinkGroupIndexprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 imaLinkNeTxStateprop = new Property_imaLinkNeTxStateprop(_thisElement,
 new ElmtConstrArg()
 .label("imaLinkNeTxStateprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 imaLinkNeRxStateprop = new Property_imaLinkNeRxStateprop(_thisElement,
 new ElmtConstrArg()
 .label("imaLinkNeRxStateprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 imaLinkFeTxStateprop = new Property_imaLinkFeTxStateprop(_thisElement,
 new ElmtConstrArg()
 .label("imaLinkFeTxStateprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 imaLinkFeRxStateprop = new Property_imaLinkFeRxStateprop(_thisElement,
 new ElmtConstrArg()
 .label("imaLinkFeRxStateprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 imaLinkNeRxFailureStatusprop = new Property_imaLinkNeRxFailureStatusprop(_thisElement,
 new ElmtConstrArg()
 .label("imaLinkNeRxFailureStatusprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 imaLinkFeRxFailureStatusprop = new Property_imaLinkFeRxFailureStatusprop(_thisElement,
 new ElmtConstrArg()
 .label("imaLinkFeRxFailureStatusprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 imaLinkTxLidprop = new Property_imaLinkTxLidprop(_thisElement,
 new ElmtConstrArg()
 .label("imaLinkTxLidprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 imaLinkRxLidprop = new Property_imaLinkRxLidprop(_thisElement,
 new ElmtConstrArg()
 .label("imaLinkRxLidprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 imaLinkRelDelayprop = new Property_imaLinkRelDelayprop(_thisElement,
 new ElmtConstrArg()
 .label("imaLinkRelDelayprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 imaLinkTestProcStatusprop = new Property_imaLinkTestProcStatusprop(_thisElement,
 new ElmtConstrArg()
 .label("imaLinkTestProcStatusprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 ,
				 

				 imaLinkTimeElapsedprop = new Property_imaLinkTimeElapsedprop(_thisElement,
 new ElmtConstrArg()
 .label("imaLinkTimeElapsedprop") 
 
 )
				 ._$acceptCArgs(category.dialog.inst)
				 

}
 );

	}
	


	
   /**
    * Within this class only m$construct uses this field, to reach dialog.inst.
    */
   private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.DialogPortConfigClosure74 category;
	

}

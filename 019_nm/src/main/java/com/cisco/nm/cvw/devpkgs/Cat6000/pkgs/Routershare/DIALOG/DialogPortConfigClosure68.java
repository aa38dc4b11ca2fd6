/*
 * Defines a dialog group of four choice properties, each bound to a device value through Dsg.get
 * with a dotted identifier and two instance parts. The constructor keeps the enclosing
 * DialogPortConfigClosure67 category. m$construct reads category.dialog.slot and
 * category.dialog.portNo through it, so that field has to be set before the elements are built.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class DialogPortConfigClosure68 extends GroupDD
{
	/**
	 * Each of the four public fields is assigned inside m$construct, so it stays null until that
	 * method has run.
	 */
	public ChoiceImplPropertyDD	 cipCardDtrBrdType;
	public ChoiceImplPropertyDD	 cipCardDtrBrdStatus;
	public ChoiceImplPropertyDD	 cipCardDtrBrdSignal;
	public ChoiceImplPropertyDD	 cipCardDtrBrdOnline;
	
	
	DialogPortConfigClosure68(DialogPortConfigClosure67 category, ElementDD pi_parentElement)
		throws SnmpException,
			ShadobException
	{
		super(pi_parentElement);
		this.category = category;
}


protected void m$construct()
		throws Exception
	{
		 // All four elements call inst with slot first and portNo second. With slot 3 and port 1,
		 // each property gets the instance parts 3 then 1, so the four address the same instance.
		 h$setElements(
			 new ElementDD[] {
				 

				 cipCardDtrBrdType = new ChoiceImplPropertyDD(_thisElement,
 new ElmtConstrArg()
 .label("cipCardDtrBrdType") ,
 Dsg.get(".1.3.6.1.4.1.9.9.20.1.2.1.2")

 .inst(category.dialog.slot)
 .inst(category.dialog.portNo)
 
 ),
				 

				 cipCardDtrBrdStatus = new ChoiceImplPropertyDD(_thisElement,
 new ElmtConstrArg()
 .label("cipCardDtrBrdStatus") ,
 Dsg.get(".1.3.6.1.4.1.9.9.20.1.2.1.3")

 .inst(category.dialog.slot)
 .inst(category.dialog.portNo)
 
 ),
				 

				 cipCardDtrBrdSignal = new ChoiceImplPropertyDD(_thisElement,
 new ElmtConstrArg()
 .label("cipCardDtrBrdSignal") ,
 Dsg.get(".1.3.6.1.4.1.9.9.20.1.2.1.4")

 .inst(category.dialog.slot)
 .inst(category.dialog.portNo)
 
 ),
				 

				 cipCardDtrBrdOnline = new ChoiceImplPropertyDD(_thisElement,
 new ElmtConstrArg()
 .label("cipCardDtrBrdOnline") ,
 Dsg.get(".1.3.6.1.4.1.9.9.20.1.2.1.5")

 .inst(category.dialog.slot)
 .inst(category.dialog.portNo)
 
 )

}
 );

	}
	


	
   private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.DialogPortConfigClosure67 category;
	

}

/*
 * Turns one table column into a two-way choice whose value is the device code minus one, with read
 * and write done per row. The constructor fixes the labels, and _$acceptCArgs creates separate
 * read and write objects over the column. m$read subtracts one from the code and m$write adds it
 * back, and both need _$acceptCArgs to have run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtAccessViolationprop extends ChoicePropertyDD implements GeneratedIf
{
	private  static  final boolean isADP = false ;
	public transient ShadowObject $so0 ;
	public transient ShadowObject $so1 ;
	public Property_cgprsAccPtAccessViolationprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object ;
		// Code 1 is "discardPacket" (index 0) and code 2 is "terminateSession" (index 1); the
		// trailing comma creates no extra label.
		this._labels	=new String[]{ "discardPacket", "terminateSession",} ; 
		
	}
	public Property_cgprsAccPtAccessViolationprop _$acceptCArgs() throws Exception  
	{
		// $so0 reads and $so1 writes the same column.
		this.$so0 = this._dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.183.1.1.1.1.15" ) ) ;
		this.$so1 = this._dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.183.1.1.1.1.15" ) ) ;
		this._label	= "cgprsAccPtAccessViolation" ;

		if ( this._alias == null)
			this._alias = "access violation"; 
		if ( this._label == null)
			this._label = "cgprsAccPtAccessViolationprop" ; 
		if ( this._alias == null)
			this._alias = this._label ; 
		return this ;	
	
	}
	protected void m$read(int index)  throws Exception  
	{
		int tmp;

		tmp = this.$so0.row( index ).intVal();
		// A row holding code 1 gives value 0, "discardPacket".
		this.value = tmp-1;
	
	}
	protected void m$write(int index)  throws Exception  
	{
		// Value 1 ("terminateSession") is written back as code 2.
		this.$so1.row( index ).set(this.value+1);
	
	}
	
}

/*
 * Maps one table column to a two-way choice, where the choice value is the device code minus one.
 * The constructor fixes the labels. _$acceptCArgs builds separate read and write objects over the
 * column, and m$read and m$write convert between code and index per row. _$acceptCArgs must run
 * before either method.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtAaaAccountingEnableprop extends ChoicePropertyDD implements GeneratedIf
{
	private  static  final boolean isADP = false ;
	public transient ShadowObject $so0 ;
	public transient ShadowObject $so1 ;
	public Property_cgprsAccPtAaaAccountingEnableprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object ;
		// Code 1 maps to "true" (index 0) and code 2 to "false" (index 1); the trailing comma adds
		// no third element.
		this._labels	=new String[]{ "true", "false",} ; 
		
	}
	public Property_cgprsAccPtAaaAccountingEnableprop _$acceptCArgs() throws Exception  
	{
		// $so0 is used for reads and $so1 for writes, both over the same column.
		this.$so0 = this._dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.183.1.1.1.1.28" ) ) ;
		this.$so1 = this._dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.183.1.1.1.1.28" ) ) ;
		this._label	= "cgprsAccPtAaaAccountingEnable" ;

		if ( this._alias == null)
			this._alias = "accounting Enabled"; 
		if ( this._label == null)
			this._label = "cgprsAccPtAaaAccountingEnableprop" ; 
		if ( this._alias == null)
			this._alias = this._label ; 
		return this ;	
	
	}
	protected void m$read(int index)  throws Exception  
	{
		int tmp;

		tmp = this.$so0.row( index ).intVal();
		// Device code 2 becomes value 1, which is "false".
		this.value = tmp-1;
	
	}
	protected void m$write(int index)  throws Exception  
	{
		// Undoes the shift in m$read: value 0 ("true") is written as code 1.
		this.$so1.row( index ).set(this.value+1);
	
	}
	
}

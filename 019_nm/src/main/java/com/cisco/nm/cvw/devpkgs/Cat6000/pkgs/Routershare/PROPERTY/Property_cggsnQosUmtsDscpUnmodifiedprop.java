/*
 * Maps one device scalar, chosen by an identifier plus an instance number, to a four-way choice
 * whose value is the device code minus one. The constructor fixes the labels, and _$acceptCArgs
 * stores the instance and builds the read and write shadow objects. m$read and m$write dereference
 * those objects, so _$acceptCArgs must run before either.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cggsnQosUmtsDscpUnmodifiedprop extends ChoicePropertyDD implements GeneratedIf
{
	private  static  final boolean isADP = false ;
	public transient ShadowObject $so0 ;
	public transient ShadowObject $so1 ;
	public int  inst;
	public Property_cggsnQosUmtsDscpUnmodifiedprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object ;
		// A label's position is the choice value: position 0 ("up") stands for device code 1,
		// position 3 ("none") for code 4.
		this._labels	=new String[]{ "up", "down", "all","none" } ; 
			 
	}
	public Property_cggsnQosUmtsDscpUnmodifiedprop _$acceptCArgs(int inst) throws Exception  
	{

		this.inst = inst;
		// $so0 serves reads and $so1 serves writes; both are built from the same identifier and
		// instance.
		this.$so0 = this._dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.9.241.1.3.3" ).inst( inst ) ) ;
		this.$so1 = this._dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.9.241.1.3.3" ).inst( inst ) ) ;
		this._label	= "cggsnQosUmtsDscpUnmodified" ;
		// Only a null alias gets this default, so an alias set before this call is kept.
		if ( this._alias == null)
			this._alias = "DSCP Status & Path"; 
		if ( this._label == null)
			this._label = "cggsnQosUmtsDscpUnmodifiedprop" ; 
		if ( this._alias == null)
			this._alias = this._label ; 
		return this ;
	
	}
	protected void m$read()  throws Exception  
	{
		int tmp;

		tmp = this.$so0.scalar().intVal();
		// Shifts the 1-based device code to a 0-based label index: 2 becomes 1, "down".
		this.value = tmp-1;
	
	}
	protected void m$write()  throws Exception  
	{
		// Reverse of m$read: index 3 ("none") is written as code 4.
		this.$so1.scalar().set(this.value+1);
	
	}
	
}

/*
 * Reads one read-only long scalar, addressed by identifier plus instance. _$acceptCArgs stores the
 * instance and binds the shadow object, and m$read then copies the scalar's long value into the
 * property. Calling m$read before _$acceptCArgs would dereference a null $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtActivePdpsprop extends LongPropertyDD implements GeneratedIf
{
	private  static  final boolean isADP = false ;
	public transient ShadowObject $so0 ;
	public int  inst;
	public Property_cgprsAccPtActivePdpsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object ;
		this._isReadonly = true;	
	}
	public Property_cgprsAccPtActivePdpsprop _$acceptCArgs(int inst ) throws Exception  
	{

		this.inst = inst;
		// get(...).inst(inst) names a single instance rather than a column, which is why m$read
		// takes no row index and uses scalar().
		this.$so0 = this._dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.9.183.1.3.1.1.11" ).inst( inst ) ) ;
		this._label	= "cgprsAccPtActivePdps" ;
		if ( this._alias == null)
			this._alias = "Active PDP contexts Count"; 
		if ( this._label == null)
			this._label = "cgprsAccPtActivePdpsprop" ; 
		if ( this._alias == null)
			this._alias = this._label ; 
		return this ;
	
	}
	protected void m$read()  throws Exception  
	{
		// The value is read as a long and there is no write method, in line with _isReadonly.
		this.value = this.$so0.scalar().longVal();
	
	}
	
}

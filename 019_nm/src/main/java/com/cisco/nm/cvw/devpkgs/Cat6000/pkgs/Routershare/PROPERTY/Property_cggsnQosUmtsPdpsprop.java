/*
 * Exposes one read-only long column of a device table. _$acceptCArgs builds a shadow object over
 * the column, and m$read(index) copies one row's value into the property. _$acceptCArgs must run
 * first, because m$read dereferences $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cggsnQosUmtsPdpsprop extends LongPropertyDD implements GeneratedIf
{
	private  static  final boolean isADP = false ;
	public transient ShadowObject $so0 ;
	public Property_cggsnQosUmtsPdpsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object ;
		// Read-only, so the class has only a read path and no m$write.
		this._isReadonly = true;	
	}
	public Property_cggsnQosUmtsPdpsprop _$acceptCArgs() throws Exception  
	{

		// Dsg.walk is used with no instance, so the object spans the column's rows and reads go
		// through row(index).
		this.$so0 = this._dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.241.1.3.1.1.3" ) ) ;
		this._label	= "cggsnQosUmtsPdps" ;
		if ( this._alias == null)
			this._alias = "PDP Per Traffic Class"; 
		if ( this._label == null)
			this._label = "cggsnQosUmtsPdpsprop" ; 
		if ( this._alias == null)
			this._alias = this._label ; 
		return this ;
	
	}
	protected void m$read(int index)  throws Exception  
	{
		// The index selects the row within the column, and that row's value is taken as a long.
		this.value = this.$so0.row( index ).longVal();
	
	}
	
}

/*
 * Builds a read-only dotted address string from a table row's index components. _$acceptCArgs
 * walks the same column as the address-type property. m$read(index) joins the fourth through
 * seventh index components with dots. _$acceptCArgs must be called before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtAggregIpAddrprop extends StringPropertyDD implements GeneratedIf
{
	private  static  final boolean isADP = false ;
	public transient ShadowObject $so0 ;
	public Property_cgprsAccPtAggregIpAddrprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object ;
		// Read-only, so only m$read exists.
		this._isReadonly = true;	
	}
	public Property_cgprsAccPtAggregIpAddrprop _$acceptCArgs() throws Exception  
	{
			this.$so0 = this._dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.183.1.1.2.1.4" ) ) ;
		this._label	= "cgprsAccPtAggregIpAddr" ;
		if ( this._alias == null)
			this._alias = "IP address"; 
		if ( this._label == null)
			this._label = "cgprsAccPtAggregIpAddrprop" ; 
		if ( this._alias == null)
			this._alias = this._label ; 
		return this ;
	
	}
	protected void m$read(int index)  throws Exception  
	{
			int[] Indices;

			Indices = this.$so0.row( index ).intIndex();
			this.value = Indices[3]+"."+Indices[4]+"."+Indices[5]+"."+Indices[6];
	
	}
	
}

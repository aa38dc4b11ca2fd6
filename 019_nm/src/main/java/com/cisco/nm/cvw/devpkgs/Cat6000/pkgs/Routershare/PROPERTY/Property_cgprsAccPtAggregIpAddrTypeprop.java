/*
 * Reads the address-type number of a table row from that row's index rather than its value,
 * read-only. _$acceptCArgs walks the same column that the address-text property reads, and
 * m$read(index) keeps the second index component. _$acceptCArgs must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtAggregIpAddrTypeprop extends IntegerPropertyDD implements GeneratedIf
{
	private  static  final boolean isADP = false ;
	public transient ShadowObject $so0 ;
	public Property_cgprsAccPtAggregIpAddrTypeprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object ;
		// Read-only, so there is no write path.
		this._isReadonly = true;	
	}
	public Property_cgprsAccPtAggregIpAddrTypeprop _$acceptCArgs() throws Exception  
	{
		this.$so0 = this._dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.183.1.1.2.1.4" ) ) ;

		this._label	= "cgprsAccPtAggregIpAddrType" ;
		if ( this._alias == null)
			this._alias = "Internet address Type"; 
		if ( this._label == null)
			this._label = "cgprsAccPtAggregIpAddrTypeprop" ; 
		if ( this._alias == null)
			this._alias = this._label ; 
		return this ;	
	
	}
	protected void m$read(int index)  throws Exception  
	{
		int[] Indices;

		Indices = this.$so0.row( index ).intIndex();
		// The second index component is taken as-is, with no shift, unlike the choice properties.
		// The index needs at least two components, or this throws.
		this.value = Indices[1];	
	}
	
}

/*
 * Reads one integer column of a device table and shows each row's code as text, read-only.
 * _$acceptCArgs builds the column object, and m$read(index) converts the chosen row's integer into
 * the String value. _$acceptCArgs must be called before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtAdvDownlinkNextHopAddrTypeProp extends StringPropertyDD implements GeneratedIf
{

	private  static  final boolean isADP = false ;
	public transient ShadowObject $so0 ;
	public Property_cgprsAccPtAdvDownlinkNextHopAddrTypeProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object ;
		// Read-only, so no write object or m$write is defined.
		this._isReadonly = true;	
	}
	public Property_cgprsAccPtAdvDownlinkNextHopAddrTypeProp _$acceptCArgs() throws Exception  
	{		
			// No instance is given; rows are reached through row(index) in m$read.
			this.$so0 = this._dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.183.1.1.3.1.20" ) ) ;

		this._label	= "cgprsAccPtAdvDownlinkNextHopAddrType" ;
		if ( this._alias == null)
			this._alias = "Downlink Next Hop Address Type"; 
		if ( this._label == null)
			this._label = "cgprsAccPtAdvDownlinkNextHopAddrTypeProp" ; 
		if ( this._alias == null)
			this._alias = this._label ; 
		return this ;
	
	}
	protected void m$read(int index)  throws Exception  
	{
		int tmp;

		// The integer row value is read here, not an index component, unlike the address
		// properties in this package.
		tmp = this.$so0.row( index ).intVal();
		// Code 1 is shown as text; any other code is shown as its number.
		if(tmp == 1)
			this.value = "ipv4";
		else
			this.value = String.valueOf(tmp);
	
	}
	
}

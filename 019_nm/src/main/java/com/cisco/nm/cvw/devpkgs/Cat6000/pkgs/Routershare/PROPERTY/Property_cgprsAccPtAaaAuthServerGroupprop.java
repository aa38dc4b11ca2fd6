/*
 * Reads and writes one string column of a device table, indexed by row. _$acceptCArgs sets up a
 * read object and a write object on the same column. m$read turns a row's octets into the String
 * value, and m$write stores that value back at the same index. _$acceptCArgs has to be called
 * before either method.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtAaaAuthServerGroupprop extends StringPropertyDD implements GeneratedIf
{
	private  static  final boolean isADP = false ;
	public transient ShadowObject $so0 ;
	public transient ShadowObject $so1 ;
	public Property_cgprsAccPtAaaAuthServerGroupprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object ;
		 
	}
	public Property_cgprsAccPtAaaAuthServerGroupprop _$acceptCArgs() throws Exception  
	{
		// $so0 handles reads and $so1 handles writes for the same column.
		this.$so0 = this._dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.183.1.1.1.1.26" ) ) ;
		this.$so1 = this._dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.183.1.1.1.1.26" ) ) ;
		this._label	= "cgprsAccPtAaaAuthServerGroup" ;

		// Used only when the alias is still null, so an alias given earlier is preserved.
		if ( this._alias == null)
			this._alias = "authentication  radius server group"; 
		if ( this._label == null)
			this._label = "cgprsAccPtAaaAuthServerGroupprop" ; 
		if ( this._alias == null)
			this._alias = this._label ; 
		return this ;	
	
	}
	protected void m$read(int index)  throws Exception  
	{
		byte[] Val;
		Val = this.$so0.row( index ).octetVal();
		// Decoded with the platform default charset; a zero-length octet array yields an empty
		// String.
		this.value = new String(Val);
	
	}
	protected void m$write(int index)  throws Exception  
	{
		// The value goes out unchanged to the same row index that m$read reads from.
		this.$so1.row( index ).set(this.value);
	
	}
	
}

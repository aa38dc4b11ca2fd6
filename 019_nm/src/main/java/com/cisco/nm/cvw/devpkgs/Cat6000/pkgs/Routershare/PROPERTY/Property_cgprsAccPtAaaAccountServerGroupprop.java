/*
 * Reads and writes one string column of a device table, row by row. _$acceptCArgs builds a read
 * object and a write object over the same column. m$read decodes a row's octets into the String
 * value, and m$write sends that value back to the row at the same index. Both depend on
 * _$acceptCArgs having run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtAaaAccountServerGroupprop extends StringPropertyDD implements GeneratedIf
{
	private  static  final boolean isADP = false ;
	public transient ShadowObject $so0 ;
	public transient ShadowObject $so1 ;
	public Property_cgprsAccPtAaaAccountServerGroupprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object ;
		 
	}
	public Property_cgprsAccPtAaaAccountServerGroupprop _$acceptCArgs() throws Exception  
	{
		// $so0 is used for reads and $so1 for writes, both over the same identifier.
		this.$so0 = this._dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.183.1.1.1.1.27" ) ) ;
		this.$so1 = this._dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.183.1.1.1.1.27" ) ) ;
		this._label	= "cgprsAccPtAaaAccountServerGroup" ;

		// The default alias applies only when no alias was set before this call.
		if ( this._alias == null)
			this._alias = "accounting radius server group"; 
		if ( this._label == null)
			this._label = "cgprsAccPtAaaAccountServerGroupprop" ; 
		if ( this._alias == null)
			this._alias = this._label ; 
		return this ;	
	
	}
	protected void m$read(int index)  throws Exception  
	{
		byte[] Val;
		Val = this.$so0.row( index ).octetVal();
		// The octets are decoded with the platform default charset, and an empty octet array gives
		// "".
		this.value = new String(Val);
	
	}
	protected void m$write(int index)  throws Exception  
	{
		// The String is written as-is to the row chosen by index, the same index m$read uses.
		this.$so1.row( index ).set(this.value);
	
	}
	
}

/*
 * A read-only string property that reports a registration-denial code from a scalar device object
 * as a symbolic name. The constructor marks it read-only, and no write path is defined.
 * _$acceptCArgs must run before m$read so that $so0 exists, and m$read maps codes 128 through 139
 * onto fixed names.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
* The reason code from an MIP registration reply denying
* registration.
*/
public class Property_cmiNtRegDeniedCodeProp extends StringPropertyDD implements GeneratedIf {

	private static final boolean  isADP  = false;
	public transient ShadowObject $so0;

	   public Property_cmiNtRegDeniedCodeProp(ElementDD pa, ElmtConstrArg ca ) {
		super( pa, ca );
		_descriptor = Descriptor._Object; 
		_isReadonly = true; }
   
	public Property_cmiNtRegDeniedCodeProp _$acceptCArgs() throws Exception {
		$so0 =_dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.174.1.6.10.0")); 
		_label="cmiNtRegDeniedCode"; 
		if (_alias == null) _alias="Registration Deny Reason";  
		if (_label == null) _label="cmiNtRegDeniedCodeProp"; 
		if (_alias == null) _alias=_label; 
		return this; }

	protected void m$read() throws Exception  {
			// The raw reason code is read once as an int and then compared against each known code
			// in turn.
			int tmp = $so0.scalar().intVal();
			// Each test is a separate if rather than an else-if, but because the codes are
			// distinct at most one assignment runs; for example, 133 sets only "idMismatch". A
			// code outside 128 to 139 leaves value unchanged.
			if (tmp== 128 ){
				value ="reasonUnspecified";
		   }if (tmp== 129 ){
				value ="admProhibited";
		   }if (tmp== 130 ){
				value ="insufficientResource";
		   }if (tmp== 131 ){
				value ="mnAuthenticationFailure";
		   }if (tmp== 132 ){
				value ="faAuthenticationFailure";
		   }if (tmp== 133 ){
				value ="idMismatch";
		   }if (tmp== 134 ){
				value ="poorlyFormedRequest";
		   }if (tmp== 135 ){
				value ="tooManyBindings";
		   }if (tmp== 136 ){
				value ="unknownHA";
		   }if (tmp== 137 ){
				value ="reverseTunnelUnavailable";
		   }if (tmp== 138 ){
				value ="reverseTunnelBitNotSet";
		   }if (tmp== 139 ){
				value ="encapsulationUnavailable";
		   } 
	}
}

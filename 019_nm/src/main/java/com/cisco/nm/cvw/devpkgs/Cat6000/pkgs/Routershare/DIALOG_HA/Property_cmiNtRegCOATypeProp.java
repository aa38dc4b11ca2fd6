/*
 * A read-only string property that turns an integer address-type code from a scalar device object
 * into a text name. The constructor marks it read-only, and no m$write is defined. _$acceptCArgs
 * creates the shadow object that m$read decodes.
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
* The address type present in the MN's registration
*/
public class Property_cmiNtRegCOATypeProp extends StringPropertyDD implements GeneratedIf {

	private static final boolean  isADP  = false;
	public transient ShadowObject $so0;

	   public Property_cmiNtRegCOATypeProp(ElementDD pa, ElmtConstrArg ca ) {
		super( pa, ca );
		_descriptor = Descriptor._Object; 
		_isReadonly = true; }
   
	public Property_cmiNtRegCOATypeProp _$acceptCArgs() throws Exception {
		$so0 =_dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.174.1.6.3.0")); 
		_label="cmiNtRegCOAType"; 
		if (_alias == null) _alias="MR Address Type";  
		if (_label == null) _label="cmiNtRegCOATypeProp"; 
		if (_alias == null) _alias=_label; 
		return this; }

	protected void m$read() throws Exception  {
		// Only the codes 0, 1, 2 and 16 are mapped; for example, 16 gives "dns". Any other code
		// leaves value as it was before the read.
		int Indices = $so0.scalar().intVal();
			if (Indices== 0 ){
				value ="unknown";
		   }else if (Indices== 1 ){
				value ="ipv4";
		   }else if (Indices== 2 ){
				value ="ipv6";
		   }else if (Indices== 16 ){
				value ="dns";
		   }


	}
}

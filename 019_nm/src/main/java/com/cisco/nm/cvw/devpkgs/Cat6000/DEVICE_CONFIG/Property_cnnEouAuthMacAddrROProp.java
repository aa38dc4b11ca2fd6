/*
 * Defines a read-only string property that builds a colon-separated MAC address text from a
 * shadow-object row. It formats the row's integer index components, not the row's value.
 * _$acceptCArgs must create $so0 before m$read runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouAuthMacAddrROProp
	extends StringPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;

	/**
	*	The shadow object for this property.
	*/	
	public transient ShadowObject $so0;

	public Property_cnnEouAuthMacAddrROProp(ElementDD parent, ElmtConstrArg cArg) {
		super(parent, cArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}
	
	public Property_cnnEouAuthMacAddrROProp _$acceptCArgs() throws Exception {
		
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.2.2.1.2"));
	
		_label = "cnnEouAuthMacAddr";
		
		if (_alias == null) {
			_alias = "Mac Address ";
		}
		
		// If no label was specified, use the instance name.
		if (_label == null) {
			_label = "cnnEouAuthMacAddrROProp";
		}
	
		// If no alias was specified, just use the label.
		if (_alias == null) {
			_alias = _label;
		}
	
	    return this;
	}
	
	
	 /**
	  * Builds the value from the row's index components only, and never reads the row's column
	  * value.
	  */
	 protected void m$read (int rowIndex) throws Exception

	{
	 // The row index needs at least six components; with fewer, the loops below throw
	 // ArrayIndexOutOfBoundsException.
	 int intIndex[] = $so0.row(rowIndex).intIndex();
	 StringBuffer retValue = new StringBuffer(15);
	 
	 for(int k =0; k < 6; k++)
	 	System.out.println("IP ADDR :" + intIndex[k] + "  ");
	 	
	 // Joins the first six index components as hex with a colon between each pair, so components
	 // 0,26,43,60,77,94 give 0:1a:2b:3c:4d:5e.
	 for (int i=0; i < 6; i++) {
	   // Integer.toHexString does not pad, so 10 gives a rather than 0a, and a negative component
	   // gives eight hex digits.
	   retValue = retValue.append(Integer.toHexString(intIndex[i]));
	   if (i < 5) retValue = retValue.append(":");
	 }    
	 
	   
	value = retValue.toString();
	}	

}

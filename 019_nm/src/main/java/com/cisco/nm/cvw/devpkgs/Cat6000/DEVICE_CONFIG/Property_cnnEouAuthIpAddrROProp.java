package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only property that builds a dotted IPv4 string from the row index of its table column.
 */
public class Property_cnnEouAuthIpAddrROProp
	extends StringPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;

	/**
	*	The shadow object for this property.
	*/	
	public transient ShadowObject $so0;

	public Property_cnnEouAuthIpAddrROProp(ElementDD parent, ElmtConstrArg cArg) {
		super(parent, cArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}
	
	public Property_cnnEouAuthIpAddrROProp _$acceptCArgs() throws Exception {
		
		// The shadow object must exist before m$read runs, since reads fetch rows through it.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.2.1.1.4"));
	
		_label = "cnnEouAuthIpAddr";
		
		// If no label was specified, use the instance name.
		if (_label == null) {
			_label = "cnnEouAuthIpAddrROProp";
		}
	
		// If no alias was specified, just use the label.
		if (_alias == null) {
			_alias = _label;
		}
	
	    return this;
	}
	
	
	protected void m$read(int rowIndex) throws Exception {
	    int intIndex[]=null; 
	    int len;
	    StringBuffer retValue = new StringBuffer(15);
	    intIndex = $so0.row(rowIndex).intIndex();
	    
	    // First value indexName so starts at 1
	    len = intIndex[1];
	   
	    // starts at 2 because first value is indexName and second is len
	    for(int i=2;i <(2 + 4);i++){
	    	retValue = retValue.append(intIndex[i]);
	    	// The dot goes after every octet but the last, so there is no trailing separator.
	    	if(i < 2 + 4 -1 ) 
	    		retValue = retValue.append(".");
	    }
	
	    // set value
	    value = retValue.toString();
	}


}

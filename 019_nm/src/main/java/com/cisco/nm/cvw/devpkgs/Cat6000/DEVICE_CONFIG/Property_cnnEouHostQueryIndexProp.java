package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only property whose value comes from the row index instead of the column value.
 */
public class Property_cnnEouHostQueryIndexProp
	extends IntegerPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;

	/**
	*	The shadow object for this property.
	*/	
	public transient ShadowObject $so0;

	public Property_cnnEouHostQueryIndexProp(ElementDD parent, ElmtConstrArg cArg) {
		super(parent, cArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}
	
	public Property_cnnEouHostQueryIndexProp _$acceptCArgs() throws Exception {
		
		// The shadow object is created here, so reads fail if this method has not run first.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.7.1.2"));
	
		_label = "cnnEouHostQueryIndex";
		
		
		// If no label was specified, use the instance name.
		if (_label == null) {
			_label = "cnnEouHostQueryIndexProp";
		}
	
		// If no alias was specified, just use the label.
		if (_alias == null) {
			_alias = _label;
		}
	
	    return this;
	}
	
	
	 protected void m$read (int rowIndex) throws Exception

	{
	    // The query index is the first component of the row index.
	    int intIndex[] = $so0.row(rowIndex).intIndex();
	    // Only the first index value is used; any further index values are ignored.
	    value = intIndex[0];

	}	

}

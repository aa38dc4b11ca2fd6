/*
 * Shows one column of a device table as a read-only choice named by _labels. _$acceptCArgs binds
 * $so0 to a walk of that column and sets the names, and must run before m$read fills value for one
 * row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_tcpConnStateProp extends ChoicePropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0; // shadow object

	public Property_tcpConnStateProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		// Position n in this array is the name shown for choice value n.
		_labels = new String[] { "closed", "listen", "synSent", "synReceived", "established", "finWait1", "finWait2", "closeWait", "lastAck", "closing", "timeWait", "deleteTCB" };
		_isReadonly = true;
	}

	private static final boolean isADP = false;

	public Property_tcpConnStateProp _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.2.1.6.13.1.1"));
	
		_label="tcpConnState";
		if (_alias == null) _alias="Connection State";

		if (_label==null) 
			_label = "tcpConnStateProp";
		
		if (_alias == null)
			_alias = _label;
		
		return this;
	}

	protected void m$read(int index)
	throws Exception
	{
		// Device codes start at 1 and label positions at 0, so a row holding 5 becomes 4, the
		// fifth name, "established".
		value = $so0.row(index).intVal() -1;
	}

}

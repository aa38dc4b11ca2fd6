/*
 * Checks a port number typed as text and holds no device objects. m$read does nothing. m$write
 * parses value and throws a DevApiException with presentation code 2 when the text is not a whole
 * number or is out of range; it sends nothing to the device.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_portProp extends StringPropertyDD
    implements GeneratedIf {

    private static final boolean isADP = false;

    public Property_portProp(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_portProp _$acceptCArgs()
	throws Exception {
        _label    = "Port Number";
        if (_alias == null) _alias = "Port Number";
        if (_label == null) _label = "portProp";
        if (_alias == null) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
    }

    protected void m$write() throws Exception {
	try{
		// Integer.parseInt throws NumberFormatException for null, empty, decimal or text such as
		// "4a", and the catch below handles it.
		int v = Integer.parseInt(value);
		// Values 0 through 48 inclusive pass; -1 and 49 are rejected.
		if(v<0 || v>48) {
			DevApiException ex = new DevApiException("Port Number should be greater than 0 and less than 48");
			ex.setPresentation((byte) 2);
			throw ex;
		}
	}
	catch(NumberFormatException nfe)
	{
			// The NumberFormatException is replaced rather than wrapped, so only the generic
			// input-format message reaches the caller.
			DevApiException ex = new DevApiException("Wrong Input format;Please enter an integer");
			ex.setPresentation((byte) 2);
			throw ex;
	}
    }
}

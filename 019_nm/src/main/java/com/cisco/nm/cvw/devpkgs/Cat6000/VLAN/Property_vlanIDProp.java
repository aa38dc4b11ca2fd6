/*
 * Checks a VLAN number entered as text, with the same shape as the port check. m$read is empty.
 * m$write parses value and range-checks it, throwing a DevApiException with presentation code 2 on
 * any failure. Nothing in this class talks to the device.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vlanIDProp extends StringPropertyDD
    implements GeneratedIf {

    private static final boolean isADP = false;

    public Property_vlanIDProp(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_vlanIDProp _$acceptCArgs()
	throws Exception {
        _label    = "VLAN Number";
        if (_alias == null) _alias = "VLAN Number";
        if (_label == null) _label = "vlanIDProp";
        if (_alias == null) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
    }

    protected void m$write() throws Exception {
        try{
                // parseInt throws NumberFormatException for a null, empty or non-numeric string,
                // which the catch below turns into the input-format message.
                int v = Integer.parseInt(value);
                // Accepts 1 through 4096 inclusive; 4096 is wider than the message text suggests.
                if(v<1 || v>4096) {
                        DevApiException ex = new DevApiException("VLAN Number should be greater than 0 and less than 4096");
                        // Presentation code 2 is applied to both error paths in this method.
                        ex.setPresentation((byte) 2);
                        throw ex;
                }
        }
        catch(NumberFormatException nfe)
        {
                        DevApiException ex = new DevApiException("Wrong Input format;Please enter an integer");
                        ex.setPresentation((byte) 2);
                        throw ex;
        }
    }
}

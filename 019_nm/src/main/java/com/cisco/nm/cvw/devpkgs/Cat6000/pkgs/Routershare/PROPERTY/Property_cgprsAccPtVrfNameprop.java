/*
 * Reads and writes a table column as a string, one row at a time. _$acceptCArgs binds $so0 for
 * reads and $so1 for writes to the same column via Dsg.walk, and it must run before either access.
 * m$read turns the row's octets into value, while m$write refuses a null value before sending it
 * to the row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtVrfNameprop extends StringPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    // Shadow objects for reading and writing the column
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public Property_cgprsAccPtVrfNameprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        this._descriptor = Descriptor._Object;
    }
    public Property_cgprsAccPtVrfNameprop _$acceptCArgs()
            throws Exception {

        this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.30"));
        this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.30"));

        _label = "cgprsAccPtVrfName";
        if (_alias == null) {
            _alias = "VRF Name";
        }
        if (_label == null) {
            _label = "cgprsAccPtVrfNameprop";
        }
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    protected void m$read(int index)
            throws Exception {

        byte[] val = this.$so0.row(index).octetVal();
        // new String(byte[]) decodes the octets with the platform default charset, so how
        // non-ASCII bytes come out depends on the JVM's settings.
        this.value = new String(val);
    }

    

    protected void m$write(int index) throws Exception {
        if(this.value == null) {
            // A null value is rejected with DevApiException code 3, and nothing is written to the
            // device.
            throw new DevApiException("VRF Name should not be Null Value", 3);
        } else { 
            this.$so1.row(index).set(this.value);
        }
    }
}

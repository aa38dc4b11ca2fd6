/*
 * Exposes a read-only string property for one table row. The constructor sets only the descriptor
 * and the read-only flag. _$acceptCArgs must follow with the row index; it builds the shadow
 * object from the SNMP identifier and that index, then sets label and alias. m$read takes the
 * shadow object's scalar as a string and stores it in value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_netConfigNameprop
        extends StringPropertyDD
        implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_netConfigNameprop(ElementDD $parent, ElmtConstrArg $elmtConstrArg) {
        super($parent, $elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    // Constructor with extra data arguments
    // arg#1: int	(table entry)
    public Property_netConfigNameprop _$acceptCArgs(int $inst) throws Exception {
        // Set before the shadow object is built, because that call uses inst as the instance.
        inst = $inst;
        // define SnmpObject
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.1.49").inst(inst));
        _label = "netConfigName";
        if (_alias == null) _alias = "Network Config FileName";
        if (_label == null) {
            _label = "netConfigNameprop";
        }
        if (_alias == null) _alias = _label;
        return this;
    }

    // identify the SnmpObject
    public transient ShadowObject $so0;
    public int inst;


    /** reads the property value from the shadow object */
    protected void m$read() throws Exception {
        // retrieve from SO
        String x = $so0.scalar().stringVal();
        // Both branches store the text that was read, so an empty string stays empty. A null from
        // stringVal() would throw NullPointerException here, and m$read passes it on through its
        // throws clause.
        if (x.equals("")) value = "";
        else
            value = x;
    }
}

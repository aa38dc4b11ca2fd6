/*
 * Read-only string property that names the kind of identifier of a table row. _$acceptCArgs binds
 * $so0 and sets the label and alias. m$read then looks only at the first index component of row i,
 * not at the cell value, and maps it to a fixed name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaRegVisitorIdentifierTypeProp extends StringPropertyDD implements GeneratedIf {

    private final static boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_cmiFaRegVisitorIdentifierTypeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_cmiFaRegVisitorIdentifierTypeProp _$acceptCArgs() throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.1.2.1.3"));

        _label = "cmiFaRegVisitorIdentifierType";
        _alias = (_alias == null ? "Visitor Identifier Type" : _alias);

        if (_label == null) {
            _label = "cmiFaRegVisitorIdentifierTypeProp";
        }
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read(int i) throws Exception {
        // The first index component is the identifier type
        int[] str = $so0.row(i).intIndex();
        // Codes 1, 2 and 3 map to "other", "ipaddress" and "nai". Codes 2 and 3 are the same ones
        // Property_cmiFaRegVisitorIdentifierProp uses to choose dotted or character output.
        if (str[0] == 1)
            value = "other";
        else if (str[0] == 2)
            value = "ipaddress";
        else if (str[0] == 3)
            value = "nai";
    }

}

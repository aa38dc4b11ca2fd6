/*
 * Read-only string property whose text comes from the row index instead of the cell value. m$read
 * takes the integer index components of row i from the $so0 shadow object and renders them
 * according to the type held in the first component. _$acceptCArgs creates $so0 and sets the label
 * and alias, so it must run before any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaRegVisitorIdentifierProp extends StringPropertyDD implements GeneratedIf {

    private final static boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_cmiFaRegVisitorIdentifierProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_cmiFaRegVisitorIdentifierProp _$acceptCArgs() throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.1.2.1.3"));

        _label = "cmiFaRegVisitorIdentifier";
        _alias = (_alias == null ? "Visitor Identifier associated" : _alias);

        if (_label == null) {
            _label = "cmiFaRegVisitorIdentifierProp";
        }
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read(int i) throws Exception {
        // The row index holds the identifier type, its length and then its octets
        int[] data = $so0.row(i).intIndex();
        if (data[0] == 2) {
            value = new StringBuffer().append(data[2]).append(".").append(data[3]).append(".")
                    .append(data[4]).append(".").append(data[5]).toString();
        } else if (data[0] == 3) {
            int len = data[1];
            StringBuffer buf = new StringBuffer(len);
            // Type 3 casts each of the len components after the length to a char, so
            // {3,3,97,98,99} gives "abc". A length larger than the components present throws
            // ArrayIndexOutOfBoundsException.
            for (int ix = 2; ix < len + 2; ix++) {
                buf = buf.append((char) data[ix]);
            }
            value = buf.toString();
        }
        else
        {
            // Any other type shows only component 2, in lowercase hexadecimal, so 255 becomes
            // "ff". Further components are ignored.
            value = Integer.toHexString(data[2]);
        }
    }

}

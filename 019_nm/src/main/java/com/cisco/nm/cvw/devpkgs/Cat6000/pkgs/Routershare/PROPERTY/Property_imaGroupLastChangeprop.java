/*
 * Shows one column of a walked table as a read-only string. _$acceptCArgs binds $so0 to the walk
 * and sets the display names. m$read(i) then turns the raw octets of row i into a String. Each
 * read replaces value with the decoded text of the requested row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_imaGroupLastChangeprop extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_imaGroupLastChangeprop(ElementDD parent, ElmtConstrArg args) {
        super(parent, args);
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    public Property_imaGroupLastChangeprop _$acceptCArgs() throws Exception {
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.353.5.7.1.1.2.1.14"));
        this._label = "imaGroupLastChange";
        if (this._alias == null) {
            this._alias = "Last Change";
        }

        if (this._label == null) {
            this._label = "imaGroupLastChangeprop";
        }

        if (this._alias == null) {
            this._alias = this._label;
        }

        return this;
    }

    protected void m$read(int i) throws Exception {
        byte[] octets = $so0.row(i).octetVal();
        // new String(byte[]) decodes with the platform's default charset, so bytes outside ASCII
        // may display differently on hosts with different defaults. An empty octet array yields an
        // empty string.
        this.value = new String(octets);
    }


    public transient ShadowObject $so0;

}

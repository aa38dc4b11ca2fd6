/*
 * Shows a single DR priority as a read-only string. _$acceptCArgs fetches sDescrip at instance
 * sIndex with one SNMP get and settles label and alias. m$read, which depends on the $so0 built by
 * that call, reads the value as text and replaces any priority beginning with "0" with a fixed
 * phrase.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_DRPriorityReadonlyScalarProp extends
        StringPropertyDD implements GeneratedIf {

    public transient ShadowObject $so0;

    private static final boolean isADP = false;

    public String sDescrip;

    public String sAlias;

    public String sIndex;

    public Property_DRPriorityReadonlyScalarProp(final ElementDD dParent,
                                                 final ElmtConstrArg dArgs) {
        super(dParent, dArgs);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_DRPriorityReadonlyScalarProp _$acceptCArgs(
            final String sDescrip, final String sAlias, final String sIndex)
            throws Exception {
        this.sDescrip = sDescrip;
        this.sAlias = sAlias;
        this.sIndex = sIndex;

        $so0 = _dc.createSO(Dsg.get("" + sDescrip, Descriptor._Object).inst(
                this.sIndex));

        // property related initializations
        _label = sDescrip;
        if (_alias == null) {
            _alias = sAlias;
        }

        // Reached only when sDescrip is null; it runs before the alias fallback so that _alias can
        // copy a non-null label.
        if (_label == null) {
            _label = "DRPriorityReadonlyScalarProp";
        }

        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    protected void m$read() throws Exception {
        final String sTemp = $so0.scalar().stringVal();

        // startsWith tests the text, not the number: any value whose first character is 0, such as
        // "0", takes this branch, while "1" or "10" are shown as read.
        if (sTemp.startsWith("0")) {
            // not eligible to become the DR
            value = "not eligible to become the DR";
        } else {
            value = sTemp;
        }

        return;
    }
}

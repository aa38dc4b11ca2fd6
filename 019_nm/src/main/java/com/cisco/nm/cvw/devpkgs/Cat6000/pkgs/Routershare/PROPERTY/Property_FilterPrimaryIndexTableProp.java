/*
 * Lists, per table row, the first index part of a fixed SNMP column as a read-only integer.
 * _$acceptCArgs builds $so0, a walk of that column limited to instance sIndex and ended by
 * Property_FilterPrimaryIndexTableProp$1, which tests each row index against sIndex followed by a
 * dot. It also sets a fixed label and a default alias. m$read needs that walk to exist and takes
 * index part zero of the requested row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_FilterPrimaryIndexTableProp extends
        IntegerPropertyDD implements GeneratedIf {

    public transient ShadowObject $so0;

    private static final boolean isADP = false;

    public String sIndex;

    public Property_FilterPrimaryIndexTableProp(final ElementDD dParent,
                                                final ElmtConstrArg dArgs) {
        super(dParent, dArgs);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_FilterPrimaryIndexTableProp _$acceptCArgs(
            final String sIndex) throws Exception {

        this.sIndex = sIndex;

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.168.1.3.2.1.2").inst(
                this.sIndex).start("").stop(new Property_FilterPrimaryIndexTableProp$1(this)));

        // property related initializations
        _label = "cntpPeersAssocId";
        // Keeps any alias already present and only otherwise supplies the fixed text.
        if (_alias == null) {
            _alias = "Peer Association ID";
        }
        if (_label == null) {
            _label = "FilterPrimaryIndexTableProp";
        }
        // alias
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    protected void m$read(int iRowIndex) throws Exception {

        // the value is the first component of the row index
        final int iTemp[] = $so0.row(iRowIndex).intIndex();
        // Example: rows indexed 3.7 and 3.9 both give 3, since only the first part is kept.
        value = iTemp[0];

        return;

    }

}

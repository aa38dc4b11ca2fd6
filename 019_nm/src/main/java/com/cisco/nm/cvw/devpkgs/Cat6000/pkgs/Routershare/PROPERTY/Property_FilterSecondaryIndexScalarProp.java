/*
 * Reports the second index part of a fixed SNMP object's instance as a read-only integer, reading
 * the same object at the same sIndex as Property_FilterPrimaryIndexScalarProp. _$acceptCArgs
 * builds a single get, sets the label and the default alias, and must run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_FilterSecondaryIndexScalarProp extends
        IntegerPropertyDD implements GeneratedIf {

    public transient ShadowObject $so0;

    private static final boolean isADP = false;

    public String sIndex;

    public Property_FilterSecondaryIndexScalarProp(ElementDD dParent,
                                                   ElmtConstrArg dArgs) {
        super(dParent, dArgs);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_FilterSecondaryIndexScalarProp _$acceptCArgs(final String sIndex)
            throws Exception {
        
        this.sIndex = sIndex;

        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.168.1.3.2.1.2").inst(this.sIndex));

        // property related initializations
        _label = "cntpFilterIndex";
        // Keeps any alias already set and only otherwise uses the fixed text.
        if (_alias == null) {
            _alias = "Filter Index";
        }
        if (_label == null) {
            _label = "FilterSecondaryIndexScalarProp";
        }

        // alias
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    protected void m$read() throws Exception {

        // the value is the second component of the instance index
        final int iTemp[] = $so0.scalar().intIndex();
        // Needs at least two index parts: for parts 3 and 7 the value is 7, while an index of one
        // part makes this access throw ArrayIndexOutOfBoundsException.
        value = iTemp[1];

        return;

    }

}

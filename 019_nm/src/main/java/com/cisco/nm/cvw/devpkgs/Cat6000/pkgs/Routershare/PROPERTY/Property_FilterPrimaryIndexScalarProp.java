/*
 * Reports an integer taken from the instance index of a fixed SNMP object rather than from its
 * value. _$acceptCArgs sets up a single get of that object at sIndex, fixes the label and supplies
 * a default alias. m$read, which needs the $so0 built by that call, returns the first index part
 * of the answered instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_FilterPrimaryIndexScalarProp extends
        IntegerPropertyDD implements GeneratedIf {

    public transient ShadowObject $so0;

    private static final boolean isADP = false;

    public String sIndex;

    public Property_FilterPrimaryIndexScalarProp(ElementDD dParent,
                                                 ElmtConstrArg dArgs) {
        super(dParent, dArgs);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_FilterPrimaryIndexScalarProp _$acceptCArgs(final String sIndex)
            throws Exception {
        
        this.sIndex = sIndex;

        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.168.1.3.2.1.2").inst(this.sIndex));

        // property related initializations
        _label = "cntpPeersAssocId";
        // Keeps any alias already present and only otherwise supplies the fixed text.
        if (_alias == null) {
            _alias = "Peer Association ID";
        }
        if (_label == null) {
            _label = "FilterPrimaryIndexScalarProp";
        }

        // alias
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    protected void m$read() throws Exception {

        // the value is the first component of the instance index
        final int iTemp[] = $so0.scalar().intIndex();
        // Example: an instance indexed by parts 3 and 7 gives 3; the index must have at least one
        // part for this access to succeed.
        value = iTemp[0];

        return;

    }

}

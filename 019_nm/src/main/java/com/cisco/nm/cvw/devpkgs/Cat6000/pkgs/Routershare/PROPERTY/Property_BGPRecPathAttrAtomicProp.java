/*
 * Reports, for each table row under a given index, which of two labelled choices applies.
 * _$acceptCArgs builds a walk over the descriptor string that starts at sIndex and stops at the
 * first row outside that index, stores it in $so0, and settles the label and alias. m$read(row)
 * later turns the row's integer into a zero-based position in _labels.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

public class Property_BGPRecPathAttrAtomicProp extends ChoicePropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public String sDescr;
    public String sAlias;
    public String sIndex;

    public Property_BGPRecPathAttrAtomicProp(ElementDD dd, ElmtConstrArg cArgs) {
        super(dd, cArgs);
        _descriptor = Descriptor._Object;
        // Positions 0 and 1 here line up with raw values 1 and 2 once m$read subtracts one.
        _labels = new String[]{"lessSpecificRrouteNotSelected", "lessSpecificRouteSelected"};
        _isReadonly = true;
    }

    public Property_BGPRecPathAttrAtomicProp _$acceptCArgs(String descr, String alias, String index) throws Exception {
        sDescr = descr;
        sAlias = alias;
        sIndex = index;
        $so0 = _dc.createSO(Dsg.walk("" + sDescr, Descriptor._Object).start(sIndex).stop(new SnmpWalkStopper() {
            // Ends the walk once the row index no longer lies under sIndex.
            public boolean stop() throws Exception {
                // Stops at the first index outside the subtree under "." + sIndex, so rows of sibling
                // indexes are never read.
                String prefix = new StringBuffer().append(".").append(Property_BGPRecPathAttrAtomicProp.this.sIndex).toString();
                String idx = stringIndex();
                // Example with sIndex "1.2": ".1.2" and ".1.2.7" keep the walk going, while
                // ".1.20" stops it.
                return !(idx.equals(prefix) || idx.startsWith(prefix + "."));
            }
        }));
        _label = sDescr;
        if (_alias == null) {
            _alias = sAlias;
        }
        if (_label == null) {
            _label = "BGPRecPathAttrAtomicProp";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    protected void m$read(int row) throws Exception {
        // Raw 1 selects the first label and raw 2 the second, because the choice index is
        // zero-based.
        value = $so0.row(row).intVal() - 1;
    }
}

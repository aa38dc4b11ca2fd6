/*
 * Reports a two-way false/true choice for each table row under a given index. _$acceptCArgs must
 * be called before any read: it builds in $so0 a walk over the descriptor string that starts at
 * sIndex and ends once row indexes leave that index, and it settles the label and alias.
 * m$read(row) maps the row's integer onto _labels.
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

public class Property_BGPRecPathAttrBestProp extends ChoicePropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public String sDescr;
    public String sAlias;
    public String sIndex;

    public Property_BGPRecPathAttrBestProp(ElementDD dd, ElmtConstrArg cArgs) {
        super(dd, cArgs);
        _descriptor = Descriptor._Object;
        _labels = new String[]{"false", "true"};
        _isReadonly = true;
    }

    public Property_BGPRecPathAttrBestProp _$acceptCArgs(String descr, String alias, String index) throws Exception {
        sDescr = descr;
        sAlias = alias;
        sIndex = index;
        $so0 = _dc.createSO(Dsg.walk("" + sDescr, Descriptor._Object).start(sIndex).stop(new SnmpWalkStopper() {
            // Ends the walk once the row index no longer lies under sIndex.
            public boolean stop() throws Exception {
                // Appending "." to both sides makes ".1.2" and ".1.2.3" match for sIndex "1.2",
                // while ".1.20" fails and ends the walk.
                return !(stringIndex() + ".").startsWith(new StringBuffer().append(".").append(Property_BGPRecPathAttrBestProp.this.sIndex).append(".").toString());
            }
        }));
        _label = sDescr;
        if (_alias == null) {
            _alias = sAlias;
        }
        if (_label == null) {
            _label = "BGPRecPathAttrBestProp";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    protected void m$read(int row) throws Exception {
        // Raw 1 gives position 0, "false", and raw 2 gives position 1, "true".
        value = $so0.row(row).intVal() - 1;
    }
}

/*
 * Builds a named dialog group whose elements are three read-only scalar properties placed directly
 * in the group, with no table. Each property is the same class, configured through _$acceptCArgs()
 * with a name, a display text and a suffix string. create() constructs the group, runs
 * m$construct(), and registers it with the category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_FrAgSysConfGrp extends GroupDD implements GeneratedIf {
    private static final boolean isADP = false;
    public Property_TruthValueReadonlyScalarProp TruthValueReadonlyScalarProp;

    /**
     * Uses a null ElmtConstrArg and registers the group only after its three properties exist.
     */
    public static void create(CategoryDD c) throws Exception {
        c.h$setNamedGroup(new Group_FrAgSysConfGrp(c, null)._$acceptCArgs());
    }

    public Group_FrAgSysConfGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "FrAgSysConfGrp";
    }

    public Group_FrAgSysConfGrp _$acceptCArgs() throws Exception {
        m$construct();
        return this;
    }

    /**
     * Only the first property is labelled and kept in a field; the other two are reachable only as
     * group elements. All three receive the same suffix string ".0".
     */
    protected void m$construct() throws Exception {
        h$setElements(new ElementDD[]{
            TruthValueReadonlyScalarProp = new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg().label("TruthValueReadonlyScalarProp"))._$acceptCArgs("cmiFaRevTunnelSupported",      "Reverse Tunnel Status",    ".0"),
            new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cmiFaChallengeSupported",       "FA Challenge Status",     ".0"),
            new Property_TruthValueReadonlyScalarProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cmiFaEncapDeliveryStyleSupported",  "Encap Delivery Style",    ".0")
        });
	}
};

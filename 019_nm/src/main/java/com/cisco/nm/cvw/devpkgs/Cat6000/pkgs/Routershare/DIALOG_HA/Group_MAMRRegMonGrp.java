/*
 * Builds the MAMRRegMonGrp group from three charted values. Each value is a Property_LongR0Prop
 * set up through _$acceptCArgs with a name given twice, a display title, a 0 and the unit Nos.
 * create registers the group with the category only after m$construct has filled its elements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_MAMRRegMonGrp extends GroupDD implements GeneratedIf {
    public static void create(CategoryDD c) throws Exception {
        c.h$setNamedGroup(new Group_MAMRRegMonGrp(c, null)._$acceptCArgs());
    }

    public Group_MAMRRegMonGrp(ElementDD parent, ElmtConstrArg constrArg) {
        super(parent, constrArg);
        _descriptor = Descriptor._Object;
        _label = "MAMRRegMonGrp";
    }

    public Group_MAMRRegMonGrp _$acceptCArgs() throws Exception {
        m$construct();
        return this;
    }

    /**
     * Only the first property has an explicit label and is kept in the LongR0Prop field; the other
     * two can be reached only through the element list. All three pass 0 to chart.
     */
    protected void m$construct() throws Exception {
        h$setElements(new ElementDD[] {
LongR0Prop = new Property_LongR0Prop(_thisElement, new ElmtConstrArg().label("LongR0Prop").chart(0))._$acceptCArgs("cmiMaRegMaxInMinuteRegs", "cmiMaRegMaxInMinuteRegs", "Max Registration", 0, "Nos"), 
new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiMaRegInLastMinuteRegs", "cmiMaRegInLastMinuteRegs", "Registration last Minute", 0, "Nos"), 
new Property_LongR0Prop(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cmiSecAssocsCount", "cmiSecAssocsCount", "Security Associations", 0, "Nos"),
        });
    }

    private static final boolean isADP = false;
    public Property_LongR0Prop LongR0Prop;
}

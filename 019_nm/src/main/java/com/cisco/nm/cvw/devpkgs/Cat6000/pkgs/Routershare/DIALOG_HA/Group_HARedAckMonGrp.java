/*
 * Builds a named dialog group of three counter properties, all of type Property_LongR0Prop and
 * built with chart(0). Each is given one cmiHaRedun name twice, a display text, 0 and the unit
 * "Nos". The constructor sets only the descriptor and label, _$acceptCArgs runs m$construct to
 * create the counters, and create registers the result with a category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

public class Group_HARedAckMonGrp
    extends GroupDD
    implements GeneratedIf
{

private static final boolean isADP =
    false
    ;

/**
 * Holds only the first counter, the one for cmiHaRedunReceivedBIAcks; the other two have no field
 * and are reachable only through the group's elements.
 */
public Property_LongR0Prop LongR0Prop;

public static void create(CategoryDD c) throws Exception {
    c.h$setNamedGroup(new Group_HARedAckMonGrp(c, null)._$acceptCArgs());
}

public Group_HARedAckMonGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
    _label = "HARedAckMonGrp";
}

public Group_HARedAckMonGrp _$acceptCArgs() throws Exception {
    m$construct();
    return this;
}

/**
 * Only the first counter gets a label; the array order fixes the order of the counters in the
 * group.
 */
protected void m$construct() throws Exception {
    h$setElements(new ElementDD [] {
        (LongR0Prop = new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).label("LongR0Prop").chart(0)
        )._$acceptCArgs("cmiHaRedunReceivedBIAcks", "cmiHaRedunReceivedBIAcks", "Ack Received", 0, "Nos")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunDroppedBIAcks", "cmiHaRedunDroppedBIAcks", "Ack Dropped", 0, "Nos")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunSecViolations", "cmiHaRedunSecViolations", "Security Violations", 0, "Nos"))
    });
}
}

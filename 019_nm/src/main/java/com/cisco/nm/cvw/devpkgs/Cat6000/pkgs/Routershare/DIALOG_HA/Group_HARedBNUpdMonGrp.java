/*
 * Builds a named dialog group of nine counter properties, all of type Property_LongR0Prop and
 * built with chart(0). They cover both the cmiHaRedun BU counters and the BIReqs counters. Each is
 * given one cmiHaRedun name twice, a display text, 0 and the unit "Nos". The constructor sets only
 * the descriptor and label. _$acceptCArgs runs m$construct to create the counters, and create
 * registers the finished group with a category, so fields and elements stay empty until that has
 * happened.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

public class Group_HARedBNUpdMonGrp
    extends GroupDD
    implements GeneratedIf
{

private static final boolean isADP =
    false
    ;

/**
 * Holds only the first counter, the one for cmiHaRedunSentBUs; the other eight have no field and
 * can be reached only through the group's element list.
 */
public Property_LongR0Prop LongR0Prop;

/**
 * Construction runs before registration, so the category never receives a group without its
 * counters, and an exception during construction leaves nothing registered.
 */
public static void create(CategoryDD c) throws Exception {
    c.h$setNamedGroup(new Group_HARedBNUpdMonGrp(c, null)._$acceptCArgs());
}

public Group_HARedBNUpdMonGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
    _label = "HARedBNUpdMonGrp";
}

public Group_HARedBNUpdMonGrp _$acceptCArgs() throws Exception {
    m$construct();
    return this;
}

/**
 * The array order fixes the order of the counters in the group: the six BU counters come first,
 * then the three BIReqs counters, and only the first one carries a label.
 */
protected void m$construct() throws Exception {
    h$setElements(new ElementDD [] {
        (LongR0Prop = new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).label("LongR0Prop").chart(0)
        )._$acceptCArgs("cmiHaRedunSentBUs", "cmiHaRedunSentBUs", "Binding Updates", 0, "Nos")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunFailedBUs", "cmiHaRedunFailedBUs", "Binding Updates-No Ack", 0, "Nos")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunReceivedBUAcks", "cmiHaRedunReceivedBUAcks", "Ack Received", 0, "Nos")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunTotalSentBUs", "cmiHaRedunTotalSentBUs", "Total Updates Sent", 0, "Nos")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunReceivedBUs", "cmiHaRedunReceivedBUs", "Bindings Received", 0, "Nos")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunSentBUAcks", "cmiHaRedunSentBUAcks", "Ack Sent", 0, "Nos")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunSentBIReqs", "cmiHaRedunSentBIReqs", "Requests Sent", 0, "Nos")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunFailedBIReqs", "cmiHaRedunFailedBIReqs", "Failed Requests", 0, "Nos")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunTotalSentBIReqs", "cmiHaRedunTotalSentBIReqs", "Total Requests", 0, "Nos"))
    });
}
}

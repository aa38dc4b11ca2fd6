/*
 * Builds a named dialog group of seven counter properties, all of type Property_LongR0Prop and
 * built with chart(0), with no table around them. Each is given one cmiHaRedun name twice, a
 * display text and 0, plus a final text that is "Nos" for all but the cmiHaRedunFailedBIReps
 * counter. The constructor sets only the descriptor and label, _$acceptCArgs runs m$construct to
 * create the counters, and create registers the finished group with a category; if construction
 * throws, nothing is registered.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

public class Group_HARedBNInfoMonGrp
    extends GroupDD
    implements GeneratedIf
{

private static final boolean isADP =
    false
    ;

/**
 * Holds only the first counter, the one for cmiHaRedunReceivedBIReps; the other six have no field
 * and are reachable only through the group's element list.
 */
public Property_LongR0Prop LongR0Prop;

/**
 * Construction runs before registration, so the category never receives a group without its
 * counters.
 */
public static void create(CategoryDD c) throws Exception {
    c.h$setNamedGroup(new Group_HARedBNInfoMonGrp(c, null)._$acceptCArgs());
}

public Group_HARedBNInfoMonGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
    _label = "HARedBNInfoMonGrp";
}

public Group_HARedBNInfoMonGrp _$acceptCArgs() throws Exception {
    m$construct();
    return this;
}

/**
 * The array order fixes the order of the counters in the group, and only the first one carries a
 * label.
 */
protected void m$construct() throws Exception {
    h$setElements(new ElementDD [] {
        (LongR0Prop = new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).label("LongR0Prop").chart(0)
        )._$acceptCArgs("cmiHaRedunReceivedBIReps", "cmiHaRedunReceivedBIReps", "Binding Info Received", 0, "Nos")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunDroppedBIReps", "cmiHaRedunDroppedBIReps", "Replies Dropped", 0, "Nos")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunSentBIAcks", "cmiHaRedunSentBIAcks", "Ack Sent", 0, "Nos")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunReceivedBIReqs", "cmiHaRedunReceivedBIReqs", "Requests Received", 0, "Nos")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunSentBIReps", "cmiHaRedunSentBIReps", "Requests Replies", 0, "Nos")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunFailedBIReps", "cmiHaRedunFailedBIReps", "No Acknowledgement", 0, "No Acknowledgement")),
        (new Property_LongR0Prop(
            _thisElement,
            (new ElmtConstrArg()).chart(0)
        )._$acceptCArgs("cmiHaRedunTotalSentBIReps", "cmiHaRedunTotalSentBIReps", "Total Binding Info", 0, "Nos"))
    });
}
}

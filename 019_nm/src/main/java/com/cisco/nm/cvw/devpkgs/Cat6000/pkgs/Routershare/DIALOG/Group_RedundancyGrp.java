/*
 * Defines a dialog group of ten redundancy status values for this unit and its peer, each bound to
 * instance 0 of an object id, with no row creation or editing logic here. The static create builds
 * the group, runs _$acceptCArgs to fill the element list and registers it with a category. The
 * property kind decides how each value is held: integers for unit ids, choices for states, flags
 * and the last switch reason, and longs for the two time values.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_RedundancyGrp extends GroupDD implements GeneratedIf {
    /**
    * Add a Group to a category.
    */
    public static void create( CategoryDD c ) throws Exception {
        c.h$setNamedGroup(new Group_RedundancyGrp(c,null)._$acceptCArgs());
    }

    private static final boolean isADP = false;

    /**
    * Public Constructor
    */
    public Group_RedundancyGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        // Only the descriptor and label are set here; nothing is bound to the device until
        // _$acceptCArgs calls m$construct.
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "RedundancyGrp";
    }

    /**
    * Construct element and return it cast to the specific class name.
    */
    public Group_RedundancyGrp _$acceptCArgs() throws Exception {
        m$construct();
        return this;
    }

    protected void m$construct() throws Exception {
        // Elements are built in the same order as their object ids, .1.1.1 through .1.1.10 under
        // one shared prefix. This array order, not the field order below, is what h$setElements
        // receives.
        h$setElements(new ElementDD[] {

            cRFStatusUnitId = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFStatusUnitId").alias("Unit Id"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.1.1").inst(0)),
            cRFStatusUnitState = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFStatusUnitState").alias("State"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.1.2").inst(0)),
            cRFStatusPeerUnitId = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFStatusPeerUnitId").alias("Peer Unit Id"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.1.3").inst(0)),
            cRFStatusPeerUnitState = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFStatusPeerUnitState").alias("Peer Unit State"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.1.4").inst(0)),
            cRFStatusPrimaryMode = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFStatusPrimaryMode").alias("Is Primary Unit"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.1.5").inst(0)),

            cRFStatusDuplexMode = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFStatusDuplexMode").alias("Redundant Peer Detected"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.1.6").inst(0)),
            cRFStatusManualSwactInhibit = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFStatusManualSwactInhibit").alias("Inhibit Manual Switch"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.1.7").inst(0)),
            cRFStatusLastSwactReasonCode = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFStatusLastSwactReasonCode").alias("Last Switching Reason"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.1.8").inst(0)),

            cRFStatusFailoverTime = new LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFStatusFailoverTime").alias("Last Failover Time"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.1.9").inst(0)),
            cRFStatusPeerStandByEntryTime = new LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFStatusPeerStandByEntryTime").alias("standbyHot Time"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.1.10").inst(0))

        });
    }

    /**
     * The fields are declared in a different order from the element array, and they are null until
     * m$construct assigns them during _$acceptCArgs.
     */
    public IntegerImplPropertyDD cRFStatusUnitId;

    public IntegerImplPropertyDD cRFStatusPeerUnitId;

    public ChoiceImplPropertyDD cRFStatusUnitState;

    public ChoiceImplPropertyDD cRFStatusPeerUnitState;

    public ChoiceImplPropertyDD cRFStatusPrimaryMode;

    public ChoiceImplPropertyDD cRFStatusDuplexMode;

    public ChoiceImplPropertyDD cRFStatusManualSwactInhibit;

    public ChoiceImplPropertyDD cRFStatusLastSwactReasonCode;

    /**
     * Both time values use LongImplPropertyDD, so they are held as longs rather than in the
     * integer property type used for the unit ids.
     */
    public LongImplPropertyDD cRFStatusFailoverTime;

    public LongImplPropertyDD cRFStatusPeerStandByEntryTime;
}

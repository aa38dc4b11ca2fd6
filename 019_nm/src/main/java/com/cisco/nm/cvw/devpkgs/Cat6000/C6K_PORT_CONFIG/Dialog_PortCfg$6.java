/*
 * Builds the broadcast suppression group as two nested subgroups with 'V' layout. The first holds
 * the throttle and discard counters shown under "( PPS )", and the second holds the threshold and
 * its fraction shown under "( % )". Each of the four properties is bound to a column OID instanced
 * first by slot and then by port from parent.dialog. The subgroups and properties are assigned to
 * public fields while the nested arrays are being built.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_PortCfg$6
    extends GroupDD
{

    protected void m$construct()
        throws Exception
    {
        // The value returned by h$setElements is what gets stored in bcastGrpPPS and bcastGrpPer,
        // which lets each subgroup be created and filled in one expression. The inner properties
        // are created with this group's _thisElement rather than the subgroup's, even though they
        // are listed as the subgroup's elements.
        h$setElements(new ElementDD[] {
            bcastGrpPPS = (new GroupDD(_thisElement, (new ElmtConstrArg()).layout('V').label("bcastGrpPPS").alias("Broadcast Suppression ( PPS )"))).h$setElements(new ElementDD[] {
                filterPortBroadcastThrottle = new IntegerImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("filterPortBroadcastThrottle").alias("Broadcast Throttle"), Dsg.get(".1.3.6.1.4.1.9.5.1.7.5.1.4").inst(parent.dialog.slotNo).inst(parent.dialog.portNo)), filterPortBroadcastDiscards = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("filterPortBroadcastDiscards").alias("Broadcast Discards"), Dsg.get(".1.3.6.1.4.1.9.5.1.7.5.1.6").inst(parent.dialog.slotNo).inst(parent.dialog.portNo))
            }
),
            bcastGrpPer = (new GroupDD(_thisElement, (new ElmtConstrArg()).layout('V').label("bcastGrpPer").alias("Broadcast Suppression ( % )"))).h$setElements(new ElementDD[] {
                filterPortBroadcastThreshold = new IntegerImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("filterPortBroadcastThreshold").alias("Broadcast Threshold"), Dsg.get(".1.3.6.1.4.1.9.5.1.7.5.1.5").inst(parent.dialog.slotNo).inst(parent.dialog.portNo)), filterPortBroadcastThresholdFraction = new IntegerImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("filterPortBroadcastThresholdFraction").alias("Broadcast Threshold Fraction"), Dsg.get(".1.3.6.1.4.1.9.5.1.7.5.1.7").inst(parent.dialog.slotNo).inst(parent.dialog.portNo))
            }
)
        });
    }

    public IntegerImplPropertyDD filterPortBroadcastThrottle;
    public IntegerImplPropertyDD filterPortBroadcastThreshold;
    public IntegerImplPropertyDD filterPortBroadcastThresholdFraction;
    public LongImplPropertyDD filterPortBroadcastDiscards;
    public GroupDD bcastGrpPPS;
    public GroupDD bcastGrpPer;
    /**
     * The category that installs this group; its dialog field supplies the slot and port numbers
     * used by all four bindings.
     */
    private final DialogPortCfgClosure5 parent;

    Dialog_PortCfg$6(DialogPortCfgClosure5 parent, ElementDD element)
        throws SnmpException, ShadobException
    {
        // The superclass constructor runs before parent is assigned, so parent is null while it
        // runs.
        super(element);
        this.parent = parent;
    }
}

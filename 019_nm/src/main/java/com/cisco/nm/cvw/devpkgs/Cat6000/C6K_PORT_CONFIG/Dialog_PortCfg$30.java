/*
 * Defines the VLAN trunk-port group of twelve properties, all indexed by the single value
 * parent.dialog.vtpIdx rather than by slot and port. Seven are plain choice, integer or long
 * properties bound directly to a column through Dsg.get. The five Property_ classes are built
 * first and then receive vtpIdx through _$acceptCArgs, and each carries a display alias such as
 * "Allowed VLANs". Every public field is assigned inside the array initializer, so the fields are
 * filled in the same step that hands the array to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_PortCfg$30
    extends GroupDD
{

    protected void m$construct()
        throws Exception
    {
        // The public fields are set as side effects of this initializer, left to right. The array
        // order, not the field declaration order, is what h$setElements receives, so
        // vlanTrunkPortDynamicStatus comes last even though it is declared third. Only the last
        // six elements pass an alias; the first six pass a label alone.
        h$setElements(new ElementDD[] {
            vlanTrunkPortEncapsulationType = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("vlanTrunkPortEncapsulationType"), Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.3").inst(parent.dialog.vtpIdx)), vlanTrunkPortEncapsulationOperType = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("vlanTrunkPortEncapsulationOperType"), Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.16").inst(parent.dialog.vtpIdx)), vlanTrunkPortManagementDomain = new IntegerImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("vlanTrunkPortManagementDomain"), Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.2").inst(parent.dialog.vtpIdx)), vlanTrunkPortInJoins = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("vlanTrunkPortInJoins"), Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.7").inst(parent.dialog.vtpIdx)), vlanTrunkPortOutJoins = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("vlanTrunkPortOutJoins"), Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.8").inst(parent.dialog.vtpIdx)), vlanTrunkPortOldAdverts = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("vlanTrunkPortOldAdverts"), Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.9").inst(parent.dialog.vtpIdx)), vlanTrunkPortVlansPruningEligibleProp = (new Property_vlanTrunkPortVlansPruningEligibleProp(_thisElement, (new ElmtConstrArg()).label("vlanTrunkPortVlansPruningEligibleProp").alias("Pruning Eligible VLANs")))._$acceptCArgs(parent.dialog.vtpIdx), vlanTrunkPortVlansEnabledProp = (new Property_vlanTrunkPortVlansEnabledProp(_thisElement, (new ElmtConstrArg()).label("vlanTrunkPortVlansEnabledProp").alias("Allowed VLANs")))._$acceptCArgs(parent.dialog.vtpIdx), vlanTrunkPortVlansXmitJoinedProp = (new Property_vlanTrunkPortVlansXmitJoinedProp(_thisElement, (new ElmtConstrArg()).label("vlanTrunkPortVlansXmitJoinedProp").alias("Pruning Requested VLANs")))._$acceptCArgs(parent.dialog.vtpIdx), vlanTrunkPortVlansRcvJoinedProp = (new Property_vlanTrunkPortVlansRcvJoinedProp(_thisElement, (new ElmtConstrArg()).label("vlanTrunkPortVlansRcvJoinedProp").alias("Active VLANs")))._$acceptCArgs(parent.dialog.vtpIdx), vlanTrunkPortDynamicStateProp = (new Property_vlanTrunkPortDynamicStateProp(_thisElement, (new ElmtConstrArg()).label("vlanTrunkPortDynamicStateProp").alias("Trunking Administrative Status")))._$acceptCArgs(parent.dialog.vtpIdx), vlanTrunkPortDynamicStatus = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("vlanTrunkPortDynamicStatus").alias("Trunking Operational Status"), Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.14").inst(parent.dialog.vtpIdx))
        });
    }

    public ChoiceImplPropertyDD vlanTrunkPortEncapsulationType;
    public ChoiceImplPropertyDD vlanTrunkPortEncapsulationOperType;
    public ChoiceImplPropertyDD vlanTrunkPortDynamicStatus;
    public IntegerImplPropertyDD vlanTrunkPortManagementDomain;
    public LongImplPropertyDD vlanTrunkPortInJoins;
    public LongImplPropertyDD vlanTrunkPortOutJoins;
    public LongImplPropertyDD vlanTrunkPortOldAdverts;
    public Property_vlanTrunkPortVlansPruningEligibleProp vlanTrunkPortVlansPruningEligibleProp;
    public Property_vlanTrunkPortVlansEnabledProp vlanTrunkPortVlansEnabledProp;
    public Property_vlanTrunkPortVlansXmitJoinedProp vlanTrunkPortVlansXmitJoinedProp;
    public Property_vlanTrunkPortVlansRcvJoinedProp vlanTrunkPortVlansRcvJoinedProp;
    public Property_vlanTrunkPortDynamicStateProp vlanTrunkPortDynamicStateProp;
    /**
     * The category that installs this group; its dialog field supplies vtpIdx, so parent must be
     * set before m$construct reads it.
     */
    private final DialogPortCfgClosure29 parent;

    Dialog_PortCfg$30(DialogPortCfgClosure29 parent, ElementDD element)
        throws Exception
    {
        // The superclass constructor runs before parent is assigned, so parent is null while it
        // runs.
        super(element);
        this.parent = parent;
    }
}

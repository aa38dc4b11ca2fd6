/*
 * Group of ten properties, each bound through Dsg.get to an object identifier and narrowed with
 * .inst to the enclosing dialog's instance. DialogFinalDialogClosure5 creates it as its inline
 * group, and m$construct reaches the instance through parent.dialog.inst. The properties use
 * choice, integer, string and long implementations, so each field's type must match the class
 * assigned to it in the array. Fields stay null until m$construct builds the element array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_finalDialog$6 extends GroupDD
{
    /**
     * Fields are grouped by property class, not in the order used in m$construct;
     * lapbFlowStateChanges is the only long-valued one.
     */
    public ChoiceImplPropertyDD x25OperInterfaceMode;
    public ChoiceImplPropertyDD lapbOperStationType;
    public ChoiceImplPropertyDD lapbFlowChangeReason;
    public IntegerImplPropertyDD x25OperMaxActiveCircuits;
    public IntegerImplPropertyDD x25OperNumberPVCs;
    public StringImplPropertyDD x25OperDataLinkId;
    public StringImplPropertyDD x25OperProtocolVersionSupported;
    public StringImplPropertyDD lapbOperPortId;
    public StringImplPropertyDD lapbOperProtocolVersionId;
    public LongImplPropertyDD lapbFlowStateChanges;
    /**
     * Owning category whose dialog.inst supplies the instance for all ten properties.
     */
    private final DialogFinalDialogClosure5 parent;
    
    /**
     * Declares SnmpException and ShadobException, unlike the sibling groups, which declare
     * Exception; the body only calls super and stores the parent.
     */
    Dialog_finalDialog$6(DialogFinalDialogClosure5 parent, ElementDD element) throws SnmpException, ShadobException {
        super(element);
        this.parent = parent;
    }
    
    /**
     * Each Dsg.get(...).inst(...) call runs while the array is being built, so if one throws,
     * h$setElements is never reached. For example, a throw while building lapbOperPortId leaves
     * the first six fields set and that field plus the three after it null.
     */
    protected void m$construct() throws Exception {
        h$setElements(new ElementDD[] {
            (this.x25OperInterfaceMode = new ChoiceImplPropertyDD(_thisElement, 
                new ElmtConstrArg()
                .label("x25OperInterfaceMode"),
                Dsg.get(".1.3.6.1.2.1.10.5.2.1.2")
                .inst(this.parent.dialog.inst)
            )), 
            (this.x25OperMaxActiveCircuits = new IntegerImplPropertyDD(_thisElement, 
                new ElmtConstrArg()
                .label("x25OperMaxActiveCircuits"),
                Dsg.get(".1.3.6.1.2.1.10.5.2.1.3")
                .inst(this.parent.dialog.inst)
            )), 
            (this.x25OperNumberPVCs = new IntegerImplPropertyDD(_thisElement, 
                new ElmtConstrArg()
                .label("x25OperNumberPVCs"),
                Dsg.get(".1.3.6.1.2.1.10.5.2.1.21")
                .inst(this.parent.dialog.inst)
            )), 
            (this.x25OperDataLinkId = new StringImplPropertyDD(_thisElement, 
                new ElmtConstrArg()
                .label("x25OperDataLinkId"),
                Dsg.get(".1.3.6.1.2.1.10.5.2.1.24")
                .inst(this.parent.dialog.inst)
            )), 
            (this.x25OperProtocolVersionSupported = new StringImplPropertyDD(_thisElement, 
                new ElmtConstrArg()
                .label("x25OperProtocolVersionSupported"),
                Dsg.get(".1.3.6.1.2.1.10.5.2.1.25")
                .inst(this.parent.dialog.inst)
            )), 
            (this.lapbOperStationType = new ChoiceImplPropertyDD(_thisElement, 
                new ElmtConstrArg()
                .label("lapbOperStationType"),
                Dsg.get(".1.3.6.1.2.1.10.16.2.1.2")
                .inst(this.parent.dialog.inst)
            )), 
            (this.lapbOperPortId = new StringImplPropertyDD(_thisElement, 
                new ElmtConstrArg()
                .label("lapbOperPortId"),
                Dsg.get(".1.3.6.1.2.1.10.16.2.1.13")
                .inst(this.parent.dialog.inst)
            )), 
            (this.lapbOperProtocolVersionId = new StringImplPropertyDD(_thisElement, 
                new ElmtConstrArg()
                .label("lapbOperProtocolVersionId"),
                Dsg.get(".1.3.6.1.2.1.10.16.2.1.14")
                .inst(this.parent.dialog.inst)
            )), 
            (this.lapbFlowStateChanges = new LongImplPropertyDD(_thisElement, 
                new ElmtConstrArg()
                .label("lapbFlowStateChanges"),
                Dsg.get(".1.3.6.1.2.1.10.16.3.1.2")
                .inst(this.parent.dialog.inst)
            )), 
            (this.lapbFlowChangeReason = new ChoiceImplPropertyDD(_thisElement, 
                new ElmtConstrArg()
                .label("lapbFlowChangeReason"),
                Dsg.get(".1.3.6.1.2.1.10.16.3.1.3")
                .inst(this.parent.dialog.inst)
            ))
        });
    }
}

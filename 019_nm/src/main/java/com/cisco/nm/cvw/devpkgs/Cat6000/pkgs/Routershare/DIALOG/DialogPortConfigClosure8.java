/*
 * Builds a flat group of ten properties for the X25 and LAPB parts of the port dialog. In
 * m$construct, each property gets a label equal to its field name. Each also gets a descriptor
 * from Dsg.get on an OID string, bound through inst(outer.outer.inst). All ten therefore share the
 * one inst value reached through the enclosing DialogPortConfigClosure7. The finished array goes
 * to h$setElements in a single call.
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

/*

 X25 / LAPB group of GroupDD construction.
 
 */

class DialogPortConfigClosure8 extends GroupDD {
    
    /**
     * The ten public fields stay null until m$construct assigns them inside the array initializer,
     * so code that reads them before then sees null.
     */
    public ChoiceImplPropertyDD x25OperInterfaceMode;
    
    public IntegerImplPropertyDD x25OperMaxActiveCircuits;
    
    public IntegerImplPropertyDD x25OperNumberPVCs;
    
    public StringImplPropertyDD x25OperDataLinkId;

    public StringImplPropertyDD x25OperProtocolVersionSupported;

    public ChoiceImplPropertyDD lapbOperStationType;

    public StringImplPropertyDD lapbOperPortId;

    public StringImplPropertyDD lapbOperProtocolVersionId;

    public LongImplPropertyDD lapbFlowStateChanges;

    public ChoiceImplPropertyDD lapbFlowChangeReason;
    /**
     * Enclosing closure; this class uses it only to reach outer.inst, which binds every descriptor
     * below to the same instance.
     */
    private final DialogPortConfigClosure7 outer;
    
    /**
     * Passes _parent to GroupDD and keeps outer for m$construct; outer can only be set after super
     * returns, as Java requires.
     */
    DialogPortConfigClosure8 (DialogPortConfigClosure7 outer, ElementDD _parent)
                                throws SnmpException, ShadobException {
        super(_parent);
        this.outer = outer;
    }

    /**
     * Each assignment in the array both stores the property in its public field and places it in
     * the element list, so the element order follows this listing: five X25 entries, then five
     * LAPB entries. Adding a property means adding both a field and an array entry.
     */
    protected void m$construct() throws Exception {
        // Element construction starts with creation of constructor parameters
        // object ElmtConstrArg.
        this.h$setElements(new ElementDD[] {
            x25OperInterfaceMode = new ChoiceImplPropertyDD (this._thisElement,
                    new ElmtConstrArg().label("x25OperInterfaceMode"),
                    Dsg.get(".1.3.6.1.2.1.10.5.2.1.2").inst(outer.outer.inst)),
                    
            x25OperMaxActiveCircuits = new IntegerImplPropertyDD ( this._thisElement,
                    new ElmtConstrArg().label("x25OperMaxActiveCircuits"),
                    // MIB entry descriptor created using DSG transform.
                    Dsg.get(".1.3.6.1.2.1.10.5.2.1.3").inst(outer.outer.inst)),

            x25OperNumberPVCs = new IntegerImplPropertyDD(this._thisElement,
                    new ElmtConstrArg().label("x25OperNumberPVCs"),
                    Dsg.get(".1.3.6.1.2.1.10.5.2.1.21").inst(outer.outer.inst)),

            x25OperDataLinkId = new StringImplPropertyDD(this._thisElement,
                    new ElmtConstrArg().label("x25OperDataLinkId"),
                    Dsg.get(".1.3.6.1.2.1.10.5.2.1.24").inst(outer.outer.inst)),

            x25OperProtocolVersionSupported = new StringImplPropertyDD(this._thisElement,
                    new ElmtConstrArg().label("x25OperProtocolVersionSupported"),
                    Dsg.get(".1.3.6.1.2.1.10.5.2.1.25").inst(outer.outer.inst)),

            // LAPB properties.
            lapbOperStationType = new ChoiceImplPropertyDD(this._thisElement,
                    new ElmtConstrArg().label("lapbOperStationType"),
                    Dsg.get(".1.3.6.1.2.1.10.16.2.1.2").inst(outer.outer.inst)),

            lapbOperPortId = new StringImplPropertyDD(this._thisElement,
                    new ElmtConstrArg().label("lapbOperPortId"),
                    Dsg.get(".1.3.6.1.2.1.10.16.2.1.13").inst(outer.outer.inst)),

            lapbOperProtocolVersionId = new StringImplPropertyDD(this._thisElement,
                    new ElmtConstrArg().label("lapbOperProtocolVersionId"),
                    Dsg.get(".1.3.6.1.2.1.10.16.2.1.14").inst(outer.outer.inst)),

            lapbFlowStateChanges = new LongImplPropertyDD(this._thisElement,
                    new ElmtConstrArg().label("lapbFlowStateChanges"),
                    Dsg.get(".1.3.6.1.2.1.10.16.3.1.2").inst(outer.outer.inst)),

            lapbFlowChangeReason = new ChoiceImplPropertyDD(this._thisElement,
                    new ElmtConstrArg().label("lapbFlowChangeReason"),
                    Dsg.get(".1.3.6.1.2.1.10.16.3.1.3").inst(outer.outer.inst))
        });
    }
}

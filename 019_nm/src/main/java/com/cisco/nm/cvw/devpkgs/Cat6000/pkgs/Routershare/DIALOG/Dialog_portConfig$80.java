/*
 * Builds the contents of the category created by DialogPortConfigClosure79: one table of SRP MAC
 * properties plus six standard buttons. m$construct first creates a Dialog_portConfig$81 table,
 * fills it through h$set with thirteen properties and stores the result in srpIntTable, then calls
 * h$setButtons. The eight plain properties take descriptors from Dsg.walk on an OID string. The
 * five Property_* classes get only a label and are configured through _$acceptCArgs() with no
 * arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_portConfig$80 extends GroupDD {

    /**
     * Button fields are null until m$construct assigns them; each wraps a StdButtonDD built from a
     * label, an alias and an integer code.
     */
    public ButtonDD OK;

    public ButtonDD Cancel;

    public ButtonDD Apply;

    public ButtonDD Refresh;

    public ButtonDD Print;

    public ButtonDD Help;

    /**
     * Like the buttons, the property fields are assigned only inside the array initializers of
     * m$construct.
     */
    public Property_srpMACInterfaceSideprop srpMACInterfaceSideprop;

    public OctetsImplPropertyDD srpMACNeighborAddress;

    public ChoiceImplPropertyDD srpMACSideWrapped;

    public ChoiceImplPropertyDD srpMACIpsAutoDetectMode;

    public ChoiceImplPropertyDD srpMACIpsRemoteMode;

    public ChoiceImplPropertyDD srpMACIpsRemoteType;

    public ChoiceImplPropertyDD srpMACIpsActiveMode;

    public ChoiceImplPropertyDD srpMACClockSourceMode;
    
    public Property_srpMACIpsMgmtRequestedModeprop srpMACIpsMgmtRequestedModeprop;

    public LongImplPropertyDD srpMACIpsWrapCounter;

    public Property_srpMACIpsLastWrapTimeStampprop srpMACIpsLastWrapTimeStampprop;

    public Property_srpMACIpsLastUnWrapTimeStampprop srpMACIpsLastUnWrapTimeStampprop;
    
    public Property_srpMACTopologyTimerprop srpMACTopologyTimerprop;

    /**
     * Holds whatever h$set returns for the Dialog_portConfig$81 table, not the constructor's
     * result directly.
     */
    public TableDD srpIntTable;

    private final DialogPortConfigClosure79 outer;

    /**
     * Hands _parent to GroupDD; the table and the buttons are not created here but later, in
     * m$construct.
     */
    Dialog_portConfig$80(final DialogPortConfigClosure79 outer, final ElementDD _parent)
            throws Exception {
        super(_parent);
        this.outer = outer;
    }
    
    protected void m$construct() throws Exception { 
        // The table and every property are created with this._thisElement as parent, so they share
        // the group element; the table learns of its properties only through h$set. The array
        // order is the order h$set receives, and it does not follow the field declarations:
        // srpMACIpsMgmtRequestedModeprop comes between srpMACSideWrapped and
        // srpMACIpsAutoDetectMode.
        this.h$setElements(new ElementDD[] { this.srpIntTable = new Dialog_portConfig$81(
                this, this._thisElement, new ElmtConstrArg().label("srpIntTable")).h$set(
                new PropertyDD[] {
                    // srpMACEntry properties
                    this.srpMACInterfaceSideprop = new Property_srpMACInterfaceSideprop(
                            this._thisElement,
                            new ElmtConstrArg().label("srpMACInterfaceSideprop"))._$acceptCArgs(),
                    this.srpMACNeighborAddress = new OctetsImplPropertyDD(
                            this._thisElement,
                            new ElmtConstrArg().label("srpMACNeighborAddress"),
                            Dsg.walk(".1.3.6.1.4.1.9.10.60.1.2.1.2")),
                    this.srpMACSideWrapped = new ChoiceImplPropertyDD(
                            this._thisElement,
                            new ElmtConstrArg().label("srpMACSideWrapped"),
                            Dsg.walk(".1.3.6.1.4.1.9.10.60.1.2.1.3")),
                    this.srpMACIpsMgmtRequestedModeprop = new Property_srpMACIpsMgmtRequestedModeprop(
                            this._thisElement,
                            new ElmtConstrArg().label("srpMACIpsMgmtRequestedModeprop"))._$acceptCArgs(),
                    this.srpMACIpsAutoDetectMode = new ChoiceImplPropertyDD(
                            this._thisElement,
                            new ElmtConstrArg().label("srpMACIpsAutoDetectMode"),
                            Dsg.walk(".1.3.6.1.4.1.9.10.60.1.2.1.5")),
                    this.srpMACIpsRemoteMode = new ChoiceImplPropertyDD(
                            this._thisElement,
                            new ElmtConstrArg().label("srpMACIpsRemoteMode"),
                            Dsg.walk(".1.3.6.1.4.1.9.10.60.1.2.1.6")),
                    this.srpMACIpsRemoteType = new ChoiceImplPropertyDD(
                            this._thisElement,
                            new ElmtConstrArg().label("srpMACIpsRemoteType"),
                            Dsg.walk(".1.3.6.1.4.1.9.10.60.1.2.1.7")),
                    this.srpMACIpsActiveMode = new ChoiceImplPropertyDD(
                            this._thisElement,
                            new ElmtConstrArg().label("srpMACIpsActiveMode"),
                            Dsg.walk(".1.3.6.1.4.1.9.10.60.1.2.1.8")),
                    this.srpMACIpsWrapCounter = new LongImplPropertyDD(
                            this._thisElement,
                            new ElmtConstrArg().label("srpMACIpsWrapCounter"),
                            Dsg.walk(".1.3.6.1.4.1.9.10.60.1.2.1.9")),
                    this.srpMACIpsLastWrapTimeStampprop = new Property_srpMACIpsLastWrapTimeStampprop(
                            this._thisElement,
                            new ElmtConstrArg().label("srpMACIpsLastWrapTimeStampprop"))._$acceptCArgs(),
                    this.srpMACIpsLastUnWrapTimeStampprop = new Property_srpMACIpsLastUnWrapTimeStampprop(
                            this._thisElement,
                            new ElmtConstrArg().label("srpMACIpsLastUnWrapTimeStampprop"))._$acceptCArgs(),
                    this.srpMACClockSourceMode = new ChoiceImplPropertyDD(
                            this._thisElement,
                            new ElmtConstrArg().label("srpMACClockSourceMode"),
                            Dsg.walk(".1.3.6.1.4.1.9.10.60.1.2.1.12")),
                    this.srpMACTopologyTimerprop = new Property_srpMACTopologyTimerprop(
                            this._thisElement,
                            new ElmtConstrArg().label("srpMACTopologyTimerprop"))._$acceptCArgs(),
                        
                } ) });
        
        // Buttons are registered after the elements, in the order OK, Cancel, Apply, Refresh,
        // Print, Help. The integer passed to each StdButtonDD differs per button and does not rise
        // with array position, so position and code are separate values.
        this.h$setButtons(new ButtonDD[] {
            this.OK = new StdButtonDD(this._thisElement, new ElmtConstrArg()
                .label("OK").alias("ok"), 1),
            this.Cancel = new StdButtonDD(this._thisElement, new ElmtConstrArg()
                .label("Cancel").alias("cancel"), 7),
            this.Apply = new StdButtonDD(this._thisElement, new ElmtConstrArg()
                .label("Apply").alias("Apply"), 2),
            this.Refresh = new StdButtonDD(this._thisElement, new ElmtConstrArg()
                .label("Refresh").alias("refresh"), 3),
            this.Print = new StdButtonDD(this._thisElement, new ElmtConstrArg()
                   .label("Print").alias("print"), 6),
            this.Help = new StdButtonDD(this._thisElement, new ElmtConstrArg()
                  .label("Help").alias("help"), 8)
        });
    }
}

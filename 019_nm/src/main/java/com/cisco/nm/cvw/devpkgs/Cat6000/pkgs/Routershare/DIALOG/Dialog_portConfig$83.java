/*
 * Builds the inline group for DialogPortConfigClosure82: a single Dialog_portConfig$84 table
 * filled through h$set with four node properties. Three of them take descriptors from Dsg.walk on
 * OID strings. The fourth, srpNodeHopsNumberprop, instead receives the dialog's inst through
 * _$acceptCArgs(outer.outer.inst). It reaches Dialog_portConfig through the closure's
 * package-visible outer field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_portConfig$83 extends GroupDD {

    /**
     * These four fields stay null until m$construct runs and assigns them inside the array.
     */
    public Property_srpNodeHopsNumberprop srpNodeHopsNumberprop;
    
    public OctetsImplPropertyDD srpNodeMACAddress;

    public ChoiceImplPropertyDD srpNodeWrapped;

    public StringImplPropertyDD srpNodeName;

    private final DialogPortConfigClosure82 outer;

    Dialog_portConfig$83(final DialogPortConfigClosure82 outer, final ElementDD _parent) throws Exception {
        super(_parent);
        this.outer = outer;
    }

    protected void m$construct() throws Exception {
        // Unlike in Dialog_portConfig$80, the table here is built with an unlabeled ElmtConstrArg
        // and is not kept in a field, so the group reaches it only through its element list.
        this.h$setElements(new ElementDD[] {
                new Dialog_portConfig$84(this, this._thisElement, new ElmtConstrArg()).h$set(
                new PropertyDD[] {
                        this.srpNodeHopsNumberprop = new Property_srpNodeHopsNumberprop(
                                this._thisElement,
                                new ElmtConstrArg().label("srpNodeHopsNumberprop"))._$acceptCArgs(
                                                                outer.outer.inst),
                        this.srpNodeMACAddress = new OctetsImplPropertyDD(
                                this._thisElement,
                                new ElmtConstrArg().label("srpNodeMACAddress"),
                                Dsg.walk(".1.3.6.1.4.1.9.10.60.1.3.1.2")),
                        this.srpNodeWrapped = new ChoiceImplPropertyDD(
                                this._thisElement,
                                new ElmtConstrArg().label("srpNodeWrapped"),
                                Dsg.walk(".1.3.6.1.4.1.9.10.60.1.3.1.3")),
                        this.srpNodeName = new StringImplPropertyDD(
                                this._thisElement,
                                new ElmtConstrArg().label("srpNodeName"),
                                Dsg.walk(".1.3.6.1.4.1.9.10.60.1.3.1.4")) }) });
    }
}

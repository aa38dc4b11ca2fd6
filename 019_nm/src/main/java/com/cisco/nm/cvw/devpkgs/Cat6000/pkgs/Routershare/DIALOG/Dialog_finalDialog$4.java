/*
 * Group of six Property_ subclasses, each built with a label and then given the enclosing dialog's
 * instance through _$acceptCArgs. DialogFinalDialogClosure3 creates it as its inline group.
 * m$construct reaches the instance through parent.dialog.inst and assigns every field while
 * building the element array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_finalDialog$4 extends GroupDD
{
    public Property_locIfFSIPtypeprop locIfFSIPtypeprop;
    public Property_locIfFSIPrtsprop locIfFSIPrtsprop;
    public Property_locIfFSIPctsprop locIfFSIPctsprop;
    public Property_locIfFSIPdtrprop locIfFSIPdtrprop;
    public Property_locIfFSIPdcdprop locIfFSIPdcdprop;
    public Property_locIfFSIPdsrprop locIfFSIPdsrprop;
    /**
     * Owning category; m$construct dereferences its dialog field, so the constructor has to store
     * it, which it does right after super.
     */
    private final DialogFinalDialogClosure3 parent;
    
    Dialog_finalDialog$4(DialogFinalDialogClosure3 parent, ElementDD element) throws Exception {
        super(element);
        this.parent = parent;
    }
    
    /**
     * Each field receives what _$acceptCArgs returns rather than the bare new object. The array
     * order here is the order passed to h$setElements. If one call throws, the fields before it
     * stay assigned and the rest stay null.
     */
    protected void m$construct() throws Exception {
        h$setElements(new ElementDD[] {
            (this.locIfFSIPtypeprop = new Property_locIfFSIPtypeprop(_thisElement, 
                new ElmtConstrArg()
                .label("locIfFSIPtypeprop"))
                ._$acceptCArgs(this.parent.dialog.inst)),
            (this.locIfFSIPrtsprop = new Property_locIfFSIPrtsprop(_thisElement, 
                new ElmtConstrArg()
                .label("locIfFSIPrtsprop"))
                ._$acceptCArgs(this.parent.dialog.inst)),
            (this.locIfFSIPctsprop = new Property_locIfFSIPctsprop(_thisElement, 
                new ElmtConstrArg()
                .label("locIfFSIPctsprop"))
                ._$acceptCArgs(this.parent.dialog.inst)),
            (this.locIfFSIPdtrprop = new Property_locIfFSIPdtrprop(_thisElement, 
                new ElmtConstrArg()
                .label("locIfFSIPdtrprop"))
                ._$acceptCArgs(this.parent.dialog.inst)),
            (this.locIfFSIPdcdprop = new Property_locIfFSIPdcdprop(_thisElement, 
                new ElmtConstrArg()
                .label("locIfFSIPdcdprop"))
                ._$acceptCArgs(this.parent.dialog.inst)),
            (this.locIfFSIPdsrprop = new Property_locIfFSIPdsrprop(_thisElement, 
                new ElmtConstrArg()
                .label("locIfFSIPdsrprop"))
                ._$acceptCArgs(this.parent.dialog.inst))
        });
    }
}

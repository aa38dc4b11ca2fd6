/*
 * Defines the inline group of seven dsx3 current-interval properties and wires each one to the
 * Dialog_portMonitor's inst through the category it was given. The constructor only records the
 * parent element and the category. m$construct later creates the properties in array order,
 * assigns each public field and passes the list to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * Inline group holding the seven dsx3 current-interval properties. It is built by
 * DialogPortMonitorClosure27, and every property binds to that category's outer inst.
 */
class DialogPortMonitorClosure28 extends GroupDD
{
    /**
     * Each of these seven fields stays null until m$construct runs, because it is assigned only
     * inside the array initializer there.
     */
    public Property_dsx3CurrentPESsprop dsx3CurrentPESsprop;
    public Property_dsx3CurrentPSESsprop dsx3CurrentPSESsprop;
    public Property_dsx3CurrentSEFSsprop dsx3CurrentSEFSsprop;
    public Property_dsx3CurrentUASsprop dsx3CurrentUASsprop;
    public Property_dsx3CurrentPCVsprop dsx3CurrentPCVsprop;
    public Property_dsx3CurrentLESsprop dsx3CurrentLESsprop;
    public Property_dsx3CurrentLCVsprop dsx3CurrentLCVsprop;
    /**
     * m$construct reads outer.outer as the object whose inst every property receives, so this
     * chain must resolve before m$construct is called.
     */
    private final DialogPortMonitorClosure27 outer;
    
    /**
     * The constructor only stores references, and no property exists yet. Java requires
     * super(parent) first, so the category is assigned after the superclass constructor returns.
     */
    DialogPortMonitorClosure28(final DialogPortMonitorClosure27 category, final ElementDD parent)
            throws Exception {
        super(parent);
        this.outer = category;
    }
    
    /**
     * Five properties also get chart(1), while PCV and LCV get only a label. The order is PES,
     * PSES, SEFS, UAS, PCV, LES, LCV. Java evaluates the initializer left to right, so a throw
     * from any constructor or _$acceptCArgs leaves the later fields null and skips h$setElements.
     */
    protected void m$construct() throws Exception {
        this.h$setElements(new ElementDD[] {
                this.dsx3CurrentPESsprop = new Property_dsx3CurrentPESsprop(
                        this._thisElement,
                        new ElmtConstrArg().label("dsx3CurrentPESsprop").chart(1
                ))._$acceptCArgs(this.outer.outer.inst), 
                this.dsx3CurrentPSESsprop = new Property_dsx3CurrentPSESsprop(
                        this._thisElement,
                        new ElmtConstrArg().label("dsx3CurrentPSESsprop").chart(1
                ))._$acceptCArgs(this.outer.outer.inst), 
                this.dsx3CurrentSEFSsprop = new Property_dsx3CurrentSEFSsprop(
                        this._thisElement,
                        new ElmtConstrArg().label("dsx3CurrentSEFSsprop").chart(1
                ))._$acceptCArgs(this.outer.outer.inst),
                this.dsx3CurrentUASsprop = new Property_dsx3CurrentUASsprop(this._thisElement,
                        new ElmtConstrArg().label("dsx3CurrentUASsprop").chart(1))._$acceptCArgs(this.outer.outer.inst),
                this.dsx3CurrentPCVsprop = new Property_dsx3CurrentPCVsprop(this._thisElement,
                        new ElmtConstrArg().label("dsx3CurrentPCVsprop"))._$acceptCArgs(this.outer.outer.inst),
                this.dsx3CurrentLESsprop = new Property_dsx3CurrentLESsprop(this._thisElement,
                        new ElmtConstrArg().label("dsx3CurrentLESsprop").chart(1))._$acceptCArgs(this.outer.outer.inst), 
                this.dsx3CurrentLCVsprop = new Property_dsx3CurrentLCVsprop(this._thisElement,
                        new ElmtConstrArg().label("dsx3CurrentLCVsprop"))._$acceptCArgs(this.outer.outer.inst) 
        });
    }
}

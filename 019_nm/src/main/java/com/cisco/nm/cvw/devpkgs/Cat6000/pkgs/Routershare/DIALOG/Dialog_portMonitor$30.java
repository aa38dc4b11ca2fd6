/*
 * Builds the inline group of seven dsx3 total properties that DialogPortMonitorClosure29 installs,
 * matching the current-interval group in DialogPortMonitorClosure28. Each property receives inst
 * from the Dialog_portMonitor reached as outer.outer. The public fields are filled only when
 * m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_portMonitor$30 extends GroupDD
{
    /**
     * These fields stay null until m$construct assigns them inside its array initializer.
     */
    public Property_dsx3TotalPESsprop dsx3TotalPESsprop;
    public Property_dsx3TotalPSESsprop dsx3TotalPSESsprop;
    public Property_dsx3TotalSEFSsprop dsx3TotalSEFSsprop;
    public Property_dsx3TotalUASsprop dsx3TotalUASsprop;
    public Property_dsx3TotalPCVsprop dsx3TotalPCVsprop;
    public Property_dsx3TotalLCVsprop dsx3TotalLCVsprop;
    public Property_dsx3TotalLESsprop dsx3TotalLESsprop;
    /**
     * DialogPortMonitorClosure29 leaves its own outer field package-private, which is what lets
     * outer.outer.inst be read from here.
     */
    private final DialogPortMonitorClosure29 outer;
    
    Dialog_portMonitor$30(final DialogPortMonitorClosure29 category, final ElementDD parent)
            throws Exception {
        super(parent);
        this.outer = category;
    }
    
    /**
     * The order differs from the current-interval group: LCV comes before LES here. As there, PCV
     * and LCV get only a label while the other five also get chart(1). The initializer runs left
     * to right, so a throw partway through leaves the later fields null and h$setElements
     * uncalled.
     */
    protected void m$construct() throws Exception {
        this.h$setElements(new ElementDD[] {
                this.dsx3TotalPESsprop = new Property_dsx3TotalPESsprop(this._thisElement,
                        new ElmtConstrArg().label("dsx3TotalPESsprop").chart(1
                ))._$acceptCArgs(this.outer.outer.inst), 
                this.dsx3TotalPSESsprop = new Property_dsx3TotalPSESsprop(this._thisElement,
                        new ElmtConstrArg().label("dsx3TotalPSESsprop").chart(1
                ))._$acceptCArgs(this.outer.outer.inst), 
                this.dsx3TotalSEFSsprop = new Property_dsx3TotalSEFSsprop(this._thisElement,
                        new ElmtConstrArg().label("dsx3TotalSEFSsprop").chart(1
                ))._$acceptCArgs(this.outer.outer.inst),
                this.dsx3TotalUASsprop = new Property_dsx3TotalUASsprop(this._thisElement,
                        new ElmtConstrArg().label("dsx3TotalUASsprop").chart(1))._$acceptCArgs(this.outer.outer.inst),
                this.dsx3TotalPCVsprop = new Property_dsx3TotalPCVsprop(this._thisElement,
                        new ElmtConstrArg().label("dsx3TotalPCVsprop"))._$acceptCArgs(this.outer.outer.inst),
                this.dsx3TotalLCVsprop = new Property_dsx3TotalLCVsprop(this._thisElement,
                        new ElmtConstrArg().label("dsx3TotalLCVsprop"))._$acceptCArgs(this.outer.outer.inst),
                this.dsx3TotalLESsprop = new Property_dsx3TotalLESsprop(this._thisElement,
                        new ElmtConstrArg().label("dsx3TotalLESsprop").chart(1))._$acceptCArgs(this.outer.outer.inst) 
        });
    }
}

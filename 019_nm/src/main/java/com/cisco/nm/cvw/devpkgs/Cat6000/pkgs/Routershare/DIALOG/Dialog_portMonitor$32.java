/*
 * Builds the inline group of sixteen IMA link counter properties that DialogPortMonitorClosure31
 * installs for Dialog_portMonitor. Each property gets its arguments from the Dialog_portMonitor
 * reached through that category's outer field, read as outer.outer.inst. Construction happens in
 * two steps. The constructor only records the parent and the category. m$construct later creates
 * the properties, fills the public fields and hands the element list to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkFeRxNumFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkFeRxUnusableSecsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkFeSevErroredSecsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkFeTxNumFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkFeTxUnusableSecsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkFeUnavailSecsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkImaViolationsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkNeRxNumFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkNeRxUnusableSecsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkNeSevErroredSecsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkNeTxNumFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkNeTxUnusableSecsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkNeUnavailSecsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkOifAnomaliesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkRxStuffsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_imaLinkTxStuffsprop;

/**
 * The array in m$construct fixes the top-level element order. It holds the ImaViolations and
 * OifAnomalies properties, then eight one-property GroupDD wrappers for the SevErrored, Unavail
 * and Unusable second counters, then the four NumFailures and two Stuff properties. That makes
 * sixteen top-level elements.
 */
class Dialog_portMonitor$32 extends GroupDD
{
    /**
     * These fields are public so code outside this class can reach each property by name. Each
     * stays null until m$construct assigns it inside the array initializer.
     */
    public Property_imaLinkImaViolationsprop imaLinkImaViolationsprop;
    public Property_imaLinkOifAnomaliesprop imaLinkOifAnomaliesprop;
    /**
     * The eight fields from here through imaLinkFeRxUnusableSecsprop hold properties that sit
     * inside their own GroupDD wrapper. This group's element list therefore holds the wrapper
     * rather than the property itself.
     */
    public Property_imaLinkNeSevErroredSecsprop imaLinkNeSevErroredSecsprop;
    public Property_imaLinkFeSevErroredSecsprop imaLinkFeSevErroredSecsprop;
    public Property_imaLinkNeUnavailSecsprop imaLinkNeUnavailSecsprop;
    public Property_imaLinkFeUnavailSecsprop imaLinkFeUnavailSecsprop;
    public Property_imaLinkNeTxUnusableSecsprop imaLinkNeTxUnusableSecsprop;
    public Property_imaLinkNeRxUnusableSecsprop imaLinkNeRxUnusableSecsprop;
    public Property_imaLinkFeTxUnusableSecsprop imaLinkFeTxUnusableSecsprop;
    public Property_imaLinkFeRxUnusableSecsprop imaLinkFeRxUnusableSecsprop;
    /**
     * The four NumFailures fields and the two Stuff fields are direct elements again, and each is
     * built with chart(0) on the property itself.
     */
    public Property_imaLinkNeTxNumFailuresprop imaLinkNeTxNumFailuresprop;
    public Property_imaLinkNeRxNumFailuresprop imaLinkNeRxNumFailuresprop;
    public Property_imaLinkFeTxNumFailuresprop imaLinkFeTxNumFailuresprop;
    public Property_imaLinkFeRxNumFailuresprop imaLinkFeRxNumFailuresprop;
    public Property_imaLinkTxStuffsprop imaLinkTxStuffsprop;
    public Property_imaLinkRxStuffsprop imaLinkRxStuffsprop;
    /**
     * This field is typed as DialogPortMonitorClosure31 because m$construct needs that category's
     * outer field to get the Dialog_portMonitor's inst.
     */
    private final DialogPortMonitorClosure31 outer;
    
    /**
     * Only references are stored here, and no property exists until m$construct runs. The category
     * is assigned after super(parent) returns, as Java requires the super call first.
     */
    Dialog_portMonitor$32(final DialogPortMonitorClosure31 category, final ElementDD parent)
            throws Exception {
        super(parent);
        this.outer = category;
    }
    
    /**
     * Java evaluates the array initializer left to right, so properties are created and fields
     * assigned in listing order. If any constructor or _$acceptCArgs throws, the later fields stay
     * null and h$setElements is never called. Every item uses chart(0): the ImaViolations,
     * OifAnomalies, NumFailures and Stuff properties carry it themselves, while the eight second
     * counters get it from their wrapping GroupDD and carry only a label. Each wrapper and the
     * property inside it are both constructed with this group's _thisElement as the parent
     * argument. The wrapper's h$setElements result is what goes into this array.
     */
    protected void m$construct() throws Exception {
        // The per-direction second counters are each wrapped in their own chartable group.
        this.h$setElements(new ElementDD[] {
                this.imaLinkImaViolationsprop = new Property_imaLinkImaViolationsprop(this._thisElement,
                        new ElmtConstrArg().label("imaLinkImaViolationsprop").chart(0
                ))._$acceptCArgs(this.outer.outer.inst), 
                this.imaLinkOifAnomaliesprop = new Property_imaLinkOifAnomaliesprop(this._thisElement,
                        new ElmtConstrArg().label("imaLinkOifAnomaliesprop").chart(0
                ))._$acceptCArgs(this.outer.outer.inst),
                new GroupDD(this._thisElement, new ElmtConstrArg().chart(0
                )).h$setElements(new ElementDD[] {
                        this.imaLinkNeSevErroredSecsprop = new Property_imaLinkNeSevErroredSecsprop(
                                this._thisElement, new ElmtConstrArg()
                                             .label("imaLinkNeSevErroredSecsprop")
                        )._$acceptCArgs(this.outer.outer.inst) }),
                new GroupDD(this._thisElement, new ElmtConstrArg().chart(0
                )).h$setElements(new ElementDD[] {
                        this.imaLinkFeSevErroredSecsprop = new Property_imaLinkFeSevErroredSecsprop(
                                this._thisElement, new ElmtConstrArg()
                                    .label("imaLinkFeSevErroredSecsprop")
                        )._$acceptCArgs(this.outer.outer.inst) }),
                new GroupDD(this._thisElement, new ElmtConstrArg().chart(0
                )).h$setElements(new ElementDD[] {
                        this.imaLinkNeUnavailSecsprop = new Property_imaLinkNeUnavailSecsprop(
                                this._thisElement, new ElmtConstrArg()
                                             .label("imaLinkNeUnavailSecsprop")
                        )._$acceptCArgs(this.outer.outer.inst) }),
                new GroupDD(this._thisElement, new ElmtConstrArg().chart(0
                )).h$setElements(new ElementDD[] {
                        this.imaLinkFeUnavailSecsprop = new Property_imaLinkFeUnavailSecsprop(
                                this._thisElement,
                                new ElmtConstrArg().label("imaLinkFeUnavailSecsprop")
                        )._$acceptCArgs(this.outer.outer.inst) }),
                new GroupDD(this._thisElement, new ElmtConstrArg().chart(0
                )).h$setElements(new ElementDD[] {
                        this.imaLinkNeTxUnusableSecsprop = new Property_imaLinkNeTxUnusableSecsprop(
                                this._thisElement,
                                new ElmtConstrArg().label("imaLinkNeTxUnusableSecsprop")
                        )._$acceptCArgs(this.outer.outer.inst) }),
                new GroupDD(this._thisElement, new ElmtConstrArg().chart(0
                )).h$setElements(new ElementDD[] { 
                        this.imaLinkNeRxUnusableSecsprop = 
                                new Property_imaLinkNeRxUnusableSecsprop(
                                        this._thisElement,
                                        new ElmtConstrArg().label("imaLinkNeRxUnusableSecsprop")
                        )._$acceptCArgs(this.outer.outer.inst) }),
                new GroupDD(this._thisElement, new ElmtConstrArg().chart(0
                )).h$setElements(new ElementDD[] {
                        this.imaLinkFeTxUnusableSecsprop = 
                                new Property_imaLinkFeTxUnusableSecsprop(
                                        this._thisElement,
                                        new ElmtConstrArg().label("imaLinkFeTxUnusableSecsprop")
                        )._$acceptCArgs(this.outer.outer.inst) }),
                new GroupDD(this._thisElement, new ElmtConstrArg().chart(0
                )).h$setElements(new ElementDD[] {
                        this.imaLinkFeRxUnusableSecsprop = new Property_imaLinkFeRxUnusableSecsprop(
                                this._thisElement,
                                new ElmtConstrArg().label("imaLinkFeRxUnusableSecsprop")
                        )._$acceptCArgs(this.outer.outer.inst) }),
                this.imaLinkNeTxNumFailuresprop = new Property_imaLinkNeTxNumFailuresprop(this._thisElement,
                        new ElmtConstrArg().label("imaLinkNeTxNumFailuresprop").chart(0))._$acceptCArgs(this.outer.outer.inst),
                this.imaLinkNeRxNumFailuresprop = new Property_imaLinkNeRxNumFailuresprop(this._thisElement,
                        new ElmtConstrArg().label("imaLinkNeRxNumFailuresprop").chart(0))._$acceptCArgs(this.outer.outer.inst),
                this.imaLinkFeTxNumFailuresprop = new Property_imaLinkFeTxNumFailuresprop(this._thisElement,
                        new ElmtConstrArg().label("imaLinkFeTxNumFailuresprop").chart(0))._$acceptCArgs(this.outer.outer.inst),
                this.imaLinkFeRxNumFailuresprop = new Property_imaLinkFeRxNumFailuresprop(this._thisElement,
                        new ElmtConstrArg().label("imaLinkFeRxNumFailuresprop").chart(0))._$acceptCArgs(this.outer.outer.inst),
                this.imaLinkTxStuffsprop = new Property_imaLinkTxStuffsprop(this._thisElement,
                        new ElmtConstrArg().label("imaLinkTxStuffsprop").chart(0))._$acceptCArgs(this.outer.outer.inst),
                this.imaLinkRxStuffsprop = new Property_imaLinkRxStuffsprop(this._thisElement,
                        new ElmtConstrArg().label("imaLinkRxStuffsprop").chart(0))._$acceptCArgs(this.outer.outer.inst) 
        });
    }
}

/*
 * Builds the dialog group for the notification history. It holds one HistNotifTable whose seven
 * property descriptors are index, type, severity, timestamp, address type, address and info.
 * DialogDevConClosure47 creates this group inline and passes itself as category. Six of the
 * properties use their own Property_ classes finished with _$acceptCArgs. Severity is instead a
 * ChoiceImplPropertyDD built from a label and an OID path through Dsg.walk, with no _$acceptCArgs
 * call. m$construct fills each field while building the array it hands to the table through h$set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnHistNotifGgsnIpAddrTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnHistNotifGgsnIpAddrprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnHistNotifIndexprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnHistNotifInfoprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnHistNotifTimestampprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnHistNotifTypeprop;

class HistNotifGroup extends GroupDD {
    /**
     * All seven fields are assigned only in m$construct and stay null until it has run.
     */
    public Property_cGgsnHistNotifIndexprop      cGgsnHistNotifIndexprop;
    public Property_cGgsnHistNotifTypeprop       cGgsnHistNotifTypeprop;
    /**
     * Typed as the general ChoiceImplPropertyDD rather than a dedicated property class.
     * m$construct builds it from a label and an OID path.
     */
    public ChoiceImplPropertyDD                  cGgsnHistNotifSeverity;
    public Property_cGgsnHistNotifTimestampprop  cGgsnHistNotifTimestampprop;
    public Property_cGgsnHistNotifGgsnIpAddrTypeprop  
                                                 cGgsnHistNotifGgsnIpAddrTypeprop;
    public Property_cGgsnHistNotifGgsnIpAddrprop cGgsnHistNotifGgsnIpAddrprop;
    public Property_cGgsnHistNotifInfoprop       cGgsnHistNotifInfoprop;
    /**
     * _category is the inline category that creates this group. _dlgDD reaches GroupDD before the
     * category field is set.
     */
    HistNotifGroup(DialogDevConClosure47 _category, 
            ElementDD        _dlgDD
        ) throws Exception {
        super(_dlgDD);
        this.category = _category;
    }

    // Method: m$construct
    protected void m$construct() throws Exception {
        // Each field is assigned inside the array initializer, so the field and its array entry
        // are the same object. The order is index, type, severity, timestamp, address type,
        // address, info, and the trailing comma adds no element. The table gets this group as
        // owner.
        h$setElements(new ElementDD[] {
                new HistNotifTable(this, _thisElement, (new ElmtConstrArg()))
            .h$set(new PropertyDD[] {
                // Property: cGgsnHistNotifIndexprop
                cGgsnHistNotifIndexprop = (new Property_cGgsnHistNotifIndexprop(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnHistNotifIndexprop")))._$acceptCArgs(),
                // Property: cGgsnHistNotifTypeprop
                cGgsnHistNotifTypeprop = (new Property_cGgsnHistNotifTypeprop(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnHistNotifTypeprop")))._$acceptCArgs(),
                // Property: cGgsnHistNotifSeverity
                cGgsnHistNotifSeverity = new ChoiceImplPropertyDD(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnHistNotifSeverity"), 
                        Dsg.walk(".1.3.6.1.4.1.9.9.240.1.2.7.1.3")),
                // Property: cGgsnHistNotifTimestampprop
                cGgsnHistNotifTimestampprop = (new Property_cGgsnHistNotifTimestampprop(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnHistNotifTimestampprop")))._$acceptCArgs(),
                // Property: cGgsnHistNotifGgsnIpAddrTypeprop
                cGgsnHistNotifGgsnIpAddrTypeprop = (new Property_cGgsnHistNotifGgsnIpAddrTypeprop(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnHistNotifGgsnIpAddrTypeprop")))._$acceptCArgs(),
                // Property: cGgsnHistNotifGgsnIpAddrprop
                cGgsnHistNotifGgsnIpAddrprop = (new Property_cGgsnHistNotifGgsnIpAddrprop(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnHistNotifGgsnIpAddrprop")))._$acceptCArgs(),
                // Property: cGgsnHistNotifInfoprop
                cGgsnHistNotifInfoprop = (new Property_cGgsnHistNotifInfoprop(
                    _thisElement, (new ElmtConstrArg()).label(
                        "cGgsnHistNotifInfoprop")))._$acceptCArgs(),

                })});
    }

	/**
	 * Owning category, as passed to the constructor.
	 */
	private DialogDevConClosure47 category;

}

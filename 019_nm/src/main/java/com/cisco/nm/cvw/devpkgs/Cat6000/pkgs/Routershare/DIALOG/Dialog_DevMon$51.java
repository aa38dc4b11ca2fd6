/*
 * A group of six GGSN counter properties: CGF ready, modify and remove messages, internal state
 * messages, and SLB CAC and session failures. m$construct creates each one against the inherited
 * _thisElement with a label matching its field name and chart(0). It calls the no-argument
 * _$acceptCArgs and keeps the result both in the element array and in its public field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnCGFModifyMessagesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnCGFReadyMessagesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnCGFRemoveMessagesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnInternalStateMsgsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSlbCacFailuresprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSlbSessionFailuresprop;

class Dialog_DevMon$51 extends GroupDD {

    private final DialogDevMonClosure50 parent;

    Dialog_DevMon$51( final DialogDevMonClosure50 parent, final com.cisco.nm.cvw.cddbase.dlg.ElementDD elementDD ) throws java.lang.Exception {
        super(elementDD);
        this.parent = parent;
    }

    protected void m$construct() throws Exception {
        {
            // _$acceptCArgs is called with no arguments, so this group supplies no counter name or
            // display text. That differs from the LongRWProp groups, where each call passes them.
            h$setElements(new ElementDD[] { cGgsnCGFReadyMessagesprop = new Property_cGgsnCGFReadyMessagesprop(_thisElement, new ElmtConstrArg().label("cGgsnCGFReadyMessagesprop").chart(0))._$acceptCArgs(), cGgsnCGFModifyMessagesprop = new Property_cGgsnCGFModifyMessagesprop(_thisElement, new ElmtConstrArg().label("cGgsnCGFModifyMessagesprop").chart(0))._$acceptCArgs(), cGgsnCGFRemoveMessagesprop = new Property_cGgsnCGFRemoveMessagesprop(_thisElement, new ElmtConstrArg().label("cGgsnCGFRemoveMessagesprop").chart(0))._$acceptCArgs(), cGgsnInternalStateMsgsprop = new Property_cGgsnInternalStateMsgsprop(_thisElement, new ElmtConstrArg().label("cGgsnInternalStateMsgsprop").chart(0))._$acceptCArgs(), cGgsnSlbCacFailuresprop = new Property_cGgsnSlbCacFailuresprop(_thisElement, new ElmtConstrArg().label("cGgsnSlbCacFailuresprop").chart(0))._$acceptCArgs(), cGgsnSlbSessionFailuresprop = new Property_cGgsnSlbSessionFailuresprop(_thisElement, new ElmtConstrArg().label("cGgsnSlbSessionFailuresprop").chart(0))._$acceptCArgs() });
        }
    }

    /**
     * The six fields follow the array order and are filled by the same expression that builds the
     * array, so all of them are null until m$construct runs.
     */
    public Property_cGgsnCGFReadyMessagesprop cGgsnCGFReadyMessagesprop;

    public Property_cGgsnCGFModifyMessagesprop cGgsnCGFModifyMessagesprop;

    public Property_cGgsnCGFRemoveMessagesprop cGgsnCGFRemoveMessagesprop;

    public Property_cGgsnInternalStateMsgsprop cGgsnInternalStateMsgsprop;

    public Property_cGgsnSlbCacFailuresprop cGgsnSlbCacFailuresprop;

    public Property_cGgsnSlbSessionFailuresprop cGgsnSlbSessionFailuresprop;
}

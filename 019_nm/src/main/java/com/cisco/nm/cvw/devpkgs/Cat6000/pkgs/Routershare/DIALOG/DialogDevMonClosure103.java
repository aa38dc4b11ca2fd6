/*
 * Declares a dialog group whose m$construct creates five long-valued counter properties on the
 * group's element and registers them in one array through h$setElements. The constructor only
 * passes the element to GroupDD and stores the parent, so no counters exist until m$construct
 * runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

/**
 * Group of five counters built from the element handed in by a DialogDevMonClosure102. Only the first
 * counter is kept in a field.
 */
class DialogDevMonClosure103
    extends GroupDD
{
    /**
     * Assigned only in m$construct, so it is null before that call; afterwards it is the same
     * object as index 0 of the element array.
     */
    public Property_LongRWProp LongRWProp;
    private final DialogDevMonClosure102 outer;
    
    DialogDevMonClosure103(final DialogDevMonClosure102 outer, final ElementDD element) throws Exception {
        super(element);
        this.outer = outer;
    }
    
    /**
     * The assignment inside the array initializer sets the field as the first element is created.
     * Only that entry also receives a label, and every entry passes chart(0).
     */
    protected void m$construct() throws Exception {
        this.h$setElements(new ElementDD[] { (this.LongRWProp = new Property_LongRWProp(this._thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaRpUpdHandoffReaUnSpecFails", "cCdmaRpUpdHandoffReaUnSpecFails", "Unspecified Failures", 0)), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaRpUpdHandoffAdmProhibFails", "cCdmaRpUpdHandoffAdmProhibFails", "Administrative Failures", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaRpUpdHandoffMNAuthenFails", "cCdmaRpUpdHandoffMNAuthenFails", "MN Authentication Failures", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaRpUpdHandoffIdMismatchFails", "cCdmaRpUpdHandoffIdMismatchFails", "ID Mismatch Failures", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaRpUpdHandoffBadReqFails", "cCdmaRpUpdHandoffBadReqFails", "Bad Request Failures", 0) });
    }
}

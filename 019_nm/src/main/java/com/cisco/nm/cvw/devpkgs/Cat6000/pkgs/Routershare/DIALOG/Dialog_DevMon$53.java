/*
 * A group holding one read-write long property for the cgprsCgTotalServiceRecords counter, shown
 * with the text "Received Record on GGSN" and chart(0).
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$53 extends GroupDD {

    private final DialogDevMonClosure52 parent;

    Dialog_DevMon$53( final DialogDevMonClosure52 parent, final com.cisco.nm.cvw.cddbase.dlg.ElementDD elementDD ) throws java.lang.Exception {
        super(elementDD);
        this.parent = parent;
    }

    protected void m$construct() throws Exception {
        {
            // The single element is labeled "LongRWProp" and also stored in the LongRWProp field,
            // so the field and the array's only entry are the same object.
            h$setElements(new ElementDD[] { LongRWProp = new Property_LongRWProp(_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cgprsCgTotalServiceRecords", "cgprsCgTotalServiceRecords", "Received Record on GGSN", 0) });
        }
    }

    public Property_LongRWProp LongRWProp;
}

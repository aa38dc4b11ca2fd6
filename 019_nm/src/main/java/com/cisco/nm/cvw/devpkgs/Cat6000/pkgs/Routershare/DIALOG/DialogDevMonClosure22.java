/*
 * Builds a group of three property elements when m$construct runs, each parented to _thisElement,
 * labelled with its field name and set to chart(0). The first two take no further arguments, while
 * the third is a generic 64-bit monitor element configured entirely through the values passed to
 * _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSentGPDUsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSentSigMessagesprop;

/**
 * Group of two sent-counter properties plus one generic 64-bit monitor property, placed under a
 * DialogDevMonClosure21 element.
 */
class DialogDevMonClosure22 extends GroupDD {
    public Property_cGgsnSentSigMessagesprop cGgsnSentSigMessagesprop;
    public Property_cGgsnSentGPDUsprop cGgsnSentGPDUsprop;
    public Property_gen64BitMonProp gen64BitMonProp;
    private final DialogDevMonClosure21 outer;

    DialogDevMonClosure22(DialogDevMonClosure21 outer, ElementDD parent) throws Exception {
        super(parent);
        this.outer = outer;
    }

    protected void m$construct() throws Exception {
        // The 64-bit entry passes four values to _$acceptCArgs: an identifier string, a
        // description, a unit text and 0. As in the other entries, the field and the array slot
        // receive the same object, and an exception from any constructor stops the method before
        // h$setElements is reached.
        h$setElements(new ElementDD[] {
            (cGgsnSentSigMessagesprop 
                = new Property_cGgsnSentSigMessagesprop(_thisElement, 
                new ElmtConstrArg().label("cGgsnSentSigMessagesprop").chart(0))
                ._$acceptCArgs()),
            (cGgsnSentGPDUsprop 
                = new Property_cGgsnSentGPDUsprop(_thisElement, 
                new ElmtConstrArg().label("cGgsnSentGPDUsprop").chart(0))
                ._$acceptCArgs()),
            (gen64BitMonProp 
                = new Property_gen64BitMonProp(_thisElement, 
                new ElmtConstrArg().label("gen64BitMonProp").chart(0))
                ._$acceptCArgs("cGgsnHCSentGPDUOctets",
                    "G-PDU Total bytes sent",
                    "Bytes",
                    0)),
        });
    }
}

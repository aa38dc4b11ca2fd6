/*
 * Builds a group of seven read-write long properties owned by a DialogDevMonClosure120. They are
 * the CHAP, PAP, MSCHAP and EAP authentication failure counters, MSID attempts and failures, and
 * AAA timeout failures. m$construct creates them in that order and passes them to h$setElements as
 * a single array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$121 extends GroupDD
{
    private final DialogDevMonClosure120 parentCategory;
    /**
     * Refers only to the first, CHAP failure, property; the other six are held only by the element
     * array.
     */
    public Property_LongRWProp LongRWProp; 

    Dialog_DevMon$121( DialogDevMonClosure120 parentCategory, ElementDD parent) throws Exception { 
        // GroupDD receives the parent element before parentCategory is stored, so code running in
        // the super constructor would see that field as null.
        super(parent);            
        this.parentCategory = parentCategory; 
    } 
    protected void m$construct() throws Exception
    { 
        // The first six entries match Dialog_DevMon$119 exactly, in the same order; the seventh
        // adds cCdmaPppAuthAAATimeouts with caption "AAA Timeout Failures". Each entry passes its
        // counter name twice, then a caption, then 0, and only the first sets a label. If a later
        // constructor throws, LongRWProp stays assigned and h$setElements is skipped.
        h$setElements(
        new ElementDD[]{                                        
        LongRWProp = new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .label("LongRWProp")
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthChapFailures", "cCdmaPppAuthChapFailures", "PPP CHAP Authentication Failures", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthPapFailures", "cCdmaPppAuthPapFailures", "PPP PAP Authentication Failures", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthMschapFailures", "cCdmaPppAuthMschapFailures", "PPP MSCHAP Authentication Failures", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthEapFailures", "cCdmaPppAuthEapFailures", "PPP EAP Authentication Failures", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthMsidAttempts", "cCdmaPppAuthMsidAttempts", "PPP MSID Tried", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthMsidFailures", "cCdmaPppAuthMsidFailures", "PPP MSID Failures", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthAAATimeouts", "cCdmaPppAuthAAATimeouts", "AAA Timeout Failures", 0
        )      //specific deviceproperties     
      }
    );
    } 
}

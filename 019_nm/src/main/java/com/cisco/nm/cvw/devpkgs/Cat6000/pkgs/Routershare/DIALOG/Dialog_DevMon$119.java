/*
 * Builds a group of six read-write long properties owned by a DialogDevMonClosure118. The first
 * four are the CHAP, PAP, MSCHAP and EAP authentication failure counters. The last two are the
 * MSID attempt and MSID failure counters. m$construct creates them in that order and hands them to
 * h$setElements as one array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$119 extends GroupDD
{
    private final DialogDevMonClosure118 parentCategory;
    /**
     * Holds only the first, CHAP failure, property; the remaining five are reachable only through
     * the element array.
     */
    public Property_LongRWProp LongRWProp; 

    Dialog_DevMon$119( DialogDevMonClosure118 parentCategory, ElementDD parent) throws Exception { 
        // GroupDD receives the parent element before parentCategory is stored, so the field is
        // still null during the super constructor.
        super(parent);            
        this.parentCategory = parentCategory; 
    } 
    protected void m$construct() throws Exception
    { 
        // The list repeats the four failure entries of Dialog_DevMon$117 in the same order and
        // appends cCdmaPppAuthMsidAttempts and cCdmaPppAuthMsidFailures. Every entry passes its
        // counter name twice, a caption and 0. Because entries are built left to right, a throw in
        // any later constructor leaves LongRWProp assigned while h$setElements is never called.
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
      }
    );
    } 
}

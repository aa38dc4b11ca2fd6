/*
 * Builds a group of nine read-write long properties, each bound to a PPP authentication counter
 * name: attempts and successes for CHAP, PAP, MSCHAP and EAP, then MSID successes. The constructor
 * only links the group to its parent element and records the owning category. The elements are
 * created later, in m$construct, and handed to h$setElements as one array in the order listed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class DialogDevMonClosure115 extends GroupDD
{
    /**
     * Owning category; it is final, so it is set exactly once, in the constructor.
     */
    private final DialogDevMonClosure114 parentCategory;
    /**
     * Holds only the first of the nine properties; the other eight exist only in the array passed
     * to h$setElements, since no field refers to them.
     */
    public Property_LongRWProp LongRWProp; 

    DialogDevMonClosure115( DialogDevMonClosure114 parentCategory, ElementDD parent) throws Exception { 
        // GroupDD receives the parent element first; parentCategory is assigned only after super
        // returns, so code run inside the super constructor would see it as null.
        super(parent);            
        this.parentCategory = parentCategory; 
    } 
    protected void m$construct() throws Exception
    { 
        // Array entries are built left to right, so LongRWProp is assigned before the other eight
        // are created; if a later constructor throws, the field stays set and h$setElements is
        // never called. Each entry passes the counter name twice, then a caption, then 0, for
        // example cCdmaPppAuthChapAttempts with "PPP CHAP Authentication Requests Sent". Only the
        // first entry also sets a label.
        h$setElements(
        new ElementDD[]{                                        
        LongRWProp = new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .label("LongRWProp")
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthChapAttempts", "cCdmaPppAuthChapAttempts", "PPP CHAP Authentication Requests Sent", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthChapSuccesses", "cCdmaPppAuthChapSuccesses", "PPP CHAP Authentication Successes", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthPapAttempts", "cCdmaPppAuthPapAttempts", "PPP PAP Authentication Sent", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthPapSuccesses", "cCdmaPppAuthPapSuccesses", "PPP PAP Authentication Successes", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthMschapAttempts", "cCdmaPppAuthMschapAttempts", "PPP MSCHAP Authentication Request Sent", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthMschapSuccesses", "cCdmaPppAuthMschapSuccesses", "PPP MSCHAP Authentication Successes", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthEapAttempts", "cCdmaPppAuthEapAttempts", "PPP EAP Authentication Request Sent", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthEapSuccesses", "cCdmaPppAuthEapSuccesses", "PPP EAP Authentication Successes", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAuthMsidSuccesses", "cCdmaPppAuthMsidSuccesses", "PPP MSID Success", 0
        )      //specific deviceproperties     
      }
    );
    } 
}

/*
 * Builds a group of four read-write long properties, bound to the CHAP, PAP, MSCHAP and EAP
 * authentication failure counter names, and owned by a DialogDevMonClosure116. m$construct creates
 * them in that order and passes them to h$setElements as one array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$117 extends GroupDD
{
    private final DialogDevMonClosure116 parentCategory;
    /**
     * Refers only to the CHAP failure property; the other three exist only in the element array.
     */
    public Property_LongRWProp LongRWProp; 

    Dialog_DevMon$117( DialogDevMonClosure116 parentCategory, ElementDD parent) throws Exception { 
        super(parent);            
        this.parentCategory = parentCategory; 
    } 
    protected void m$construct() throws Exception
    { 
        // Each entry passes the counter name twice, then a caption, then 0. These four entries
        // match, in order, the first four entries of Dialog_DevMon$119 and Dialog_DevMon$121.
        // LongRWProp is assigned before the later entries are built, so it stays set even if one
        // of them throws.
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
      }
    );
    } 
}

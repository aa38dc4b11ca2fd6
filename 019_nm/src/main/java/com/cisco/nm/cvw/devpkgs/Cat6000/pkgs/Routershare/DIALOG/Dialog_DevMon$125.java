/*
 * Builds a group of seven read-write long properties for PPP release counters, each tied to one
 * release cause, owned by a DialogDevMonClosure124. The causes are idle timeout, L2TP tunnel
 * release, insufficient resources, session timeout, service interruption, service unavailability
 * and other reasons. m$construct creates them in that order and hands them to h$setElements as a
 * single array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$125 extends GroupDD
{
    private final DialogDevMonClosure124 parentCategory;
    /**
     * Refers only to the idle-timeout property; the remaining six are reachable only through the
     * element array.
     */
    public Property_LongRWProp LongRWProp; 

    Dialog_DevMon$125( DialogDevMonClosure124 parentCategory, ElementDD parent) throws Exception { 
        // GroupDD receives the parent element before parentCategory is stored, so the field is
        // still null while the super constructor runs.
        super(parent);            
        this.parentCategory = parentCategory; 
    } 
    protected void m$construct() throws Exception
    { 
        // Each entry passes its counter name twice, a caption and 0; for example, the first is
        // cCdmaPppIdleTimeoutReleases with "PPP Released Due to Idle Timeout". Only the first
        // entry also sets a label. Since the array is built left to right, a throw in any later
        // constructor leaves LongRWProp assigned and h$setElements uncalled.
        h$setElements(
        new ElementDD[]{                                        
        LongRWProp = new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .label("LongRWProp")
        .chart(0)
        )._$acceptCArgs("cCdmaPppIdleTimeoutReleases", "cCdmaPppIdleTimeoutReleases", "PPP Released Due to Idle Timeout", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppL2tpTunnelReleases", "cCdmaPppL2tpTunnelReleases", "PPP Released Due to L2TP Tunnel Release", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppInsufResReleases", "cCdmaPppInsufResReleases", "PPP Released Due to Insufficient Resources", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppSessTimeoutReleases", "cCdmaPppSessTimeoutReleases", "PPP Released Due to Session Timeout", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppSrvIntReleases", "cCdmaPppSrvIntReleases", "PPP Released Due to Service Interruption", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppSrvUnavailReleases", "cCdmaPppSrvUnavailReleases", "PPP Released Due to Service Unavailability", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppOtherReasonReleases", "cCdmaPppOtherReasonReleases", "PPP Released Due to Other Reasons", 0
        )      //specific deviceproperties     
      }
    );
    } 
}

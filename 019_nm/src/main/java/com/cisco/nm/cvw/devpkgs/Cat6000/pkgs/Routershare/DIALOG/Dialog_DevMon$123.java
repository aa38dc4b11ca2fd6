/*
 * Builds a group of six read-write long properties for PPP connection release counters, owned by a
 * DialogDevMonClosure122. The counters are total releases, releases by PDSN, releases by mobile,
 * address filter releases, admin releases and LCP term releases. m$construct creates them in that
 * order and passes them to h$setElements as one array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$123 extends GroupDD
{
    private final DialogDevMonClosure122 parentCategory;
    /**
     * Holds only the total-releases property; the other five are kept only in the element array.
     */
    public Property_LongRWProp LongRWProp; 

    Dialog_DevMon$123( DialogDevMonClosure122 parentCategory, ElementDD parent) throws Exception { 
        // GroupDD gets the parent element first; parentCategory is stored after super returns, so
        // code running in the super constructor would find it null.
        super(parent);            
        this.parentCategory = parentCategory; 
    } 
    protected void m$construct() throws Exception
    { 
        // Each entry passes its counter name twice, a caption and 0; for example, the first is
        // cCdmaPppTotalReleases with "Total PPP Connections Released (PDSN or MS)". Only the first
        // entry sets a label. Entries are built left to right, so a throw in a later one leaves
        // LongRWProp assigned while h$setElements is never reached.
        h$setElements(
        new ElementDD[]{                                        
        LongRWProp = new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .label("LongRWProp")
        .chart(0)
        )._$acceptCArgs("cCdmaPppTotalReleases", "cCdmaPppTotalReleases", "Total PPP Connections Released (PDSN or MS)", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppPdsnReleases", "cCdmaPppPdsnReleases", "PPP Connections Released by PDSN", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppMobileReleases", "cCdmaPppMobileReleases", "PPP Connections Released by Mobile", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAddrFilterReleases", "cCdmaPppAddrFilterReleases", "PPP Released Due to Ingress Addr Filtering", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppAdminReleases", "cCdmaPppAdminReleases", "PPP Released Due to Admin Commands", 0
        )      //specific deviceproperties     
        ,new Property_LongRWProp(_thisElement,new ElmtConstrArg()
        .chart(0)
        )._$acceptCArgs("cCdmaPppLcpTermReleases", "cCdmaPppLcpTermReleases", "PPP Released Due to LCP Term Reqs", 0
        )      //specific deviceproperties     
      }
    );
    } 
}

/*
 * Holds a device's software attribute group, meaning its packages plus recommendation and analysis
 * objects, and attaches itself to a DevRepr.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

//  Attribute Group SoftwareAG
//  -----------------------------------------------------------------------
public class SoftwareAG extends AG
{
                public SoftwarePackage[]        packages;
                public RecommendIf              recommendObj;
                public AnalysisIf               analysisObj;

        public void g$assignToDevRepr(DevRepr dr)
        {
                // Replaces any software group already set on that DevRepr.
                dr.software = this;
        }
}

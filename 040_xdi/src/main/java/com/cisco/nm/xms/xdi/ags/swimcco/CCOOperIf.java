/*
 * Declares two operations that each take and return SoftwarePackage arrays; the second also gets a
 * URL prefix and RecommendFilter criteria.
 */
package com.cisco.nm.xms.xdi.ags.swimcco;

import com.cisco.nm.xms.xdi.ags.software.RecommendFilter;
import com.cisco.nm.xms.xdi.ags.software.SoftwarePackage;

/*
 * Operations on software packages queried from CCO.
 */
public interface CCOOperIf {
        public SoftwarePackage[] getImageInfo(SoftwarePackage[] coll);

        public SoftwarePackage[] filterImagesByVersion(String urlPrefix, SoftwarePackage coll[], RecommendFilter[] criteria);
    }

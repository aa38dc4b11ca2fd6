package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.ucl.SnmpWalkStopper;
import com.cisco.nm.cvw.ucl.UclException;

/**
 * Ends the walk at the first row whose index does not begin with "." plus the owner's sIndex.
 */
class Property_BGPRecPathAttrOriginProp$1 extends SnmpWalkStopper {

    private final Property_BGPRecPathAttrOriginProp outer;


    Property_BGPRecPathAttrOriginProp$1(final Property_BGPRecPathAttrOriginProp parent) throws UclException {
        this.outer = parent;
    }

    /**
     * Every row index starts with ".", so the dot is added before sIndex for the prefix test.
     */
    public boolean stop() throws Exception {
        return !(stringIndex()
                .startsWith("." + outer.sIndex));
    }
}

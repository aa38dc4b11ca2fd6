package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.ucl.SnmpWalkStopper;
import com.cisco.nm.cvw.ucl.UclException;

/**
 * Ends the restricted walk at the first row whose index does not begin with "." plus the owner's
 * sIndex.
 */
class Property_DRPriorityReadonlyTableProp$1 extends SnmpWalkStopper {

    private final Property_DRPriorityReadonlyTableProp outer;


    Property_DRPriorityReadonlyTableProp$1(final Property_DRPriorityReadonlyTableProp parent) throws UclException {
        this.outer = parent;
    }

    public boolean stop() throws Exception {
        return !(stringIndex().startsWith("." + outer.sIndex));
    }
}

/*
 * Ends the indexed walk of Property_DRPriorityReadonlyTableProp at the first row index not
 * prefixed by "." + sIndex + "."; with sIndex "4", ".4.1" is kept and ".41.1" ends the walk.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Property_DRPriorityReadonlyTableProp$1 extends SnmpWalkStopper {

    private final Property_DRPriorityReadonlyTableProp outer;


    Property_DRPriorityReadonlyTableProp$1(final Property_DRPriorityReadonlyTableProp parent) throws ShadobException {
        this.outer = parent;
    }

    public boolean stop() throws Exception {
        return !((stringIndex() + ".").startsWith("." + outer.sIndex + "."));
    }
}

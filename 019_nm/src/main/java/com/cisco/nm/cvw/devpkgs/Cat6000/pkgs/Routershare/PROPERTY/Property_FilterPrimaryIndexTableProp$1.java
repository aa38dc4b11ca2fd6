package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

/**
 * Unlike the other stoppers, no "." is added, so sIndex itself must carry any leading dot that
 * stringIndex() returns.
 */
class Property_FilterPrimaryIndexTableProp$1 extends SnmpWalkStopper {

    private final Property_FilterPrimaryIndexTableProp outer;


    Property_FilterPrimaryIndexTableProp$1(final Property_FilterPrimaryIndexTableProp parent) throws ShadobException {
        this.outer = parent;
    }

    public boolean stop() throws Exception {
        // The dot after sIndex ends the prefix at a whole index part, so ".1" does not match ".10".
        return !((stringIndex() + ".").startsWith(outer.sIndex + "."));
    }
}

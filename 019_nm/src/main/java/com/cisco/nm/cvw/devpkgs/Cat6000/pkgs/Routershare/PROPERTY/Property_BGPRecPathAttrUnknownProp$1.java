/*
 * Stops the walk of Property_BGPRecPathAttrUnknownProp once a row index ceases to start with "." +
 * sIndex + "."; appending a dot to the row index lets a row exactly equal to sIndex still count.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Property_BGPRecPathAttrUnknownProp$1 extends SnmpWalkStopper {

    private final Property_BGPRecPathAttrUnknownProp outer;


    Property_BGPRecPathAttrUnknownProp$1(final Property_BGPRecPathAttrUnknownProp parent) throws ShadobException {
        this.outer = parent;
    }

    public boolean stop() throws Exception {
        return !((stringIndex() + ".")
                .startsWith("." + outer.sIndex + "."));
    }
}

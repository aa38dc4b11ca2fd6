/*
 * Ends the table walk of Property_BGPRecPathAttrOriginProp when stop() finds the row index no
 * longer prefixed by the owner's sIndex as whole parts, so sIndex "2" keeps ".2.5" but stops at
 * ".20".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Property_BGPRecPathAttrOriginProp$1 extends SnmpWalkStopper {

    private final Property_BGPRecPathAttrOriginProp outer;


    Property_BGPRecPathAttrOriginProp$1(final Property_BGPRecPathAttrOriginProp parent) throws ShadobException {
        this.outer = parent;
    }

    public boolean stop() throws Exception {
        return !((stringIndex() + ".")
                .startsWith("." + outer.sIndex + "."));
    }
}

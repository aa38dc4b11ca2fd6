/*
 * Decides when the table walk of Property_BGPRecPathAttrLocalPrefProp ends: stop() returns true
 * once the row index no longer begins with that property's sIndex as whole parts, so with sIndex
 * "7" a row ".7.3" continues and ".70.1" stops.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Property_BGPRecPathAttrLocalPrefProp$1 extends SnmpWalkStopper {

    private final Property_BGPRecPathAttrLocalPrefProp outer;


    Property_BGPRecPathAttrLocalPrefProp$1(final Property_BGPRecPathAttrLocalPrefProp parent) throws ShadobException {
        this.outer = parent;
    }

    public boolean stop() throws Exception {
        return !((stringIndex() + ".")
                .startsWith("." + outer.sIndex + "."));
    }
}

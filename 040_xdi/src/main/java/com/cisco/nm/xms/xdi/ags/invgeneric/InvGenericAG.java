package com.cisco.nm.xms.xdi.ags.invgeneric;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.DevType;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.ags.AG;
import com.cisco.nm.xms.xdi.ags.AGI;

/**
 * DeviceRepr->invgeneric of type AG

 * Represents a generic inventory attributes.
*/

public class InvGenericAG extends AG {
    InvDeviceRepr devicerepr;

    public void g$assignToDevRepr(DevRepr dr) {
        // Publishes this group through the invgeneric field of the device representation.
        dr.invgeneric = this;
    }
 
    /**
     * Constructs the AGI through the device type.
     */
    public AGI g$constructAGI(DevType dt, DeviceContext dc) throws Exception {
        // Delegates to the device type, so each type decides how its AGI is built.
        return dt.g$constructInvGenericAGI(dc);
    }
}

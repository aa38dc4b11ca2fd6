/*
 * CORBA_ObjectInfo implementation whose getInfo returns null for every object.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import java.util.Properties;

class JacORB_ObjectInfo implements CORBA_ObjectInfo {

    public Properties
    getInfo(org.omg.CORBA.Object obj) {
        return null;
    }
}

package com.cisco.nm.dcm.cs.platform.doe;

import java.util.Properties;

/**
 * Lets callers look up properties describing the DOE behind a CORBA object reference.
 */
public interface CORBA_ObjectInfo {

    /**
     * Returns string-keyed information that is relevant to the DOE that implements the given object.
     */
    Properties getInfo(org.omg.CORBA.Object objectRef);
}

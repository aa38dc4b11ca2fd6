/*
 * Maps an RMO id to a display name, which may fail with a NamingException.
 */
package com.cisco.nm.dcm.cs.framework.ns;

import javax.naming.NamingException;

public interface RmoIdToDispName {
    public String getDisplayName(String rmoId) throws NamingException;
}

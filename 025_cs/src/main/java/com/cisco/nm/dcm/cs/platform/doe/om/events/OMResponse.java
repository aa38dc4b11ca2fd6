/*
 * Base serializable response that every OM event response extends; its exception field is what
 * their toString methods print.
 */
package com.cisco.nm.dcm.cs.platform.doe.om.events;

import java.io.Serializable;

/**
 * Generic response
 *
 **/
public class OMResponse implements Serializable {
    public Exception ex;
}

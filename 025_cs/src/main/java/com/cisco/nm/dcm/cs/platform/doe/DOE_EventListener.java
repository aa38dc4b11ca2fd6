/*
 * Callback type whose call method receives one DOE.Event.
 */
package com.cisco.nm.dcm.cs.platform.doe;

interface DOE_EventListener {
    public void call(DOE.Event event);
}

package com.cisco.nm.workflow.client;

/**
 * Marker interface to allow for XDE specific events to be sent as
 * console events.
 * 
 */
public interface XDEConsoleEvent {

}

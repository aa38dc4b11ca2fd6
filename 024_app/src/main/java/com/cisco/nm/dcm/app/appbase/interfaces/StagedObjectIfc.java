package com.cisco.nm.dcm.app.appbase.interfaces;

/**
 * Provider for objects that are staged before deploy makes them live.
 */
public abstract class StagedObjectIfc extends ObjectProviderIfc
{
    abstract public void deploy(String objid) throws Exception;
}

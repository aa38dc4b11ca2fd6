/*
 * Empty abstract subclass, so all of its behaviour comes from ObjectProviderIfc or from
 * subclasses.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

public abstract class RoleControlIfc extends ObjectProviderIfc
{
    
}

/*
 * Adds no members and only inherits ObjectProviderIfc's default implementations.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

public abstract class MPCIfc extends ObjectProviderIfc
{
}

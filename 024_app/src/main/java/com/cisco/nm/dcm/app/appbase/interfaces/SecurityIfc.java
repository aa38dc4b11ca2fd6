/*
 * Declares nothing of its own and inherits every method from ObjectProviderIfc.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

public abstract class SecurityIfc extends ObjectProviderIfc
{
    
}

/*
 * Declares the RMOUtil class, which has no fields or methods.
 */
package com.cisco.nm.dcm.rmo.server.ems.ese;

public class RMOUtil
{
}

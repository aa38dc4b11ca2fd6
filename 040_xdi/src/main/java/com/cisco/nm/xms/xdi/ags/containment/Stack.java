/*
 * Adds no members to Component; only its type distinguishes these objects.
 */
package com.cisco.nm.xms.xdi.ags.containment;

public class Stack extends Component
{
}

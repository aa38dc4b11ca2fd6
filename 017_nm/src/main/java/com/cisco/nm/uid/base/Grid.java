/*
 * Empty base type for layouts; GroupBD holds one as _layout, and Hgrid extends it.
 */
package com.cisco.nm.uid.base;

public class Grid
{
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.cisco.nm.dcm.app.me.explorer;

public class RhOnline
{
}

/*
 * Re-exposes the datatype integer tag in this package, adding no members.
 */
package com.cisco.nm.uid.taglib.html;

public class IntegerTag extends com.cisco.nm.uii.taglib.datatype.IntegerTag
{
}

/*
 * Re-exposes the datatype float tag in this package, adding no members.
 */
package com.cisco.nm.uid.taglib.html;

public class FloatTag extends com.cisco.nm.uii.taglib.datatype.FloatTag
{

}

/*
 * Re-exposes the datatype MAC tag in this package, adding no members.
 */
package com.cisco.nm.uid.taglib.html;

public class MACTag extends com.cisco.nm.uii.taglib.datatype.MACTag
{

}

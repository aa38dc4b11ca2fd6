/*
 * Re-exposes the datatype IP tag in this package, adding no members.
 */
package com.cisco.nm.uid.taglib.html;

public class IPTag extends com.cisco.nm.uii.taglib.datatype.IPTag
{

}
